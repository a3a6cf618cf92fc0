/*
 * Builds the Epoxy row list for a ranking: a title row, one row per book and at most one footer
 * for load-more state. Callers push data through setData or the showLoadMore functions, which
 * rebuild with the stored rankId and rankings. Clicks and visibility changes are passed on to the
 * two listener properties. The title must be set with setRightTitleView before the first build,
 * since buildModels reads it.
 */
package and.legendnovel.app.ui.discover.ranking

import android.view.View
import and.legendnovel.app.ui.discover.ranking.epoxy_models.BookRankingItemModel
import and.legendnovel.app.ui.discover.ranking.epoxy_models.BookRankingTitleItemModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.evbetor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import app.bookstore.model.RankBook
import app.bookstore.model.RankingTitleInfo

class RankingController : Typed2EpoxyController<Int, List<RankBook>>() {
    var bookItemVisibleChangeListener: ((RankBook, Boolean, Int) -> Unit)? = null
    var epoxyOnItemClickListener: ((Int, Any?, String?, Int?) -> Unit)? = null
    /**
     * Every build reads this, and because it is lateinit, a build before setRightTitleView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRankTitleBean: RankingTitleInfo
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    var rankings: List<RankBook>? = null
    var rankId = 0

    override fun buildModels(rankId: Int, rankings: List<RankBook>) {
        this.rankId = rankId
        this.rankings = rankings
        // The title row is always added first, which is why setRightSelect refreshes position 0.
        BookRankingTitleItemModel().withTitleId().let {
            it.rankingTitle(mRankTitleBean)
            it.listener { view: View ->
                onItemClicked(
                    35,
                    view
                )
            }
            add(it)
        }

        rankings.forEachIndexed() { i, data ->
            val id = "bookRankingNewItem ${data.bookId} $rankId"
            BookRankingItemModel().withId(id).let {
                it.book(data)
                it.realPos(i)
                it.listener { book, position ->
                    onItemClicked(
                        1,
                        book, null, position
                    )
                }
                // The !! asserts throw if the model reports a null book, flag or position.
                it.visibleChangeListener { book, isVisible, position ->
                    onItemVisibleChangeListener(
                        book!!, isVisible!!, position!!
                    )
                }
                add(it)
            }
        }

        // Footer flags are checked in a fixed order: ended, then failed, then load more. With
        // showLoadMoreFailed and showLoadMore both true, only the failed row appears. An empty
        // list gets no footer.
        if (rankings.isNotEmpty()) {
            if (showLoadMoreEnded) {
                LoadMoreEndedItemModel().withLoadMoreEndedId().let {
                    add(it)
                }
            } else if (showLoadMoreFailed) {
                LoadMoreFailedItemModel().withLoadMoreFailedId().let {
                    add(it)
                }
            }else if (this.showLoadMore) {
                LoadMoreViewItemModel().withLoadMoreViewId().let {
                    add(it)
                }
            }
        }
    }

    private fun onItemClicked(
        viewId: Int,
        o: Any? = null,
        extra:String? = null,
        extraInt: Int? = null
    ) {
        epoxyOnItemClickListener?.invoke(viewId, o, extra, extraInt)
    }

    private fun onItemVisibleChangeListener(
        book: RankBook,
        isVisible: Boolean,
        position: Int

    ) {
        bookItemVisibleChangeListener?.invoke(book, isVisible, position)
    }

    fun setRightSelect() {
        notifyModelChanged(0)
    }

    /**
     * Only clears the flags; the rows change on the next setData, and without this call an earlier
     * flag keeps its priority.
     */
    fun resetLoadMoreState() {
        this.showLoadMore = false
        this.showLoadMoreEnded = false
        this.showLoadMoreFailed = false
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(rankId, rankings)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(rankId, rankings)

    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(rankId, rankings)
    }

    fun setRightTitleView(rankTitle: RankingTitleInfo) {
        mRankTitleBean = rankTitle
        // Rebuilds with the current data so the title row picks up the new title.
        rankings?.let { setData(rankId, it) }
    }

    companion object {
        const val TAG = "RankingNewController"
    }
}
