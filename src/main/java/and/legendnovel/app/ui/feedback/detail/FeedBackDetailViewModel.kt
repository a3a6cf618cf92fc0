package and.legendnovel.app.ui.feedback.detail

import app.bookstore.model.FeedDetailItem
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject

class FeedBackDetailViewModel(
    private val repository: UserDataRepository,
    val feedId: Int
) : a_2(5) {

    val subject: PublishSubject<Result<List<FeedDetailItem>>> = PublishSubject.create()

    /**
     * Errors become Result.failure, so the subject never gets onError and keeps serving later
     * requests.
     */
    fun requestFeedListList() {
        val list = repository.feedDetailList(feedId)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .doOnSuccess { subject.onNext(it) }
            .subscribe()
        J(list)
    }
}
