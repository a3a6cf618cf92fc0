/*
 * Builds RestoreBillViewModel from a repository taken from AppInjector and the payment clients
 * given to this factory. Requests for other view model classes throw IllegalArgumentException.
 */
package com.evbetor.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class RestoreBillViewModelFactory(private val paymentClients: LinkedHashMap<PayPlatform, IPayClient<*>>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RestoreBillViewModel::class.java)) {
            return RestoreBillViewModel(AppInjector.createUserRepository(), paymentClients) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
