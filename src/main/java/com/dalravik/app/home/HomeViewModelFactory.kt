/*
 * Creates HomeViewModel with this factory's pageType and a new StoreDataRepository over the shared
 * core store. isAssignableFrom also accepts a supertype such as ViewModel. Any other class throws
 * IllegalArgumentException.
 */
package com.dalravik.app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.StoreDataRepository
import com.evbetor.app.injection.AppInjector

class HomeViewModelFactory(private val pageType: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(StoreDataRepository(AppInjector.coreStore), pageType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
