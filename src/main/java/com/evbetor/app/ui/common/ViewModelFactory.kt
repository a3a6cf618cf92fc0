/*
 * Ignores the requested class and always builds a ReportWebViewViewModel, cast to T.
 */
package com.evbetor.app.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory: ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T = ReportWebViewViewModel() as T
}
