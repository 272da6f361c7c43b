package com.obnovan.maths;

/**
 * Posted by setUp, so it runs once the drawer is laid out: brings the toggle in line with the
 * drawer, and tells it of a drawer that setUp opened, which opens without the open event.
 */
class DrawerOpenRunnable implements Runnable {
	final NavigationDrawerFragment fragment;

	DrawerOpenRunnable(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.drawerToggle.syncState();
		if (fragment.isDrawerOpen()) {
			fragment.drawerToggle.onDrawerOpened(fragment.getActivity().findViewById(R.id.fragment_drawer));
		}
	}
}
