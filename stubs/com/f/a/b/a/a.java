// Stand-in for an outside library (not served by any registry): an option holding its text.
package com.f.a.b.a;

public class a {
	protected final String a;

	public a(String text) {
		this.a = text;
	}
}
