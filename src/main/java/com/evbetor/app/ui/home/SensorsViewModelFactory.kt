/*
 * Creates a SensorsAnalyticsViewModel with no arguments for any class it can be assigned to. Every
 * other class throws IllegalArgumentException.
 */
package com.evbetor.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SensorsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SensorsAnalyticsViewModel::class.java)) {
            SensorsAnalyticsViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
