/*
 * Builds a lookup table from AppBarStateChangeListener.State ordinals to case numbers: EXPANDED
 * gives 1, COLLAPSED gives 2 and any other state keeps 0.
 */
package com.dalravik.app.audio.ui;

import com.dalravik.app.audio.widget.AppBarStateChangeListener;

public abstract class AppBarStateSwitchMap {
    public static final int[] $SwitchMap$com$audio$app$audio$widget$AppBarStateChangeListener$State;

    static {
        int[] ordinals = new int[AppBarStateChangeListener.State.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is caught and that slot stays
        // 0 instead of failing class setup.
        try {
            ordinals[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$audio$app$audio$widget$AppBarStateChangeListener$State = ordinals;
    }
}
