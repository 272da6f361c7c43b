/*
 * Holds a drawer row's title and icon, which DrawerAdapter reads when it binds the row.
 */
package com.obnovan.maths;

import android.graphics.drawable.Drawable;

class DrawerItem {
	private final String title;
	private final Drawable icon;

	DrawerItem(String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
	}

	String getTitle() {
		return title;
	}

	Drawable getIcon() {
		return icon;
	}
}
