/*
 * Maps the ordinal of each PageItem.PageStyle constant to a number from 1 to 6, from CONTENT as 1
 * to LOADING as 6. The table is filled once in the static initializer. Any constant not listed, or
 * missing at run time, keeps 0.
 */
package app.framework.common.ui.reader_group.view;

import com.welvano.app.model.PageItem;

/**
 * PageItem.PageStyle 枚举序号到 switch 分支序号的映射；
 */
public abstract class PageStyleSwitchMap {
    public static final int[] $SwitchMap$com$welvano$app$model$PageItem$PageStyle;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] ordinals = new int[PageItem.PageStyle.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, which leaves that slot at 0.
        try {
            ordinals[PageItem.PageStyle.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageItem.PageStyle.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageItem.PageStyle.UNLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageItem.PageStyle.PAYMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageItem.PageStyle.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageItem.PageStyle.LOADING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvano$app$model$PageItem$PageStyle = ordinals;
    }
}
