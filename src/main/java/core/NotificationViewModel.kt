/*
 * Adapts media-source events, holds engine resource references, handles ad requests, builds an ad
 * provider graph and acts as a variable scope for an evaluator, all on four untyped fields. Each
 * constructor decides what delegate, store, owner and target hold, and every method casts them
 * back to the types that its constructor put there. In the media role, each load or DRM callback
 * first passes through updateDispatchers, which may replace delegate and store, and then forwards
 * to those dispatchers with times remapped by adjustLoadData. In the scope role, store holds
 * values, target holds the names treated as constants and owner links to the parent scope that
 * get, has and assign walk. Calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
package core

import adclient.AdClient
import adclient.AdFlags
import adinternal.AdServices
import android.content.Context
import com.evbetor.app.util.SharedHelpers
import com.bumptech.glide.load.engine.c_2
import com.bumptech.glide.load.engine.n_2
import com.bumptech.glide.load.engine.t_2
import com.bumptech.glide.load.engine.u_2
import com.bumptech.glide.load.engine.z_2
import com.google.android.exoplayer2.o0_2
import com.google.android.gms.internal.ads.bs
import com.google.android.gms.internal.ads.cr
import com.google.android.gms.internal.ads.cv
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.dj0
import com.google.android.gms.internal.ads.dk_2
import com.google.android.gms.internal.ads.e50
import com.google.android.gms.internal.ads.hs
import com.google.android.gms.internal.ads.le0
import com.google.android.gms.internal.ads.lw0
import com.google.android.gms.internal.ads.q10
import com.google.android.gms.internal.ads.q11
import com.google.android.gms.internal.ads.qw0
import com.google.android.gms.internal.ads.rk0
import com.google.android.gms.internal.ads.sb_2
import com.google.android.gms.internal.ads.sc0
import com.google.android.gms.internal.ads.sk0
import com.google.android.gms.internal.ads.tw0
import com.google.android.gms.internal.ads.vs
import com.google.android.gms.internal.ads.vw0
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.ads.xp
import com.google.android.gms.internal.ads.z80
import com.google.android.gms.internal.ads.zzfhl
import com.google.common.util.concurrent.m0_2
import com.elritix.data.database.AppDatabase_Impl
import drm.DrmEventDispatcher
import drm.DrmEventListener
import media.ChildSourceId
import media.CompositeMediaSource
import media.LoadEventInfo
import media.MediaEventListener
import media.MediaPeriodId
import tasks.DeferredAction
import com.google.android.exoplayer2.util.Util as ObjectUtil
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class NotificationViewModel : rk0, MediaEventListener, DrmEventListener {

    /**
     * Reassigned by updateDispatchers in the media role, so a caller must read it again after each
     * event rather than keep an earlier value.
     */
    @JvmField
    var delegate: Any? = null

    @JvmField
    var store: Any? = null

    /**
     * Set once per constructor and never reassigned: the view, billing client, parent scope,
     * executor, database or child source id, depending on the constructor.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var target: Any? = null

    /**
     * Ad-request role: b reads the view through owner, starts loads on the hs loader in delegate,
     * answers through the le0 callback in store and posts events to the e50 in target.
     */
    constructor(view: xp, loader: hs, callback: le0, listener: e50) {
        owner = view
        this.delegate = loader
        this.store = callback
        this.target = listener
    }

    /**
     * Like every event callback here, this is dropped when updateDispatchers returns false because
     * the child's period id could not be mapped.
     */
    override fun onDrmSessionReleased(windowIndex: Int, periodId: MediaPeriodId?) {
        if (updateDispatchers(windowIndex, periodId)) {
            (store as DrmEventDispatcher).drmSessionReleased()
        }
    }

    /**
     * Times are remapped before forwarding, so listeners see them in the composite source's
     * timeline rather than the child's.
     */
    override fun onLoadCompleted(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, loadData: q11) {
        if (updateDispatchers(windowIndex, periodId)) {
            (delegate as n_2).i(info, adjustLoadData(loadData))
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        periodId: MediaPeriodId?,
        info: LoadEventInfo,
        loadData: q11,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (updateDispatchers(windowIndex, periodId)) {
            (delegate as n_2).k(info, adjustLoadData(loadData), error, wasCanceled)
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: MediaPeriodId?) {
        if (updateDispatchers(windowIndex, periodId)) {
            (store as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    /**
     * Synchronized on this, the same lock cleanupActiveReference takes, so a put here and a remove
     * there never interleave on the HashMap.
     */
    @Synchronized
    fun activate(key: t_2, resource: u_2) {
        // The new c_2 is built with the ReferenceQueue kept in store, which the no-arg constructor
        // creates.
        val reference = c_2(key, resource, store as ReferenceQueue<Any?>)
        // A key that is already present replaces its old c_2, which is then cleared and has its c
        // set to null, so cleaning it up later hands no resource to target.
        val previous = (delegate as HashMap<Any?, Any?>).put(key, reference) as c_2?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    override fun b(o: Any?) {
        val requestKey = o as String
        val view = owner as xp
        // When i0 is false, the request key is answered through the loader or the callback; when
        // it is true, a d5_2 event is posted to target instead.
        if (!view.g().i0) {
            val enabledFlag: sb_2 = wb_2.z8
            val flags = AdFlags.INSTANCE
            val booleanValue = flags.flags.read(enabledFlag) as Boolean
            val callback = this.store as le0
            // With the z8 flag on, the work is asynchronous: the future from loader.b is combined
            // with a millisecond limit read from the G8 flag, dk_2 is attached to run on loader.e,
            // and the method returns at once.
            if (booleanValue) {
                val random: Random = AdClient.INSTANCE.random
                val loader = this.delegate as hs
                val future: m0_2 = loader.b(requestKey, loader.d.a, random)
                val timeoutFlag: sb_2 = wb_2.G8
                val timedFuture: m0_2 =
                    dj0.r0(future, (flags.flags.read(timeoutFlag) as Int), TimeUnit.MILLISECONDS, loader.g)
                val completion = dk_2(loader, callback, requestKey, 8, false)
                timedFuture.b(sk0(0, timedFuture, completion), loader.e)
                return
            }
            // With z8 off, the callback is answered at once with a null second argument.
            callback.a(requestKey, null)
            return
        }
        val services = AdServices.INSTANCE
        val currentTimeMillis = System.currentTimeMillis()
        val viewKey = view.c0().b
        val context: Context = view.context
        val supported = services.deviceUtils.isSupported(context)
        // Mode stays 2 when the device is supported, and also when it is not but both the t5 flag
        // and view.g().S are true; for example, an unsupported device with t5 off gets mode 1.
        var mode = 2
        if (!supported) {
            val fallbackFlag: sb_2 = wb_2.t5
            if (!(AdFlags.INSTANCE.flags.read(fallbackFlag) as Boolean) || !view.g().S) {
                mode = 1
            }
        }
        // The timestamp was taken before the support check, so it marks when the request arrived
        // rather than when the event was built.
        val event = d5_2(mode, viewKey, requestKey, currentTimeMillis)
        (this.target as e50).b(event)
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, loadData: q11) {
        if (updateDispatchers(windowIndex, periodId)) {
            (delegate as n_2).j(info, adjustLoadData(loadData))
        }
    }

    /**
     * Removal and the reads of b and c happen under the lock; the new u_2 is built and passed to
     * target.d after the lock is released.
     */
    fun cleanupActiveReference(reference: c_2) {
        val resource: z_2 = synchronized(this) {
            (delegate as HashMap<Any?, Any?>).remove(reference.a)
            // A reference with b false is still removed from the map, but nothing is handed on.
            if (!reference.b) {
                return
            }
            reference.c
        } ?: return
        // The rebuilt u_2 carries the reference's key a and target itself, with the two flags set
        // to true and false.
        val engineResource = u_2(
            resource, true, false, reference.a,
            target as com.bumptech.glide.load.engine.o_2
        )
        (target as com.bumptech.glide.load.engine.o_2).d(reference.a, engineResource)
    }

    // Maps the child's window index and period id and rebuilds the dispatchers when they changed.
    fun updateDispatchers(windowIndex: Int, periodId: MediaPeriodId?): Boolean {
        val source = this.target as CompositeMediaSource
        val childId = owner as ChildSourceId
        val mappedId: MediaPeriodId?
        if (periodId != null) {
            mappedId = source.mapPeriodId(childId, periodId)
            if (mappedId == null) {
                return false
            }
        } else {
            mappedId = null
        }
        val mappedIndex = source.mapWindowIndex(childId, windowIndex)
        val dispatcher = this.delegate as n_2
        // A new dispatcher is built only when the mapped window index or period id differs, so a
        // run of events from the same period reuses one object.
        if (dispatcher.b != mappedIndex || !ObjectUtil.areEqual(dispatcher.c as MediaPeriodId?, mappedId)) {
            this.delegate = n_2(source.eventDispatcher.d as CopyOnWriteArrayList<Any?>, mappedIndex, mappedId)
        }
        val drmDispatcher = this.store as DrmEventDispatcher
        if (drmDispatcher.windowIndex != mappedIndex || !ObjectUtil.areEqual(drmDispatcher.mediaPeriodId, mappedId)) {
            this.store = DrmEventDispatcher(source.drmEventDispatcher.listeners, mappedIndex, mappedId)
        }
        // True whenever mapping succeeded, whether or not a dispatcher was replaced.
        return true
    }

    /**
     * Maps the start time b and end time c through mapMediaTime. If mapping leaves 1000 and 5000
     * as they are, loadData itself is returned with no allocation; if only the end becomes 4000, a
     * new q11 carries a, d, 1000 and 4000.
     */
    fun adjustLoadData(loadData: q11): q11 {
        val source = this.target as CompositeMediaSource
        val childId = owner as ChildSourceId
        val startTime = loadData.b
        val mappedStart = source.mapMediaTime(childId, startTime)
        val endTime = loadData.c
        val mappedEnd = source.mapMediaTime(childId, endTime)
        if (mappedStart == startTime && mappedEnd == endTime) {
            return loadData
        }
        return q11(loadData.a, loadData.d as o0_2?, mappedStart, mappedEnd)
    }

    // Evaluates the statements of a block in order, stopping at the first i_2 result.
    fun evaluateBlock(
        block: com.google.android.gms.internal.measurement.f_2
    ): com.google.android.gms.internal.measurement.o_2 {
        // W is returned as is when the block has no statements.
        var result: com.google.android.gms.internal.measurement.o_2 =
            com.google.android.gms.internal.measurement.o_2.W
        val iterator = block.t()
        while (iterator.hasNext()) {
            val statement = block.j(iterator.next() as Int)
            result = (delegate as app.work.state.EmailStep).p(this, statement)
            if (result is com.google.android.gms.internal.measurement.i_2) {
                break
            }
        }
        return result
    }

    /**
     * Ignores the throwable.
     */
    override fun h(e: Throwable) {}

    /**
     * Passes this scope to the evaluator, so names met while evaluating resolve here and then in
     * the enclosing scopes.
     */
    fun evaluate(
        value: com.google.android.gms.internal.measurement.o_2
    ): com.google.android.gms.internal.measurement.o_2 {
        return (delegate as app.work.state.EmailStep).p(this, value)
    }

    // Looks the name up in this scope and then in the enclosing ones.
    fun get(name: String): com.google.android.gms.internal.measurement.o_2? {
        var scope: NotificationViewModel? = this
        while (scope != null) {
            val values = scope.store as HashMap<String, Any?>
            if (values.containsKey(name)) {
                // containsKey decides, so a name defined in a nearer scope hides the same name in
                // every outer one.
                return values[name] as com.google.android.gms.internal.measurement.o_2?
            }
            scope = scope.owner as NotificationViewModel?
        }
        // Reached only when no scope in the chain has the name; the message is the name followed
        // by " is not defined".
        throw IllegalArgumentException(SharedHelpers.concat(name, " is not defined"))
    }

    /**
     * The child starts with empty values and constants, links to this scope as parent and shares
     * the same evaluator.
     */
    fun createChildScope(): NotificationViewModel {
        return NotificationViewModel(this, delegate as app.work.state.EmailStep)
    }

    // Sets a value in this scope unless the name is a constant here; null removes it.
    fun declare(name: String, value: com.google.android.gms.internal.measurement.o_2?) {
        if (!(target as HashMap<String, Any?>).containsKey(name)) {
            val values = this.store as HashMap<String, Any?>
            if (value == null) {
                values.remove(name)
                return
            }
            values[name] = value
        }
    }

    /**
     * Walks the same chain as get but reports presence instead of throwing.
     */
    fun has(name: String): Boolean {
        var scope: NotificationViewModel? = this
        while (scope != null) {
            if ((scope.store as HashMap<String, Any?>).containsKey(name)) {
                return true
            }
            scope = scope.owner as NotificationViewModel?
        }
        return false
    }

    // Sets the value in the nearest scope that already defines the name, else in this one.
    fun assign(name: String, value: com.google.android.gms.internal.measurement.o_2?) {
        // For example, if only the grandparent defines x, assign("x") moves from child to parent
        // because parent.has finds x further up, then to the grandparent, whose store holds x.
        var scope: NotificationViewModel = this
        while (!(scope.store as HashMap<String, Any?>).containsKey(name)) {
            // When no enclosing scope defines the name, the loop stops and the write lands in this
            // scope.
            val parent = scope.owner as NotificationViewModel?
            if (parent == null || !parent.has(name)) {
                break
            }
            scope = parent
        }
        // The constant check uses the scope that was found, not this one; if the name is a
        // constant there, the write or removal is skipped without error.
        if (!(scope.target as HashMap<String, Any?>).containsKey(name)) {
            val values = scope.store as HashMap<String, Any?>
            if (value == null) {
                values.remove(name)
                return
            }
            values[name] = value
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: MediaPeriodId?, info: LoadEventInfo, loadData: q11) {
        if (updateDispatchers(windowIndex, periodId)) {
            (delegate as n_2).l(info, adjustLoadData(loadData))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodId: MediaPeriodId?) {
        if (updateDispatchers(windowIndex, periodId)) {
            (store as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, periodId: MediaPeriodId?, state: Int) {
        if (updateDispatchers(windowIndex, periodId)) {
            (store as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: MediaPeriodId?, loadData: q11) {
        if (updateDispatchers(windowIndex, periodId)) {
            (delegate as n_2).e(adjustLoadData(loadData))
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, periodId: MediaPeriodId?, error: Exception) {
        if (updateDispatchers(windowIndex, periodId)) {
            (store as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    /**
     * Ad-provider role: store wraps a z80 built on the component's q, and target is built from a
     * provider graph assembled below.
     */
    constructor(component: cr, client: com.android.billingclient.api.x_2) {
        this.delegate = component
        owner = client
        val baseProvider: qw0 = component.q
        this.store = qw0.b(z80(baseProvider, 2))
        val signals = bs(client, 22)
        val gmsSignalsProvider = qw0.b(q10.e)
        val buildUrlProvider = qw0.b(q10.d)
        val httpProvider = qw0.b(q10.f)
        val preProcessProvider = qw0.b(q10.g)
        tw0.b
        // Sized for the four stage entries put below, each keyed by a zzfhl stage.
        val map = lw0.g(4)
        val gmsSignalsKey = zzfhl.GMS_SIGNALS
        // Each key and its provider are passed to lw0.c with the labels "key" and "provider"
        // before the put.
        lw0.c(gmsSignalsKey, "key")
        lw0.c(gmsSignalsProvider, "provider")
        map.put(gmsSignalsKey, gmsSignalsProvider)
        val buildUrlKey = zzfhl.BUILD_URL
        lw0.c(buildUrlKey, "key")
        lw0.c(buildUrlProvider, "provider")
        map.put(buildUrlKey, buildUrlProvider)
        val httpKey = zzfhl.HTTP
        lw0.c(httpKey, "key")
        lw0.c(httpProvider, "provider")
        map.put(httpKey, httpProvider)
        val preProcessKey = zzfhl.PRE_PROCESS
        lw0.c(preProcessKey, "key")
        lw0.c(preProcessProvider, "provider")
        map.put(preProcessKey, preProcessProvider)
        val stageProviders = tw0(map)
        // The signals provider combines bs, the component's c and the four stage providers.
        val signalsProvider = qw0.b(vs(signals, component.c, stageProviders))
        vw0.c
        val emptyProviders: List<Any?> = Collections.emptyList()
        val providers: MutableList<Any?> = ArrayList(1)
        providers.add(signalsProvider)
        // The set is built from an empty first list and a one-element second list that holds only
        // the signals provider.
        val providerSet = vw0(emptyProviders, providers)
        val setWrapper = cv(providerSet, 22)
        this.target = qw0.b(sc0(component.e, setWrapper, 1))
    }

    /**
     * Scope role: store holds values, target holds constants, and owner is the parent, null for
     * the outermost scope.
     */
    constructor(parent: NotificationViewModel?, evaluator: app.work.state.EmailStep) {
        store = HashMap<String, Any?>()
        target = HashMap<String, Any?>()
        owner = parent
        this.delegate = evaluator
    }

    /**
     * Resource-reference role: delegate maps keys to c_2 references and store is the queue they
     * are built with.
     */
    constructor() {
        val service: ExecutorService =
            Executors.newSingleThreadExecutor(com.bumptech.glide.load.engine.b_2(0))
        delegate = HashMap<Any?, Any?>()
        store = ReferenceQueue<Any?>()
        owner = service
        (owner as Executor).execute(DeferredAction(this, 11))
    }

    /**
     * Database role: delegate, store and target are each built from the same database with
     * different numeric arguments.
     */
    constructor(database: AppDatabase_Impl) {
        owner = database
        delegate = androidx.work.impl.model.b_2(database, 15)
        RoomStatement(database, 7)
        store = RoomStatement(database, 8)
        target = RoomStatement(database, 9)
    }

    /**
     * Dispatchers start at window 0 with no period; the first event whose mapped values differ
     * makes updateDispatchers replace them.
     */
    constructor(source: CompositeMediaSource, childId: ChildSourceId) {
        this.target = source
        delegate = n_2(source.eventDispatcher.d as CopyOnWriteArrayList<Any?>, 0, null)
        store = DrmEventDispatcher(source.drmEventDispatcher.listeners, 0, null)
        owner = childId
    }
}
