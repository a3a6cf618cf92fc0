package and.legendnovel.app.ui.accountcernter

import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.DiscountInfo
import com.evbetor.app.DisposableViewModel

class DiscountInfoViewModel(val repo: UserDataRepository) :
    DisposableViewModel(5) {
    /**
     * Carries each DiscountInfo delivered by RequestActionDisposable to observers.
     */
    val subject: BehaviorSubject<DiscountInfo> = BehaviorSubject.create()
    /**
     * Each value is a bare update signal: the discount info is refreshed.
     */
    val updateSubject: PublishSubject<Int> = PublishSubject.create()

    /** Publishes the cached discount info, and again after every refresh. */
    fun requestAction() {
        addDisposable(repo.getUserDiscountInfo()
            .flatMapIterable { it }
            .subscribe(RequestActionDisposable(this)::invoke, {}))
    }

    fun updateAction() {
        addDisposable(updateSubject.flatMapCompletable(UpdateActionDisposable(this)::invoke).subscribe({}, {}))
    }

    fun clear() = clearDisposables()
}
