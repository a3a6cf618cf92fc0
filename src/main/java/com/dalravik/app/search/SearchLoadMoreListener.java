package com.dalravik.app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.app.home.model_helpers.LoadMoreRecyclerViewScrollListener;

/**
 * Load-more listener for search results. It reads the paging state from the fragment's view model
 * and stores the subscription in that view model's disposables.
 */
public final class SearchLoadMoreListener extends LoadMoreRecyclerViewScrollListener {

    public final AudioSearchFragment fragment;

    public SearchLoadMoreListener(AudioSearchFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public final void fetchMoreData() {
        setIsLoadMore(true);
        // The load-more row is shown before the request is built or subscribed.
        fragment.getController().showLoadMore();
        // Loads the next page of results through the view model's repository.
        AudioSearchViewModel viewModel = (AudioSearchViewModel) fragment.viewModelDelegate.getValue();
        String keyword = viewModel.keyword;
        // The view model's current page is used as it stands; nothing here advances it.
        int page = viewModel.page;
        Integer statusFilter = viewModel.statusFilter;
        Integer sortFilter = viewModel.sortFilter;
        // Section 5 is passed twice: once as the string argument and once as the only element of
        // this array.
        int[] sections = {5};
        io.reactivex.Single request =
                viewModel.repository.searchBooks(keyword, page, statusFilter, sortFilter, "5", sections);
        AudioSearchViewModel$requestMoreSearchResult$searchBook$1 mapResult =
                AudioSearchViewModel$requestMoreSearchResult$searchBook$1.INSTANCE;
        SearchLambdaAdapter mapper = new SearchLambdaAdapter(20, mapResult);
        io.reactivex.Single mapped = request.map(mapper);
        and.legendnovel.app.IndexedLambda action = new and.legendnovel.app.IndexedLambda(25);
        io.reactivex.Single withAction = mapped.onErrorReturn(action);
        AudioSearchViewModel$requestMoreSearchResult$searchBook$3 onResult =
                new AudioSearchViewModel$requestMoreSearchResult$searchBook$3(viewModel);
        SearchLambdaAdapter resultHandler = new SearchLambdaAdapter(21, onResult);
        // The subscription starts here. Its handle goes into the view model's disposables, not
        // into this listener.
        io.reactivex.disposables.Disposable disposable =
                withAction.doOnSuccess(resultHandler).subscribe();
        viewModel.disposables.add(disposable);
    }
}
