/*
 * Tints a drawable with a single color through DrawableCompat, which wraps it so the tint also
 * applies on older API levels. Callers must use the returned drawable, because it may be a
 * different object from the one passed in.
 */
package com.zaldador.utilslib;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintUtil {
    public static Drawable tint(@NonNull Drawable drawable,
                                @ColorInt int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }
}
