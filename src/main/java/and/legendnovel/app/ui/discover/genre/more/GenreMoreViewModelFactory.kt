/*
 * Creates a GenreMoreViewModel with the group id and section given here, so a ViewModelProvider
 * can build it with arguments; any other class throws IllegalArgumentException.
 */
package and.legendnovel.app.ui.discover.genre.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GenreMoreViewModelFactory(@JvmField val groupId: String, @JvmField val section:String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GenreMoreViewModel::class.java)) {
            return GenreMoreViewModel(groupId, section) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
