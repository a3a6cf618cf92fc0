/*
 * Builds a CommentListViewModel for the book id it was given. A request for any class that cannot
 * hold a CommentListViewModel throws IllegalArgumentException.
 */
package com.evbetor.app.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommentViewModelFactory(
    val bookId: Int
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds, because that branch runs only when modelClass accepts a
     * CommentListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(CommentListViewModel::class.java) -> {
                CommentListViewModel(bookId) as T
            }
            else -> {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
