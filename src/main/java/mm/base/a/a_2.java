package mm.base.a;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import mm.component.a;

/**
 * Adds one input line with the given tag to the editor, watched by the listener, and focuses it.
 * A line with that tag is added once.
 */
public class a_2 implements View.OnClickListener {
	final String tag;
	final Activity activity;
	final LinearLayout editor;
	final TextWatcher listener;

	public a_2(String tag, Activity activity, LinearLayout editor, TextWatcher listener) {
		this.tag = tag;
		this.activity = activity;
		this.editor = editor;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (editor.findViewWithTag(tag) != null) {
			return;
		}
		a line = new a(activity);
		line.setTag(tag);
		line.addTextChangedListener(listener);
		editor.addView(line);
		line.requestFocus();
	}
}
