/*
 * Builds view models for a ViewModelProvider, but only SensorsAnalyticsViewModel or a supertype of
 * it, created through its no-argument constructor; any other requested class throws
 * IllegalArgumentException.
 */
package com.telrezo.app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory
 */
class AnalyticsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SensorsAnalyticsViewModel::class.java)) {
            return SensorsAnalyticsViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
