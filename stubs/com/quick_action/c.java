// Stand-in for the quick action popup library (not served by any registry): a list of actions in a dialog.
package com.quick_action;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class c implements DialogInterface.OnClickListener {

	/** Told which action was picked. */
	public interface a {
		void a(c source, int pos, int actionId);
	}

	private final AlertDialog.Builder builder;
	private a listener;

	public c(Context context, String[] actions) {
		builder = new AlertDialog.Builder(context).setItems(actions, this);
	}

	public void a(a listener) {
		this.listener = listener;
	}

	/** Shows the actions; the anchor is not used. */
	public void b(View anchor) {
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.a(this, which, which);
	}
}
