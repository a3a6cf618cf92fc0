/*
 * Builds DiscoverViewModel for ViewModelProvider; a request for that class or any supertype of it
 * gets a new DiscoverViewModel, and any other class throws IllegalArgumentException.
 */
package and.legendnovel.app.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChangeViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DiscoverViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiscoverViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }


}
