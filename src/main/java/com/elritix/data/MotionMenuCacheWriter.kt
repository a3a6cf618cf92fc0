/*
 * Stores freshly fetched motion menus in the user cache as JSON with a write timestamp, then emits
 * the same list on a Flowable emitter and completes it.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.FlowableEmitter

internal class MotionMenuCacheWriter(private val repository: UserDataRepository, private val emitter: FlowableEmitter<Any>) : (List<MotionMenuModel>) -> Unit {
    override fun invoke(menus: List<MotionMenuModel>) {
        repository.dataSource.cache.run {
            val now = System.currentTimeMillis()
            // Both keys combine the user id with the cache language, so each user and language
            // pair has its own menu entry and timestamp.
            val cacheUserId = repository.dataSource.getUserId().toString()
            val cacheSuffix = getLanguage()
            // The time key mirrors the menu key, so the timestamp describes this exact entry.
            putTime(now, "motion_menu_time_$cacheUserId$cacheSuffix")
            putString(
                    "motion_menu_$cacheUserId$cacheSuffix",
                    client.serializer.adapter<List<MotionMenuModel>>(
                            Types.newParameterizedType(
                                    MutableList::class.java,
                                    MotionMenuModel::class.java
                            )
                    ).toJson(menus)
            )
        }
        // Emission comes only after both cache writes return; if serialization throws, onNext and
        // onComplete are never reached.
        emitter.onNext(menus)
        emitter.onComplete()
    }
}
