/*
 * Span lookup that gives the section's first two items the full row and every later item one span;
 * with start 4 and 2 spans, positions 4 and 5 span 2, and position 6 spans 1.
 */
package app.grid;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class LeadingPairSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {

    public final GridLayoutHelper helper;

    public LeadingPairSpanSizeLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getSpanSize(int position) {
        return (position - getStartPosition()) <= 1 ? helper.getSpanCount() : 1;
    }
}
