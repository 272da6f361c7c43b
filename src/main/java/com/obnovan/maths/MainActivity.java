/*
 * Applies the stored language and animation speed, sets up the toolbar and drawer, then swaps the
 * chosen screen into the container. The static pending fields pass a generated problem between the
 * generator, the detail screen and the generator's next resume.
 */
package com.obnovan.maths;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import mm.base.Translator;
import mm.core.Problem;
import mm.display.animation.Animation;
import mm.prefs.AppPreferences;

/**
 * The start: a toolbar, the navigation drawer and the screen chosen in it.
 */
public class MainActivity extends ActionBarActivity implements DrawerCallbacks {

	/** Set by the problem generator: show pendingProblem on its next resume. */
	static boolean pendingDisplay;
	/** Set by the problem's detail screen: solve pendingProblem on the generator's next resume. */
	static boolean pendingShow;
	/**
	 * The problem that both pending flags refer to; GenerateClickListener sets it.
	 */
	static Problem pendingProblem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set first, so Analytics.getAppContext returns this context to all later code.
		Analytics.appContext = getApplicationContext();
		SharedPreferences preferences = InputFragment.getPreferences(this);
		// The language is stored as an index string; "0", the default, gives EN, and "3" gives IT.
		// Both settings are applied before super.onCreate and setContentView, so fragments created
		// there find them set.
		Translator.setLanguage(Translator.Language.values()[
				Integer.parseInt(preferences.getString(getString(R.string.settings_lang_key), "0"))]);
		AppPreferences.getInstance().setAnimationSpeed(Animation.Speed.values()[
				Integer.parseInt(preferences.getString(getString(R.string.settings_anim_speed), "1"))]);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);
		NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getFragmentManager()
				.findFragmentById(R.id.fragment_drawer);
		drawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);
	}

	/**
	 * 0 Home, 2 Graph, 3 Problem generator; the other entries have no screen.
	 */
	@Override
	public void onDrawerItemSelected(int position) {
		Fragment fragment;
		// Home and the generator get a new fragment on each selection, while the graph reuses one
		// instance.
		if (position == 0) {
			fragment = new InputFragment();
		} else if (position == 2) {
			fragment = GraphFragment.getInstance();
		} else if (position == 3) {
			fragment = new ProblemGeneratorFragment();
		} else {
			// Position 1 and any other value keep the current screen.
			return;
		}
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else if (item.getItemId() == R.id.menu_about) {
			startActivity(new Intent(this, AboutActivity.class));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
