package com.obnovan.maths;

import android.preference.ListPreference;
import android.preference.Preference;

class AnimationSpeedChangeListener extends LanguageChangeListener {
	AnimationSpeedChangeListener(SettingsActivity s, ListPreference p, CharSequence[] e) {
		super(s, p, e);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		s.applyAnimationSpeed(newValue, p, e);
		return true;
	}
}
