/*
 * Finishes the stored ClosableActivity when any view it listens to is clicked.
 */
package com.obnovan.maths;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

	final ClosableActivity activity;
	
	NavigationClickListener(ClosableActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
