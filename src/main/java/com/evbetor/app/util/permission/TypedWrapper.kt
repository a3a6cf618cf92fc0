/*
 * Gathers many unrelated callback and helper roles into one class: each constructor stores a kind
 * number and one target object, and each method casts target to the type it needs. Some
 * constructors build the target themselves, such as a database with its migration chain, an audio
 * attributes object, a cached thread pool, a highlight session or a scan buffer, while others just
 * store what they are given. Methods that serve several roles branch on kind. The rest assume the
 * caller paired them with the matching constructor, because a target of another type fails at the
 * cast.
 */
package com.evbetor.app.util.permission

import adtrack.AdLoadTracker
import album.OnAlbumClickListener
import and.legendnovel.app.EvbetorApp
import and.legendnovel.app.ui.widget.lighter.samlss.lighter.view.LighterView
import android.app.Activity
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.CorruptionException
import api.RemoteCall
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import audio.AudioAttributesSpec
import callbacks.SessionListener
import com.bilibili.boxing.model.entity.AlbumEntity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.UdpDataSource
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.uf0
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.common.network.NetworkApi
import com.elritix.data.audio.cache.AudioCacheClient
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.elritix.data.audio.network.model.AudioChapterDetailModelJsonAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import encoding.JsonEncoderContext
import encoding.JsonEncoderSettings
import extractor.PeekableInput
import group.deny.ad.core.database.AppDatabase
import group.deny.snsauth.AuthCancelled
import group.deny.snsauth.AuthFailed
import group.deny.snsauth.AuthFragment
import group.deny.snsauth.AuthSucceeded
import group.deny.snsauth.AuthType
import highlighter.HighlightSession
import highlights.HighlightStep
import id3.FrameFilter
import id3.TagDecoder
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import mediautil.Device
import mediautil.ScanBuffer
import migration.SchemaMigration
import net.FutureResponseCallback
import fragment.AlbumPickerFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.CallAdapter
import retrofit2.h_2
import shrunk.*
import io.reactivex.CompletableObserver
import rx.ResultObserver
import tasks.OnTaskCompleteListener
import tasks.Task as PendingTask
import tasks.TaskCompletion
import telemetry.TelemetryClient
import telemetry.TelemetryService
import text.TextViewHelper
import threads.WorkerThreadFactory

/**
 * Holds a single [target] whose role depends on [kind]; each callback casts it to the type it expects.
 */
class TypedWrapper : androidx.datastore.core.a_2, OnTaskCompleteListener, FacebookCallback<Any?>,
    OnAlbumClickListener, ResultObserver, RemoteCall, uf0, OnApplyWindowInsetsListener, Callback<Any?>, CallAdapter<Any?, Any> {
    /**
     * Only onSuccess, onApplyWindowInsets, onResponse, onFailure and the database and
     * set-or-buffer constructors read kind; every other method ignores it and relies on target's
     * type alone.
     */
    val kind: Int
    /**
     * Stays null for the (kind, flag) constructor until a caller assigns it, as createHighlight
     * does.
     */
    var target: Any? = null

    /**
     * flag is never read; this form only records kind.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(app: EvbetorApp, kind: Int) {
        this.kind = kind
        // Kind 7 builds the ad database with no migrations; every other kind builds the main
        // database with the full migration chain.
        when(kind) {
            7 -> {
                val db = androidx.room.c0_2.b(
                    app,
                    app.packageName + ".ad.db",
                    AppDatabase::class.java
                )
                db.c()
                this.target = db.b() as AppDatabase
            }
            else -> {
                // The migrations cover consecutive version pairs from 5→6 through 32→33 with no
                // gap, so a new step must continue the sequence from 33.
                val migration5_6 = SchemaMigration(5, 6, 24)
                val migration6_7 = SchemaMigration(6, 7, 25)
                val migration7_8 = SchemaMigration(7, 8, 26)
                val migration8_9 = SchemaMigration(8, 9, 27)
                val migration9_10 = SchemaMigration(9, 10, 28)
                val migration10_11 = SchemaMigration(10, 11, 1)
                val migration11_12 = SchemaMigration(11, 12, 2)
                val migration12_13 = SchemaMigration(12, 13, 3)
                val migration13_14 = SchemaMigration(13, 14, 4)
                val migration14_15 = SchemaMigration(14, 15, 5)
                val migration15_16 = SchemaMigration(15, 16, 6)
                val migration16_17 = SchemaMigration(16, 17, 7)
                val migration17_18 = SchemaMigration(17, 18, 8)
                val migration18_19 = SchemaMigration(18, 19, 9)
                val migration19_20 = SchemaMigration(19, 20, 10)
                val migration20_21 = SchemaMigration(20, 21, 11)
                val migration21_22 = SchemaMigration(21, 22, 12)
                val migration22_23 = SchemaMigration(22, 23, 13)
                val migration23_24 = SchemaMigration(23, 24, 14)
                val migration24_25 = SchemaMigration(24, 25, 15)
                val migration25_26 = SchemaMigration(25, 26, 16)
                val migration26_27 = SchemaMigration(26, 27, 17)
                val migration27_28 = SchemaMigration(27, 28, 18)
                val migration28_29 = SchemaMigration(28, 29, 19)
                val migration29_30 = SchemaMigration(29, 30, 20)
                val migration30_31 = SchemaMigration(30, 31, 21)
                val migration31_32 = SchemaMigration(31, 32, 22)
                val migration32_33 = SchemaMigration(32, 33, 23)

                val db = androidx.room.c0_2.b(
                    app,
                    app.packageName + ".db",
                    com.elritix.data.database.AppDatabase::class.java
                )
                // Migrations are passed to db.a one by one in ascending version order before db.c
                // and db.b are called.
                db.a(migration5_6)
                db.a(migration6_7)
                db.a(migration7_8)
                db.a(migration8_9)
                db.a(migration9_10)
                db.a(migration10_11)
                db.a(migration11_12)
                db.a(migration12_13)
                db.a(migration13_14)
                db.a(migration14_15)
                db.a(migration15_16)
                db.a(migration16_17)
                db.a(migration17_18)
                db.a(migration18_19)
                db.a(migration19_20)
                db.a(migration20_21)
                db.a(migration21_22)
                db.a(migration22_23)
                db.a(migration23_24)
                db.a(migration24_25)
                db.a(migration25_26)
                db.a(migration26_27)
                db.a(migration27_28)
                db.a(migration28_29)
                db.a(migration29_30)
                db.a(migration30_31)
                db.a(migration31_32)
                db.a(migration32_33)
                db.c()
                // The database file name is the package name plus ".db", separate from the
                // ".ad.db" file of kind 7.
                this.target = db.b() as com.elritix.data.database.AppDatabase
            }
        }
    }

    constructor(client: AudioCacheClient) {
        this.kind = 1
        this.target = client
    }

    constructor(api: NetworkApi) {
        this.kind = 5
        this.target = api
    }
    /**
     * The argument must be a Kotlin Lambda instance or this cast throws; a(CorruptionException)
     * later invokes it as a one-argument function.
     */
    constructor(produceNewData: Function1<*, *>) {
        this.kind = 3
        this.target = produceNewData as Lambda<*>
    }

    constructor(spec: AudioAttributesSpec) {
        this.kind = 11
        val builder = AudioAttributes.Builder()
            .setContentType(spec.contentType)
            .setFlags(spec.flags)
            .setUsage(spec.usage)
        // Both setters are gated by SDK level: on SDK 30 only the capture policy is applied, and
        // on 32 or above both are.
        val sdk = Device.sdkInt
        if (sdk >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, spec.allowedCapturePolicy)
        }
        if (sdk >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, spec.spatializationBehavior)
        }
        this.target = builder.build()
    }

    constructor(view: TextView) {
        this.kind = 10
        this.target = TextViewHelper(view)
    }

    constructor(threadFactory: WorkerThreadFactory) {
        this.kind = 19
        // With zero core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a newly created one, with no upper bound; threads idle for 60 seconds end, so an
        // unused pool holds no threads.
        val executorService = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
        this.target = executorService
    }
    companion object {
        @JvmStatic
        fun createHighlight(activity: Activity?): TypedWrapper {
            // The null check comes first, so nothing is built or registered for a null activity.
            if (activity == null) {
                throw NullPointerException("You can not show a highlight view on a null activity.")
            }
            // The session starts empty, not released, not showing and with autoNext on; its three
            // listeners all hold a reference back to the same session.
            val wrapper = TypedWrapper(17, false)
            val session = HighlightSession()
            session.stepGroups = ArrayList()
            session.released = false
            session.autoNext = true
            session.showing = false
            session.attachedToDecor = false
            session.intercept = false
            session.sessionListener = SessionListener(session, 3)
            val layoutListener = com.google.android.material.bottomappbar.a_2(session, 2)
            session.layoutListener = layoutListener
            session.viewListener = com.google.android.material.navigation.e(session, 3)
            val view = LighterView(activity, null, 0)
            view.currentIndex = -1
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the highlight view is drawn in
            // software.
            view.setLayerType(1, null)
            // Clearing willNotDraw makes the view's own draw pass run.
            view.setWillNotDraw(false)
            session.lighterView = view
            // attachedToDecor is set true here, right after rootView is set to the activity's
            // decor view.
            session.rootView = activity.window.decorView as ViewGroup
            session.attachedToDecor = true
            // The listener registered on the content view is the same instance stored in
            // session.layoutListener.
            activity.findViewById<View>(android.R.id.content).addOnLayoutChangeListener(layoutListener)
            wrapper.target = session
            return wrapper
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 23 gets an empty insertion-ordered set; any other kind gets a ScanBuffer of 10
        // bytes, the header size that readId3Metadata reads into it.
        when(kind) {
            23 -> {
                val s = LinkedHashSet<Any>()
                this.target = s as Any
            }
            else -> {
                this.target = ScanBuffer(10) as Any
            }
        }
    }

    /**
     * Needs the AudioCacheClient target from the kind 1 constructor for its Moshi instance. Each
     * book gets its own MMKV store, keyed by chapter id: book 42, chapter 7 is written under key
     * "7" in store "book:42:chapter". Caching the same chapter again replaces the stored JSON.
     */
    fun cacheChapter(bookId: Int, chapter: AudioChapterDetailModel) {
        val adapter: JsonAdapter<AudioChapterDetailModel> =
            AudioChapterDetailModelJsonAdapter((target as AudioCacheClient).moshi())
        val kv = MMKV.mmkvWithID("book:$bookId:chapter")
        val json = adapter.toJson(chapter)
        kv.encode("${chapter.chapterId}", json)
    }

    @Throws(
        AssetDataSource.AssetDataSourceException::class,
        ContentDataSource.ContentDataSourceException::class,
        FileDataSource.FileDataSourceException::class,
        HttpDataSource.HttpDataSourceException::class,
        RawResourceDataSource.RawResourceDataSourceException::class,
        UdpDataSource.UdpDataSourceException::class,
        EOFException::class,
        InterruptedIOException::class
    )
    /**
     * Scans the consecutive ID3 tags at the start of the input, decoding only the first and
     * skipping the rest; it returns null when the input does not start with a tag. Only the peek
     * position moves, and it ends just past the last tag.
     */
    fun readId3Metadata(
        extractorInput: PeekableInput,
        frameFilter: FrameFilter?
    ): Metadata? {
        var metadata: Metadata? = null
        var totalSize = 0
        val scratch = target as ScanBuffer
        while(true) {
            try {
                // An input shorter than one 10-byte header ends the scan instead of throwing.
                extractorInput.peekFully(0, 10, false, scratch.data)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is 0x494433, the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and one flags byte that follow the 3-byte marker,
            // leaving the 4-byte synchsafe size, which holds 7 bits per byte.
            scratch.skipBytes(3)
            val framesSize = scratch.readSynchSafeInt()
            // The size excludes the header, so framesSize 1000 gives a tag of 1010 bytes.
            val tagSize = framesSize + 10
            if (metadata == null) {
                // The header is copied in first and the frames are peeked from offset 10, so the
                // decoder receives the whole tag in one array.
                val id3Data = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                extractorInput.peekFully( 10, framesSize, false, id3Data)
                metadata = TagDecoder(frameFilter).decode(tagSize, id3Data)
            } else {
                // Later tags are only skipped, so their frames never reach the decoder.
                extractorInput.advancePeekPosition(framesSize, false)
            }
            totalSize += tagSize
        }
        // Resets and re-advances so the peek position equals the sum of all tag sizes; tags of
        // 1010 and 510 bytes leave it at 1520.
        extractorInput.peekPosition = 0
        extractorInput.advancePeekPosition(totalSize, false)
        return metadata
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 2
        message.data = data
        (target as Messenger).send(message)
    }

    //region AuthFragment.FacebookCallback
    override fun onCancel() {
        (target as AuthFragment).authListener().also {
            // A cancelled login is reported to the fragment's auth listener with code 3001 and the
            // Facebook auth type.
            it.onResult(AuthCancelled(3001, AuthType.AUTH_TYPE_FACEBOOK))
        }
    }
    /**
     * Reports code 3002 to the auth listener before printing the stack trace, so the listener is
     * notified even if logging fails.
     */
    override fun onError(error: FacebookException) {
        (target as AuthFragment).authListener().also {
            it.onResult(AuthFailed(3002, AuthType.AUTH_TYPE_FACEBOOK))
        }
        error.printStackTrace()
    }
    //endregion

    override fun onClick(position: Int) {
        val q = (target as AlbumPickerFragment)
        val albumAdapter = q.albumAdapter
        if(albumAdapter != null) {
            if(albumAdapter.currentAlbumPos != position) {
                // position indexes this snapshot of the albums, so it must be within the adapter's
                // list.
                val datas = albumAdapter.albums.toTypedArray()
                albumAdapter.currentAlbumPos = position
                (datas[position] as AlbumEntity).let {
                    val presenter = q.presenter
                    presenter.b(0, it.mBucketId)
                    q.titleText.text = it.mBucketName
                    // All selection flags are cleared before the chosen album is marked, so only
                    // that album stays selected.
                    for (data in datas) {
                        (data as AlbumEntity).mIsSelected = false
                    }
                    it.mIsSelected = true
                    albumAdapter.notifyDataSetChanged()
                }
            }
        }
        val popup = q.albumPopup
        if((popup != null) && popup.isShowing) {
            q.albumPopup.dismiss()
        }
    }

    /**
     * Requires a JsonEncoderSettings target. An IOException is swallowed, so the result is
     * whatever reached the buffer before it.
     */
    fun toJson(src: Any?): String {
        val buf = StringWriter()
        try {
            (target as JsonEncoderSettings).also {
                val jsonWriter = JsonEncoderContext(buf, it.objectEncoders, it.valueEncoders, it.fallbackEncoder, it.ignoreNullValues)
                jsonWriter.add(src)
                jsonWriter.finish()
                // The inner writer is flushed so buffered output reaches the StringWriter before
                // it is read.
                jsonWriter.jsonWriter.flush()
            }
        } catch (e: IOException) {
            // this should never happen, because we're just writing to a StringWriter
        }
        return buf.toString()
    }

    /**
     * Each completed task releases one count of the latch, so a latch made with N counts waits for
     * N completions.
     */
    override fun onComplete(task: PendingTask) {
        (target as CountDownLatch).countDown()
    }
    /**
     * This and onSubscribe forward directly to a CompletableObserver target.
     */
    override fun onError(e: Throwable) {
        (target as CompletableObserver).onError(e)
    }
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        (target as CompletableObserver).onSubscribe(d)
    }
    /**
     * Kind 8 turns a Facebook login result into a success carrying the access token under "token";
     * every other kind ignores the result and completes the CompletableObserver.
     */
    override fun onSuccess(result: Any?) {
        when(kind) {
            8 -> {
                val loginResult = result as LoginResult
                (target as AuthFragment).authListener().also {
                    it.onResult(
                        AuthSucceeded(
                            mapOf(Pair(
                                "token",
                                loginResult.accessToken.token
                            )),
                            AuthType.AUTH_TYPE_FACEBOOK
                        )
                    )
                }
            }
            else -> {
                (target as CompletableObserver).onComplete()
            }
        }
    }

    /**
     * Calls after release, or with no steps, are ignored; otherwise each call appends its steps as
     * one group, in call order.
     */
    fun addGroup(vararg groups: HighlightStep) {
        val session = (target as HighlightSession)
        if(session.released || (groups.isNullOrEmpty())) return
        session.stepGroups.add(listOf(*groups))
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RemoteException::class)
    fun notifyChildrenChanged(
        parentId: String?,
        children: List<*>?,
        options: Bundle?
    ) {
        // The notify-options entry is always written as an explicit null bundle.
        val data = Bundle()
        data.putString("data_media_item_id", parentId)
        data.putBundle("data_options", options)
        data.putBundle("data_notify_children_changed_options", null)
        // Null children leave the item-list key out. Any other list is copied into an ArrayList
        // unless it already is one, and its elements must be Parcelable for the bundle to be
        // written.
        if (children != null) {
            val list =
                if (children is ArrayList<*>) children else ArrayList(
                    children
                )
            data.putParcelableArrayList(
                "data_media_item_list",
                list as ArrayList<Parcelable>
            )
        }
        sendMessage(
            3,
            data
        )
    }

    /**
     * Reports a failure with the time elapsed since startTime: started at 1000 ms and reported at
     * 1750 ms gives 750.
     */
    override fun i(
        startTime: Long,
        message: String?,
        code: Int
    ) {
        (target as AdLoadTracker).also {
            it.reporter.reportFailed(
                code,
                (System.currentTimeMillis() - startTime),
                null,
                null,
                message,
            )
        }
    }
    /**
     * Reports a successful load with the elapsed milliseconds, computed as in the failure path.
     */
    override fun d(
        code: Int,
        startTime: Long
    ) {
        (target as AdLoadTracker).also {
            it.reporter.reportLoaded(
                code,
                (System.currentTimeMillis() - startTime),
            )
        }
    }

    // Writes the telemetry payload (or a null marker) and sends it to the service as a one-way call.
    override fun accept(client: Any?, completion: Any?) {
        // Both arguments are cast without checks, so they must be a TelemetryClient and a
        // TaskCompletion.
        client as TelemetryClient
        completion as TaskCompletion
        ((client.service()) as TelemetryService).also {
            val data = Parcel.obtain()
            data.writeInterfaceToken(it.descriptor)
            (target as TelemetryData?).also { telData ->
                if (telData == null) {
                    // A leading 0 or 1 tells the receiver whether a TelemetryData parcel follows.
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    telData.writeToParcel(data, 0)
                }
            }
            // The transaction passes no reply parcel, and the request parcel is recycled in
            // finally even when transact throws; in that case setResult is not reached and the
            // exception propagates.
            try {
                it.remote.transact(1, data, null, 1)
            } finally {
                data.recycle()
            }
            completion.setResult(null)
        }
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 16 applies the insets to a CoordinatorLayout target; every other kind treats target
        // as a CollapsingToolbarLayout.
        when(kind) {
            16 -> {
                val result = (target as CoordinatorLayout).let { t ->
                    var i = insets
                    // Insets equal to the last ones cause no state change and no relayout, and are
                    // returned as they came.
                    if (!Objects.equals(t.lastInsetsField, i)) {
                        val isTopInset = i.systemWindowInsetTop > 0
                        t.lastInsetsField = i
                        // The status bar background is drawn only for a positive top inset; with
                        // no top inset and no background, the view skips drawing entirely.
                        t.drawStatusBarBackground = isTopInset
                        t.setWillNotDraw(!isTopInset && t.background == null)
                        if (!i.isConsumed) {
                            val childCount = t.childCount
                            // Each fitsSystemWindows child's behavior receives the insets left by
                            // the previous one. The loop stops as soon as the insets are consumed.
                            for (j in 0 until childCount) {
                                val child = t.getChildAt(j)
                                if (child.fitsSystemWindows) {
                                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                                    if (behavior != null) {
                                        i = behavior.onApplyWindowInsets(t, child, i)
                                        if (i.isConsumed) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        t.requestLayout()
                    }
                    // Returns the insets as left by the last behavior that ran, which may be only
                    // partly consumed.
                    i
                }
                return result
            }
            else -> {
                (target as CollapsingToolbarLayout).also { t ->
                    val i = if (t.fitsSystemWindows) insets else null
                    if (!Objects.equals(t.lastInsetsField, i)) {
                        t.lastInsetsField = i
                        t.requestLayout()
                    }
                    // The system window insets are returned consumed in every case, whether or not
                    // they changed.
                    return insets.consumeSystemWindowInsets()
                }
            }
        }
    }

    /**
     * Requires a Type target, which is returned as is.
     */
    override fun responseType(): Type {
        return (target as Type)
    }

    /**
     * The call is queued asynchronously and the future is returned at once, to be completed later
     * by the callback.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = h_2<Any?>(call)
        call.enqueue(FutureResponseCallback(future))
        return future
    }
    @Suppress("UNCHECKED_CAST")
    override fun a(p1: CorruptionException): Any? {
        return (target as Function1<CorruptionException, Any?>).invoke(p1)
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        // Kind 27 completes the future with the body, which may be null, on a successful status
        // and with an HttpException otherwise. Every other kind resumes the continuation with the
        // whole Response, whatever its status.
        when(kind) {
            27 -> {
                if((response.raw().isSuccessful)) {
                    (target as h_2<Any?>).complete(response.body())
                } else {
                    (target as h_2<Any?>).completeExceptionally(HttpException(response))
                }
            }
            else -> {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.success(response))
            }
        }
    }

    /**
     * A transport failure completes the kind 27 future exceptionally; every other kind resumes the
     * continuation with the failure.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when(this.kind) {
            27 -> {
                (target as h_2<Any?>).completeExceptionally(throwable)
            }
            else -> {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.failure(throwable))
            }
        }
    }
}
