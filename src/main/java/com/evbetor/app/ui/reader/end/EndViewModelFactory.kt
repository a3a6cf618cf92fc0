/*
 * Builds an EndViewModel for one book id and takes the three repositories from AppInjector on each
 * create call. The cast is unchecked, so it assumes the requested class is EndViewModel.
 */
package com.evbetor.app.ui.reader.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class EndViewModelFactory(
    private val bookId: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = AppInjector.createRankStore()
        val recommendRepository = AppInjector.createSettingRepository()
        val shelfRepository = AppInjector.createShelfStore()
        return EndViewModel(bookId, repository, recommendRepository, shelfRepository) as T
    }
}
