package and.legendnovel.app.ui.home.recommend

import io.reactivex.subjects.PublishSubject
import app.state.ComponentResource

/** The home recommendation screen's model: home data and more-recommend results reach the view on [dataSubject]. */
class HomeRecommendViewModel : RecommendBitmapBase() {

    val dataSubject = PublishSubject.create<ComponentResource<*>>()
}
