/*
 * Returns a MissionViewModel built from three AppInjector repositories, whatever class is
 * requested. The cast is unchecked, so a request for another ViewModel type fails only where the
 * result is used.
 */
package com.evbetor.app.ui.rewards.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class MissionViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MissionViewModel(AppInjector.createBookStore(),
                AppInjector.createAccountRepository(),
                AppInjector.createRecommendRepository()) as T
    }
}
