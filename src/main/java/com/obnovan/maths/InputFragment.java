/*
 * Home screen. Each edit of an input line reparses it into expression. The Solve button sends
 * expression and its variable to SolveTask, or, in graph mode, gives it to the graph and pops the
 * back stack. The chart menu item sends expression to GraphFragment and selects the graph's drawer
 * row. onCreateView must run first, because it sets the activity, preferences and view that the
 * other methods use.
 */
package com.obnovan.maths;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quick_action.c;

import mm.base.ProblemViewer;
import mm.base.Translator;
import mm.c.ag;
import mm.c.k;
import mm.component.ResultTabs;
import mm.core.Problem;

/**
 * Home: the input lines, the symbol and editor popups and the solve button. Built with the
 * argument "2131689847" it adds a function to the graph instead of solving.
 */
public class InputFragment extends Fragment implements View.OnClickListener {

	/**
	 * The popup and InsertSymbolListener get this same array, so a tapped item's index matches its
	 * symbol.
	 */
	static final String[] SYMBOLS = {"sin(", "cos(", "tan(", "sqrt(", "log(", "abs(", "^", "pi",
			"D(", "Integrate(", "Limit(", "{", "="};

	View rootView;
	Activity activity;
	/**
	 * One watcher serves every input line, so the line edited last sets expression.
	 */
	final ExpressionWatcher inputListener = new ExpressionWatcher(this);
	String language;
	/** The parse of the input line last edited. */
	public k expression = k.parse("");
	final ResultTabs resultTabs = new ResultTabs();
	private SharedPreferences data;
	private boolean flag;

	/**
	 * The default shared preferences; MainActivity, ProblemViewer and mm.base.j read the same
	 * store.
	 */
	public static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	static String closingSymbolFor(InputFragment owner, char symbol) {
		// Gives ")" for '(', "]" for '[', "}" for '{', and "|" for any other character, such as
		// '|' or 'a'.
		return symbol == '(' ? ")" : symbol == '[' ? "]" : symbol == '{' ? "}" : "|";
	}

	void setProblem(Problem problem) {
		expression = k.parse(problem.getText());
	}

	void setData(SharedPreferences data) {
		this.data = data;
	}

	void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Marks a fragment that solves a generated problem. */
	void setFlag(boolean flag) {
		this.flag = flag;
	}

	void reloadData() {
		setData(ProblemViewer.loadData(activity));
	}

	/**
	 * Sets the texts in the current language and the chosen font size on every input line.
	 */
	void refreshView() {
		((Button) rootView.findViewById(R.id.symbols)).setText(Translator.translate("Symbols"));
		((Button) rootView.findViewById(R.id.editor_actions)).setText(Translator.translate("Editor"));
		LinearLayout editor = (LinearLayout) rootView.findViewById(R.id.editor);
		// The font size is stored as a string and is "20" when unset; setTextSize(float) reads it
		// in sp. data must be loaded first.
		float size = Float.parseFloat(data.getString(getString(R.string.settings_font_size_key), "20"));
		String hint = Translator.translate("Enter an expression");
		// Every child of editor is cast to EditText, so the editor may hold only input lines.
		for (int i = 0; i < editor.getChildCount(); i++) {
			EditText line = (EditText) editor.getChildAt(i);
			line.setTextSize(size);
			line.setHint(hint);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters here: setActivity before reloadData, because the preferences load through
		// activity; and reloadData before refreshView, because refreshView reads data.
		rootView = inflater.inflate(R.layout.input, container, false);
		setActivity(getActivity());
		setHasOptionsMenu(true);
		((EditText) rootView.findViewById(R.id.statement)).addTextChangedListener(inputListener);
		rootView.findViewById(R.id.symbols).setOnClickListener(this);
		rootView.findViewById(R.id.editor_actions).setOnClickListener(this);
		rootView.findViewById(R.id.solve).setOnClickListener(this);
		reloadData();
		refreshView();
		Analytics.sendScreen(activity, "Home");
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the reload is posted, so one language change reloads the
		// screen only once. The posted runnable runs after the current frame, with the stored
		// language code, defaulting to "0".
		if (data.getBoolean(getString(R.string.lang_changed), false)) {
			data.edit().putBoolean(getString(R.string.lang_changed), false).apply();
			rootView.post(new LanguageChangeRunnable(this, data.getString(getString(R.string.settings_lang_key), "0"), activity));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.symbols) {
			c popup = new c(activity, SYMBOLS);
			popup.a(new InsertSymbolListener(this, SYMBOLS));
			popup.b(v);
		} else if (v.getId() == R.id.editor_actions) {
			c popup = new c(activity, new String[] {Translator.translate("Add line")});
			popup.a(new EditorActionListener(this, v));
			popup.b(v);
		} else if (getArguments() != null && getArguments().getBoolean("2131689847")) {
			GraphFragment.getInstance().setExtraFunction(expression, false);
			getFragmentManager().popBackStack();
		} else {
			// b(VARIABLE) prefers the symbol x, otherwise the first one-letter user symbol depth
			// first; for "y^2=4" it is y. Without such a symbol it is null, and the cast passes it
			// on as null.
			new SolveTask(this, (ag) expression.b(k.a.VARIABLE)).execute(new String[0]);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first leaves only R.menu.main's items, each shown once.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		Analytics.applyMenuTheme(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the chart item is handled here; other items go to super and on to the activity.
		if (item.getItemId() != R.id.menu_ic_chart) {
			return super.onOptionsItemSelected(item);
		}
		Analytics.trackEvent(activity, "Clicks", "ActionBar", "Plot");
		// Position 2 maps to GraphFragment's single instance in MainActivity, so the graph opens
		// already holding this expression.
		GraphFragment.getInstance().setFunction(expression);
		((NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer)).selectItem(2);
		return true;
	}
}
