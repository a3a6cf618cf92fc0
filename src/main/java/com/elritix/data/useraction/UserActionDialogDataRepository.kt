package com.elritix.data.useraction

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.x_2
import androidx.work.impl.model.g_2
import androidx.work.impl.model.s_2
import api.UserActionService
import com.google.android.gms.internal.ads.y_2
import com.evbetor.app.ui.splash.LambdaAdapter
import com.evbetor.app.util.permission.UserActionRemoteSource
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.Transforms
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl
import com.elritix.data.network.model.UserActionDialogDataModel
import com.elritix.data.network.model.UserActionPopActionDetailModel
import entity.ShowTimeEntity
import local.DatabaseHolder
import local.UserActionLocalSource
import mapper.UserActionMappers
import model.PopActionModel
import model.UserActionDialogShowTime
import model.UserActionPop
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import stream.StreamSubscription

class UserActionDialogDataRepository(@JvmField val store: UserActionHelper) {
    /**
     * Fetches the dialog page data for popPosition and converts each value of the returned map
     * with toPopActionDetail.
     */
    fun getUserActionDialogPageData(popPosition: String): io.reactivex.Single<*> {
        // Throws ClassCastException if store.remote is not a UserActionRemoteSource.
        val remote = store.remote as UserActionRemoteSource
        val source = (remote.client as ApiClient).create(UserActionService::class.java)
            .getUserActionDialogPageData(popPosition)
        val transform = Transforms.lazyTransformer
        val transformed = y_2.g(source, source) as Single<*>
        // Keys are kept as they are and only values are converted, so an empty response gives an
        // empty mutable map.
        val mapper = LambdaAdapter(27, { response: Map<String, UserActionPopActionDetailModel> ->
            response.mapValues { entry -> UserActionMappers.toPopActionDetail(entry.value) }.toMutableMap()
        })
        return transformed.map(mapper)
    }

    /**
     * Fetches all dialog data and rebuilds it as a PopActionModel.
     */
    fun getUserActionDialogData(): io.reactivex.Single<*> {
        val source = ((store.remote as UserActionRemoteSource).client as ApiClient)
            .create(UserActionService::class.java)
            .getUserActionDialogData()
        val transform = Transforms.lazyTransformer
        val transformed = y_2.g(source, source) as Single<*>
        // Timestamp passes through unchanged. Each pop keeps its key and enabled flag, and its
        // actions are converted one by one with toPopActionDetail.
        val mapper = LambdaAdapter(24, { response: UserActionDialogDataModel ->
            val timestamp = response.timestamp
            val pops = response.pops.mapValues { entry ->
                val pop = entry.value
                val enabled = pop.enabled
                val actions = pop.actions.mapValues { action -> UserActionMappers.toPopActionDetail(action.value) }
                    .toMutableMap()
                UserActionPop(enabled, actions)
            }.toMutableMap()
            PopActionModel(timestamp, pops)
        })
        return transformed.map(mapper)
    }


    /**
     * Streams the show-time row with the given id from the local database, mapped to
     * UserActionDialogShowTime.
     */
    fun getUserActionDialogPageShowTime(id: Int): io.reactivex.Flowable<*> {
        val dao = (((store.local as UserActionLocalSource).databaseHolder as DatabaseHolder).database as AppDatabase)
            .showTimeDao()
        val query = x_2.d(1, "select * from user_action_show_time where id=?")
        query.H(1, id.toLong())
        // RxRoom runs the query again whenever this table is invalidated, so later writes to it
        // produce new emissions.
        val tables = arrayOf("user_action_show_time")
        val callable = s_2(1, dao, query)
        val flowable = RxRoom.createFlowable(dao.database as AppDatabase_Impl, tables, callable)
        // Resets the stored show time as soon as the query is subscribed to
        val onSubscribe = LambdaAdapter(25, { _: StreamSubscription ->
            (store.local as UserActionLocalSource).updateShowTime(id, 0)
        })
        val subscribed = flowable.doOnSubscribe(onSubscribe)
        val toShowTime = LambdaAdapter(26, { entity: ShowTimeEntity ->
            val showTimeId = entity.id
            val showTime = UserActionDialogShowTime()
            showTime.id = showTimeId
            showTime.showTime = entity.showTime
            showTime.otherActionShowTime = entity.otherActionShowTime
            showTime
        })
        val result = subscribed.map(toShowTime).subscribeOn(Schedulers.io())
        return result
    }

    /**
     * With isDelete true every row is removed. Otherwise only rows older than the cutoff below are
     * removed.
     */
    fun clearShowTime(isDelete: Boolean) {
        val database = ((store.local as UserActionLocalSource).databaseHolder as DatabaseHolder).database as AppDatabase
        if (isDelete) {
            val dao = database.showTimeDao()
            val db: RoomDatabase = dao.database as AppDatabase_Impl
            // Room throws here on the main thread, so callers must run this on a background
            // thread.
            db.assertNotMainThread()
            val deleteStatement: SharedSQLiteStatement = dao.deleteAllStatement as g_2
            // The statement is shared and must go back through release, so release sits in the
            // outer finally and runs even if the delete throws.
            val statement = deleteStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    // If setTransactionSuccessful was not reached, endTransaction rolls the delete
                    // back.
                    db.endTransaction()
                }
            } finally {
                deleteStatement.release(statement)
            }
        } else {
            val dao = database.showTimeDao()
            // Records older than 30 days (in seconds) are removed
            val expireTime = (System.currentTimeMillis() / 1000L - 2592000).toInt()
            val db: RoomDatabase = dao.database as AppDatabase_Impl
            db.assertNotMainThread()
            val deleteStatement: SharedSQLiteStatement = dao.deleteBeforeStatement as g_2
            val statement = deleteStatement.acquire()
            // Binds the cutoff to the statement's single placeholder before it runs.
            statement.bindLong(1, expireTime.toLong())
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteStatement.release(statement)
            }
        }
    }
}
