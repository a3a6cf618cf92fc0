package app.bookstore.model

import com.elritix.domain.model.ActOperation

/**
 * The books, free books and events picked for the reader's preferences.
 */
data class PreferenceBookList(
    @JvmField val books: List<Book2> = emptyList(),
    @JvmField val freeBooks: List<PreferenceBook> = emptyList(),
    @JvmField val acts: List<ActOperation> = emptyList(),
    @JvmField val bookIds: List<Int> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val total: Int = 0
)
