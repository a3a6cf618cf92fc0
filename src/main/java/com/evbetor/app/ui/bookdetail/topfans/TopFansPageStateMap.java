/*
 * Gives the PageState constants ERROR, COMPLETE, EMPTY and LOADING the case numbers 1 to 4 by
 * ordinal, filled once when the class initializes.
 */
package com.evbetor.app.ui.bookdetail.topfans;

import com.evbetor.app.common.config.PageState;

// Ordinal lookup table used by switches over PageState.
public abstract class TopFansPageStateMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        // Ordinals of any other PageState constants stay 0, the default branch of a switch; each
        // try lets a constant missing at run time skip only its own slot.
        int[] switchMap = new int[PageState.values().length];
        try {
            switchMap[PageState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PageState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = switchMap;
    }
}
