// Stand-in for vlayout (served only for the old support library): a grid layout manager whose rows, padding, gaps and background come from the layout helpers of a DelegateAdapter.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Divisible by every column count from 1 to 8. */
    static final int TOTAL_SPAN = 840;

    private List<LayoutHelper> helpers = Collections.emptyList();
    private final HelperDecoration decoration = new HelperDecoration();

    public VirtualLayoutManager(@NonNull Context context) {
        super(context, TOTAL_SPAN);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findLayoutHelperByPosition(position);
                if (helper == null) return TOTAL_SPAN;
                return Math.max(1, Math.min(TOTAL_SPAN, helper.getSpanSize(position, TOTAL_SPAN)));
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        this.helpers = helpers == null ? Collections.<LayoutHelper>emptyList() : new ArrayList<>(helpers);
        getSpanSizeLookup().invalidateSpanIndexCache();
        getSpanSizeLookup().invalidateSpanGroupIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return helpers;
    }

    LayoutHelper findLayoutHelperByPosition(int position) {
        for (LayoutHelper helper : helpers) {
            if (helper.isInRange(position)) return helper;
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    /** Padding and margins at the edges of each helper's block, gaps between its cells, and its background. */
    private class HelperDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = position == RecyclerView.NO_POSITION ? null : findLayoutHelperByPosition(position);
            if (helper == null || !(view.getLayoutParams() instanceof LayoutParams)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            SpanSizeLookup lookup = getSpanSizeLookup();
            int start = helper.getRangeStart();
            int last = start + helper.getItemCount() - 1;
            int row = lookup.getSpanGroupIndex(position, TOTAL_SPAN);
            boolean firstRow = row == lookup.getSpanGroupIndex(start, TOTAL_SPAN);
            boolean lastRow = row == lookup.getSpanGroupIndex(last, TOTAL_SPAN);
            int spanIndex = lp.getSpanIndex() < 0 ? 0 : lp.getSpanIndex();
            int spanSize = lp.getSpanSize() <= 0 ? TOTAL_SPAN : lp.getSpanSize();
            int halfGap = helper.getHGap() / 2;
            outRect.left = spanIndex == 0 ? helper.mMarginLeft + helper.mPaddingLeft : halfGap;
            outRect.right = spanIndex + spanSize >= TOTAL_SPAN ? helper.mMarginRight + helper.mPaddingRight : helper.getHGap() - halfGap;
            outRect.top = firstRow ? helper.mMarginTop + helper.mPaddingTop : helper.getVGap();
            outRect.bottom = lastRow ? helper.mMarginBottom + helper.mPaddingBottom : 0;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            Rect bounds = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                LayoutHelper helper = position == RecyclerView.NO_POSITION ? null : findLayoutHelperByPosition(position);
                if (helper == null || helper.mBgColor == 0) continue;
                parent.getDecoratedBoundsWithMargins(child, bounds);
                paint.setColor(helper.mBgColor);
                c.drawRect(helper.mMarginLeft, bounds.top, parent.getWidth() - helper.mMarginRight, bounds.bottom, paint);
            }
        }
    }
}
