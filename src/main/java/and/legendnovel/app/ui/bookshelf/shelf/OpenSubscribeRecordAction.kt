/*
 * Opens the subscription record screen, using the bookshelf fragment's context, when invoked as a
 * no-argument function.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity

internal class OpenSubscribeRecordAction(
    private val fragment: BookShelfFragment
) : () -> Unit {

    override fun invoke() {
        openSubscribeRecord()
    }

    private fun openSubscribeRecord() {
        // requireContext throws if the fragment is detached when this is invoked.
        com.evbetor.app.util.SharedHelpers.startActivity(
            fragment.requireContext(),
            SubscribeRecordActivity::class.java
        )
    }
}
