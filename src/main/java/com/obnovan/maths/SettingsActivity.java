/*
 * Builds the settings screen from the preferences resource, puts a toolbar above the list,
 * translates titles and choice lists, and attaches a change listener to four list preferences.
 * applyAnimationSpeed and applyLanguage update the live setting and the preference summary, then
 * restart the screen through restartDelayed; LanguageChangeListener is the caller of
 * applyLanguage. The language list is not translated; instead, some of its entries are marked as
 * beta.
 */
package com.obnovan.maths;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import mm.base.Translator;
import mm.display.animation.Animation;
import mm.prefs.AppPreferences;

public class SettingsActivity extends PreferenceActivity implements ClosableActivity {
	
	
	/**
	 * new Handler() binds to the calling thread's looper, so RecreateRunnable runs on that thread
	 * at least 1 ms later, after the current preference callback has returned.
	 */
	final void restartDelayed() {
		new Handler().postDelayed(new RecreateRunnable(this), 1);
	}
	
	
	/**
	 * Maps the stored value to a speed and a summary index: 0 LONG, 1 MEDIUM, 2 SHORT, 3 NONE; for
	 * example, 2 sets SHORT and shows entries[2]. Any other value changes neither, yet the screen
	 * still restarts. entries needs at least four items.
	 */
	final void applyAnimationSpeed(Object newValue, ListPreference p, final CharSequence[] entries) {
		if(newValue.toString().equals("0")) {
			AppPreferences.getInstance().setAnimationSpeed(Animation.Speed.LONG);
			p.setSummary(entries[0]);
		}else if(newValue.toString().equals("1")) {
			AppPreferences.getInstance().setAnimationSpeed(Animation.Speed.MEDIUM);
			p.setSummary(entries[1]);
		}else if(newValue.toString().equals("2")) {
			AppPreferences.getInstance().setAnimationSpeed(Animation.Speed.SHORT);
			p.setSummary(entries[2]);
		}else if(newValue.toString().equals("3")) {
			AppPreferences.getInstance().setAnimationSpeed(Animation.Speed.NONE);
			p.setSummary(entries[3]);
		}
		restartDelayed();
	}
	
	
	
	/**
	 * Translates each entry in place, writing back into the given array, and returns that same
	 * array; appending an empty string turns each CharSequence into a String for Translator.
	 */
	private CharSequence[] translateEntries(CharSequence[] entries) {
		for (int i = 0; i != entries.length; i++) {
			entries[i] = Translator.translate(entries[i] + "");
		}
		
		
		return entries;
	}
	
	
	/**
	 * Each value picks the entry at the same index and a language. The branches are not in numeric
	 * order: 7 is HR and 8 is AR, and 2 maps to Language.ESP with code ES. For a value with no
	 * branch, the summary and language stay as they were, but the event, the lang_changed flag and
	 * the restart still happen.
	 */
	final void applyLanguage(Object newValue, ListPreference p, CharSequence[] entries) {
		String lang = "";
		if(newValue.toString().equals("0")) {
			//english
			p.setSummary(entries[0]);
			Translator.setLanguage(Translator.Language.EN);
			lang = "EN";
		}else if(newValue.toString().equals("1")) {
			//german
			p.setSummary(entries[1]);
			Translator.setLanguage(Translator.Language.DE);
			lang = "DE";
		}else if(newValue.toString().equals("2")) {
			//spanish
			p.setSummary(entries[2]);
			Translator.setLanguage(Translator.Language.ESP);
			lang = "ES";
		}else if(newValue.toString().equals("3")) {
			//italian
			p.setSummary(entries[3]);
			Translator.setLanguage(Translator.Language.IT);
			lang = "IT";
		}else if(newValue.toString().equals("4")) {
			//french
			p.setSummary(entries[4]);
			Translator.setLanguage(Translator.Language.FR);
			lang = "FR";
		}else if(newValue.toString().equals("8")) {
			//arabic
			p.setSummary(entries[8]);
			Translator.setLanguage(Translator.Language.AR);
			lang = "AR";
		}else if(newValue.toString().equals("5")) {
			//tr
			p.setSummary(entries[5]);
			Translator.setLanguage(Translator.Language.TR);
			lang = "TR";
		}else if(newValue.toString().equals("6")) {
			//sq
			p.setSummary(entries[6]);
			Translator.setLanguage(Translator.Language.SQ);
			lang = "SQ";
		}else if(newValue.toString().equals("9")) {
			//pt
			p.setSummary(entries[9]);
			Translator.setLanguage(Translator.Language.PT);
			lang = "PT";
		}else if(newValue.toString().equals("10")) {
			//azerbaijani
			p.setSummary(entries[10]);
			Translator.setLanguage(Translator.Language.AZ);
			lang = "AZ";
		}else if(newValue.toString().equals("11")) {
			//russian
			p.setSummary(entries[11]);
			Translator.setLanguage(Translator.Language.RU);
			lang = "RU";
		}else if(newValue.toString().equals("7")) {
			//croatian
			p.setSummary(entries[7]);
			Translator.setLanguage(Translator.Language.HR);
			lang = "HR";
		}else if(newValue.toString().equals("12")) {
			//farsi
			p.setSummary(entries[12]);
			Translator.setLanguage(Translator.Language.FA);
			lang = "FA";
		}else if(newValue.toString().equals("13")) {
			//japanese
			p.setSummary(entries[13]);
			Translator.setLanguage(Translator.Language.JA);
			lang = "JA";
		}else if(newValue.toString().equals("14")) {
			//simplified chinese
			p.setSummary(entries[14]);
			Translator.setLanguage(Translator.Language.ZH_CN);
			lang = "ZH_CN";
		}else if(newValue.toString().equals("15")) {
			//ukrainian
			p.setSummary(entries[15]);
			Translator.setLanguage(Translator.Language.UK);
			lang = "UK";
		}
		Analytics.trackEvent(getApplicationContext(), getResources().getString(R.string.clicks), "Settings", "Lang " + lang);
		InputFragment.getPreferences(getApplicationContext()).edit().putBoolean(getString(R.string.lang_changed), true).apply();
		restartDelayed();
	}
	
	
	/**
	 * The suppression covers the deprecated PreferenceActivity calls addPreferencesFromResource
	 * and findPreference.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // The view that super.onCreate placed as the activity's content.
        View _content = root.getChildAt(0);
        
        LinearLayout _toolbarContainer = (LinearLayout) View.inflate(this, R.layout.activity_prefs, null);

        // The content view must be detached from root before it is added to the toolbar container,
        // since a view that already has a parent cannot be added elsewhere.
        root.removeAllViews();

        
        _toolbarContainer.addView(_content);
        root.addView(_toolbarContainer);

		Toolbar toolbar = (Toolbar) _toolbarContainer.findViewById(R.id.toolbar);
        
        toolbar.setTitle(Translator.translate("Settings"));
        
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        
        
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        
        
		addPreferencesFromResource(R.xml.preferences);
		
		
		ListPreference p = (ListPreference) findPreference(getResources().getString(R.string.settings_diff_key));
        
        p.setTitle(Translator.translate("Notation for differentiation"));
        
        p.setDialogTitle(Translator.translate("Notation for differentiation"));
        
        p.setNegativeButtonText(Translator.translate("Cancel"));
        
        CharSequence[] entries = translateEntries(p.getEntries());
        
        p.setSummary(p.getEntry());
        p.setOnPreferenceChangeListener(new NotationChangeListener(this, p, entries));
        
        
        
      
        ListPreference fontSize = (ListPreference) findPreference(getResources().getString(R.string.settings_font_size_key));
        
        fontSize.setTitle(Translator.translate("Font size"));
        
        fontSize.setDialogTitle(Translator.translate("Font size"));
        
        fontSize.setNegativeButtonText(Translator.translate("Cancel"));
        CharSequence[] fontSizeEntries = translateEntries(fontSize.getEntries());
        fontSize.setSummary(fontSize.getEntry());
        fontSize.setOnPreferenceChangeListener(new FontSizeChangeListener(this, fontSize, fontSizeEntries));
        
        
        
        
        ListPreference language = (ListPreference) findPreference(getResources().getString(R.string.settings_lang_key));
        
        language.setTitle(Translator.translate("Language"));
        
        language.setDialogTitle(Translator.translate("Language"));
        
        language.setNegativeButtonText(Translator.translate("Cancel"));
        
        
       
        
        CharSequence[] langs = language.getEntries();
        
        
        // mark the languages that are still in beta
        for(int i = 2;i!=langs.length;i++) {
        	if(i != 5 && i != 9 && i != 6 && i != 7 && i != 10 && i != 11 && i != 12 && i != 15) {
        		langs[i] = new SpannableString(Html.fromHtml(langs[i] + "<sup><small> beta</small></sup>"));
        	}
        }
        
        
        language.setSummary(language.getEntry());
        
        // The listener gets the marked array, so summaries set in applyLanguage carry the beta
        // mark too.
        language.setOnPreferenceChangeListener(new LanguageChangeListener(this, language, langs));
        
        
        ListPreference animation = (ListPreference) findPreference(getResources().getString(R.string.settings_anim_speed));
        
        
        animation.setTitle(Translator.translate("Animation speed"));
        
        animation.setDialogTitle(Translator.translate("Animation speed"));
        
        animation.setNegativeButtonText(Translator.translate("Cancel"));
        
        CharSequence[] animEntries = translateEntries(animation.getEntries());
        
        animation.setSummary(animation.getEntry());
        animation.setOnPreferenceChangeListener(new AnimationSpeedChangeListener(this, animation, animEntries));
        
        
		Analytics.sendScreen(this, "Settings");
		
		
		// If the package lookup throws NameNotFoundException, the summary is left unchanged.
		Preference version = findPreference(getResources().getString(R.string.settings_version_key));
        
        version.setTitle(Translator.translate("Version"));
        try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			version.setSummary(versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	
	
}
