/*
 * Applies each LoadResult to the activity center fragment's list and status layout, then always
 * stops the pull-to-refresh spinner. A success saves nextId as the next offset and then appends or
 * replaces rows. An error marks load-more as failed and shows an error message. An empty result
 * turns off further paging.
 */
package and.legendnovel.app.ui.actcenter

import app.tasks.AppPreferences
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadResult
import app.state.SuccessState
import app.bookstore.model.ActAllList
import app.bookstore.model.ActCenterItem

internal class ActCenterFragmentEnsureSubscribe(
    private val fragment: ActCenterFragment
) : (LoadResult<*>) -> Unit {
    override fun invoke(result: LoadResult<*>) {
        when (val state = result.state) {
            is SuccessState -> {
                val data = result.data as ActAllList?
                @Suppress("UNCHECKED_CAST")
                data?.let {
                    // This value becomes the token for the next page request.
                    fragment.offset = it.nextId.toString()


                    // isLoading is true while a load-more request is in flight, so that page is
                    // appended to the list. Otherwise, as after a refresh or retry from offset
                    // "0", the list is replaced.
                    if (fragment.adapter!!.isLoading) {
                        fragment.adapter!!.addData(it.list as List<ActCenterItem>)
                    } else {
                        fragment.adapter!!.setNewData(it.list as List<ActCenterItem>)
                    }
                }
                // This runs even when data is null, so the load-more footer never stays spinning
                // after a success.
                fragment.adapter!!.loadMoreComplete()
                fragment.statusLayoutHelper!!.showContent()
            }

            is ErrorState -> {
                val desc = AppPreferences.errorMessage(
                    fragment.requireContext(),
                    state.message,
                    state.code
                )
                fragment.adapter!!.loadMoreFail()
                fragment.statusLayoutHelper!!.setErrorDesc(desc)
                fragment.statusLayoutHelper!!.showError()
            }

            is EmptyState -> {
                // With no rows, the empty view shows. With rows already loaded, they stay and the
                // load-more footer shows the end state. In both cases load-more is then disabled.
                if (fragment.adapter!!.data.size == 0) {
                    fragment.statusLayoutHelper!!.showEmpty()
                } else {
                    fragment.statusLayoutHelper!!.showContent()
                    fragment.adapter!!.loadMoreEnd()
                }
                fragment.adapter!!.setEnableLoadMore(false)
            }

            else -> {}
        }

        // This is reached for every state, so the refresh indicator never stays on.
        fragment.binding.refreshLayout.isRefreshing = false
    }

}
