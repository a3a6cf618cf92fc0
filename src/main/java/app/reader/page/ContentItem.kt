/*
 * Bundles a chapter position and paging flags as a value-equal data class.
 */
package app.reader.page

data class ContentItem(val chapterId: Int, val position: Int, val direction: Int, val autoFlip: Boolean, val chapterProvider: ChapterItem?)
