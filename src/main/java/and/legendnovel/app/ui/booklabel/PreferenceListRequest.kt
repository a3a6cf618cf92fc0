/*
 * Fetches the label list for a section and select type, converts it to a LabelList and publishes
 * the outcome on the view model's preferenceListSubject instead of returning it. It is a Function0
 * that returns the Disposable, so callers can pass it to addDisposable.
 */
package and.legendnovel.app.ui.booklabel

import com.evbetor.app.util.SharedHelpers
import app.state.ErrorState
import app.state.LoadResult
import app.state.SuccessState
import io.reactivex.disposables.Disposable

class PreferenceListRequest(private val viewModel: BookLabelSetViewModel, private val section: Int, private val selectType: Int):
    Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.userRepo.getReferenceList(section, selectType)
            .map { it.toLabelList() }
            .doOnSuccess {
                viewModel.preferenceListSubject.onNext(LoadResult(SuccessState, it))
            }
            .doOnError {
                // Resolve the error code and description of the failure
                val code = SharedHelpers.errorCode(it, it)
                val desc = SharedHelpers.errorMessage("desc", it)
                // A failure publishes an ErrorState with null data, so observers must check the
                // state before reading the list.
                viewModel.preferenceListSubject.onNext(
                    LoadResult(
                        ErrorState(code, desc),
                        null
                    )
                )
            }
            .subscribe()
    }
}
