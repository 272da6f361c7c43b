// Stand-in for the chart library (not served by any registry): one series renderer.
package org.achartengine.c;

/** Line colour c and optional fill f (area between the curve and y = 0). */
public class e {
	public int c;
	public a f;

	public void a(int colour) {
		c = colour;
	}

	public void a(a fill) {
		f = fill;
	}

	public void a(boolean b) {}

	public void b(boolean b) {}

	public static class a {
		public int c;

		public a(a_2 type) {}

		public void a(int colour) {
			c = colour;
		}

		public enum a_2 { BOUNDS_ALL }
	}
}
