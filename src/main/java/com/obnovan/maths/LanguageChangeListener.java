package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
	final SettingsActivity s;
	final ListPreference p;
	final CharSequence[] e;
	LanguageChangeListener(SettingsActivity s, ListPreference p, CharSequence[] e) {
		this.s = s;
		this.p = p;
		this.e = e;
	}
	/**
	 * Returning true lets ListPreference store the new value after applyLanguage has run.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		s.applyLanguage(newValue, p, e);
		return true;
	}
}
