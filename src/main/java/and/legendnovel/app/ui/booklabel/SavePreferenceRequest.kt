/*
 * Saves the chosen preferences through the repository and publishes the returned Int on
 * saveResultSubject; the same preferences are also cached locally, but only when AppInjector
 * reports no core data.
 */
package and.legendnovel.app.ui.booklabel

import app.bookstore.model.PrefersList
import com.evbetor.app.injection.AppInjector
import io.reactivex.disposables.Disposable

class SavePreferenceRequest(private val viewModel: BookLabelSetViewModel, private val type: Int, private val sectionId: Int, private val prefersList: List<PrefersList>):
    Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.userRepo.saveUserPrefers(type, sectionId, prefersList)
            .doOnSuccess {
                viewModel.saveResultSubject.onNext(it)
                if (!AppInjector.hasCoreData()) {
                    viewModel.userRepo.cacheUserPrefers(prefersList)
                }
            }
            .subscribe()
    }
}
