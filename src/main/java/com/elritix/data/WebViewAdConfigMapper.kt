/*
 * Copies items, enabled, intervalMillis and durationMillis from a WebViewAdConfigModel into a
 * WebViewAdConfig unchanged, so the interval and duration stay in milliseconds.
 */
package com.elritix.data

import com.elritix.data.network.model.WebViewAdConfigModel
import app.bookstore.model.WebViewAdConfig

object WebViewAdConfigMapper : Function1<WebViewAdConfigModel, WebViewAdConfig> {
    override fun invoke(v: WebViewAdConfigModel): WebViewAdConfig {
        return v.run {
            WebViewAdConfig(items, enabled, intervalMillis, durationMillis)
        }
    }
}
