/*
 * A RecyclerView scroll listener that passes its layout manager to the base class; whenever the
 * base calls fetchMoreData, it asks the owning ExclusiveFragment for more recommendations.
 */
package com.evbetor.app.ui.exclusive;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

public final class ExclusiveLoadMoreListener extends LoadMoreRecyclerViewScrollListener {
    public final ExclusiveFragment fragment;

    public ExclusiveLoadMoreListener(ExclusiveFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void fetchMoreData() {
        this.fragment.requestMoreRecommends();
    }
}
