/*
 * Builds a lookup table from PlaybackState ordinals to case numbers: STATE_BUFFERING gives 1,
 * STATE_PLAYING gives 2, and every other state gives 0, including a constant missing at run time.
 */
package com.dalravik.app.audio.ui;

import com.dalravik.app.audio.model.PlaybackState;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$com$audio$app$audio$model$PlaybackState;

    static {
        int[] ordinals = new int[PlaybackState.values().length];
        try {
            ordinals[PlaybackState.STATE_BUFFERING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PlaybackState.STATE_PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$audio$app$audio$model$PlaybackState = ordinals;
    }
}
