/*
 * Gathers unrelated callbacks in one class so it can stand in for several library interfaces: it
 * allocates and recycles bitmaps, points media readers at ByteBuffer data, builds scheduler
 * settings in get(), and returns one of several values from zza chosen by kind. It also creates
 * lazily held shared objects (an AudioClient, a j_2 instance) and fills a static callback map
 * under locks. The companion object starts the ad overlay activity and checks for the main thread.
 * No method needs another to run first, and kind affects only zza.
 */
package app.integration2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper

import broadcast.LocalBroadcastHelper

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.s_2
import com.dalravik.app.audio.client.AudioClient
import com.bumptech.glide.load.resource.bitmap.g0_2
import com.facebook.internal.h_2
import com.facebook.j_2
import com.facebook.t_2
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.da
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.fa
import com.google.android.gms.internal.measurement.g9
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7
import com.google.android.gms.internal.measurement.j7
import com.google.android.gms.internal.measurement.k7
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.measurement.internal.a0_2
import app.dispatch.MultiRoleHelper

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import overlay.MediaPlayerHolder

import scheduling.DelayConfig
import scheduling.SchedulerSettings

import util.ActivityLauncher

/**
 * kind is fixed at construction and is read only by zza to pick the value it returns; every other
 * method ignores it.
 */
open class ComponentFactory(val kind: Int) : com.google.android.datatransport.runtime.dagger.internal.b_2<Any>, s_2, f0_2,
    com.bumptech.glide.load.engine.bitmap_recycle.b_2, g0_2, a0_2 {

    /**
     * Allocates a new bitmap of width i and height i2 with no pooling, so each call costs a fresh
     * allocation.
     */
    public override fun a(i: Int, i2: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(i, i2, config)

    /**
     * After recycle the bitmap's pixels are freed, so callers must not draw or read it again.
     */
    public override fun b(bitmap: Bitmap) = bitmap.recycle()

    /**
     * Same as a: a new bitmap each time.
     */
    public override fun c(i: Int, i2: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(i, i2, config)

    /**
     * Takes no action for any value of i.
     */
    public override fun d(i: Int) = Unit

    /**
     * obj must be a ByteBuffer or the cast throws ClassCastException; an IOException from
     * setDataSource reaches the caller.
     */
    @Throws(IOException::class)
    public override fun e(mediaExtractor: MediaExtractor, obj: Any) {
        mediaExtractor.setDataSource(com.bumptech.glide.load.resource.bitmap.f0_2(obj as ByteBuffer))
    }

    /**
     * Does nothing.
     */
    public override fun f() = Unit

    /**
     * Each call builds a new SchedulerSettings from a MultiRoleHelper(21) and a map that gives
     * every Priority a DelayConfig.
     */
    public override fun get(): Any {
        val clock = MultiRoleHelper(21)
        val map = HashMap<Priority, DelayConfig>()
        val defaultFlags: Set<Flag>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        // DEFAULT and HIGHEST carry no flags and differ only in the first value, 30000 versus
        // 1000; all three entries share 86400000 as the second value.
        map.put(Priority.DEFAULT, DelayConfig(30000L, 86400000L, defaultFlags))
        val highestFlags: Set<Flag>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        map.put(Priority.HIGHEST, DelayConfig(1000L, 86400000L, highestFlags))
        val initialVeryLowFlags: Set<Flag>? = Collections.emptySet()
        if (initialVeryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only priority with a flag, DEVICE_IDLE, which is held in an unmodifiable
        // set.
        val flags = arrayOf(Flag.DEVICE_IDLE)
        val veryLowFlags: Set<Flag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        map.put(Priority.VERY_LOW, DelayConfig(86400000L, 86400000L, veryLowFlags))
        // Three priorities are put, one for each Priority constant, so this throws only if the
        // enum has a constant that is not configured above.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Priority, DelayConfig>()
        return SchedulerSettings(clock, map)
    }

    /**
     * Like e but for a metadata retriever: obj must be a ByteBuffer, and no IOException is
     * declared here.
     */
    public override fun i(retriever: MediaMetadataRetriever, obj: Any) {
        retriever.setDataSource(com.bumptech.glide.load.resource.bitmap.f0_2(obj as ByteBuffer))
    }

    // The object a model binds to is the holder of a holder-based model, else the item view.
    @Suppress("UNCHECKED_CAST")
    public override fun j(model: EpoxyModel<*>, holder: EpoxyViewHolder, position: Int) =
        (model as EpoxyModel<Any>).onViewAttachedToWindow(holder.holder ?: holder.itemView)

    /**
     * The result type depends on kind: Boolean for 19, 20, 21 and 24, Int for 22, 23, 27 and 28 (a
     * Long narrowed with toInt, which drops the high bits), and Long for 25, 26 and any other
     * value. In each branch the first statement's result is discarded, but a failed cast there
     * throws ClassCastException before the value is read.
     */
    public override fun zza(): Any? {
        return when (kind) {
            19 -> {
                p7_2.b.get() as s7_2 as r7_2
                r7_2.c.a() as Boolean
            }
            20 -> {
                n8_2.b.get() as q8_2 as p8_2
                p8_2.b.a() as Boolean
            }
            21 -> {
                da.b.get() as ga_2 as fa
                fa.b.a() as Boolean
            }
            22 -> {
                i7.b.get() as h7_2 as k7
                (k7.M.a() as Long).toInt()
            }
            23 -> {
                i7.b.get() as h7_2 as k7
                (k7.m.a() as Long).toInt()
            }
            24 -> {
                j7.b.get() as m7_2 as l7_2
                l7_2.a.a() as Boolean
            }
            25 -> {
                i7.b.get() as h7_2 as k7
                k7.g.a() as Long
            }
            26 -> {
                i7.b.get() as h7_2 as k7
                k7.w.a() as Long
            }
            27 -> {
                i7.b.get() as h7_2 as k7
                (k7.T.a() as Long).toInt()
            }
            28 -> {
                i7.b.get() as h7_2 as k7
                (k7.o.a() as Long).toInt()
            }
            else -> {
                e9_2.b.get() as d9_2 as g9
                g9.d.a() as Long
            }
        }
    }


    /**
     * Double-checked creation: the unlocked read returns an existing client, and the second read
     * inside the lock stops two threads from both constructing one. The lock is this factory
     * object, and once a client exists the context, component and bundle arguments are ignored.
     */
    fun getAudioClient(context: Context, serviceComponent: ComponentName, bundle: Bundle): AudioClient {
        return AudioClient.instance ?: synchronized(this) {
            AudioClient.instance
                ?: AudioClient(context, serviceComponent, bundle)
                    .also { AudioClient.instance = it }
        }
    }

    /**
     * Creates the j_2 instance on the first call and returns the same one afterwards, serialized
     * by this object's monitor; the throw happens only if the static field is null right after the
     * assignment.
     */
    @Synchronized
    fun getSharedInstance(): j_2 {
        if (j_2.g == null) {
            j_2.g = j_2(LocalBroadcastHelper.getInstance(t_2.a()), com.facebook.b_2(1))
        }
        return j_2.g
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * The first callback registered for a key wins, and later calls with the same i leave the map
     * unchanged.
     */
    @Synchronized
    fun registerCallback(i: Int, callback: h_2) {
        if (com.facebook.internal.i_2.c.containsKey(i)) {
            return
        }
        com.facebook.internal.i_2.c.put(i, callback)
    }

    companion object {
        /**
         * Launches an [AdActivity] with parameters specified by the passed in
         * [AdOverlayInfoParcel].
         *
         * @param context The context to use to start the Activity.
         */
        @JvmStatic
        fun launchAdOverlay(
            context: Context,
            adOverlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            // When k is 4 and c is null, the intent is not built here: the optional callbacks b
            // and u are notified and launching is handed to MediaPlayerHolder before returning.
            if ((adOverlay.k == 4) && adOverlay.c == null) {
                adOverlay.b?.C()
                adOverlay.u?.E()
                val activity = adOverlay.d.p()
                val adOverlayInfo = adOverlay.a
                // The activity is used only when a is present, its j flag is set and p() returned
                // non-null; otherwise the caller's context is passed on.
                val intent = if ((adOverlayInfo != null) && adOverlayInfo.j && (activity != null)) {
                    activity
                } else {
                    context
                }
                MediaPlayerHolder.launchIntent(intent, adOverlayInfo, adOverlay.i, adOverlayInfo?.i)
                return
            }
            // In the other case an explicit intent is built for AdActivity, carrying the
            // client-jar setting, the opened-callback choice and the whole parcel.
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.m.d)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            // The parcel is wrapped in a one-entry bundle, and the same key string is used for the
            // bundle entry and the intent extra.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // The flag is added only when the context is not an Activity.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            ActivityLauncher.launchActivity(context, intent)
        }

        /**
         * A thread that has no looper gets null from myLooper, so this returns false for it.
         */
        @JvmStatic
        fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
    }
}
