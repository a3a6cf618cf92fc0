/*
 * Creates RankingViewModel with AppInjector's repository and the given rankType. isAssignableFrom
 * accepts RankingViewModel or any supertype of it, and any other requested class throws
 * IllegalArgumentException.
 */
package and.legendnovel.app.ui.discover.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

@Suppress("UNCHECKED_CAST")
class RankingViewModelFactory(val rankType:Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RankingViewModel::class.java)) {
            return RankingViewModel(AppInjector.createHistoryRepository(),rankType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
