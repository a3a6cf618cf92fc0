package com.reader.app.router

import android.content.Context
import android.net.Uri
import router.AppNavigation
import router.UrlRouter

/**
 * Opens the app's own links from a web page.
 */
class DeepLinkRouter {
    fun open(context: Context, url: String): Boolean = UrlRouter.route(context, url, "h5", 0)

    companion object {
        @JvmStatic
        fun canHandle(uri: String): Boolean = Uri.parse(uri).scheme == AppNavigation.scheme
    }
}
