/*
 * After a 500 ms delay, evaluates every script in the config in the given view, doing nothing when
 * the view is null.
 */
package app.framework.common.ui.reader_group

import android.webkit.WebView
import kotlinx.coroutines.delay
import app.bookstore.model.H5Config

suspend fun evaluateScriptsAfterDelay(bundle: H5Config, view: WebView?) {
    delay(500)
    bundle.scripts.forEach {
        view?.evaluateJavascript(it, null)
    }
}
