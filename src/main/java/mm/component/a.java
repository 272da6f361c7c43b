package mm.component;

import android.content.Context;

import mm.base.StatementPane;

/**
 * An input line added to the editor after the first.
 */
public class a extends StatementPane {
	public a(Context context) {
		super(context, null);
	}
}
