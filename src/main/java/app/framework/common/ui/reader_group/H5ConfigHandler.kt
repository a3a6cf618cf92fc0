package app.framework.common.ui.reader_group

import group.deny.h5.H5ConfigManager
import kotlin.random.Random

internal class H5ConfigHandler(private val fragment: WelvaNoFragment) : (Boolean) -> Unit {
    override fun invoke(isH5ConfigEnabled: Boolean) {
        // When disabled, the page is hidden without touching H5ConfigManager.
        if (!isH5ConfigEnabled) {
            fragment.releaseWebView()
            return
        }

        val config = H5ConfigManager.currentPage()
        // Enabled but without a loaded config, the manager's timers are cleared and the page is hidden.
        if (config == null) {
            H5ConfigManager.disposables.clear()
            fragment.releaseWebView()
        } else {
            fragment.attachWebView()
            // Touch is enabled for a random share of sessions given by the configured percent.
            fragment.mBinding.touchView.setTouchEnable(config.touchRate == 100 || Random.nextInt(1, 101) <= config.touchRate)
            val view = fragment.webView
            // With no web view, the page is shown but no URL is loaded.
            if (view != null) {
                view.loadUrl(config.url)
            }
        }
    }
}
