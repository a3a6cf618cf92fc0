/*
 * After five seconds, pauses the fragment's web view, then resumes it 500 ms later, skipping
 * either step once the fragment is detached.
 */
package app.framework.common.ui.reader_group

import kotlinx.coroutines.delay

suspend fun pauseAndResumeWebView(fragment: WelvaNoFragment) {
    delay(5000)
    if (!fragment.isDetached) {
        fragment.webView?.onPause()
    }
    delay(500)
    if (!fragment.isDetached) {
        fragment.webView?.onResume()
    }
}
