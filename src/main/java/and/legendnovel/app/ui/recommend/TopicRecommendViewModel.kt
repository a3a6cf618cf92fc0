package and.legendnovel.app.ui.recommend

import and.legendnovel.app.MultiDispatcher
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

/**
 * Every result of requestHomeData for this id is pushed to dataSubject, one item per call.
 */
class TopicRecommendViewModel(val storeRepository: RecommendDataRepository, val id: String) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val dataSubject: c_2<Any> = a_2.h("create(...)")

    init {
        f_2()
    }

    fun requestHomeData() {
        val request = storeRepository.getTopicRecommend(id, null)
        // Each call starts a new request, so repeated calls publish one result each.
        val mapped = io.reactivex.internal.operators.single.f_2(request, { response: Any -> response }, 2)
        // failures are replaced by a fallback value before the result is published
        val recovered = io.reactivex.internal.operators.single.c_2(mapped, MultiDispatcher(12), null, 1)
        J(
            io.reactivex.internal.operators.single.e(
                recovered,
                { result: Any -> dataSubject.onNext(result) },
                1
            ).h()
        )
    }
}
