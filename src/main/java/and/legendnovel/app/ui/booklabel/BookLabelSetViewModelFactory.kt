/*
 * Builds BookLabelSetViewModel with the repository from AppInjector.createAccountRepository, and
 * throws ClassCastException for any class it cannot be assigned to.
 */
package and.legendnovel.app.ui.booklabel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.AppInjector

class BookLabelSetViewModelFactory:
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(BookLabelSetViewModel::class.java)) {
            // The check above makes the unchecked cast to T hold.
            BookLabelSetViewModel(AppInjector.createAccountRepository()) as T
        }
        else {
            throw ClassCastException("not a valid class")
        }
    }
}
