/*
 * Creates a new RankingViewModel from the rank factory on each call, for lazy().
 */
package and.legendnovel.app.ui.ranking

object RankingMViewModelInitializer : () -> RankingViewModel {
    override fun invoke() = RankingViewModel(com.evbetor.app.injection.factoryRank())
}
