/*
 * Sets the problem in MainActivity's static pendingProblem and pendingDisplay, then has the
 * generator act on them at once.
 */
package com.obnovan.maths;

import android.view.View;
import android.widget.RadioGroup;

import mm.core.Problem;

/**
 * Makes a problem of the checked type and difficulty and has the generator display it.
 */
class GenerateClickListener implements View.OnClickListener {
	final ProblemGeneratorFragment fragment;
	final RadioGroup types;
	final RadioGroup difficulties;

	GenerateClickListener(ProblemGeneratorFragment fragment, RadioGroup types, RadioGroup difficulties) {
		this.fragment = fragment;
		this.types = types;
		this.difficulties = difficulties;
	}

	@Override
	public void onClick(View v) {
		// Each index is the checked button's position among its group's children. For example, the
		// third type and the first difficulty give Problem(2, 0), a limit form.
		MainActivity.pendingProblem = new Problem(checkedIndex(types), checkedIndex(difficulties));
		MainActivity.pendingDisplay = true;
		// Called directly so the generator reads pendingDisplay now, without waiting for a real
		// resume.
		fragment.onResume();
	}

	private static int checkedIndex(RadioGroup group) {
		// The groups must hold only their radio buttons, in the same order as Problem's table.
		return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
	}
}
