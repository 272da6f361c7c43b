/*
 * Switches an InputFragment to a new language, drops the activity intent's extras, then reloads
 * and redraws the fragment.
 */
package com.obnovan.maths;

import android.app.Activity;
import android.os.Bundle;

class LanguageChangeRunnable implements Runnable {
	final InputFragment f;
	final String lang;
	final Activity activity;
	LanguageChangeRunnable(InputFragment f, String lang, Activity activity) {
		this.f = f;
		this.lang = lang;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		f.language = lang;
		
		
		
		// The cast selects the Bundle overload, and null clears every extra.
		activity.getIntent().replaceExtras((Bundle) null);
		
		f.reloadData();
		f.refreshView();
	}
}
