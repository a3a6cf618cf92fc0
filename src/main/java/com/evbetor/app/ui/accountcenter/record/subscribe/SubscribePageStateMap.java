/*
 * Lookup table built once at class load that gives each PageState constant a case number: ERROR 1,
 * COMPLETE 2, EMPTY 3, LOADING 4, and every other constant 0. Each store has its own try/catch, so
 * a constant missing from the PageState present at runtime leaves its slot at 0 instead of failing
 * class initialization.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

import com.evbetor.app.common.config.PageState;

public abstract class SubscribePageStateMap {
    // Maps PageState ordinals to the case indices used in switch statements.
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        // Sized by values().length so every ordinal is a valid index.
        int[] map = new int[PageState.values().length];
        try {
            map[PageState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = map;
    }
}
