package com.evbetor.app.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import io.reactivex.functions.Function
import state.Resource
import state.Status
import app.bookstore.model.Book2

class HomeLoadMoreScrollListener(
    val fragment: HomeFragmentNew,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    /**
     * The load-more flag and the loading row are set before the request is built, so they are
     * already shown while the request runs.
     */
    override fun fetchMoreData() {
        fragment.loadMoreListener.setIsLoadMore(true)

        fragment.homeController.showLoadMore()

        val viewModel = fragment.mViewModel
        val recommends = viewModel.storeRepository.getStoreMoreRecommend(
            fragment.homeController.getMoreBooksSize(), null, "", null
        )
        // Books are wrapped as a SUCCESS Resource, and an empty page as EMPTY (no more pages). The
        // recovery step below then turns any failure into ERROR with null data.
        val mapped = recommends.map(Function1Adapter(5) { data: Any? -> if ((data as List<*>).isEmpty()) Resource(Status.EMPTY, null) else Resource(Status.SUCCESS, data) })
        // 请求失败时以错误状态代替异常继续下发
        val recovered = mapped.onErrorReturn(object : Function<Throwable, Any?> {
                override fun apply(value: Throwable): Any? = Resource(Status.ERROR, null)
            })
        // Whether it succeeds or fails, eventSubject receives exactly one Resource per load-more
        // request.
        val recommendRequest = recovered.doOnSuccess(Function1Adapter(6) { resource: Any? -> viewModel.eventSubject.onNext(resource as Resource<List<Book2>>) })
        viewModel.disposables.add(recommendRequest.subscribe())
    }
}
