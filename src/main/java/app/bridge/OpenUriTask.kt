/*
 * Runnable that, for kind 0, routes uri through UrlRouter with source "h5", with a null uri
 * becoming an empty string; any other kind shows uri as a toast and does nothing when it is null.
 */
package app.bridge

import com.evbetor.app.util.AppUtils
import router.UrlRouter

class OpenUriTask(private val owner: WebBridge, private val uri: String?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val act2 = owner.actBridge!!
                val ctx = act2.fragment.requireContext()
                UrlRouter.route(ctx, uri ?: "", "h5", 8)
            }
            else -> {
                val act = owner.actBridge!!
                uri?.let {
                    AppUtils.showToast(act.fragment.requireContext(), it)
                }
            }
        }
    }
}
