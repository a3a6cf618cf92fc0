/*
 * Connects scroll-based paging on the search list to the search screen. When the base listener
 * asks for more, it marks loading, shows the load-more row and asks the view model for the next
 * page of results.
 */
package com.evbetor.app.ui.search;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

public final class SearchLoadMoreListener extends LoadMoreRecyclerViewScrollListener {
    public final SearchFragment searchFragment;

    public SearchLoadMoreListener(SearchFragment searchFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.searchFragment = searchFragment;
    }

    @Override
    public final void fetchMoreData() {
        setIsLoadMore(true);
        searchFragment.getController().showLoadMore();
        searchFragment.getViewModel().requestMoreSearchResult();
    }
}
