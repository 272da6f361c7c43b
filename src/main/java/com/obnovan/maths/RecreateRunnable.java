/*
 * Recreates the given activity when run, so the call can be posted as a Runnable.
 */
package com.obnovan.maths;

import android.app.Activity;

class RecreateRunnable implements Runnable {
	final Activity activity;

	RecreateRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recreate();
	}
}
