package com.obnovan.maths;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helpers: start the app and let the UI and background work settle.
 */
class AppDriver {
	static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs the UI thread and the drawer's animation until the drawer has settled. */
	static void settle(MainActivity activity) {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	/** Runs the UI thread, while background tasks (the solver) work, until done holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	static View drawer(MainActivity activity) {
		return activity.findViewById(R.id.fragment_drawer);
	}
}
