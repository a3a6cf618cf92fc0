/*
 * Shows a toast with text that AppPreferences.formatMessage builds from the pair's string and
 * resource id. requireContext throws unless the fragment is attached.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.AppUtils
import app.tasks.AppPreferences

internal class EnsureSubscribeToast(private val fragment: WelvaNoFragment) :
    (Pair<Int, String>) -> Unit {
    override fun invoke(message: Pair<Int, String>) {
        val context = fragment.requireContext()
        val resId = message.first
        AppUtils.showToast(context, AppPreferences.formatMessage(fragment.requireContext(), message.second, resId))
    }
}
