/*
 * Loads a font from the app's assets and installs it in place of a Typeface default chosen by
 * field name, so later reads of that field return the new font; failures are logged through
 * Logger, not thrown.
 */
package com.obnovan.maths;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import mm.base.Logger;

public final class TypefaceReplacer {
    public static void replaceFromAsset(final Context context, final String fontFieldName, final String fontPath) {
        // fontFieldName must name a field declared in Typeface itself, since getDeclaredField does
        // not search superclasses.
        setStaticTypeface(fontFieldName, Typeface.createFromAsset(context.getAssets(), fontPath));
    }

    // Overwrites one of Typeface's static default fonts through reflection
    protected static void setStaticTypeface(final String fontFieldName, final Typeface fontTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(fontFieldName);
            // Needed because the field need not be public.
            staticField.setAccessible(true);
            // The target is null because the field is static.
            staticField.set(null, fontTypeface);
        } catch (NoSuchFieldException e) {
            Logger.log(TypefaceReplacer.class.getSimpleName(), e);
        } catch (IllegalAccessException e) {
        	Logger.log(TypefaceReplacer.class.getSimpleName(), e);
        }
    }
}
