package com.obnovan.maths;

import android.view.View;

/**
 * Finishes the given activity on any click.
 */
class CloseClickListener2 implements View.OnClickListener {

	final ClosableActivity activity;
	
	CloseClickListener2(ClosableActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
