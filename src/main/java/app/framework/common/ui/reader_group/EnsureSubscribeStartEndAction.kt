/*
 * Runs when the reader reaches the end of the book. If the view model's progress holds a URL, that
 * URL is routed with is_continuous=true appended. Otherwise the fragment opens EndActivity for the
 * current book and stops read-aloud if it is running.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import android.net.Uri
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.ui.reader.end.EndActivity
import com.evbetor.app.util.AppUtils
import hm.routeUrlForResult
import app.dispatch.isUrl

internal class EnsureSubscribeStartEndAction(
    private val fragment: WelvaNoFragment,
) : (kotlin.Unit) -> kotlin.Unit {
    override operator fun invoke(it: kotlin.Unit) {
        val progress = fragment.viewModel().progressSubject.value
        if (progress != null) {
            val url = progress.url
            // Only a value that isUrl accepts is routed, and it is trimmed before parsing. The
            // early return skips both the end screen and the read-aloud stop.
            if (url.isUrl()) {
                fragment.requireContext().routeUrlForResult(
                    Uri.parse(url.trim()).buildUpon()
                        .appendQueryParameter("is_continuous", "true")
                        .build()
                        .toString()
                )
                return
            }
        }

        val context = fragment.requireContext()
        val intent = Intent(context, EndActivity::class.java)
        intent.putExtra("book_id", fragment.currentBookId())
        context.startActivity(intent)
        // The "stop" action is sent only while read-aloud is running, so startServiceCompat never
        // starts the TTS service just to stop it.
        if (BaseReadAloudService.isRunning) {
            val serviceContext = fragment.requireContext()
            if (BaseReadAloudService.isRunning) {
                val stopIntent = Intent(serviceContext, TTSReadAloudService::class.java)
                stopIntent.action = "stop"
                AppUtils.startServiceCompat(serviceContext, stopIntent)
            }
        }
    }
}
