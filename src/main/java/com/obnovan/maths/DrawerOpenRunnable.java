package com.obnovan.maths;

/**
 * Posted by setUp: brings the toggle's icon in line with the drawer's state.
 */
class DrawerOpenRunnable implements Runnable {
	final NavigationDrawerFragment fragment;

	DrawerOpenRunnable(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.drawerToggle.syncState();
	}
}
