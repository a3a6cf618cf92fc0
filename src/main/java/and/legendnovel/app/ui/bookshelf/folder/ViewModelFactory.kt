/*
 * Builds a FolderViewModel2 through its no-argument constructor, and any class not assignable from
 * it throws IllegalArgumentException.
 */
package and.legendnovel.app.ui.bookshelf.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(FolderViewModel2::class.java)) {
            FolderViewModel2() as T
        } else throw IllegalArgumentException("No such ViewModel.")

}
