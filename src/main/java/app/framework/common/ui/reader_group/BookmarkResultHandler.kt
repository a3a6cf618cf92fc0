/*
 * Drives the bookmark panel from a resource's state. Success fills the adapter and shows content,
 * loading and ComponentStateSuccess switch the state helper, and errors become a toast.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.AppUtils
import domain.ComponentResource
import domain.ComponentStateSuccess
import domain.ErrorState
import domain.LoadingState2
import domain.SuccessState
import app.bookstore.model.Bookmark
import app.tasks.AppPreferences

class BookmarkResultHandler(
    private val fragment: WelvaNoFragment
) : Function1<ComponentResource<List<Bookmark>>, Unit> {

    override fun invoke(it: ComponentResource<List<Bookmark>>) {
        when (it.state) {
            SuccessState -> {
                fragment.bookmarkAdapter.setNewData(it.data)
                fragment.bookmarkStateHelper.showContent()
            }
            LoadingState2 -> {
                fragment.bookmarkStateHelper.showLoading()
            }
            // ComponentStateSuccess shows the empty view, and the adapter's data is left as it
            // was.
            ComponentStateSuccess -> {
                fragment.bookmarkStateHelper.showEmpty()
            }
            is ErrorState -> {
                // The panel's view state is not changed on error; only a toast built from the
                // state's message and code appears.
                val msg = AppPreferences.errorMessage(fragment.requireContext(), it.state.message, it.state.code)
                AppUtils.showToast(fragment.requireContext(), msg)
            }
        }
    }
}
