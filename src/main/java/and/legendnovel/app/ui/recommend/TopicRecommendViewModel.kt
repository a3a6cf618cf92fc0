package and.legendnovel.app.ui.recommend

import and.legendnovel.app.MultiDispatcher
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Every result of requestHomeData for this id is pushed to dataSubject, one item per call.
 */
class TopicRecommendViewModel(val storeRepository: RecommendDataRepository, val id: String) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val dataSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    init {
        PublishSubject.create()
    }

    fun requestHomeData() {
        val request = storeRepository.getTopicRecommend(id, null)
        // Each call starts a new request, so repeated calls publish one result each.
        val mapped = request.map({ response: Any -> response })
        // failures are replaced by a fallback value before the result is published
        val recovered = mapped.onErrorReturn(MultiDispatcher(12))
        J(
            recovered.doOnSuccess({ result: Any -> dataSubject.onNext(result) }).subscribe()
        )
    }
}
