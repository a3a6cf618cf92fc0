package com.dalravik.app.audiolog

import app.bookstore.model.AudioBookItem

/** One page of the listening history; next is -1 on the last page. */
data class AudioHistoryPage(val books: List<AudioBookItem>, val next: Int) {
    companion object {
        /** A page shorter than the page size is the last one. */
        @Suppress("UNCHECKED_CAST")
        fun of(history: Any?, pageSize: Int, page: Int): AudioHistoryPage {
            val books = history as List<AudioBookItem>
            return AudioHistoryPage(books, if (books.size < pageSize) -1 else page + 1)
        }
    }
}
