/*
 * Builds an ExclusiveViewModel for one channel id, taking its repository from AppInjector. A
 * requested class that is neither ExclusiveViewModel nor one of its supertypes throws
 * IllegalArgumentException.
 */
package com.evbetor.app.ui.exclusive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class ExclusiveViewModelFactory(val channelId: String) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(
                ExclusiveViewModel::class.java
            )
        ) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return ExclusiveViewModel(AppInjector.createFeedRepository(), channelId) as T
    }
}
