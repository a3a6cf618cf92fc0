/*
 * Span lookup that gives the section's first item the full row and every later item one span; with
 * start 0 and 4 spans, position 0 spans 4 and position 1 spans 1.
 */
package app.grid;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class HeaderSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {

    public final GridLayoutHelper helper;

    public HeaderSpanSizeLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getSpanSize(int position) {
        return (position - getStartPosition()) > 0 ? 1 : helper.getSpanCount();
    }
}
