/*
 * Click listener that finishes the MainActivity it was given, on a tap of any view.
 */
package com.obnovan.maths;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MainActivity m;
    CloseClickListener(MainActivity m) {
    	this.m = m;
    }
	@Override
	public void onClick(View view) {
		m.finish();
		
	}
	
}
