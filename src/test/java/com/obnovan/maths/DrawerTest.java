/*
 * Drives the navigation drawer as a user would and checks that each tapped row swaps the fragment
 * in the container, retitles the toolbar and takes the selected colour. tap opens the drawer,
 * settles it, clicks the row, settles again, and returns whatever fragment now fills the
 * container. The single test walks the Graph, Problem generator and Home rows, then recreates the
 * activity to check the selection survives.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/** Opens the drawer and taps the row, as a user does. */
	private static Object tap(MainActivity activity, int position) {
		((DrawerLayout) activity.findViewById(R.id.drawer)).openDrawer(AppDriver.drawer(activity));
		// Without settling, the drawer would still be mid-animation when the row is clicked.
		AppDriver.settle(activity);
		((RecyclerView) activity.findViewById(R.id.fragment_drawer)).getChildAt(position).performClick();
		AppDriver.settle(activity);
		// Every tap also checks that the clicked row took the selected colour; color casts the
		// background, so a row without a ColorDrawable fails with ClassCastException.
		assertEquals(activity.getResources().getColor(R.color.selectedRow), color(activity, position));
		return activity.getFragmentManager().findFragmentById(R.id.container);
	}

	private static int color(MainActivity activity, int position) {
		View row = ((RecyclerView) activity.findViewById(R.id.fragment_drawer)).getChildAt(position);
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void drawerShowsEachScreenAndKeepsItsPosition() {
		ActivityController<MainActivity> controller = AppDriver.start();
		MainActivity activity = controller.get();
		AppDriver.settle(activity);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof InputFragment);
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);

		assertTrue(tap(activity, 2) instanceof GraphFragment);
		assertEquals("Graph", toolbar.getTitle());
		assertTrue(tap(activity, 3) instanceof ProblemGeneratorFragment);
		assertEquals("Problem generator", toolbar.getTitle());
		assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("screen ProblemGenerator")));
		// Row 2 was selected before this; once row 3 is tapped, row 2's background colour must be
		// back to 0.
		assertEquals(0, color(activity, 2));
		assertTrue(tap(activity, 0) instanceof InputFragment);
		assertEquals("Home", toolbar.getTitle());

		tap(activity, 3);
		// Recreation rebuilds the activity, so position 3 and the Problem generator screen must
		// come back from saved state.
		controller.recreate();
		AppDriver.settle(controller.get());
		assertEquals(3, ((NavigationDrawerFragment) controller.get().getFragmentManager()
				.findFragmentById(R.id.fragment_drawer)).getSelectedPosition());
		assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.container) instanceof ProblemGeneratorFragment);
	}
}
