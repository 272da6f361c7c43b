// Stand-in for the material design widget library (not served by any registry): its message dialog.
package com.gc.materialdesign.b;

import android.app.AlertDialog;
import android.content.Context;

public class a {
	/** Shows a dialog with the title and text, its button in the given colour. */
	public static void a(Context context, String title, String text, int color) {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(text)
				.setPositiveButton(android.R.string.ok, null).show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
	}
}
