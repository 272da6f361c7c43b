/*
 * Implements c.a. Every call to a ignores pos and actionId, builds an mm.base.a.a_2 for the
 * owner's editor layout, tagged with mm.component.a's simple name plus "2", and fires its onClick
 * with the stored view.
 */
package com.obnovan.maths;

import android.view.View;
import android.widget.LinearLayout;

import com.quick_action.c;

class EditorActionListener implements c.a {
	final InputFragment owner;
	final View view;
	
	EditorActionListener(InputFragment owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void a(c source, int pos, int actionId) {
		LinearLayout ll = (LinearLayout) (owner.rootView.findViewById(R.id.editor));
		String tag = mm.component.a.class.getSimpleName() + 2;
		new mm.base.a.a_2(tag, owner.activity, ll, owner.inputListener).onClick(view);
	}
}
