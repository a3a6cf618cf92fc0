/*
 * Creates SensorsAnalyticsViewModel through its no-argument constructor. modelClass must be that
 * class or one of its supertypes; otherwise IllegalArgumentException is thrown.
 */
package com.dalravik.app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SimpleViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SensorsAnalyticsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SensorsAnalyticsViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
