/*
 * Supplies BookLabelSetDialogViewModel to ViewModelProvider, built on the repository that
 * AppInjector.createAccountRepository returns.
 */
package com.evbetor.app.ui.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class HomeRecommendViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is BookLabelSetDialogViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(
                BookLabelSetDialogViewModel::class.java
            )
        ) {
            val accountRepository = AppInjector.createAccountRepository()
            return BookLabelSetDialogViewModel(accountRepository) as T
        }
        throw ClassCastException("not a valid class")
    }
}
