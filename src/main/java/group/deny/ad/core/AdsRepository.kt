package group.deny.ad.core

import com.elritix.data.network.model.AdsConfigsModel
import io.reactivex.Single

/** Where the ad placements' settings come from: fetched from the server and kept. */
interface AdsRepository {
    /** Fetches the ad settings again and keeps them. */
    fun refreshCache(): Single<AdsConfigsModel>

    /** When the kept settings were last saved (ms), 0 before the first fetch. */
    fun getLastCacheTime(): Long
}
