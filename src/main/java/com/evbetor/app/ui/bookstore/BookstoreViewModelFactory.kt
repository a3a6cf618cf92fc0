/*
 * Builds a BookstoreViewModel when asked for that class or one of its supertypes, and throws
 * IllegalArgumentException for any other class.
 */
package com.evbetor.app.ui.bookstore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BookstoreViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BookstoreViewModel::class.java)) {
            return BookstoreViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
