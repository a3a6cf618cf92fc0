package app.tasks

import android.content.Context
import android.content.SharedPreferences
import errors.ErrorMessages
import java.util.concurrent.TimeUnit

/**
 * The app-wide preferences ("audio_global_pref", set by the application at start) and the error
 * text helpers the screens share.
 */
object AppPreferences {

    @JvmStatic
    lateinit var preferences: SharedPreferences

    @JvmStatic
    val mPreferences: SharedPreferences
        get() = preferences

    @JvmStatic
    fun errorMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    @JvmStatic
    fun getErrorMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    @JvmStatic
    fun resolveErrorMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    @JvmStatic
    fun formatErrorMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    @JvmStatic
    fun formatMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    @JvmStatic
    fun errorDescription(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

    /** A position or length in milliseconds as an Int, clamped to the Int range. */
    @JvmStatic
    fun longToInt(value: Long): Int = value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

    @JvmStatic
    fun toSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    /** The last audio position saved for [userId]: (book id, chapter id, position in ms). */
    @JvmStatic
    fun lastPlayProgress(userId: Int): Triple<Int, Int, Long> = Triple(
        preferences.getInt("last_audio:book_id:$userId", 0),
        preferences.getInt("last_audio:chapter_id:$userId", 0),
        preferences.getLong("last_audio:position:$userId", 0L)
    )

    /** A packed value as its high and low halves. */
    @JvmStatic
    fun splitFlags(packed: Long): Pair<Int, Int> = Pair((packed ushr 32).toInt(), packed.toInt())

    @JvmStatic
    fun splitFlags(packed: Int): Pair<Int, Int> = Pair(packed ushr 16, packed and 0xffff)
}

fun Context.errorMessage(desc: String?, code: Int): String = ErrorMessages.getMessage(this, desc, code)
