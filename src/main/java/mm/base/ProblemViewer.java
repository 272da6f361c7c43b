/*
 * Links the generator to the app. Preferences come from InputFragment's shared store, and show
 * opens ExpressionDetailActivity with the problem text.
 */
package mm.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obnovan.maths.ExpressionDetailActivity;
import com.obnovan.maths.InputFragment;

import mm.core.Problem;

public class ProblemViewer {
	/** The app's preferences. */
	public static SharedPreferences loadData(Activity activity) {
		return InputFragment.getPreferences(activity);
	}

	/** Shows the problem with a Solve button. */
	public static void show(Problem problem, Activity activity) {
		// The "solve" extra makes the detail screen show a Solve button, which sets
		// MainActivity.pendingShow.
		activity.startActivity(new Intent(activity, ExpressionDetailActivity.class)
				.putExtra("input", problem.getText()).putExtra("solve", true));
	}
}
