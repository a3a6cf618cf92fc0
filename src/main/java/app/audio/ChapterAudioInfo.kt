/*
 * Holds one chapter's audio detail as an immutable value.
 */
package app.audio

data class ChapterAudioInfo(val audioDetail: AudioInfoDetail)
