package com.obnovan.maths;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	final Toolbar toolbar;
	final NavigationDrawerFragment fragment;
	/**
	 * The toolbar is passed twice; the last argument is the one kept for title changes.
	 */
	DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int anim, int stopAnim, Toolbar toolb) {
		super(activity, drawerLayout, toolbar, anim, stopAnim);
		this.fragment = fragment;
		this.toolbar = toolb;
	}
	
	
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// The title is set even when the fragment is no longer added.
		toolbar.setTitle(R.string.app_name);
		if(!fragment.isAdded())
			return;

		 if(!fragment.userLearnedDrawer){
			 fragment.userLearnedDrawer = true;
			 // The key and the "true" string must match PREF_USER_LEARNED_DRAWER and the
			 // Boolean.valueOf read in onCreate.
			 NavigationDrawerFragment.saveString(fragment.getActivity(), "navigation_drawer_learned", "true");
		 }

		 fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	 }

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		// Runs before the isAdded check. selectedPosition must be a valid index into items.
		toolbar.setTitle(fragment.items.get(fragment.selectedPosition).getTitle());
		if(!fragment.isAdded())
			 return;

		fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	}
	
	
	
}
