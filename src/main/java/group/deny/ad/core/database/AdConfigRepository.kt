/*
 * Filters the ad DAO's records inside FlowableTransform.create under the name "ads", keeping every
 * non-director ad and keeping a director ad only when its directorUserIds contain the current
 * user.
 */
package group.deny.ad.core.database

import com.evbetor.app.util.permission.AdDatabase
import com.elritix.common.transform.FlowableTransform

class AdConfigRepository(
  val db: AdDatabase,
) {

  fun observeAds(userId: () -> Int?): io.reactivex.Flowable<*> {
    return FlowableTransform.create("ads") {
      db
        .adDao()
        .getAll()
        .filter { ad ->
          if (!ad.director) {
            return@filter true
          }
          // userId is called once for each director ad, and a null id list or a null user id drops
          // that ad.
          ad.directorUserIds?.let { directors ->
            userId()?.let { userId ->
              if (directors.contains(userId)) {
                return@filter true
              }
            }
          }
          return@filter false
        }
    }
  }

}
