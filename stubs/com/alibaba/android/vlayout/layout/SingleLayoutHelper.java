// Stand-in for vlayout (served only for the old support library): a block of one full-width item.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
    @Override
    protected int getSpanSize(int position, int totalSpan) {
        return totalSpan;
    }
}
