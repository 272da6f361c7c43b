package com.obnovan.maths;

/**
 * A screen that NavigationClickListener can close.
 */
interface ClosableActivity {
	void finish();
}
