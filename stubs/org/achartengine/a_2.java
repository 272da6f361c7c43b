// Stand-in for the chart library (not served by any registry): the chart factory.
package org.achartengine;

import android.content.Context;
import org.achartengine.b.c;
import org.achartengine.c.d;

public class a_2 {
	/** Returns a view drawing dataset with renderer. */
	public static b_2 a(Context context, c dataset, d renderer) {
		return new b_2(context, dataset, renderer);
	}
}
