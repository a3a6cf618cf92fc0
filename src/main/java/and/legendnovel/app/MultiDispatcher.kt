/*
 * Stands in for several RxJava and library callbacks at once, with the constructor's type choosing
 * the behaviour inside each override. The one-argument apply either builds a main-thread
 * scheduler, returns an empty list, encodes a Report, or turns a Throwable into an error value;
 * the two-argument apply merges two ComponentResource values. getSpanSize returns fixed column
 * spans, fromBundle rebuilds a ColorInfo the same way for every type, and c runs type-specific
 * work only when passed true. No state is kept beyond type, so one instance can be reused.
 */
package and.legendnovel.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.deferred.ColorInfo

import com.airbnb.epoxy.EpoxyModel
import com.elritix.common.transform.ExceptionTransform
import com.facebook.appevents.k_2
import com.facebook.h0_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.f0_2
import com.facebook.internal.u_2
import com.facebook.internal.z_2
import com.facebook.t_2
import com.google.android.exoplayer2.Bundleable

import app.state.ComponentResource
import app.state.ResourceError

import app.util.AppUtils
import app.util.FeatureCallback

import java.nio.charset.Charset

import app.state.ErrorState

import app.bookstore.model.AwardInfo

import k5.CrashGuard

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import io.reactivex.android.schedulers.AndroidSchedulers

import u5.Transformer

import xb.Report

import yb.ReportJsonTransform

// Each type selects one of the callbacks this class stands in for.
class MultiDispatcher(
    @JvmField val type: Int
) : Function<Any, Any>, BiFunction<Any, Any, Any>, EpoxyModel.SpanSizeOverrideCallback,
    Bundleable.Creator<Bundleable>, Transformer, u_2 {
    /**
     * Types 5 and 6 are the genre grid's spans (2 of 2 columns for a title, 1 for an item); 19 to
     * 21 and every other type are the audio home's spans (6, 3, 2 and 1 of 6 columns).
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int = when (type) {
        5 -> 2
        6 -> 1
        19 -> 6
        20 -> 3
        21 -> 2
        else -> 1
    }

    /**
     * Only types 0, 1 and 2 ignore p1; every other type casts it, so a value of the wrong class
     * throws ClassCastException before anything is built.
     */
    override fun apply(p1: Any): Any = when (type) {
        0 -> {
            // Main-thread scheduler backed by an async Handler
            val mainLooper = Looper.getMainLooper()
            // A null main looper fails fast here with NullPointerException instead of reaching
            // AndroidSchedulers.from.
            if (mainLooper == null) {
                throw NullPointerException("looper == null")
            }
            AndroidSchedulers.from(mainLooper, true)
        }
        // Type 1 builds the same async main-thread scheduler as type 0, a new one on each call.
        1 -> {
            val mainLooper = Looper.getMainLooper()
            if (mainLooper == null) {
                throw NullPointerException("looper == null")
            }
            AndroidSchedulers.from(mainLooper, true)
        }
        // Type 2 returns an empty list whatever p1 is.
        2 -> emptyList<Any>()
        4 -> {
            val e = p1 as Throwable
            // Types 4, 7, 8, 9, 11 and 12 share this path: code and desc come from SharedHelpers,
            // and the result is an ErrorState wrapped with null as the second ComponentResource
            // argument.
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        7 -> {
            val e = p1 as Throwable
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        8 -> {
            val e = p1 as Throwable
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        9 -> {
            val e = p1 as Throwable
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        10 -> {
            val e = p1 as Throwable
            // Type 10 gives an AwardInfo rather than a ComponentResource, and toResolvedError runs once
            // per field.
            AwardInfo(AppUtils.toResolvedError(e).code, AppUtils.toResolvedError(e).desc)
        }
        11 -> {
            val e = p1 as Throwable
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        12 -> {
            val e = p1 as Throwable
            val code = com.evbetor.app.util.SharedHelpers.errorCode(e, "it", e)
            val desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", e)
            ComponentResource(ErrorState(code, desc), null)
        }
        // The encoder's string output becomes UTF-8 bytes; Charset.forName is looked up on each
        // call.
        16 -> ReportJsonTransform.ENCODER.encode(p1 as Report)
            .toByteArray(Charset.forName("UTF-8"))
        17 -> {
            val e = p1 as Throwable
            // Types 17, 18, 23, 24 and else resolve the throwable through ExceptionTransform
            // twice, once for code and once for desc, and wrap a ResourceError rather than an
            // ErrorState.
            val code = ExceptionTransform.toResolvedError(e).code
            val desc = ExceptionTransform.toResolvedError(e).desc
            ComponentResource(ResourceError(code, desc), null)
        }
        18 -> {
            val e = p1 as Throwable
            val code = ExceptionTransform.toResolvedError(e).code
            val desc = ExceptionTransform.toResolvedError(e).desc
            ComponentResource(ResourceError(code, desc), null)
        }
        23 -> {
            val e = p1 as Throwable
            val code = ExceptionTransform.toResolvedError(e).code
            val desc = ExceptionTransform.toResolvedError(e).desc
            ComponentResource(ResourceError(code, desc), null)
        }
        24 -> {
            val e = p1 as Throwable
            val code = ExceptionTransform.toResolvedError(e).code
            val desc = ExceptionTransform.toResolvedError(e).desc
            ComponentResource(ResourceError(code, desc), null)
        }
        else -> {
            val e = p1 as Throwable
            val code = ExceptionTransform.toResolvedError(e).code
            val desc = ExceptionTransform.toResolvedError(e).desc
            ComponentResource(ResourceError(code, desc), null)
        }
    }

    /**
     * Missing int keys read as -1 and a missing byte array as null, so an empty Bundle gives
     * ColorInfo(-1, null, -1, -1).
     */
    override fun fromBundle(p1: Bundle): Bundleable {
        return ColorInfo(
            p1.getInt(ColorInfo.FIELD_COLOR_SPACE, -1),
            p1.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO),
            p1.getInt(ColorInfo.FIELD_COLOR_RANGE, -1),
            p1.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1)
        )
    }

    /**
     * Both arguments must be ComponentResource. The result takes state and data from p2 and every other
     * field from p1.
     */
    override fun apply(
        p1: Any,
        p2: Any
    ): Any {
        val t1 = p1 as ComponentResource<*>
        val t2 = p2 as ComponentResource<*>
        var data: Any? = t2.data
        // The cast lets null or a List through and throws ClassCastException for any other data;
        // null is then swapped for an empty list, so the result's data is never null.
        if (data as List<*>? == null) {
            data = emptyList<Any>()
        }
        return ComponentResource(t2.state, data, t1.error)
    }

    override fun c(enabled: Boolean) {
        when (type) {
            27 -> {
                // Nothing is registered unless enabled is true and h0_2.c() returns true.
                if (enabled && h0_2.c()) {
                    // Three FeatureCallback instances, numbered 3, 4 and 5, are registered for
                    // CrashReport, ErrorReport and AnrReport in that order.
                    z_2.a(FeatureCallback(3), FeatureManager.Feature.CrashReport)
                    z_2.a(FeatureCallback(4), FeatureManager.Feature.ErrorReport)
                    z_2.a(FeatureCallback(5), FeatureManager.Feature.AnrReport)
                }
            }
            28 -> {
                // This is skipped while CrashGuard reports InstrumentationCrashKey as crashing, and any
                // throwable from the add or the call goes to CrashGuard instead of the caller.
                if (enabled && !CrashGuard.isCrashing(InstrumentationCrashKey::class.java)) {
                    try {
                        f0_2.e_3.add(k_2())
                        f0_2.d()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(InstrumentationCrashKey::class.java, e)
                    }
                }
            }
            else -> if (enabled) {
                // Any other type only ever sets t_2.l to true; passing false leaves it as it was.
                t_2.l = true
            }
        }
    }
}
