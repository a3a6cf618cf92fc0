package group.deny.ad.core

import com.elritix.data.AdsConfigRepository
import com.elritix.data.network.model.AdConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.evbetor.app.injection.AppInjector
import io.reactivex.Single

/** The ad settings kept by the app's store (see AdsConfigRepository). */
class AdsDataRepository : AdsRepository {
    private val configs by lazy { AdsConfigRepository(AppInjector.coreStore) }

    override fun refreshCache(): Single<AdsConfigsModel> = configs.fetchAdsConfig()

    override fun getLastCacheTime(): Long = configs.getAdsConfigUpdateTime()

    fun getAdsConfigUpdateTime(): Long = configs.getAdsConfigUpdateTime()

    /** The kept settings by page name; empty before the first fetch. */
    fun getAdsConfigs(): Map<String, AdConfigModel> = AppInjector.coreStore.getAdsConfigs()?.ads ?: emptyMap()
}
