package and.legendnovel.app.ui.accountcernter

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.DiscountInfo

class DiscountInfoViewModel(val repo: UserDataRepository) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * Carries each DiscountInfo delivered by RequestActionDisposable to observers.
     */
    val subject: BehaviorSubject<DiscountInfo> = BehaviorSubject.create()
    /**
     * Holds only Unit, so each emission is a bare update signal with no payload.
     */
    val updateSubject: PublishSubject<Unit> = PublishSubject.create()
}
