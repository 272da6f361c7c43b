package mm.base;

import android.app.Activity;

import com.obnovan.maths.InputFragment;
import com.obnovan.maths.SolveTask;

import mm.c.ag;
import mm.c.k;
import mm.core.Problem;

public class Solver {
	/** Solves the problem that input holds, for its first variable. */
	public void solve(Problem problem, Activity activity, boolean flag, InputFragment input) {
		new SolveTask(input, (ag) input.expression.b(k.a.VARIABLE)).execute(new String[0]);
	}
}
