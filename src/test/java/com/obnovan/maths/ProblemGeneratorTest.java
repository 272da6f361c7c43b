/*
 * Walks the problem generator end to end: it selects the generator from the drawer, picks
 * differentiation, generates, and follows the started intent into the detail screen. Clicking
 * solve there finishes that screen. Resuming Main then runs the solve, shown by a progress dialog
 * that must give way to the final message.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProblemGeneratorTest {

	@Test
	public void generatesAProblemOfTheChosenKindAndSolvesIt() throws Exception {
		ActivityController<MainActivity> main = AppDriver.start();
		MainActivity activity = main.get();
		AppDriver.settle(activity);
		((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer)).selectItem(3);
		AppDriver.settle(activity);
		RadioButton differentiation = (RadioButton) activity.findViewById(R.id.radio_button_diff);
		assertEquals("Differentiation", differentiation.getText().toString());
		differentiation.setChecked(true);
		activity.findViewById(R.id.button_generate).performClick();

		Intent shown = shadowOf(activity).getNextStartedActivity();
		// The generated differentiation input begins with D(, and the same intent is fed to a
		// freshly built detail activity.
		assertTrue(shown.getStringExtra("input").startsWith("D("));
		ExpressionDetailActivity detail = Robolectric.buildActivity(ExpressionDetailActivity.class, shown).setup().get();
		detail.findViewById(R.id.detail_solve).performClick();
		assertTrue(detail.isFinishing());

		// The solve must start only once Main resumes, so the progress dialog is checked right
		// after resume and then waited out.
		main.pause().resume();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		AppDriver.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("Math Solver cannot do anything with that input.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
