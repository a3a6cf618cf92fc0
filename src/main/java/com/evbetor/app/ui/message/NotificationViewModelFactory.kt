/*
 * Builds NotificationViewModel for the given message type, using the account repository. A request
 * for any class that is not assignable from NotificationViewModel throws IllegalArgumentException.
 */
package com.evbetor.app.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class NotificationViewModelFactory(val type: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(AppInjector.createAccountRepository(), type) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
