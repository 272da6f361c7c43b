// Stand-in for the chart library (not served by any registry): the series set.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class c {
	public final List<d> s = new ArrayList<>();

	public void a(d series) {
		s.add(series);
	}
}
