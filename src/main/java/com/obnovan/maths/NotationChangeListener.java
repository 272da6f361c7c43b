package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Shows the chosen entry as the list's summary; returning true lets the list store the value.
 */
class NotationChangeListener extends LanguageChangeListener {
	NotationChangeListener(SettingsActivity s, ListPreference p, CharSequence[] e) {
		super(s, p, e);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		p.setSummary(e[p.findIndexOfValue(newValue.toString())]);
		return true;
	}
}
