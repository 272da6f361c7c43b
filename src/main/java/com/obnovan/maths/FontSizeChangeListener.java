package com.obnovan.maths;

import android.preference.ListPreference;

/**
 * Shows the chosen font size as the summary; Home's input lines read the stored value.
 */
class FontSizeChangeListener extends NotationChangeListener {
	FontSizeChangeListener(SettingsActivity settings, ListPreference list, CharSequence[] entries) {
		super(settings, list, entries);
	}
}
