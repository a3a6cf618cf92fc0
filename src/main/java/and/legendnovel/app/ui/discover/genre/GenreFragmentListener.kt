/*
 * Connects the genre page's refresh layout to its view models: pulling down reloads the genre type
 * list, and loading more reloads the genre feed.
 */
package and.legendnovel.app.ui.discover.genre

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GenreFragmentListener(private val fragment: GenreFragment) : OnRefreshListener, OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.apply {
            // Ends the load-more indicator at once, before the request is made.
            binding!!.genrePageRefresh.finishLoadMore()
            // A null leftPos falls back to 0 and a null section to 1.
            discoverViewModel.refreshGenre(
                leftPos ?: 0,
                section?.toInt() ?: 1
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.apply {
            genreViewModel.requestGenreTypeList()
        }
    }

}
