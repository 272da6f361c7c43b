package com.obnovan.maths;

import android.text.Editable;
import android.text.TextWatcher;

import mm.c.k;

/**
 * Watches the input lines: Home's expression is the parse of the line last edited.
 */
class ExpressionWatcher implements TextWatcher {
	final InputFragment owner;

	ExpressionWatcher(InputFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.expression = k.parse(s.toString());
	}
}
