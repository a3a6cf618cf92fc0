/*
 * Builds a new ViewModelCached on each call, from a store-backed MyViewModelFactory, the recommend
 * factory and ad storage.
 */
package and.legendnovel.app.ui.home.recommend

import com.data.store.MyViewModelFactory

object RecommendMViewModelInitializer : () -> ViewModelCached {
    override fun invoke() = ViewModelCached(
        MyViewModelFactory(com.evbetor.app.injection.store),
        com.evbetor.app.injection.factoryRecommend(),
        com.evbetor.app.injection.storageAd()
    )
}
