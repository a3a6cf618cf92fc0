/*
 * Wraps the list of per-chapter audio entries as one immutable value.
 */
package app.audio

data class ChapterAudios(val chapters: List<ChapterAudioInfo>)
