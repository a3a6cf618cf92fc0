/*
 * Adds spacing around RecyclerView items in a single-column list: horizontalSpacing on both sides,
 * verticalSpacing below each item and above the first. Both fields default to 0, which gives no
 * offsets.
 */
package com.evbetor.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int verticalSpacing;
    public int horizontalSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) gives column 0 and passes position < 1, so such a view also gets a top
        // offset. With horizontalSpacing 16, each side gets 16.
        final int position = parent.getChildAdapterPosition(view);
        // 单列布局
        final int column = position % 1;

        outRect.left = horizontalSpacing - column * horizontalSpacing / 1;
        outRect.right = (column + 1) * horizontalSpacing / 1;
        if (position < 1) {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
