package and.legendnovel.app

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.ui.comment.user.UserCommentFragment

/**
 * The app's shared load-more listener; mode picks the screen owner is cast to: 29 the user's
 * comment list, which asks for the comments after those already listed.
 */
class LoadMoreListener(private val owner: Any, private val mode: Int) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        when (mode) {
            29 -> (owner as UserCommentFragment).loadMore()
        }
    }
}
