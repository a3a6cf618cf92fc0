/*
 * The static initializer builds the array once, sized to every PageStyle ordinal, and maps
 * CONTENT, COVER, UNLOCK, LOADING, ERROR, PAYMENT and LOGIN to 1 through 7 in that order; a switch
 * reads the slot for a style's ordinal, and any slot left unset reads 0.
 */
package app.framework.common.ui.reader_group;

import com.welvano.app.model.PageItem;

// Ordinal lookup table for switches over PageItem.PageStyle.
public abstract class PageStyleSwitchMap {
    public static final int[] $SwitchMap$com$welvano$app$model$PageItem$PageStyle;

    static {
        int[] pageStyles = new int[PageItem.PageStyle.values().length];
        // A constant missing from the enum at runtime throws NoSuchFieldError, which is caught, so
        // only that slot stays 0 and the other mappings still load.
        try {
            pageStyles[PageItem.PageStyle.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.COVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.UNLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.PAYMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            pageStyles[PageItem.PageStyle.LOGIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welvano$app$model$PageItem$PageStyle = pageStyles;
    }
}
