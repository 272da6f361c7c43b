package com.obnovan.maths;

import android.preference.ListPreference;

/**
 * Shows the chosen font size as the summary; Home's input lines read the stored value.
 */
class FontSizeChangeListener extends NotationChangeListener {
	FontSizeChangeListener(SettingsActivity s, ListPreference p, CharSequence[] e) {
		super(s, p, e);
	}
}
