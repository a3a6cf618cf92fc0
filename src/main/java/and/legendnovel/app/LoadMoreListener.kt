package and.legendnovel.app

import and.legendnovel.app.ui.feedback.user.UserFeedBackFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.ui.comment.user.UserCommentFragment

/**
 * The app's shared load-more listener; mode picks the screen owner is cast to: 29 the user's
 * comment list, which asks for the comments after those already listed; 2 the user's feedback list,
 * which asks for the tickets after those already listed; 3 the topic recommend page, whose pull to
 * refresh loads it again.
 */
class LoadMoreListener(private val owner: Any, private val mode: Int) : BaseQuickAdapter.RequestLoadMoreListener,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMoreRequested() {
        when (mode) {
            29 -> (owner as UserCommentFragment).loadMore()
            2 -> (owner as UserFeedBackFragment).run { viewModel.requestFeedList(adapter.data.size) }
        }
    }

    /** Mode 3: a pull on the topic recommend page loads it again. */
    override fun onRefresh() {
        when (mode) {
            3 -> (owner as and.legendnovel.app.ui.recommend.TopicRecommendFragment).mViewModel.requestHomeData()
        }
    }
}
