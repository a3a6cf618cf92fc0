package app.framework.common.ui.reader_group.extra;

import app.framework.common.ui.reader_group.view.ReaderView;
import com.welvano.app.extra.ExtraView;
import com.welvano.app.model.PageItem;

public abstract class PageExtraHandler {

    /**
     * Both methods are keyed by page style, so implementations decide per style.
     */
    public abstract void bindExtra(final PageItem.PageStyle style, Object obj, ExtraView extraView);

    public abstract float measureHeight(PageItem.PageStyle style, float pageHeight);

    /** Called when the handler is given to a reader view. */
    public void attach(ReaderView readerView) {
    }
}
