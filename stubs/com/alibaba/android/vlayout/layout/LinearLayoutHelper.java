// Stand-in for vlayout (served only for the old support library): a block of full-width rows.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int dividerHeight;

    /** Space between two rows of the block. */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    protected int getVGap() {
        return dividerHeight;
    }

    @Override
    protected int getSpanSize(int position, int totalSpan) {
        return totalSpan;
    }
}
