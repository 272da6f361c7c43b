/*
 * Forwards a language preference change to SettingsActivity.applyLanguage, with the list and its
 * beta-marked entries.
 */
package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

class LanguageChangeListener implements Preference.OnPreferenceChangeListener {
	final SettingsActivity settings;
	final ListPreference list;
	final CharSequence[] entries;
	LanguageChangeListener(SettingsActivity settings, ListPreference list, CharSequence[] entries) {
		this.settings = settings;
		this.list = list;
		this.entries = entries;
	}
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		settings.applyLanguage(newValue, list, entries);
		// Returning true lets the preference store the chosen value.
		return true;
	}
}
