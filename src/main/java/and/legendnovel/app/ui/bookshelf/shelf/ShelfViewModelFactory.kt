/*
 * Builds a ShelfViewModel carrying shelfId for a ViewModelProvider. Asking for any class that
 * isn't ShelfViewModel or one of its supertypes throws IllegalArgumentException.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShelfViewModelFactory(val shelfId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShelfViewModel::class.java)) {
            return ShelfViewModel(shelfId) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
