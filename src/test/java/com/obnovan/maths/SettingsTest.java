/*
 * Drives the settings and about screens. List choices must update their summaries and stored
 * values, and a language change must restart settings in German. The toolbar back arrows must
 * finish both screens, about links must open view intents, and TypefaceReplacer must swap a static
 * Typeface field. choose mimics the list dialog by asking the change listener first and storing
 * the value only if it agrees.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.support.v7.widget.Toolbar;

import java.lang.reflect.Field;

import mm.base.Translator;
import mm.display.animation.Animation;
import mm.prefs.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void english() {
		// Language is static in Translator; left at German, it would break later tests that expect
		// English.
		Translator.setLanguage(Translator.Language.EN);
	}

	private static ListPreference list(SettingsActivity settings, int key) {
		return (ListPreference) settings.findPreference(settings.getString(key));
	}

	/** Picks the value as the list's dialog does. */
	private static void choose(ListPreference list, String value) {
		// A false from the listener vetoes the value, as with a real preference, so setValue is
		// skipped.
		if (list.getOnPreferenceChangeListener().onPreferenceChange(list, value)) {
			list.setValue(value);
		}
	}

	@Test
	public void choicesShowTheirSummariesAreStoredAndRestartTheScreen() {
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity settings = controller.get();
		assertEquals("Lagrange: f'(x)", list(settings, R.string.settings_diff_key).getSummary().toString());
		assertEquals("1.0", settings.findPreference(settings.getString(R.string.settings_version_key)).getSummary());

		choose(list(settings, R.string.settings_diff_key), "1");
		assertEquals("Leibniz: df/dx", list(settings, R.string.settings_diff_key).getSummary().toString());
		choose(list(settings, R.string.settings_font_size_key), "26");
		assertEquals("Large", list(settings, R.string.settings_font_size_key).getSummary().toString());
		choose(list(settings, R.string.settings_anim_speed), "3");
		// Value 3 of the animation list must reach the shared AppPreferences as Speed.NONE (0 ms).
		assertSame(Animation.Speed.NONE, AppPreferences.getInstance().getAnimationSpeed());

		choose(list(settings, R.string.settings_lang_key), "1");
		assertEquals("Deutsch", list(settings, R.string.settings_lang_key).getSummary().toString());
		// Changing language sets the lang_changed flag; the restart takes effect only after the
		// looper idles 10 ms, leaving the controller with a new activity whose toolbar reads in
		// German.
		assertTrue(InputFragment.getPreferences(settings).getBoolean(settings.getString(R.string.lang_changed), false));
		ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
		SettingsActivity restarted = controller.get();
		assertNotEquals(settings, restarted);
		assertEquals("Einstellungen", ((Toolbar) restarted.findViewById(R.id.toolbar)).getTitle());
		// The language value 1 must still be stored after the restart.
		assertEquals("1", InputFragment.getPreferences(settings).getString(settings.getString(R.string.settings_lang_key), ""));
	}

	@Test
	public void backArrowsCloseSettingsAndAbout() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		clickBack((Toolbar) settings.findViewById(R.id.toolbar));
		assertTrue(settings.isFinishing());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		clickBack((Toolbar) about.findViewById(R.id.toolbar_about));
		assertTrue(about.isFinishing());
	}

	private static void clickBack(Toolbar toolbar) {
		// Presses every ImageButton among the toolbar's children, which must include the
		// navigation back arrow.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void aboutLinksOpenTheirAddresses() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		int[] links = {R.id.about_tw, R.id.malmath_com, R.id.erjonSocial, R.id.albanSocial, R.id.about_fb};
		String[] hosts = {"www.twitter.com", "app.example", "www.twitter.com", "www.linkedin.com", "www.facebook.com"};
		// links and hosts are paired by index; each click must start a view intent whose data has
		// the matching host.
		for (int i = 0; i < links.length; i++) {
			about.findViewById(links[i]).performClick();
			Intent view = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(hosts[i], view.getData().getHost());
		}
	}

	@Test
	public void typefaceReplacerReplacesAKnownFieldAndOnlyLogsAnUnknownOne() throws Exception {
		Field field = Typeface.class.getDeclaredField("sDefaultTypeface");
		field.setAccessible(true);
		Object before = field.get(null);
		// Replacing a known field takes effect, and the original is put back so other tests see
		// the default typeface; an unknown name must only be logged, so the test passes as long as
		// no exception escapes.
		TypefaceReplacer.setStaticTypeface("sDefaultTypeface", Typeface.MONOSPACE);
		assertSame(Typeface.MONOSPACE, field.get(null));
		field.set(null, before);
		TypefaceReplacer.setStaticTypeface("noSuchField", Typeface.MONOSPACE);
	}
}
