package com.evbetor.app.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import functions.ValueMapper
import state.Resource
import state.Status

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

        val viewModel = fragment.viewModel
        val recommends = viewModel.storeRepository.requestMoreRecommendsRecommendRequest(
            fragment.homeController.moreBooksSize
        )
        // Successful data is wrapped as a SUCCESS Resource. The recovery step below then turns any
        // failure into ERROR with null data.
        val mapped = io.reactivex.internal.operators.single.f_2(
            recommends,
            Function1Adapter(5) { data: Any? -> Resource(Status.SUCCESS, data) },
            2
        )
        // 请求失败时以错误状态代替异常继续下发
        val recovered = io.reactivex.internal.operators.single.c_2(
            mapped,
            object : ValueMapper {
                override fun apply(value: Any?): Any? = Resource(Status.ERROR, null)
            },
            null,
            1
        )
        // Whether it succeeds or fails, eventSubject receives exactly one Resource per load-more
        // request.
        val recommendRequest = io.reactivex.internal.operators.single.e(
            recovered,
            Function1Adapter(6) { resource: Any? -> viewModel.eventSubject.onNext(resource) },
            1
        )
        viewModel.disposables.b(recommendRequest.h())
    }
}
