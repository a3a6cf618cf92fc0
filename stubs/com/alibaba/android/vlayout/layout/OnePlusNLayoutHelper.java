// Stand-in for vlayout (served only for the old support library): a block of one leading full-width item followed by the others sharing one row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class OnePlusNLayoutHelper extends LayoutHelper {
    public OnePlusNLayoutHelper(int itemCount) {
        setItemCount(itemCount);
    }

    @Override
    protected int getSpanSize(int position, int totalSpan) {
        int others = getItemCount() - 1;
        if (position == getRangeStart() || others <= 0) return totalSpan;
        return totalSpan / others;
    }
}
