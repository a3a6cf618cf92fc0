/*
 * Builds at class load the same ordinal-to-case table as DialogActionStatusSwitch: SUCCESS through
 * UNKNOWN_ERROR map to 1..5, and every unlisted ActionStatus constant keeps 0.
 */
package com.evbetor.app.ui.payment.dialog;

import group.deny.platform_api.payment.model.ActionStatus;

/**
 * Lookup table from {@link ActionStatus} constants to switch case numbers.
 */
public abstract class DialogActionStatusMapper {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        // The array is sized by values() at run time, so each ordinal of the loaded enum has a
        // slot. The per-entry try blocks drop only the entry of a missing constant.
        int[] mapping = new int[ActionStatus.values().length];
        try {
            mapping[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ActionStatus.USER_CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ActionStatus.UNKNOWN_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = mapping;
    }
}
