/*
 * Span lookup that gives the section's first item the full row and every later item one span; with
 * start 10 and 3 spans, position 10 spans 3 and position 11 spans 1.
 */
package app.grid;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class FooterSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {

    public final GridLayoutHelper helper;

    public FooterSpanSizeLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getSpanSize(int position) {
        return (position - getStartPosition()) > 0 ? 1 : helper.getSpanCount();
    }
}
