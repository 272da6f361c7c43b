package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The README's start command: launches the app and prints what the screen shows. */
	@Test
	public void start() {
		MainActivity activity = AppTest.start().get();
		AppTest.settle(activity);
		System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.fragment_drawer);
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			items.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i)).getText());
		}
		System.out.println("Drawer: " + items);
		System.out.println("Home: " + describe(activity.findViewById(R.id.container)));
		assertEquals("Home, Worksheet, Graph, Problem generator, Favorites", items.toString());
	}

	private static String describe(View view) {
		if (view instanceof CircleButton) {
			return "SOLVE button";
		} else if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			return text.isEmpty() ? "<input line>" : text;
		}
		StringBuilder children = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String child = describe(((ViewGroup) view).getChildAt(i));
			children.append(children.length() == 0 || child.isEmpty() ? "" : ", ").append(child);
		}
		return view.getId() == R.id.container ? "[" + children + "]" : children.toString();
	}

	@Test
	public void drawerOpensByItselfOnTheFirstStartOnly() {
		MainActivity first = AppTest.start().get();
		AppTest.settle(first);
		DrawerLayout drawer = (DrawerLayout) first.findViewById(R.id.drawer);
		assertTrue(drawer.isDrawerOpen(AppTest.drawer(first)));
		assertEquals("true", NavigationDrawerFragment.loadString(first, "navigation_drawer_learned", "false"));

		MainActivity later = AppTest.start().get();
		AppTest.settle(later);
		assertFalse(((DrawerLayout) later.findViewById(R.id.drawer)).isDrawerOpen(AppTest.drawer(later)));
	}
}
