/*
 * Starts the app under Robolectric to check the first screen: the toolbar title, the five drawer
 * rows in order, and how the drawer behaves on the first start. start prints what Home shows to
 * standard output and asserts only the drawer row labels.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The README's start command: launches the app and prints what the screen shows. */
	@Test
	public void start() {
		MainActivity activity = AppDriver.start().get();
		AppDriver.settle(activity);
		System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
		RecyclerView list = (RecyclerView) AppDriver.drawer(activity);
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Joins row texts with ", ", the first without a leading separator, so the string
			// compares exactly with the expected list.
			items.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i)).getText());
		}
		System.out.println("Drawer: " + items);
		System.out.println("Home: input line (" + ((TextView) activity.findViewById(R.id.statement)).getHint() + "), buttons "
				+ ((TextView) activity.findViewById(R.id.symbols)).getText() + ", "
				+ ((TextView) activity.findViewById(R.id.editor_actions)).getText() + ", "
				+ activity.findViewById(R.id.solve).getContentDescription());
		assertEquals("Home, Worksheet, Graph, Problem generator, Favorites", items.toString());
	}

	@Test
	public void drawerOpensByItselfOnTheFirstStartOnly() {
		MainActivity first = AppDriver.start().get();
		AppDriver.settle(first);
		DrawerLayout drawer = (DrawerLayout) first.findViewById(R.id.drawer);
		assertTrue(drawer.isDrawerOpen(AppDriver.drawer(first)));
		// After the first start, the drawer's learned flag is stored as the string "true", read
		// here with "false" as the default.
		assertEquals("true", NavigationDrawerFragment.loadString(first, "navigation_drawer_learned", "false"));

		// A second start within the same test sees the stored flag, so the drawer must stay shut.
		MainActivity later = AppDriver.start().get();
		AppDriver.settle(later);
		assertFalse(((DrawerLayout) later.findViewById(R.id.drawer)).isDrawerOpen(AppDriver.drawer(later)));
	}
}
