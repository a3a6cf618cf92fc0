package and.legendnovel.app.ui.discover.genre.more;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import com.elritix.data.search.SearchDataRepository;

import io.reactivex.disposables.Disposable;

import and.legendnovel.app.MultiDispatcher;
import and.legendnovel.app.ui.bookshelf.readlog.FunctionWrapper;

public final class GenreMoreScrollListener extends LoadMoreRecyclerViewScrollListener {
   public final GenreMoreFragment fragment;

   public GenreMoreScrollListener(GenreMoreFragment fragment, RecyclerView.LayoutManager linearLayoutManager) {
      super(linearLayoutManager);
      this.fragment = fragment;
   }

   public final void fetchMoreData() {
      // The load is marked as in progress before the request starts.
      this.setIsLoadMore(true);
      GenreMoreFragment fragment = this.fragment;
      // The load-more footer is shown before the search is issued.
      fragment.getController().showLoadMore();
      GenreMoreViewModel viewModel = fragment.getViewModel();
      SearchDataRepository searchRepo = viewModel.searchRepo;
      // The page number is read from the view model; this method does not advance it.
      int page = viewModel.page;
      Integer wordCountMin = viewModel.wordCountMin;
      Integer wordCountMax = viewModel.wordCountMax;
      io.reactivex.Single search = com.facebook.appevents.g_2.y(
         searchRepo, page, viewModel.groupId, viewModel.section, wordCountMin, wordCountMax
      );
      GenreMoreViewModel$requestMoreResult$searchBook$1 mapper = GenreMoreViewModel$requestMoreResult$searchBook$1.INSTANCE;
      FunctionWrapper mapperWrapper = new FunctionWrapper(27, mapper);
      io.reactivex.Single mapped = search.map(mapperWrapper);
      MultiDispatcher dispatcher = new MultiDispatcher(7);
      io.reactivex.Single handled = mapped.onErrorReturn(dispatcher);
      // The mapped search result is handed back to the view model.
      GenreMoreViewModel$requestMoreResult$searchBook$3 resultHandler = new GenreMoreViewModel$requestMoreResult$searchBook$3(viewModel);
      FunctionWrapper resultWrapper = new FunctionWrapper(28, resultHandler);
      Disposable subscription = handled.doOnSuccess(resultWrapper).subscribe();
      // Adding the subscription to the view model's disposables ties its lifetime to them rather
      // than to this listener.
      viewModel.disposables.add(subscription);
   }
}
