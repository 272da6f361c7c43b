/*
 * Receives the adapter position of a tapped drawer row.
 */
package com.obnovan.maths;

public interface DrawerCallbacks {
	void onDrawerItemSelected(int position);
}
