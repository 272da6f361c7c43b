package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Shows the chosen entry as the list's summary; returning true lets the list store the value.
 */
class NotationChangeListener extends LanguageChangeListener {
	NotationChangeListener(SettingsActivity settings, ListPreference list, CharSequence[] entries) {
		super(settings, list, entries);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		list.setSummary(entries[list.findIndexOfValue(newValue.toString())]);
		return true;
	}
}
