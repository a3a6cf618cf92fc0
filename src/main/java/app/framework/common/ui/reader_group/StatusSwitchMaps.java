/*
 * Fills two static int arrays once, each indexed by enum ordinal: ActionStatus SUCCESS,
 * USER_CANCEL, NOT_LOGIN, PRODUCT_OWNED and UNKNOWN_ERROR map to 1 through 5, and LoadingState
 * LOADING, LOADED and FAILED map to 1 through 3. A switch reads array[value.ordinal()] and
 * branches on that number, and any unmapped ordinal reads 0.
 */
package app.framework.common.ui.reader_group;

import group.deny.ad.admob.LoadingState;
import group.deny.platform_api.payment.model.ActionStatus;

// Ordinal lookup tables for switches over ActionStatus and LoadingState.
public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;
    public static final int[] $SwitchMap$group$deny$ad$admob$LoadingState;

    static {
        int[] actionStatuses = new int[ActionStatus.values().length];
        // Each try swallows NoSuchFieldError, so a constant missing from the enum at runtime
        // leaves its slot at 0 instead of failing class initialization.
        try {
            actionStatuses[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatuses[ActionStatus.USER_CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatuses[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatuses[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatuses[ActionStatus.UNKNOWN_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = actionStatuses;
        // Sized from LoadingState.values(), so every ordinal of that enum is a valid index.
        int[] loadingStates = new int[LoadingState.values().length];
        try {
            loadingStates[LoadingState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loadingStates[LoadingState.LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loadingStates[LoadingState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$ad$admob$LoadingState = loadingStates;
    }
}
