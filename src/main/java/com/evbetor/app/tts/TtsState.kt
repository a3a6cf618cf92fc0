package com.evbetor.app.tts

import app.bookstore.model.Book2
import app.chapter.state.ChapterPager

/** What read-aloud is reading: the book, the chapter laid out in the reader, and how far it got. */
object TtsState {
    /** Set while read-aloud is on, paused or not. */
    var isListening = false

    val isPaused: Boolean get() = BaseReadAloudService.isPaused

    /** The chapter shown in the reader, which read-aloud reads from its current page. */
    var chapter: ChapterPager? = null

    /** The paragraph being read, which the reader highlights. */
    var progress = 0

    var book: Book2? = null
    var bookName = ""
    var cover: String? = null

    val coverUrl: String? get() = cover
}
