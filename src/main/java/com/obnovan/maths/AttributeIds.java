package com.obnovan.maths;

/**
 * Styleables of res/values/styles.xml.
 */
final class AttributeIds {
	/** 0 the colour, 1 the stroke width. */
	static final int[] CircleButton = R.styleable.CircleButton;
}
