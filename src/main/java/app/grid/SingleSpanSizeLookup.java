/*
 * Span lookup that gives every position exactly one span, whatever the grid width.
 */
package app.grid;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class SingleSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
