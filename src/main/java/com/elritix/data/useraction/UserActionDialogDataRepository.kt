package com.elritix.data.useraction

import api.UserActionService
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.UserActionDialogDataModel
import com.elritix.data.network.model.UserActionPopActionDetailModel
import entity.ShowTimeEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import local.UserActionLocalSource
import mapper.UserActionMappers
import app.bookstore.model.PopActionModel
import app.bookstore.model.UserActionDialogShowTime
import app.bookstore.model.UserActionPop

class UserActionDialogDataRepository(@JvmField val store: UserActionStore) {
    /**
     * Fetches the dialog page data for popPosition and converts each value of the returned map
     * with toPopActionDetail.
     */
    fun getUserActionDialogPageData(popPosition: String): Single<*> {
        val remote = store.remote
        val source = remote.client.create(UserActionService::class.java)
            .getUserActionDialogPageData(popPosition)
        val transformed = source.compose(ExceptionTransform.transformer())
        // Keys are kept as they are and only values are converted, so an empty response gives an
        // empty mutable map.
        return transformed.map { response: Map<String, UserActionPopActionDetailModel> ->
            response.mapValues { entry -> UserActionMappers.toPopActionDetail(entry.value) }.toMutableMap()
        }
    }

    /**
     * Fetches all dialog data and rebuilds it as a PopActionModel.
     */
    fun getUserActionDialogData(): Single<PopActionModel> {
        val source = store.remote.client
            .create(UserActionService::class.java)
            .getUserActionDialogData()
        val transformed = source.compose(ExceptionTransform.transformer())
        // The expiry time passes through unchanged. Each pop keeps its key and runtime flag, and
        // its actions are converted one by one with toPopActionDetail.
        return transformed.map { response: UserActionDialogDataModel ->
            val timestamp = response.expireTime
            val pops = response.pops.mapValues { entry ->
                val pop = entry.value
                val enabled = pop.runtime
                val actions = pop.actions.mapValues { action -> UserActionMappers.toPopActionDetail(action.value) }
                    .toMutableMap()
                UserActionPop(enabled, actions)
            }.toMutableMap()
            PopActionModel(timestamp, pops)
        }
    }


    /**
     * Streams the show-time row with the given id from the local database, mapped to
     * UserActionDialogShowTime.
     */
    fun getUserActionDialogPageShowTime(id: Int): Flowable<UserActionDialogShowTime> {
        val local = store.local
        val dao = local.databaseHolder.database.showTimeDao()
        // The flowable reads the table again whenever it changes, so later writes produce new
        // emissions. A subscription adds a row with show time 0 only where the id has none.
        return dao.observe(id)
            .doOnSubscribe { local.updateShowTime(id, 0) }
            .map { entity: ShowTimeEntity ->
                val showTime = UserActionDialogShowTime()
                showTime.id = entity.id
                showTime.showTime = entity.showTime
                showTime.otherActionShowTime = entity.otherActionShowTime
                showTime
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * With isDelete true every row is removed. Otherwise only rows older than the cutoff below are
     * removed.
     */
    fun clearShowTime(isDelete: Boolean) {
        val dao = store.local.databaseHolder.database.showTimeDao()
        if (isDelete) {
            dao.deleteAll()
        } else {
            // Records older than 30 days (in seconds) are removed
            val expireTime = (System.currentTimeMillis() / 1000L - 2592000).toInt()
            dao.deleteBefore(expireTime)
        }
    }

    /** When the pop-up with this key was last shown (seconds, 0 when never). */
    fun getActionStat(key: String): Flowable<ActionStat> = Flowable.fromCallable {
        val row = store.local.databaseHolder.database.showTimeDao().get(key.hashCode())
        ActionStat(key, row?.showTime?.toLong() ?: 0L)
    }

    /** Records that the pop-up with this key was shown now. */
    fun markShown(key: String) {
        store.local.updateShowTime(key.hashCode(), (System.currentTimeMillis() / 1000L).toInt())
    }
}
