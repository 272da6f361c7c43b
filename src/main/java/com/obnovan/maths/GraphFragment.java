/*
 * Plots the static function, and an optional per-instance extraFunction, as achartengine series
 * with hand-built origin axes and a range fitted to the sampled values. setFunction and
 * setExtraFunction rebuild the renderer and then the dataset; fillSeries widens the shared
 * minY/maxY bounds while it samples, and buildRenderer reads the bounds left by the previous
 * build. onCreateView builds both on an instance that has no renderer yet, applies
 * configureRenderer, and inserts the chart view into the layout. Menu items save, share, toggle
 * the renderer flag or open an input screen for an extra function, and the zoom and details
 * buttons share one ZoomClickListener.
 */
package com.obnovan.maths;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mm.b.b.l;
import mm.b.b.m;
import mm.base.Translator;
import mm.c.ag;
import mm.c.j;
import mm.c.k;
import mm.c.o;
import mm.e.b.ad;
import mm.e.y;

import org.achartengine.a_2;
import org.achartengine.b.c;
import org.achartengine.b_2;
import org.achartengine.c.d;
import org.achartengine.c.e;

/**
 * Plots function, and optionally extraFunction, with achartengine. instance and function are
 * static and shared.
 */
public class GraphFragment extends Fragment {
	
	private static GraphFragment instance;
	/**
	 * Because it is static, a setFunction call on one instance changes what every GraphFragment
	 * reads in onCreateView, onCreateOptionsMenu and showInputDetails.
	 */
	private static k function;
	private k extraFunction;
	private c dataset;
	private d renderer;
	b_2 chartView;
	/**
	 * minFloor and maxCeil are the lowest and highest y ever placed: they end the jump segments at
	 * discontinuities and form the fallback y range.
	 */
	private int minFloor = -10000;
	private int maxCeil = 10000;
	private int minX = -100;
	private int maxX = 100;
	/**
	 * minY starts at the ceiling and maxY at the floor, so the first sampled y sets both; if
	 * nothing is sampled, minY stays above maxY.
	 */
	private int minY = maxCeil;
	private int maxY = minFloor;
	
	public static GraphFragment getInstance() {
		if (instance == null) {
			instance = new GraphFragment();
		}
		return instance;
	}
	
	private void saveChart(Context context) {
		Bitmap bitmap = captureChart();
		if (bitmap == null) {
			Toast.makeText(context, Translator.translate("Failed_to_save_the_file"), Toast.LENGTH_LONG).show();
		} else {
			mm.base.k.e task = new mm.base.k.e(bitmap, getActivity());
			task.execute(new String[0]);
		}
	}
	
	/**
	 * An EQUATION registers a magenta renderer at index 0 and recurses on each side after
	 * substituteConstants, so it yields two series; any other expression becomes one series.
	 */
	private void addFunctionSeries(c xyMultipleSeriesDataset, k mainExpr) {
		if (mainExpr.f() == k.a.EQUATION) {
			e equationRenderer = new e();
			equationRenderer.a(Color.MAGENTA);
			renderer.a(0, equationRenderer);
			addFunctionSeries(xyMultipleSeriesDataset, substituteConstants(mainExpr.a(0)));
			addFunctionSeries(xyMultipleSeriesDataset, substituteConstants(mainExpr.a(1)));
		} else {
			org.achartengine.b.d series = new org.achartengine.b.d("Sample series Two");
			fillSeries(series, mainExpr);
			xyMultipleSeriesDataset.a( series);
		}
	}
	
	/**
	 * Samples function from minX to maxX in steps of 0.1 and appends the points to b, widening
	 * minY and maxY on the way. An INTEGRAL is sampled through p() and a DIFFERENTATION through
	 * reduceExpression, while plotted keeps the original for the bound checks below. Without a
	 * variable, every x gets the constant b() as its y.
	 */
	private void fillSeries(org.achartengine.b.d b, k function) {
		ag variable;
		if (function.c(k.a.VARIABLE)) {
			variable= (ag) function.b(k.a.VARIABLE);
		} else {
			variable = null;
		}
		b.a(function.g());
		k plotted = function;
		if (function.f() == k.a.INTEGRAL)
			function = ((o) function).p();
		else if (function.f() == k.a.DIFFERENTATION) {
			function = reduceExpression(function);
		} else if (function.f() == k.a.EQUATION) {
			
		}
		float increment = 0.1f;
		// left and right restore the range after the series is filled.
		int left = minX;
		int right = maxX;
		// When F() holds, the step becomes 0.01 and the range of this series is divided by 5, so
		// -100..100 becomes -20..20.
		if (function.F()) {
			increment = 0.01f;
			minX /= 5;
			maxX /= 5;
		}
		if (variable == null) {
			float constantValue = function.b();
			for(float i = minX; i <= maxX; i += increment) {
				b.a(i, constantValue);
			}
		} else {
			// For an integral where r() holds, the range is narrowed to any numeric bounds o() and
			// q(), truncated to int.
			if (plotted.f() == k.a.INTEGRAL && ((o) plotted).r()) {
				if (((o) plotted).o().h()) {
					minX = (int) ((o) plotted).o().b();
				}
				if (((o) plotted).q().h()) {
					maxX = (int) ((o) plotted).q().b();
				}
			}
			double lastY = 0;
			for(float i = minX; i <= maxX; i += increment) {
					ad substitutedFunction =
							new ad(function,
								variable,
								new mm.c.e(i));
					float y;
					// If evaluation fails, the reduced expression, when it differs, is plotted into
					// the same series. Points already added stay in place.
					try {
						y = substitutedFunction.h().b();
					} catch (Exception e) {
						k reduced = reduceExpression(function);
						if (!reduced.x.equals(function.x))
							fillSeries(b, reduced);
						break;
					}
					// infinite discontinuities
					if (y*lastY < 0 && Math.abs(y) + Math.abs(lastY) > 5) {
						// A sign change of combined size over 5 counts as a jump: lastY = -3 and y
						// = 4 give -12 < 0 and 7 > 5, so points go to minFloor just after the
						// previous x, to Double.MAX_VALUE just before i, and to maxCeil at i. y
						// itself is not added, and lastY becomes 0, so the next sample cannot
						// count as a jump.
						b.a(i - increment + 0.001, lastY < 0 ? minFloor : maxCeil);
						b.a(i - 0.001, Double.MAX_VALUE);
						b.a(i, lastY > 0 ? minFloor : maxCeil);
						lastY = 0;
					} else {
						lastY = y;
						if ((int) y > maxY) maxY = (int) y;
						if ((int) y < minY) minY = (int) y;
						b.a(i, y);
					}
				}
		}
		minX = left;
		maxX = right;
	}	
	
	public static GraphFragment newInstance() {
		instance = new GraphFragment();
		return instance;
	}
	
	/**
	 * Acts only when there is no variable: if a CONSTANT is found, the result is
	 * mm.base.e.a(function, constant.n()); otherwise function comes back unchanged.
	 */
	private k substituteConstants(k function) {
		if (function.b(k.a.VARIABLE) == null) {
			mm.c.d constant = (mm.c.d) function.b(k.a.CONSTANT);
			if (constant != null)		
				function = mm.base.e.a(function, constant.n());
		}
		return function;
	}
	
	/**
	 * Solves an EQUATION for its VARIABLE, or calls m.a with a null target for anything else, and
	 * returns the first solution's h(). If h() throws y the input comes back unchanged; with no
	 * solutions the input is cast to j and its q() is returned.
	 */
	private k reduceExpression(k function) {
		ag solveFor = (ag) (function.f() == k.a.EQUATION ? function.b(k.a.VARIABLE) : null);
		List<l> solutions= m.a(function, solveFor, null);
		if (solutions.size() > 0) {
			l solution = solutions.get(0);
			try {
				function = solution.h();
			} catch (y e) {
			}
		} else {
			function = ((j) function).q();
		}
		return function;
	}
	
	final void showInputDetails() {
		Intent intent = new Intent(this.getActivity(), ExpressionDetailActivity.class);
		// Sends the string form of the static function as the "input" extra.
		intent.putExtra("input", function + "");
		this.getActivity().startActivity(intent);
	}
	
	/**
	 * Sets the renderer's axis titles, dp-scaled text sizes and margins.
	 */
	private void configureRenderer() {
		renderer.a(true);
		renderer.b(-1);
		renderer.v(-1);
		renderer.a("x");
		renderer.b("y");
		renderer.b(false);
		renderer.e(true);
		renderer.b(Paint.Align.LEFT);
		renderer.a(Paint.Align.LEFT);
		renderer.e(Analytics.dpToPxFloat(15, getActivity()));
		renderer.a(Analytics.dpToPxFloat(20, getActivity()));
		renderer.b(Analytics.dpToPxFloat(15, getActivity()));
		renderer.c(Analytics.dpToPxFloat(15, getActivity()));
		renderer.g(Analytics.dpToPx(40, getActivity()));
		renderer.a(new int [] {0, 0, Analytics.dpToPx(30, getActivity()), 0});
		renderer.f(false);
		renderer.g(true);
		renderer.f(1f);
		renderer.a(-4.0);
		renderer.b(4.0);
		renderer.b(4.0);
		renderer.c(-4.0);
		renderer.d(4.0);
		renderer.u(10);
		renderer.s(10);
	}
	
	/**
	 * Series are added in the order extraFunction, function, x axis, y axis, and buildRenderer
	 * adds its renderers in the same order.
	 */
	private c buildDataset() {
		c xyDataset = new c();
		if (extraFunction != null)
			addFunctionSeries(xyDataset, extraFunction);
		addFunctionSeries(xyDataset, function);
		
		// Pads the sampled bounds by 10 on each side before the axes are sized.
		maxY += 10;
		maxX += 10;
		minY -= 10;
		minX -= 10;
		
		// The x axis is a series whose y values stay within 0.0002 of zero; it runs from minX to
		// maxX through fixed points in between.
		org.achartengine.b.d x2 = new org.achartengine.b.d("Origin x");
		x2.a(minX, 0.0002);
		x2.a(-50, 0.0);
		x2.a(-10, 0.0001);
		x2.a(-3, 0.0);
		x2.a(-0.5, 0.0);
		x2.a(0, 0.0);
		x2.a(0.5, 0.0);
		x2.a(3, 0.0);
		x2.a(10, -0.0001);
		x2.a(50, 0.0);
		x2.a(maxX, -0.0002);
		xyDataset.a(x2);
		
		org.achartengine.b.d y2 = new org.achartengine.b.d("Origin y");
		// The y axis ends 10 beyond minY unless |minY| is at least 20000, in which case it stops
		// at minFloor; minY = -30 puts its end at -40.
		if (Math.abs(minY) < -2 * minFloor) {
			y2.a(0.0001, minY - 10);
		} else {
			y2.a(0.0001, minFloor);
		}
		y2.a(0, 0);
		if (Math.abs(maxY) < 2 * maxCeil) {
			y2.a(0.0002, maxY + 10);
		} else {
			y2.a(0.0002, maxCeil);
		}
		xyDataset.a(y2);
		return xyDataset;
	}
	
	/**
	 * Adds one renderer per series, in dataset order: blue for extraFunction, red for function,
	 * each with a fill when it is an INTEGRAL, and black for both axis series.
	 */
	private d buildRenderer() {
		d multipleRenderer = new d();
		if (extraFunction != null) {
			e extraRenderer = new e();
			extraRenderer.a(Color.BLUE);
			if (extraFunction.f() == k.a.INTEGRAL) {
				extraRenderer.b(true);
			    e.a fillOutBelow = new e.a(e.a.a_2.BOUNDS_ALL);
			    fillOutBelow.a(Color.parseColor("#CC4CAF50"));
			    extraRenderer.a(fillOutBelow);
			}
			multipleRenderer.a(extraRenderer);
		}
		e functionRenderer = new e();
		if (function.f() == k.a.INTEGRAL) {
		    e.a fillOutBelow = new e.a(e.a.a_2.BOUNDS_ALL);
		    fillOutBelow.a(Color.parseColor("#8033B5E5"));
		    functionRenderer.a(fillOutBelow);
		}
		functionRenderer.a(Color.RED);
		multipleRenderer.a(functionRenderer);
		e originx = new e();
		originx.a(Color.BLACK);
		originx.a(false);
		multipleRenderer.a(originx);
		e originy = new e();
		originy.a(Color.BLACK);
		originy.a(false);
		multipleRenderer.a(originy);
		
		multipleRenderer.c(Color.BLACK);
		multipleRenderer.A(Color.BLACK);
		multipleRenderer.a(0, Color.BLACK);
		// If no point widened the bounds, minY is still above maxY, so the range falls back to
		// minFloor..maxCeil.
		if (minY > maxY) {
			minY = minFloor;
			maxY = maxCeil;
		}
		multipleRenderer.a(new double[] {minX, maxX, minY, maxY});
		// This second range is symmetric about zero: minY = -3 and maxY = 8 give -8..8.
		multipleRenderer.b(new double[] {minX, maxX,
				-Math.max(Math.abs(minY), Math.abs(maxY)),
				Math.max(Math.abs(minY), Math.abs(maxY))}
			);

		multipleRenderer.a(true, true);
		return multipleRenderer;
	}
	
	/**
	 * Returns null when there is no chart view, when building the drawing cache throws a
	 * RuntimeException, or when getDrawingCache returns null. Otherwise the bitmap is drawn on
	 * through mm.base.k.a and then returned.
	 */
	private Bitmap captureChart() {
		Bitmap bitmap = null;
		if (chartView != null) {
			chartView.setDrawingCacheEnabled(true);
			chartView.setBackgroundColor(Color.WHITE);
			try {
				chartView.buildDrawingCache();
			} catch (RuntimeException ex) {
				return bitmap;
			}
			bitmap =  chartView.getDrawingCache();
			if (bitmap != null) {
				mm.base.k.a(new Canvas(bitmap), getActivity());
			}
		}
		return bitmap;
	}
	

	
	private void openAddFunction() {
		InputFragment input = new InputFragment();
		Bundle args = new Bundle();
		args.putBoolean("2131689847", true);
		input.setArguments(args);
		Analytics.startFragmentForResult(input, getActivity(), 13);
	}
	
	/**
	 * The renderer is built before the dataset because addFunctionSeries adds a renderer for an
	 * EQUATION and needs one to exist.
	 */
	public void setFunction(k function) {
		this.function = function;
		renderer = buildRenderer();
		dataset = buildDataset();
	}
	
	public void setExtraFunction(k extraFunction, boolean addDoNothing) {
		// Keeps the current function and runs the same rebuild as setFunction.
		this.extraFunction = extraFunction;
		renderer = buildRenderer();
		dataset = buildDataset();
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		menu.findItem(R.id.menu_camera).setVisible(false);
		menu.findItem(R.id.menu_ic_chart).setVisible(false);
		// The add-function, save, grid and share items show only once a function is set.
		menu.findItem(R.id.menu_ic_add_function).setVisible(function != null);
		menu.findItem(R.id.menu_ic_save).setVisible(function != null);
		menu.findItem(R.id.menu_ic_grid).setVisible(function != null);
		menu.findItem(R.id.menu_share).setVisible(function != null);
		Analytics.applyMenuTheme(menu);
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View result = inflater.inflate(R.layout.dashboard_chart, container, false);
		setHasOptionsMenu(true);
		((TextView) result.findViewById(R.id.nothing_to_show)).setText(Translator.translate("Please_enter"));
		
		// With no function, only the placeholder text shows and no chart is built.
		if (function == null) {
			result.findViewById(R.id.nothing_to_show).setVisibility(View.VISIBLE);
			return result;
		}
		if (function.I()) {
			result.findViewById(R.id.graph_details).setVisibility(View.INVISIBLE);
		} else {
			result.findViewById(R.id.graph_details).setVisibility(View.VISIBLE);
		}
		
		NavigationDrawerFragment mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_drawer);
		int pos = 2;
		// Marks drawer entry 2 as selected unless it already is.
		if (mNavigationDrawerFragment.getSelectedPosition() != pos) {
			mNavigationDrawerFragment.updateSelection(pos);
		}
		((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(Translator.translate("Graph"));
		
		// renderer is per instance but function is static, so a fresh instance rebuilds from the
		// shared function.
		if (renderer == null) {
			setFunction(function);
			// Add functions that may have been set via "set" function
			if (extraFunction != null)
				setExtraFunction(extraFunction, true);
		}
		// Runs on every view creation, so the flag that the grid item toggles is set back to true
		// each time.
		configureRenderer();
		chartView = null;
		if (chartView == null) {
			LinearLayout layout = (LinearLayout) result.findViewById(R.id.dashboard_chart_layout);
			chartView = a_2.a(getActivity(), dataset, renderer);
			renderer.f(100);
			layout.addView(chartView, 0, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			chartView.d();
		}
		ZoomClickListener zoomListener = new ZoomClickListener(this);
		result.findViewById(R.id.graph_zoom_in).setOnClickListener(zoomListener);
		result.findViewById(R.id.graph_zoom_out).setOnClickListener(zoomListener);
		result.findViewById(R.id.graph_zoom_normal).setOnClickListener(zoomListener);
		result.findViewById(R.id.graph_details).setOnClickListener(zoomListener);
		Analytics.sendScreen(getActivity(), "GraphFragment");
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		
		case R.id.menu_ic_save:
			Analytics.trackEvent(getActivity(), "Clicks", "ActionBar", "Graph_save");
			saveChart(getActivity());
			break;

		case R.id.menu_share:
			Analytics.trackEvent(getActivity(), "Clicks", "ActionBar", "Graph_share");
			mm.base.k.b(captureChart(), getActivity());
			break;

		case R.id.menu_ic_grid:
			Analytics.trackEvent(getActivity(), "Clicks", "ActionBar", "Graph_grid");
			if (chartView != null) {
				// Flips the flag that m() reads and calls chartView.d(); with no chart view,
				// nothing changes.
				if (renderer.m()) {
					renderer.e(false);
				} else {
					renderer.e(true);
				}
				chartView.d();
			}
			break;

		case R.id.menu_ic_add_function:
			Analytics.trackEvent(getActivity(), "Clicks", "ActionBar", "Graph_add_function");
			openAddFunction();
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
}
