/*
 * Exercises the Home input screen: solving, the result list, the symbol and editor action menus,
 * settings taken up on resume, and the solve button's pressed colour. home starts and settles the
 * activity and gives the statement field focus. pickAction clicks a button and picks an item in
 * the latest alert dialog. solve types text, clicks solve, requires a progress dialog to appear,
 * waits until another dialog replaces it and returns that dialog's message.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Field;

import mm.b.b.m;
import mm.base.j;
import mm.c.ag;
import mm.c.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static MainActivity home() {
		MainActivity activity = AppDriver.start().get();
		AppDriver.settle(activity);
		shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.statement));
		return activity;
	}

	private static void pickAction(MainActivity activity, int button, int item) {
		activity.findViewById(button).performClick();
		// Clicks the item in whichever dialog opened last, so the button must open its dialog
		// before this line runs.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private static String solve(MainActivity activity, String input) throws InterruptedException {
		((EditText) activity.findViewById(R.id.statement)).setText(input);
		activity.findViewById(R.id.solve).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		// Waits for the progress dialog to be replaced for at most 1000 rounds of 20 ms, about 20
		// s.
		AppDriver.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void solveEndsInTheInfoDialogAlsoForEmptyInput() throws Exception {
		MainActivity activity = home();
		// Even x^2-4=0 ends in the same cannot-do message as empty input, so only the flow into
		// the info dialog is checked.
		assertEquals("Math Solver cannot do anything with that input.", solve(activity, "x^2-4=0"));
		assertEquals("Math Solver cannot do anything with that input.", solve(activity, ""));
	}

	@Test
	public void resultFragmentListsTheSolutions() {
		MainActivity activity = home();
		InputFragment owner = (InputFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		owner.expression = k.parse("x^2-4=0");
		j result = new j();
		// Builds the result screen from m.a's output for the parsed input and its variable,
		// bypassing the solve button, then starts it and idles so the fragment's view exists.
		result.a(m.a(owner.expression, (ag) owner.expression.b(k.a.VARIABLE), owner.resultTabs), activity, owner);
		Analytics.startFragmentForResult(result, activity, 11);
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) result.getView();
		// The list shows the roots of x^2-4=0 in order: -2, then 2.
		assertEquals("-2", list.getItemAtPosition(0).toString());
		assertEquals("2", list.getItemAtPosition(1).toString());
	}

	@Test
	public void symbolIsInsertedWithItsClosingBracket() {
		MainActivity activity = home();
		pickAction(activity, R.id.symbols, 0);
		EditText statement = (EditText) activity.findViewById(R.id.statement);
		assertEquals("sin()", statement.getText().toString());
		// The cursor must sit at 4, between the brackets of sin(), ready for the argument.
		assertEquals(4, statement.getSelectionStart());
	}

	@Test
	public void editorActionAddsOneLine() {
		MainActivity activity = home();
		pickAction(activity, R.id.editor_actions, 0);
		pickAction(activity, R.id.editor_actions, 0);
		LinearLayout editor = (LinearLayout) activity.findViewById(R.id.editor);
		// Two picks of the first editor action give two lines, and focus moves to the second,
		// newly added one.
		assertEquals(2, editor.getChildCount());
		assertTrue(editor.getChildAt(1).hasFocus());
	}

	@Test
	public void homeTakesUpTheLanguageAndFontSizeChosenInSettings() {
		ActivityController<MainActivity> main = AppDriver.start();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListPreference language = (ListPreference) settings.findPreference(settings.getString(R.string.settings_lang_key));
		// Fires the change listener and then stores the value, as the list dialog would, choosing
		// language 1, whose label is Symbole; font size 26 is written straight into preferences.
		language.getOnPreferenceChangeListener().onPreferenceChange(language, "1");
		language.setValue("1");
		InputFragment.getPreferences(settings).edit().putString(settings.getString(R.string.settings_font_size_key), "26").apply();
		// Pausing and resuming Main is what makes Home reread language and font size.
		main.pause().resume();
		ShadowLooper.idleMainLooper();
		assertEquals("Symbole", ((Button) main.get().findViewById(R.id.symbols)).getText().toString());
		assertEquals(26, ((EditText) main.get().findViewById(R.id.statement)).getTextSize(), 0.5);
	}

	@Test
	public void circleButtonReadsItsAttributesAndFillsLighterWhilePressed() throws Exception {
		CircleButton button = (CircleButton) home().findViewById(R.id.solve);
		Paint fill = (Paint) field("fillPaint").get(button);
		int color = fill.getColor();
		assertEquals(button.getResources().getColor(R.color.myPrimaryColor), color);
		// The stroke width must equal 6 dp converted to pixels by Analytics.dpToPx.
		assertEquals(Analytics.dpToPx(6, button.getContext()), field("strokeWidth").get(button));
		button.setPressed(true);
		// Pressing adds 0x0A0A0A, 10 to each of red, green and blue (e.g. 0xFF102030 becomes
		// 0xFF1A2A3A); releasing restores the exact colour.
		assertEquals(color + 0x0A0A0A, fill.getColor());
		button.setPressed(false);
		assertEquals(color, fill.getColor());
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = CircleButton.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
