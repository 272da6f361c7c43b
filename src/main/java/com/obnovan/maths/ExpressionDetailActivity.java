package com.obnovan.maths;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mm.base.Translator;

/**
 * Shows the "input" extra. With the extra "solve", a Solve button has the problem generator solve
 * it when it resumes.
 */
public class ExpressionDetailActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expression_detail);
		((TextView) findViewById(R.id.detail_input)).setText(getIntent().getStringExtra("input"));
		Button solve = (Button) findViewById(R.id.detail_solve);
		solve.setText(Translator.translate("Solve"));
		solve.setVisibility(getIntent().getBooleanExtra("solve", false) ? View.VISIBLE : View.GONE);
		solve.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		MainActivity.pendingShow = true;
		finish();
	}
}
