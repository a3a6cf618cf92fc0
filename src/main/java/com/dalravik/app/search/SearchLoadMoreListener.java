/*
 * Scroll listener that loads the next page of search results when the list nears its end. It shows
 * the load-more row and builds a search request from the view model's keyword, page index and
 * filters. Each result is mapped, and failures are turned into error values, before
 * MoreSearchResultConsumer receives it.
 */
package com.dalravik.app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.app.home.model_helpers.LoadMoreRecyclerViewScrollListener;

public final class SearchLoadMoreListener extends LoadMoreRecyclerViewScrollListener {

    public final AudioSearchFragment fragment;

    public SearchLoadMoreListener(AudioSearchFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void fetchMoreData() {
        // Marks a load as running before the request starts.
        setIsLoadMore(true);
        fragment.getController().showLoadMore();
        // Loads the next page of results through the view model's repository.
        AudioSearchViewModel viewModel = fragment.getMViewModel();
        String keyword = viewModel.keyword;
        int page = viewModel.pageIndex;
        Integer statusFilter = viewModel.statusFilter;
        Integer sortFilter = viewModel.sortFilter;
        int[] sections = {5};
        io.reactivex.Single request =
                viewModel.repository.searchBooks(keyword, page, statusFilter, sortFilter, "5", sections);
        kotlin.jvm.functions.Function1 mapResult =
                MoreSearchResultMapper.INSTANCE;
        AudioSearchFunctionAdapter mapper = new AudioSearchFunctionAdapter(20, mapResult);
        // MoreSearchResultMapper converts the raw response through the adapter.
        io.reactivex.Single mapped = request.map(mapper);
        io.reactivex.functions.Function<Throwable, Object> action = AudioSearchViewModel::toErrorResource;
        // Any failure is replaced by toErrorResource's value, so the success handler receives
        // errors as well and subscribe() gets no error.
        io.reactivex.Single withAction = mapped.onErrorReturn(action);
        kotlin.jvm.functions.Function1 onResult =
                new MoreSearchResultConsumer(viewModel);
        AudioSearchFunctionAdapter resultHandler = new AudioSearchFunctionAdapter(21, onResult);
        io.reactivex.disposables.Disposable disposable =
                withAction.doOnSuccess(resultHandler).subscribe();
        // Adding the subscription to the view model's disposables keeps it tracked with the view
        // model's other subscriptions.
        viewModel.disposables.add(disposable);
    }
}
