/*
 * Abstract Drawable base that adds only the constant DEFAULT_STATE, set to 0 in a static
 * initializer.
 */
package com.dalravik.app.audio.widget;

import android.graphics.drawable.Drawable;

public abstract class AudioDrawableBase extends Drawable {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }
}
