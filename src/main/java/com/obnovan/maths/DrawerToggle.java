/*
 * Extends the support drawer toggle to retitle the toolbar when the drawer opens or closes. The
 * first time the drawer opens, it also records in preferences that the user has seen it. It reads
 * and writes NavigationDrawerFragment's package fields directly.
 */
package com.obnovan.maths;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	final Toolbar toolbar;
	final NavigationDrawerFragment fragment;
	DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
		super(activity, drawerLayout, toolbar, openDescription, closeDescription);
		this.fragment = fragment;
		this.toolbar = toolbar;
	}
	
	
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		toolbar.setTitle(R.string.app_name);
		if(!fragment.isAdded())
			return;

		 if(!fragment.userLearnedDrawer){
			 fragment.userLearnedDrawer = true;
			 // The "true" string must match the Boolean.valueOf read in onCreate.
			 NavigationDrawerFragment.saveString(fragment.getActivity(), NavigationDrawerFragment.PREF_USER_LEARNED_DRAWER, "true");
		 }

		 fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	 }

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		// Runs before the isAdded check, so items must already be built by onCreateView and
		// selectedPosition must index it, 0 to 4 for the five items buildItems adds.
		toolbar.setTitle(fragment.items.get(fragment.selectedPosition).getTitle());
		if(!fragment.isAdded())
			 return;

		fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	}
	
	
	
}
