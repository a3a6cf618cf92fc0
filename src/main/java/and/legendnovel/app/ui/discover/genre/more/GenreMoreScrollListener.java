package and.legendnovel.app.ui.discover.genre.more;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;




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
      // The view model asks for its next page and hands the result to its resultSubject.
      fragment.getViewModel().requestMoreResult();
   }
}
