/*
 * Supplies a three-column grid layout manager whose layout pass catches an
 * IndexOutOfBoundsException, prints it, and returns instead of letting it propagate.
 */
package com.evbetor.app.ui.bookshelf.shelf;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class CatchErrorManager extends GridLayoutManager {

    public CatchErrorManager(Context context) {
        super(context, 3);
    }

    /**
     * This form lets the manager be named in XML, where the span count comes from the attributes
     * instead of the fixed 3.
     */
    public CatchErrorManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
