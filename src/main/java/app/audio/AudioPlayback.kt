package app.audio

import android.content.Context
import app.tasks.AppPreferences
import com.evbetor.app.injection.AppInjector
import com.telrezo.app.analytics.SensorsAnalytics
import org.json.JSONObject

/** The signed-in user whose saved audio position the player controller resumes. */
object CurrentAudioUser {
    @JvmStatic
    fun currentBitmask(): Int = AppInjector.userId()
}

/** The last saved (book id, chapter id, position in ms) of this user. */
fun Int.getBookAudioInfo(): Triple<Int, Int, Long> = AppPreferences.lastPlayProgress(this)

/** A media position or duration in ms as a progress value. */
fun Long.durationToInt(): Int = AppPreferences.longToInt(this)

/** Player-controller events for analytics. */
object AudioStatistics {
    @JvmStatic
    fun report(context: Context, bookId: Int, chapterId: Int, action: String, type: Int) {
        SensorsAnalytics.track("audio_player_click", JSONObject().apply {
            put("book_id", bookId.toString())
            put("chapter_id", chapterId.toString())
            put("action", action)
            put("type", type)
        })
    }
}
