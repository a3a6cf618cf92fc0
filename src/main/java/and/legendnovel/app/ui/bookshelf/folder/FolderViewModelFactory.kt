/*
 * Lets a ViewModelProvider build a FolderViewModel that needs a folder name and id in its
 * constructor.
 */
package and.legendnovel.app.ui.bookshelf.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FolderViewModelFactory(
    val folderName: String,
    val folderId: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class assignable from FolderViewModel passes and is returned through an unchecked
        // cast. Every other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(FolderViewModel::class.java)) {
            FolderViewModel(folderName, folderId) as T
        } else {
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

}
