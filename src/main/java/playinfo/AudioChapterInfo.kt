package playinfo

import android.net.Uri

/**
 * The chapter the player session holds, as the player screen shows it: media id (the chapter id),
 * cover, title, subtitle, and the duration in ms and in seconds.
 */
data class AudioChapterInfo(
    val mediaId: String,
    val coverUri: Uri?,
    val title: String?,
    val subtitle: String?,
    val duration: Long,
    val durationSeconds: Long
) {
    val chapterId: String get() = mediaId
    val chapterName: String? get() = title
}
