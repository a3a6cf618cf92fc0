/*
 * Lookup table built once at class load that gives each PageState constant a case number: LOADING
 * 1, COMPLETE 2, EMPTY 3, ERROR 4, and every other constant 0. The numbers differ from the other
 * PageState tables, so a switch that reads this table must use this numbering.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

import com.evbetor.app.common.config.PageState;

public abstract class SubscribeLoadingStateMap {
    // Maps PageState ordinals to the case indices used in switch statements.
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        // Sized by values().length so every ordinal is a valid index; a catch for a missing
        // constant leaves that slot at 0.
        int[] map = new int[PageState.values().length];
        try {
            map[PageState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = map;
    }
}
