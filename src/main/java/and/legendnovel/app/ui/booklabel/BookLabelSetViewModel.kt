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
    val saveResultSubject: PublishSubject<AwardInfo> =
        PublishSubject.create()

    /**
     * Loads the label list once on creation, passing the user id as the section and 1 as the
     * select type.
     */
    init {
        addDisposable(
            PreferenceListRequest(
                this,
                userRepo.userId,
                1
            )
        )
    }
}
