// Stand-in for the chart library (not served by any registry): one series of points.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/** Points p as {x, y}; a y of Double.MAX_VALUE breaks the line. */
public class d {
	public String t;
	public final List<double[]> p = new ArrayList<>();

	public d(String title) {
		t = title;
	}

	public void a(String title) {
		t = title;
	}

	public void a(double x, double y) {
		p.add(new double[] {x, y});
	}
}
