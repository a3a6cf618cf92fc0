package app.framework.common.ui.reader_group

import group.deny.h5.H5ConfigManager
import kotlin.random.Random

internal class H5ConfigHandler(private val fragment: WelvaNoFragment) : (Boolean) -> Unit {
    override fun invoke(isH5ConfigEnabled: Boolean) {
        // When disabled, the page is hidden without touching H5ConfigManager.
        if (!isH5ConfigEnabled) {
            WelvaNoFragment.hideH5Page(fragment)
            return
        }

        val config = H5ConfigManager.h5Config
        // Enabled but without a loaded config, the manager is destroyed and the page is hidden.
        if (config == null) {
            H5ConfigManager.destroy()
            WelvaNoFragment.hideH5Page(fragment)
        } else {
            fragment.showH5Page()
            // Touch is enabled for a random share of sessions given by the configured percent.
            fragment.mBinding.touchView.setTouchEnable(config.percent == 100 || Random.nextInt(1..100) <= config.percent)
            val view = fragment.webView
            // With no web view, the page is shown but no URL is loaded.
            if (view != null) {
                view.loadUrl(config.url)
            }
        }
    }
}
