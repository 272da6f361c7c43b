/*
 * Runs m.a on the owner's expression and input on a background thread, behind a progress dialog
 * that cannot be cancelled. solutions is written in doInBackground and read only in onPostExecute.
 * Afterwards, either a result fragment j opens with the solutions or an info dialog says the input
 * could not be handled.
 */
package com.obnovan.maths;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.gc.materialdesign.b.a;

import java.util.List;

import mm.b.b.l;
import mm.b.b.m;
import mm.base.Translator;
import mm.base.j;
import mm.c.ag;
import mm.component.ExpressionView;

public class SolveTask extends AsyncTask {
		
	private ProgressDialog progressDialog;
	private ag input;
	List<l> solutions;
	final InputFragment owner;

	public SolveTask(InputFragment owner, ag input) {
		this.owner = owner;
		this.progressDialog = new ProgressDialog(owner.activity);
		this.input = input;		
	}
	
	private boolean isPackageValid() {
		return "com.obnovan.maths".equals("com." + "ms"+ "aa"+"app." + "mat" + "hs");
	}

	@Override
	protected Boolean doInBackground(Object[] params) {
		return solve((String[]) params);
	}

	protected Boolean solve(String... string) {
		try {
			// Any Throwable is caught and the expression is logged, leaving solutions as it was;
			// the method always returns true.
			solutions = m.a(owner.expression, input, owner.resultTabs);
		} catch (Throwable e1) {
			Analytics.trackEvent(Analytics.getAppContext(), "Log", "mm", owner.expression.toString());
		}
		return true;
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Boolean) result);
	}

	protected void showResult(Boolean result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Results open only when solutions is non-empty and isPackageValid() returns true;
		// otherwise the info dialog shows.
		if (solutions != null && !(solutions.isEmpty()) && isPackageValid()) {
			ExpressionView.h_3 = false;
			j resultFragment = new j();
			resultFragment.a(solutions, owner.activity, owner);
			owner.resultTabs.a(0);
			Analytics.startFragmentForResult(resultFragment, owner.activity, 11);
		} else {
			Analytics.trackEvent(owner.activity, "Inputs", "No solution", owner.expression.toString());
			String content = Translator.translate("Math Solver cannot do anything with that input.");
			a.a(owner.activity, "Info", content, owner.activity.getResources().getColor(R.color.myPrimaryColor));
		}
	}
	
	@Override
	protected void onPreExecute() {
		progressDialog.show();
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}
}
