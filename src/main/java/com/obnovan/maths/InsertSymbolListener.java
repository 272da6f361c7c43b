/*
 * Implements c.a by inserting symbols[pos] at the cursor of the focused view, which must be a
 * StatementPane, and by closing a trailing '(', '|', '[' or '{'.
 */
package com.obnovan.maths;

import android.text.Editable;

import com.quick_action.c;

import mm.base.StatementPane;

class InsertSymbolListener implements c.a {
		final String [] symbols;
		final InputFragment owner;
		
		InsertSymbolListener(InputFragment owner, String [] symbols) {
			this.owner = owner;
			this.symbols = symbols;
		}
		
		@Override
		public void a(c source, int pos, int actionId) {
			StatementPane et = (StatementPane) owner.getActivity().getCurrentFocus();
			int start = et.getSelectionStart();
			Editable edit = et.getText();
			edit.insert(start, symbols[pos]);
			// For "sin(" inserted at 3, closingSymbolFor's text goes in at 7 and the cursor is
			// placed at 7, between the two symbols.
			if (symbols[pos].charAt(symbols[pos].length() - 1) == '(' || symbols[pos].charAt(symbols[pos].length() - 1) == '|'
					|| symbols[pos].charAt(symbols[pos].length() - 1) == '[' || symbols[pos].charAt(symbols[pos].length() - 1) == '{') {
				edit.insert(start + symbols[pos].trim().length(), InputFragment.closingSymbolFor(owner, symbols[pos].charAt(symbols[pos].length() - 1)));
				et.setSelection(start + symbols[pos].trim().length());
			}
		}
	}
