/*
 * Builds a lookup table from each PageState constant's ordinal to a fixed case number: LOADING 1,
 * COMPLETE 2, EMPTY 3, ERROR 4. A switch on a PageState can then branch on these stable integers
 * rather than on the ordinals themselves.
 */
package com.evbetor.app.ui.payment.log;

import com.evbetor.app.common.config.PageState;

public abstract class PageStateSwitchHolder {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        // The table is sized by the current number of constants, so any constant not listed below
        // keeps 0, which matches none of the numbered cases.
        int[] ordinals = new int[PageState.values().length];
        // Each lookup is guarded in case the constant is missing at runtime
        try {
            ordinals[PageState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = ordinals;
    }
}
