// Stand-in for the analytics service, which is not rebuilt: screens and events go to Logcat.
package com.obnovan.maths;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;

/**
 * Logs screens and events instead of sending them; also holds the app's small view helpers.
 */
public final class Analytics {
	private static final String TAG = "Analytics";
	static Context appContext;

	static void sendScreen(Context context, String screen) {
		Log.i(TAG, "screen " + screen);
	}

	static void trackEvent(Context context, String category, String action, String label) {
		Log.i(TAG, "event " + category + " / " + action + " / " + label);
	}

	/**
	 * Tints the menu's icons white, for the dark toolbar.
	 */
	static void applyMenuTheme(Menu menu) {
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getIcon() != null) {
				menu.getItem(i).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
			}
		}
	}

	static float dpToPxFloat(int dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	static int dpToPx(int dp, Context context) {
		return Math.round(dpToPxFloat(dp, context));
	}

	/**
	 * Shows the fragment in the content container, on the back stack under the request code.
	 */
	static void startFragmentForResult(Fragment fragment, Activity activity, int requestCode) {
		activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment)
				.addToBackStack(String.valueOf(requestCode)).commit();
	}

	static Context getAppContext() {
		return appContext;
	}
}
