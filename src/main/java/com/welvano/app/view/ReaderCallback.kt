package com.welvano.app.view

/** What the reader view asks of its screen when it reaches a chapter's edge. */
interface ReaderCallback {
    fun isFirstChapter(): Boolean

    fun isLastChapter(): Boolean

    /** Asks for the previous chapter; the screen hands it in through setPreChapter. */
    fun loadPreChapter()

    /** Asks for the next chapter; the screen hands it in through setNextChapter. */
    fun loadNextChapter()

    /** The view moved into the next (1) or the previous (-1) chapter. */
    fun onChapterTurned(direction: Int)
}
