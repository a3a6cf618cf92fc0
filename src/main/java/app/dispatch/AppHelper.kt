/*
 * Bundles process-wide static helpers in the companion of an abstract class whose three abstract
 * callbacks are left to subclasses. The helpers fall into groups: enqueueing one-off WorkManager
 * jobs, whose requests createWorkRequest builds from a string tag; small reads and writes on two
 * SharedPreferences; blocking on and combining Task objects; mapping between network models,
 * database entities and domain models; looking up elliptic-curve parameters by name; and index
 * checks that build readable messages. The lateinit fields mWorkManager, mPreferences and
 * mPreferences2 are shared state and must be assigned before any helper that touches them runs.
 * The companion's initializer publishes createWorkRequest to SharedHelpers.workRequests.
 */
package app.dispatch

import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import com.evbetor.app.util.FragmentAndKeyHelpers
import androidx.core.content.edit
import com.evbetor.app.util.SharedHelpers
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import org.spongycastle.asn1.anssi.ANSSINamedCurves
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.data.work.AdCovertWorker
import com.evbetor.app.data.work.AddToBookShelfWorker
import com.evbetor.app.worker.AdsConfigSyncWorker
import com.evbetor.app.data.work.AsyncUserPreferenceWorker
import com.evbetor.app.data.work.BindAppIdWorker
import com.evbetor.app.data.work.BookClickWorker
import com.evbetor.app.data.work.BookExposeWorker
import com.evbetor.app.data.work.BookHistoryPullWorker
import com.evbetor.app.data.work.BookHistoryPushWorker
import com.evbetor.app.data.work.BookShelfOldPushWorker
import com.evbetor.app.data.work.BookShelfPushWorker
import com.evbetor.app.data.work.BookshelfFolderPullWorker
import com.evbetor.app.data.work.BookshelfFolderPushWorker
import com.evbetor.app.data.work.BookshelfPullWorker
import com.evbetor.app.data.work.FinishBenefitsWorker
import com.evbetor.app.data.work.H5OfflineCheckWorker
import com.evbetor.app.data.work.InitBookShelfWorker
import com.evbetor.app.data.work.InitNewBookShelfWorker
import com.evbetor.app.data.work.IntDefaultFolderWorker
import com.evbetor.app.data.work.PullPreferenceSettingsWorker
import com.evbetor.app.data.work.PushPreferenceSettingsWorker
import com.evbetor.app.data.work.PushRegisterWorker
import app.framework.common.ui.reader_group.ReadingReportWorker
import com.evbetor.app.data.work.SplashActWorker
import com.evbetor.app.data.work.SplashFetchWorker
import com.evbetor.app.data.work.UpdateHistoryProgressWorker
import com.evbetor.app.data.work.UpdateLogEventTimeWorker
import com.evbetor.app.data.work.UserInfoSyncWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import com.evbetor.app.ui.search.MultiTaskRunnable
import com.elritix.data.network.model.ImageModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.domain.model.Image
import app.bookstore.model.Book2
import app.bookstore.model.BookDetail2
import app.bookstore.model.BookItem
import app.bookstore.model.Bookmark
import app.bookstore.model.LibraryItem
import app.bookstore.model.ShelfBookItem
import app.bookstore.model.UserInfo2
import entity.BookEntity
import mapper.UserMapper
import mapper.toBookEntity
import mapper.toDomainUser as mapperToDomainUser
import entity.BookItemEntity
import entity.BookmarkEntity
import entity.ExtendBookShelfEntity
import entity.ImageEntity
import entity.LibraryEntity
import entity.PaymentOrderEntity
import entity.ShelfItemEntity
import entity.UserEntity
import org.spongycastle.asn1.gm.GMNamedCurves
import group.deny.platform_google.TaggedHolder
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import com.google.common.base.Strings as StringFormats
import org.spongycastle.asn1.nist.NISTNamedCurves
import parcel.ParcelUtils
import scroll.ScrollState
import org.spongycastle.asn1.sec.SECNamedCurves
import tasks.CompletableTask
import tasks.Task
import tasks.TaskExecutors
import tasks.WhenAllListener
import org.spongycastle.asn1.teletrust.TeleTrusTNamedCurves
import org.spongycastle.asn1.x9.X962NamedCurves
import org.spongycastle.asn1.x9.X9ECParameters

abstract class AppHelper {
    abstract fun onScrollChanged(
        scrollState: ScrollState,
        headFooterDy: Float, scrollDy: Float
    )

    abstract fun onPageSelected(position: Int)
    abstract fun applyTypeface(typeface: Typeface, b: Boolean)


    companion object {

        // Runs once, when the companion is first initialized, which happens on the first access to
        // any companion member; until then SharedHelpers.workRequests does not point at
        // createWorkRequest. The lambda forwards tag and data unchanged, so an unknown tag or
        // missing required Data surfaces as the same exceptions createWorkRequest throws.
        init {
            SharedHelpers.workRequests = { tag: String, data: Data? -> createWorkRequest(tag, data) }
        }

        // Must be assigned before any enqueue helper runs; reading a lateinit var before
        // assignment throws UninitializedPropertyAccessException.
        lateinit var mWorkManager: WorkManager
        // Holds only the font scale; the flip animation and the per-user update time live in
        // mPreferences, so the two must not be swapped.
        lateinit var mPreferences2: SharedPreferences

        @JvmStatic
        fun getAppFontScale(): Float {
            // Falls back to 1.0f, meaning unscaled, when the key has never been written.
            return mPreferences2.getFloat("app_font_scale", 1.0f)
        }

        lateinit var mPreferences: SharedPreferences

        @JvmStatic
        fun failedTask(e: Exception): CompletableTask {
            val p = CompletableTask()
            p.setException(e)
            return p
        }

        @JvmStatic
        fun completedTask(o: Any?): CompletableTask {
            val p = CompletableTask()
            p.setResult(o)
            return p
        }

        @JvmStatic
        fun enqueueUserInfoSync(immediate: Boolean) {
            // The flag travels as the boolean "IMMEDIATELY"; the UserInfoSyncWorker branch of
            // createWorkRequest needs non-null Data, which this always supplies.
            val data = workDataOf(
                "IMMEDIATELY" to immediate
            )
            // Unique name and tag are both the worker name, and REPLACE is passed as the policy
            // for a job already queued under that name.
            SharedHelpers.enqueueUniqueWork("UserInfoSyncWorker", data, mWorkManager, "UserInfoSyncWorker", ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun enqueueAddToBookShelf(book: Int) {
            // folder_name is sent as an explicit null key next to book_id; the request built for
            // this tag also waits for a connected network.
            val data = workDataOf(
                "book_id" to book,
                "folder_name" to null
            )
            SharedHelpers.enqueueUniqueWork("AddToBookShelfWorker", data, mWorkManager, "AddToBookShelfWorker", ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun saveUpdateTime(uid: Int) {
            // Stores the current wall-clock time in milliseconds under a key joined from uid,
            // "user" and "_update_time", so each user id has its own entry; the core-ktx edit
            // block writes with apply(), which is asynchronous.
            mPreferences.edit {
                putLong(FragmentAndKeyHelpers.join(uid, "user", "_update_time"), System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun enqueueFinishBenefits() {
            // Sends no Data; the FinishBenefitsWorker branch ignores data anyway.
            SharedHelpers.enqueueUniqueWork("FinishBenefitsWorker", null, mWorkManager, "FinishBenefitsWorker", ExistingWorkPolicy.REPLACE)
        }


        @JvmStatic
        fun enqueueBookShelfPush() {
            // Always requests sections as the single comma-separated string "0,1,2"; the push
            // request waits for a connected network.
            val data = workDataOf(
                "BookShelfPushWorkerSection" to "0,1,2",
            )
            SharedHelpers.enqueueUniqueWork("BookShelfPushWorker", data, mWorkManager, "BookShelfPushWorker", ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun enqueueAdCovert(map: Map<String, Any?>) {
            // Spreads the map entries into workDataOf, keeping their keys. workDataOf rejects
            // value types Data cannot hold with IllegalArgumentException, and an empty map still
            // yields non-null Data, so createWorkRequest's data!! passes.
            val data = workDataOf(*map.toList().toTypedArray())
            SharedHelpers.enqueueUniqueWork("AdCovertWorker", data, mWorkManager, "AdCovertWorker", ExistingWorkPolicy.REPLACE)
        }


        @JvmStatic
        fun enqueueBookshelfFolderPull() {
            // Same fixed section string as enqueueBookShelfPush, but the pull request has no
            // network constraint.
            val data = workDataOf(
                "BookshelfFolderPullWorkerSection" to "0,1,2"
            )
            SharedHelpers.enqueueUniqueWork("BookshelfFolderPullWorker", data, mWorkManager, "BookshelfFolderPullWorker",
                ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun enqueueBookHistoryPush() {
            SharedHelpers.enqueueUniqueWork("BookHistoryPushWorker", null, mWorkManager, "BookHistoryPushWorker", ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun enqueuePushRegister() {
            SharedHelpers.enqueueUniqueWork("PushRegisterWorker", null, mWorkManager, "PushRegisterWorker", ExistingWorkPolicy.REPLACE)
        }

        @JvmStatic
        fun View.setBackPressedOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            // Stores the owner under the androidx.activity view-tree id, the key
            // findViewTreeOnBackPressedDispatcherOwner reads, so lookups from this view or its
            // descendants find this owner.
            setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun whenAllTasks(tasks: List<Task?>?): CompletableTask {
            // A null list and an empty list both end here with a task already completed with null,
            // without creating a WhenAllListener.
            val n = tasks?.size ?: 0
            if (n == 0) {
                return completedTask(null)
            }
            // Every element is checked before any listener is attached, so a null anywhere throws
            // NullPointerException and no task gets listeners from this call.
            for (task in tasks!!) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            val source = CompletableTask()
            // One shared listener, sized to the task count, is registered for success, failure and
            // cancel on every task, so each task reports to it whichever way it ends; how and when
            // source completes is up to WhenAllListener.
            val latch = WhenAllListener(n, source)
            for (task in tasks) {
                task!!.addOnSuccessListener(TaskExecutors.direct, latch)
                task.addOnFailureListener(TaskExecutors.direct, latch)
                task.addOnCanceledListener(TaskExecutors.direct, latch)
            }
            return source
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: Task): Any? {
            // The wait below blocks the calling thread, so the main and handler threads are
            // refused before anything else.
            ParcelUtils.checkNotMainThread("Must not be called on the main application thread")
            ParcelUtils.checkNotHandlerThread()
            ParcelUtils.checkNotNull(task, "Task must not be null")
            // A finished task is read at once with no listeners added; otherwise all three outcome
            // listeners go to a TaggedHolder whose payload is then awaited as a CountDownLatch.
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val h = TaggedHolder(9)
            task.addOnSuccessListener(TaskExecutors.direct, h)
            task.addOnFailureListener(TaskExecutors.direct, h)
            task.addOnCanceledListener(TaskExecutors.direct, h)
            (h.payload as CountDownLatch).await()
            // Result, CancellationException or ExecutionException come from getTaskResult, exactly
            // as on the fast path above.
            return getTaskResult(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(
            task: Task,
            timeout: Long,
            unit: TimeUnit
        ): Any? {
            ParcelUtils.checkNotMainThread("Must not be called on the main application thread")
            ParcelUtils.checkNotHandlerThread()
            ParcelUtils.checkNotNull(task, "Task must not be null")
            ParcelUtils.checkNotNull(unit, "TimeUnit must not be null")
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val h = TaggedHolder(9)
            task.addOnSuccessListener(TaskExecutors.direct, h)
            task.addOnFailureListener(TaskExecutors.direct, h)
            task.addOnCanceledListener(TaskExecutors.direct, h)
            // await returns false when the timeout expires before the latch opens; the listeners
            // stay attached and the task is not cancelled, only the caller gives up with
            // TimeoutException.
            if ((h.payload as CountDownLatch).await(timeout, unit)) {
                return getTaskResult(task)
            } else {
                throw TimeoutException("Timed out waiting for Task")
            }
        }

        @JvmStatic
        fun callTask(executor: Executor, callable: Callable<*>): CompletableTask {
            ParcelUtils.checkNotNull(executor, "Executor must not be null")
            // The task is returned before the callable runs; filling it is left to
            // MultiTaskRunnable when the executor runs it.
            val task = CompletableTask()
            executor.execute(MultiTaskRunnable(25, task, callable))
            return task
        }

        /**
         * Builds the one-off work request for the worker registered under [tag].
         */
        @JvmStatic
        fun createWorkRequest(tag: String, data: Data?): OneTimeWorkRequest {
            // Tags ClearUserActionDialogDataWorker, BookExposeWorker, BookShelfPushWorker,
            // BookshelfFolderPullWorker, UserInfoSyncWorker, AdCovertWorker,
            // SyncPreferenceSettingsWorker, AdsConfigSyncWorker, BookClickWorker and
            // AddToBookShelfWorker throw NullPointerException on null data;
            // UpdateHistoryProgressWorker and BookHistoryPullWorker attach data only when present;
            // the rest drop it. Each request is tagged with the tag it was looked up by, and an
            // unmatched tag throws IllegalArgumentException.
            return when (tag) {
                "UpdateLogEventTimeWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(UpdateLogEventTimeWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "ClearUserActionDialogDataWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "InitBookShelfWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(InitBookShelfWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "BindAppIdWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BindAppIdWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "IntDefaultFolderWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(IntDefaultFolderWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "InitNewBookShelfWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(InitNewBookShelfWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "PushRegisterWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(PushRegisterWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookShelfOldPushWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookShelfOldPushWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "UpdateHistoryProgressWorker" -> {
                    // Positional Constraints arguments: connected network required, the charging,
                    // idle, battery and storage flags all off, -1 for both content-trigger delays
                    // and no content URI triggers, so only the network matters.
                    // BookShelfPushWorker and AddToBookShelfWorker build the same set.
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                        LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
                    val builder = OneTimeWorkRequest.Builder(UpdateHistoryProgressWorker::class.java)
                    builder.setConstraints(constraints)
                    builder.addTag(tag)
                    if (data != null) {
                        builder.setInputData(data)
                    }
                    builder.build()
                }
                "BookExposeWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookExposeWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookShelfPushWorker" -> {
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                        LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
                    val builder = OneTimeWorkRequest.Builder(BookShelfPushWorker::class.java)
                    builder.setConstraints(constraints)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookshelfFolderPullWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookshelfFolderPullWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookHistoryPullWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookHistoryPullWorker::class.java)
                    builder.addTag(tag)
                    if (data != null) {
                        builder.setInputData(data)
                    }
                    builder.build()
                }
                "AsyncUserPreferenceWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(AsyncUserPreferenceWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "SplashActWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(SplashActWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "UserInfoSyncWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(UserInfoSyncWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookshelfFolderPushWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookshelfFolderPushWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookHistoryPushWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookHistoryPushWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "AdCovertWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(AdCovertWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "FinishBenefitsWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(FinishBenefitsWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "H5OfflineCheckWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(H5OfflineCheckWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "PullPreferenceSettingsWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(PullPreferenceSettingsWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "SplashFetchWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(SplashFetchWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookshelfPullWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookshelfPullWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "ReadingReportWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(ReadingReportWorker::class.java)
                    builder.addTag(tag)
                    builder.build()
                }
                "SyncPreferenceSettingsWorker" -> {
                    // Tag and unique name are SyncPreferenceSettingsWorker while the class run is
                    // PushPreferenceSettingsWorker, so observing or cancelling this job must use
                    // the tag string, not the class name.
                    val builder = OneTimeWorkRequest.Builder(PushPreferenceSettingsWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "AdsConfigSyncWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(AdsConfigSyncWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "BookClickWorker" -> {
                    val builder = OneTimeWorkRequest.Builder(BookClickWorker::class.java)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                "AddToBookShelfWorker" -> {
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                        LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
                    val builder = OneTimeWorkRequest.Builder(AddToBookShelfWorker::class.java)
                    builder.setConstraints(constraints)
                    builder.setInputData(data!!)
                    builder.addTag(tag)
                    builder.build()
                }
                else -> throw IllegalArgumentException("no such TAG to create workRequest")
            }
        }

        @JvmStatic
        fun enqueueSyncPreferenceSettings(male: String?, follow: Boolean?) {
            // Builds and enqueues directly on mWorkManager instead of through SharedHelpers, under
            // unique name SyncPreferenceSettingsWorker with REPLACE. A null argument leaves its
            // key out: male "x" with follow false gives male_section "x" and follow_update "0";
            // both null give empty but non-null Data, which still passes createWorkRequest's
            // data!!.
            mWorkManager.beginUniqueWork("SyncPreferenceSettingsWorker", ExistingWorkPolicy.REPLACE,
                createWorkRequest("SyncPreferenceSettingsWorker", workDataOf(
                    *listOfNotNull(
                        male?.let { "male_section" to it },
                        follow?.let { "follow_update" to if (it) "1" else "0" }).toTypedArray()
                )
                )).enqueue()
        }

        @JvmStatic
        fun saveFlipAnimationPref(flip: FlipAnimation) {
            mPreferences.edit {
                // Stores the enum ordinal, so reordering or removing FlipAnimation constants
                // changes or breaks what saved values mean; setFlipAnimation writes the same key
                // the same way.
                putInt("flip_animation", flip.ordinal)
            }
        }

        /**
         * Looks the curve up in each named-curve table in turn.
         */
        @JvmStatic
        fun getCurveByName(name: String): X9ECParameters? {
            // Each later table is tried only while curve is still null, so the first table that
            // knows the name wins even if a later one also lists it; a name no table knows returns
            // null.
            var curve: X9ECParameters? = null
            val x962Oid = X962NamedCurves.getOID(name)
            if (x962Oid != null) {
                curve = X962NamedCurves.getByOID(x962Oid)
            }
            if (curve == null) {
                val oid = SECNamedCurves.getOID(name)
                if (oid != null) {
                    curve = SECNamedCurves.getByOID(oid)
                }
            }
            if (curve == null) {
                // NIST names map to OIDs whose parameters are resolved through the SEC table.
                val oid = NISTNamedCurves.getOID(name)
                if (oid != null) {
                    curve = SECNamedCurves.getByOID(oid)
                }
            }
            if (curve == null) {
                val oid = TeleTrusTNamedCurves.getOID(name)
                if (oid != null) {
                    curve = TeleTrusTNamedCurves.getByOID(oid)
                }
            }
            if (curve == null) {
                val oid = ANSSINamedCurves.getOID(name)
                if (oid != null) {
                    curve = ANSSINamedCurves.getByOID(oid)
                }
            }
            if (curve == null) {
                val oid = GMNamedCurves.getOID(name)
                if (oid != null) {
                    curve = GMNamedCurves.getByOID(oid)
                }
            }
            return curve
        }

        @JvmStatic
        fun getFlipAnimation(): FlipAnimation {
            // Indexes values() with the stored ordinal, defaulting to 0, the first constant; a
            // stored ordinal past the current constants throws ArrayIndexOutOfBoundsException.
            return FlipAnimation.values()[mPreferences.getInt("flip_animation", 0)]
        }

        @JvmStatic
        fun setFlipAnimation(animation: FlipAnimation) {
            // Same key and encoding as saveFlipAnimationPref, written with edit().apply() rather
            // than the core-ktx block; both write asynchronously.
            mPreferences.edit().putInt("flip_animation", animation.ordinal).apply()
        }


        // Output order follows the input. A folder yields one entry whose tId is the folder name,
        // followed by its books tagged with that folder. A loose book gets folder name "".
        // Items of any other type are dropped.
        @JvmStatic
        fun List<Any>.toBookShelfItems(): ArrayList<ExtendBookShelfEntity> {
            val arrayList = ArrayList<ExtendBookShelfEntity>()
            forEach { item ->
                when (item) {
                    is CloudBookShelfModel -> {
                        arrayList.add(item.toBookShelfItem(""))
                    }
                    is CloudBookShelfFolderModel -> {
                        // The folder row carries no book fields; its order is order_num as a Float
                        // and its createTime is last_use.
                        arrayList.add(
                            ExtendBookShelfEntity(
                                tId = item.folder_name,
                                folderName = item.folder_name,
                                order = item.order_num.toFloat(),
                                createTime = item.last_use
                            )
                        )
                        // Each book keeps its own order_num, so a folder's order and its books'
                        // orders are independent values.
                        arrayList.addAll(item.books.map {
                            it.toBookShelfItem(item.folder_name)
                        })
                    }
                }
            }
            return arrayList
        }

        // A cover with a missing half gets "" in its place, and a row without any cover gets
        // none. The source string is always "default".
        @JvmStatic
        fun ExtendBookShelfEntity.toDomainBook(): BookDetail2 {
            val image = if (vert.isEmpty() && horz.isEmpty()) null else Image(vert, horz)
            // order is a Float truncated to Long, so 3.7 becomes 3; tId becomes itemKey, which for
            // folder rows from toBookShelfItems is the folder name.
            return BookDetail2(chapterCount = bookChapters, updateTime = bookUpdate, lastChapterId = lastChapterId,
                readChapterId = chapterId, lastChapterName = lastChapterTitle, status = bookStatus, cover = image,
                category = subClassName, itemKey = tId, bookId = bookId, folderName = folderName, title = bookName,
                orderNum = order.toLong(), lastUse = createTime, isTop = top, source = "default",
                isSubscribed = autoSubscribe)
        }

        @JvmStatic
        fun BookItemEntity.toDomainReview(): BookItem {
            // Arguments are positional, so reordering the BookItem constructor's parameters would
            // silently swap same-typed fields; toDataBook mirrors this order with userId inserted
            // second.
            return BookItem(bookId, bookTitle, adName, characteristic, color, orderNum,
                showUpdateChapter, showBookSummary, showTime, appearsType, groupId, creativeId)
        }

        @JvmStatic
        fun ShelfItemEntity.toDomainReview(): ShelfBookItem {
            return ShelfBookItem(book = book.toDomainBook(), order = orderNum,
                latestProgress = progress, lastReadChapterId = readChapterId, lastReadTime = lastReadTime)
        }

        @JvmStatic
        fun BookmarkEntity.toDomainChapter(): Bookmark {
            return Bookmark(
                id = id,
                bookId = bookId,
                chapterId = chapterId,
                chapterPosition = chapterPosition,
                indexPosition = indexPosition,
                chapterTitle = chapterTitle,
                markDesc = markDesc,
                createTime = createTime,
                userId = userId
            )
        }

        @JvmStatic
        fun UserEntity.toDomainUser(): UserInfo2 = mapperToDomainUser()

        @JvmStatic
        fun BookItem.toDataBook(userId: Int): BookItemEntity {
            // userId is not part of BookItem, so the caller must supply it when storing a domain
            // item.
            return BookItemEntity(bookId, userId, bookTitle, adName, characteristic, color, orderNum,
                showUpdateChapter, showBookSummary, showTime, appearsType, groupId, creativeId)
        }

        @JvmStatic
        fun BookEntity.toDomainBookDetail(): Book2 {
            // Only one cover string is stored, so it becomes the vertical half with an empty
            // horizontal half; an empty cover means no image.
            val image = if (cover.isEmpty()) null else Image(cover, "")
            return Book2(id = bookId, name = name, cover = image, subCategory = subcategory, status = status,
                chapterCount = chapterCount, lastChapterId = lastChapterId, lastChapterTitle = lastChapterTitle,
                updateTime = bookUpdateTime, sectionId = sectionId)
        }

        @JvmStatic
        fun BookModel.toBookFromModel(): BookEntity = toBookEntity()

        @JvmStatic
        fun Book2.toBookFromDomain(): BookEntity {
            return BookEntity(
                bookId = id,
                name = name,
                cover = cover?.vert ?: "",
                sectionId = sectionId,
                status = status,
                chapterCount = chapterCount,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle,
                subcategory = subCategory,
                bookUpdateTime = updateTime
            )
        }

        @JvmStatic
        fun CloudBookShelfModel.toBookShelfItem(default: String): ExtendBookShelfEntity {
            // cover and vert both take the vertical image, or "" when book_cover is null;
            // autoSubscribe is true only for is_subscribed equal to 1, so 0 and 2 both give false;
            // default becomes folderName while tId is book_id.
            return ExtendBookShelfEntity(
                bookChapters = chapter_count,
                bookUpdate = update_time,
                lastChapterId = last_chapter_id,
                chapterId = read_chapter_id,
                lastChapterTitle = last_chapter_title,
                bookStatus = serial_status,
                bookId = book_id.toInt(),
                bookName = book_name,
                cover = book_cover?.vert ?: "",
                vert = book_cover?.vert ?: "",
                subClassName = category,
                tId = book_id,
                folderName = default,
                order = order_num.toFloat(),
                createTime = last_use,
                autoSubscribe = is_subscribed == 1
            )
        }

        @JvmStatic
        fun ImageModel.toImage(): ImageEntity {
            // Only vert is passed to the entity.
            return ImageEntity(vert)
        }

        @JvmStatic
        fun PaymentOrderModel.toPaymentOrderEntity(userId: Int): PaymentOrderEntity {
            // Positional like the BookItem mappers; userId, which the model lacks, is appended
            // last to tie the order to a user.
            return PaymentOrderEntity(order_id, sku, coins, premium, price, create_time, status, currency,
                expiry_time, channel, userId)
        }

        // The user row keeps no sex, so userSex is not stored.
        @JvmStatic
        fun AuthModel.toUserEntity(userSex: Int): UserEntity = UserMapper.toUserEntity(this, 0)

        @JvmStatic
        fun LibraryEntity.toDomainSubscription(): LibraryItem {
            // chapterIndex fills both lastReadIndex and chapterIndex, so the two values on the
            // result are always equal.
            return LibraryItem(bookId = bookId, lastReadTime = readTime, lastReadIndex = chapterIndex,
                lastReadPosition = chapterPosition, chapterIndex = chapterIndex, chapterTitle = chapterTitle,
                autoSubscribe = autoSubscribe)
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task): Any? {
            // isSuccessful is tested before isCanceled, so a canceled task throws
            // CancellationException and any other unsuccessful task throws ExecutionException
            // wrapping its exception; call this only on a completed task, as awaitTask and
            // awaitTaskTimeout do.
            if (task.isSuccessful) {
                return task.result
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid range is 0 ≤ index < size. Index 5 with size 3 gives "index (5) must be less
            // than size (3)"; index -1 gives the negative message whatever size is; a non-negative
            // index with negative size throws IllegalArgumentException instead.
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(SharedHelpers.withPrefix(size, "negative size: "))
                }
                // lenientFormat replaces each %s in turn with the string form of the next
                // argument.
                message = StringFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = StringFormats.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid when 0 ≤ start ≤ end ≤ size, so end equal to size is allowed as an exclusive
            // bound. The message blames start first, then end, then their order: start 2, end 1,
            // size 5 gives "end index (1) must not be less than start index (2)"; start 0, end 0,
            // size -1 reaches badPositionIndex for start and throws IllegalArgumentException for
            // the negative size.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            StringFormats.lenientFormat("end index (%s) must not be less than start index (%s)",
                                end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            // Returns the message instead of throwing so checkPositionIndexes can wrap it in
            // IndexOutOfBoundsException; only a negative size with a non-negative index throws
            // here, as IllegalArgumentException.
            if (index < 0) {
                return StringFormats.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(SharedHelpers.withPrefix(size, "negative size: "))
            }
            return StringFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}
