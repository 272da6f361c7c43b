/*
 * Shows the solutions passed to a as a fading list of text lines. a must be called before the view
 * is created, because onCreateView reads both solutions and owner's expression.
 */
package mm.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obnovan.maths.InputFragment;
import com.obnovan.maths.R;

import java.util.ArrayList;
import java.util.List;

import mm.b.b.l;
import mm.c.k;
import mm.e.y;
import mm.prefs.AppPreferences;

/**
 * Lists the solutions, a derivative in the notation chosen in Settings, fading in at the chosen
 * animation speed.
 */
public class j extends Fragment {
	private List<l> solutions;
	private InputFragment owner;

	public void a(List<l> solutions, Activity activity, InputFragment owner) {
		this.solutions = solutions;
		this.owner = owner;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String prefix = "";
		// Only derivatives get a prefix: the stored notation "0", also the default, gives "f'(x) =
		// ", and any other value gives "df/dx = ".
		if (owner.expression.f() == k.a.DIFFERENTATION) {
			String notation = InputFragment.getPreferences(getActivity()).getString(getString(R.string.settings_diff_key), "0");
			prefix = notation.equals("0") ? "f'(x) = " : "df/dx = ";
		}
		List<String> lines = new ArrayList<String>();
		for (l solution : solutions) {
			try {
				// The line shows the solution's text, from k.toString.
				lines.add(prefix + solution.h());
			} catch (y e) {
				// A solution whose h throws is logged and left out; the other solutions are still
				// listed.
				Logger.log("j", e);
			}
		}
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lines));
		AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
		// The fade's duration comes from the animation speed that MainActivity set from Settings.
		fadeIn.setDuration(AppPreferences.getInstance().getAnimationSpeed().duration);
		list.startAnimation(fadeIn);
		return list;
	}
}
