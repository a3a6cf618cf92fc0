/*
 * Builds the top-fans ViewModel for a single book, handing it the book id and two repositories
 * taken from AppInjector; a request for any other class throws.
 */
package com.evbetor.app.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class TopFansViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype of TopFansViewModel, such as ViewModel itself, is requested.
        if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
            return TopFansViewModel(
                bookId,
                AppInjector.createRankStore(),
                AppInjector.createAccountRepository()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
