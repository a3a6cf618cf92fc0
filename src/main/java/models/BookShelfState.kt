package models

import app.bookstore.model.Book

/** Whether the book is in the user's library after an add or a removal; [book] is its shelf entry when known. */
data class BookShelfState(val inLibrary: Boolean, val book: Book? = null)
