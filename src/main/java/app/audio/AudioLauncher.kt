package app.audio

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the audiobook player from the other screens. */
object AudioLauncher {
    /**
     * [defaults] is the callers' mask of arguments left at their defaults; the chapter is one of them.
     * Sends the same intent as AudioActivity.start, naming the player by its class name.
     */
    @JvmStatic
    fun start(context: Context, bookId: Int, chapterId: Int?, from: String?, defaults: Int) {
        val intent = Intent().setClassName(context, "com.dalravik.app.audio.ui.AudioActivity")
            .putExtra("book_id", bookId)
            .putExtra("source_page", from)
        if (chapterId != null) {
            intent.putExtra("chapter_id", chapterId).putExtra("audio_chapter_change", true)
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
