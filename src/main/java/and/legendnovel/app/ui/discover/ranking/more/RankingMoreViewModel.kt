package and.legendnovel.app.ui.discover.ranking.more

import domain.ComponentResource
import io.reactivex.subjects.BehaviorSubject

/**
 * The ranking list of the "more" page: [RankingListMapper] turns a loaded list into a result and
 * [RankingListResultHandler] passes it on through [subject].
 */
class RankingMoreViewModel : MoreRankingViewModel() {
    val subject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()
}
