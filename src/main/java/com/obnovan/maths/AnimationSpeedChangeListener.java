/*
 * Handles a change of the animation speed list by passing the new value, the list and its entries
 * to SettingsActivity.applyAnimationSpeed, then accepts the change.
 */
package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

class AnimationSpeedChangeListener extends LanguageChangeListener {
	AnimationSpeedChangeListener(SettingsActivity settings, ListPreference list, CharSequence[] entries) {
		super(settings, list, entries);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		settings.applyAnimationSpeed(newValue, list, entries);
		return true;
	}
}
