package com.dalravik.app.audio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector as BitmaskUtils

/**
 * Builds an AudioIndexViewModel for a fixed bookId and takes the repository from BitmaskUtils. Any
 * other requested class throws IllegalArgumentException.
 */
class AudioIndexViewModelFactory(val bookId: Int) : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for supertypes, so asking for ViewModel itself yields an
        // AudioIndexViewModel.
        if (modelClass.isAssignableFrom(AudioIndexViewModel::class.java)) {
            val bookRepo = BitmaskUtils.provideBookDataRepository()
            @Suppress("UNCHECKED_CAST")
            return AudioIndexViewModel(bookId, bookRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
