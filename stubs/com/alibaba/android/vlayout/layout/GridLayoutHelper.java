// Stand-in for vlayout (served only for the old support library): a block laid out as a grid of spanCount columns.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private int spanCount;
    private int hGap, vGap;
    private boolean autoExpand = true;
    private SpanSizeLookup spanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutHelper(int spanCount) {
        setSpanCount(spanCount);
    }

    /** Columns an item takes; positions are positions in the whole list (see getStartPosition). */
    public abstract static class SpanSizeLookup {
        private int startPosition;

        public abstract int getSpanSize(int position);

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }
    }

    static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup != null) {
            spanSizeLookup.setStartPosition(this.spanSizeLookup.getStartPosition());
            this.spanSizeLookup = spanSizeLookup;
        }
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setGap(int gap) {
        setHGap(gap);
        setVGap(gap);
    }

    public void setHGap(int hGap) {
        this.hGap = Math.max(0, hGap);
    }

    public void setVGap(int vGap) {
        this.vGap = Math.max(0, vGap);
    }

    @Override
    protected int getHGap() {
        return hGap;
    }

    @Override
    protected int getVGap() {
        return vGap;
    }

    @Override
    public void setRange(int start, int end) {
        super.setRange(start, end);
        spanSizeLookup.setStartPosition(start);
    }

    @Override
    protected int getSpanSize(int position, int totalSpan) {
        int cell = totalSpan / spanCount;
        if (autoExpand && spanSizeLookup instanceof DefaultSpanSizeLookup) {
            // a short last row stretches its items over the whole row
            int count = getItemCount();
            int rest = count % spanCount;
            if (rest != 0 && position - getRangeStart() >= count - rest) return totalSpan / rest;
        }
        return Math.min(spanCount, spanSizeLookup.getSpanSize(position)) * cell;
    }
}
