package app.framework.common.ui.reader_group.extra;

import com.welvano.app.extra.ExtraView;
import com.welvano.app.model.PageItem;

public abstract class PageExtraHandler {

    /**
     * Both methods are keyed by page style, so implementations decide per style.
     */
    public abstract void bindExtra(final PageItem.PageStyle style, Object obj, ExtraView extraView);

    public abstract float measureHeight(PageItem.PageStyle style, float pageHeight);
}
