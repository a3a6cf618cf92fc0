// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): item touch listener that turns taps on a list row or its child-click views into callbacks.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gesture());
        }
        baseQuickAdapter = rv.getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter) rv.getAdapter() : null;
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector != null) gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    private static boolean inRange(View view, MotionEvent e) {
        if (view == null || !view.isShown()) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX(), y = e.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth() && y >= location[1] && y <= location[1] + view.getHeight();
    }

    private boolean isSpecialView(int type) {
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    /** The row under the event, or null for no row, a header/footer row or another adapter's row. */
    private BaseViewHolder rowAt(MotionEvent e) {
        if (baseQuickAdapter == null) return null;
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || isSpecialView(holder.getItemViewType())) return null;
        if (holder.getLayoutPosition() == RecyclerView.NO_POSITION) return null;
        return (BaseViewHolder) holder;
    }

    private class Gesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            BaseViewHolder holder = rowAt(e);
            if (holder == null) return false;
            int position = holder.getLayoutPosition() - baseQuickAdapter.getHeaderLayoutCount();
            for (Integer id : holder.getChildClickViewIds()) {
                View childView = holder.itemView.findViewById(id);
                if (inRange(childView, e) && childView.isEnabled()) {
                    onItemChildClick(baseQuickAdapter, childView, position);
                    return true;
                }
            }
            onItemClick(baseQuickAdapter, holder.itemView, position);
            return true;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            BaseViewHolder holder = rowAt(e);
            if (holder == null) return;
            onItemLongClick(baseQuickAdapter, holder.itemView, holder.getLayoutPosition() - baseQuickAdapter.getHeaderLayoutCount());
        }
    }
}
