package com.obnovan.maths;

/**
 * A screen that CloseClickListener2 can close.
 */
interface ClosableActivity {
	void finish();
}
