package mm.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input line of the editor.
 */
public class StatementPane extends EditText {
	public StatementPane(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
