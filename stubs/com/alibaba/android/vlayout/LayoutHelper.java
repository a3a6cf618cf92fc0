// Stand-in for vlayout (served only for the old support library): a small working replacement on AndroidX GridLayoutManager. A layout helper owns a range of the list and says how its rows are cut, padded and coloured.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    private int start = -1;
    private int end = -1;
    private int itemCount;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mBgColor;

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean isInRange(int position) {
        return position >= start && position <= end;
    }

    public int getRangeStart() {
        return start;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    /** Columns the item at the (global) position takes, out of totalSpan. */
    protected abstract int getSpanSize(int position, int totalSpan);

    /** Horizontal gap between cells of a row. */
    protected int getHGap() {
        return 0;
    }

    /** Vertical gap between rows. */
    protected int getVGap() {
        return 0;
    }
}
