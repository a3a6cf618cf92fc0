/*
 * Turns a loaded ActAllList into a LoadResult. An empty list gives EmptyState with null data, and
 * any other list gives SuccessState carrying the whole ActAllList.
 */
package and.legendnovel.app.ui.actcenter

import app.state.EmptyState
import app.state.LoadResult
import app.state.SuccessState
import app.bookstore.model.ActAllList

object ActAllListToLoadResult : (ActAllList) -> LoadResult<*> {
    override fun invoke(v: ActAllList): LoadResult<*> {
        return if (v.list.isEmpty()) {
            LoadResult(EmptyState, null)
        } else {
            LoadResult(SuccessState, v)
        }
    }
}
