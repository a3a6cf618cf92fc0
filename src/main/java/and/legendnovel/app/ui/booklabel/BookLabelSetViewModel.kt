package and.legendnovel.app.ui.booklabel

import app.bookstore.model.AwardInfo
import app.bookstore.model.LabelList
import app.state.LoadResult
import com.evbetor.app.BaseViewModel
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject

class BookLabelSetViewModel(val userRepo: UserDataRepository) : BaseViewModel() {
    val preferenceListSubject: PublishSubject<LoadResult<LabelList>> =
        PublishSubject.create()
    val saveResultSubject: PublishSubject<Int> =
        PublishSubject.create()

    /**
     * Loads the label list once on creation, passing the reader's section and 1 as the
     * select type.
     */
    init {
        addDisposable(
            PreferenceListRequest(
                this,
                userRepo.getSection(),
                1
            )
        )
    }

    /** Asks for the label list again (retry and "change"). */
    fun requestContent() {
        addDisposable(PreferenceListRequest(this, userRepo.getSection(), 1))
    }

    /** Saves the labels left on screen as the reader's preferences. */
    fun preference(labels: List<app.bookstore.model.LabelItem>) {
        addDisposable(
            SavePreferenceRequest(this, 1, userRepo.getSection(), labels.distinct().map { app.bookstore.model.PrefersList(it.name, "label") })
        )
    }
}
