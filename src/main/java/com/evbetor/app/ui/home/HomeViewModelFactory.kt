/*
 * Builds a HomeViewModel with a feed repository from AppInjector, passing type on as categoryId.
 * Any class that is not HomeViewModel or one of its supertypes throws IllegalArgumentException.
 */
package com.evbetor.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class HomeViewModelFactory(val type: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            HomeViewModel(
                AppInjector.createFeedRepository(),
                type
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
