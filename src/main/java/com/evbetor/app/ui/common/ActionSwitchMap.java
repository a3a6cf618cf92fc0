/*
 * Gives the Action constants REFRESH, BACK, FORWARD and REPORT the case numbers 1 to 4 by ordinal,
 * filled once during class initialization.
 */
package com.evbetor.app.ui.common;

// Ordinal lookup table used by switches over Action.
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$com$evbetor$app$ui$common$Action;

    static {
        // Ordinals of other Action constants stay 0; each try block lets one missing constant skip
        // its slot without stopping the rest.
        int[] switchMap = new int[Action.values().length];
        try {
            switchMap[Action.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Action.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Action.REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$ui$common$Action = switchMap;
    }
}
