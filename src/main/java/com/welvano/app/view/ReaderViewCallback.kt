package com.welvano.app.view

/** What the reader's panels ask of the reader screen. */
interface ReaderViewCallback {
    /** Opens the chapter after the current one. */
    fun jumpToContinueChapter()

    /** Starts read-aloud, after a rewarded ad when one is due. */
    fun onClickListenBook()

    /** Loads the chapter before (-1), after (1) or both sides (0) of the current one. */
    fun navigateChapter(direction: Int)

    /** Puts the book in the library folder [folderName] and leaves the reader. */
    fun addToFolder(folderName: String)
}
