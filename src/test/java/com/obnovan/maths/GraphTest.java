/*
 * Plots input typed on Home and checks the chart's series and renderer fields directly.
 * clearFunction resets GraphFragment's static function by reflection before each test, then starts
 * and settles the activity. plot selects Home, types the text, clicks the chart menu action and
 * returns the fragment's chart view; yAt reads a series' y near a given x.
 */
package com.obnovan.maths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;

import org.achartengine.b.d;
import org.achartengine.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {
	private MainActivity activity;

	@Before
	public void clearFunction() throws Exception {
		// function is static, so without clearing it one test's plot would leak into the next and
		// the empty-graph test would find a function.
		Field function = GraphFragment.class.getDeclaredField("function");
		function.setAccessible(true);
		function.set(null, null);
		GraphFragment.newInstance();
		activity = AppDriver.start().get();
		AppDriver.settle(activity);
	}

	/** Types the input on Home and plots it through Home's chart action. */
	private b_2 plot(String input) {
		((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer)).selectItem(0);
		AppDriver.settle(activity);
		((EditText) activity.findViewById(R.id.statement)).setText(input);
		shadowOf(activity).clickMenuItem(R.id.menu_ic_chart);
		AppDriver.settle(activity);
		return GraphFragment.getInstance().chartView;
	}

	/**
	 * Returns the y of the first point, in order, whose x is within 0.02 of x; NaN when no point
	 * qualifies, so a missing sample fails the caller's assertEquals instead of matching.
	 */
	private static double yAt(d series, double x) {
		for (double[] point : series.p) {
			if (Math.abs(point[0] - x) < 0.02) {
				return point[1];
			}
		}
		return Double.NaN;
	}

	@Test
	public void plotsTheInputFromHome() {
		b_2 chart = plot("x^2-4");
		assertEquals(Color.RED, chart.renderer.s.get(0).c);
		// Both roots of x^2-4, at 2 and -2, must lie near zero on the plotted curve.
		assertEquals(0, yAt(chart.dataset.s.get(0), 2), 0.01);
		assertEquals(0, yAt(chart.dataset.s.get(0), -2), 0.01);
		assertEquals("Graph", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
	}

	@Test
	public void plotsEquationsDerivativesIntegralsAndPoles() {
		b_2 equation = plot("x^2=4");
		// An equation plot yields four series; series 1 must read 4 at x = -1.5, where x^2 would
		// give 2.25, so it carries the constant side.
		assertEquals(4, equation.dataset.s.size());
		assertEquals(4, yAt(equation.dataset.s.get(1), -1.5), 0.01);
		// The derivative of x^3 is 3x^2, which is 3 at x = 1.
		assertEquals(3, yAt(plot("D(x^3,x)").dataset.s.get(0), 1), 0.01);
		b_2 integral = plot("Integrate(x^2,{x,0,2})");
		d area = integral.dataset.s.get(0);
		assertEquals(1, yAt(area, 1), 0.01);
		// The area series follows x^2 (1 at x = 1), stays within the bounds 0 to 2, and its
		// renderer's f field must be set.
		assertTrue(area.p.get(0)[0] >= 0 && area.p.get(area.p.size() - 1)[0] <= 2);
		assertNotNull(integral.renderer.s.get(0).f);
		boolean broken = false;
		for (double[] point : plot("1/x").dataset.s.get(0).p) {
			// 1/x breaks at its pole: some point must carry y = Double.MAX_VALUE, which series d
			// treats as a gap in the line.
			broken |= point[1] == Double.MAX_VALUE;
		}
		assertTrue(broken);
	}

	@Test
	public void plottingAgainKeepsTheRange() {
		plot("sin(x)");
		// The second plot of the same input must still start at x <= -20.
		assertTrue(plot("sin(x)").dataset.s.get(0).p.get(0)[0] <= -20);
	}

	@Test
	public void withoutAFunctionTheGraphAsksForOne() {
		((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer)).selectItem(2);
		AppDriver.settle(activity);
		TextView text = (TextView) activity.findViewById(R.id.nothing_to_show);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(mm.base.Translator.translate("Please_enter"), text.getText().toString());
	}

	@Test
	public void savesSharesTogglesTheGridAndAddsAFunction() throws Exception {
		b_2 chart = plot("x^2-4");
		shadowOf(activity).clickMenuItem(R.id.menu_ic_save);
		// waitFor pumps the UI thread until a toast appears; the saved file's path is read from
		// its text, starting at the first '/'.
		AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(new File(toast.substring(toast.indexOf('/'))).length() > 0);

		shadowOf(activity).clickMenuItem(R.id.menu_share);
		// Share must start a chooser wrapping a send intent of type image/png.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());

		boolean grid = chart.renderer.m();
		shadowOf(activity).clickMenuItem(R.id.menu_ic_grid);
		// The grid action must flip renderer.m(), whatever its starting value.
		assertEquals(!grid, chart.renderer.m());

		shadowOf(activity).clickMenuItem(R.id.menu_ic_add_function);
		// Idles so the add-function action's pending UI work runs before the statement field is
		// looked up.
		ShadowLooper.idleMainLooper();
		((EditText) activity.findViewById(R.id.statement)).setText("x");
		activity.findViewById(R.id.solve).performClick();
		AppDriver.settle(activity);
		b_2 both = GraphFragment.getInstance().chartView;
		// After adding x, the chart holds two series: the new x first (blue, 1 at x = 1) and x^2-4
		// second (-3 at x = 1).
		assertEquals(Color.BLUE, both.renderer.s.get(0).c);
		assertEquals(1, yAt(both.dataset.s.get(0), 1), 0.01);
		assertEquals(-3, yAt(both.dataset.s.get(1), 1), 0.01);
	}

	@Test
	public void zoomButtonsAndDetails() {
		b_2 chart = plot("x^2-4");
		double[] normal = chart.getRange();
		activity.findViewById(R.id.graph_zoom_in).performClick();
		assertTrue(chart.getRange()[1] < normal[1]);
		activity.findViewById(R.id.graph_zoom_out).performClick();
		activity.findViewById(R.id.graph_zoom_out).performClick();
		assertTrue(chart.getRange()[1] > normal[1]);
		activity.findViewById(R.id.graph_zoom_normal).performClick();
		// Normal zoom must restore the range captured before zooming to within 1e-9; details then
		// opens the detail screen with the plotted text as its input extra.
		assertArrayEquals(normal, chart.getRange(), 1e-9);
		activity.findViewById(R.id.graph_details).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExpressionDetailActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("x^2-4", details.getStringExtra("input"));
	}
}
