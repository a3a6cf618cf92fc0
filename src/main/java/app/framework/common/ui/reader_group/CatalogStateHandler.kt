/*
 * Maps each catalog load state onto the book index state helper: loading shows the loading state,
 * errors show the error state, and success shows either the empty state or the adapter's chapter
 * list replaced with the loaded data.
 */
package app.framework.common.ui.reader_group

import router.LoginAndReaderLauncher
import resource.ErrorState
import resource.LoadResult
import resource.LoadingState2
import resource.SuccessState

internal class CatalogStateHandler(private val fragment: WelvaNoFragment) :
    (LoadResult<*>) -> Unit {

    override fun invoke(result: LoadResult<*>) {
        when (result.state) {
            LoadingState2 -> {
                fragment.mBookIndexStateHelper.showLoading()
            }

            // The first success also clears firstLoad and calls LoginAndReaderLauncher.openReader. The chapter list is filled
            // on every success.
            SuccessState -> { if (fragment.firstLoad) {
                fragment.firstLoad = false
                LoginAndReaderLauncher.openReader(
                    fragment.requireContext(),
                    fragment.bookId,
                    0,
                    null,
                    null,
                    28
                )
            }
                // takeUnless turns both a null and an empty list into null, so either case shows
                // the empty state instead of content.
                val data = result.data.takeUnless { it.isNullOrEmpty() }
                if (data == null) {
                    fragment.mBookIndexStateHelper.showEmpty()
                } else {
                    fragment.mBookIndexStateHelper.showContent()
                    // Clearing before addAll replaces the list rather than appending to it, and
                    // notifyDataSetChanged redraws every row because no finer change is reported.
                    fragment.mAdapter.chapters.clear()
                    fragment.mAdapter.chapters.addAll(result.data.orEmpty())
                    fragment.mAdapter.notifyDataSetChanged()
                }
            }

            is ErrorState -> {
                fragment.mBookIndexStateHelper.showError()
            }
        }
    }
}
