/*
 * Packs many unrelated single-method callbacks into one class, and the constructor's kind picks
 * which behaviour an instance has. It can serve as an Rx Function, a listener notifier, a
 * dependency factory, a window-insets listener, two analytics hooks and a store transform. apply,
 * create, transform and notifyListener branch on kind, and each falls back to an else branch for
 * any value not listed. The analytics and insets methods ignore kind. Casts are unchecked, so
 * pairing a kind with input of the wrong type ends in a ClassCastException.
 */
package com.evbetor.app.view

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evbetor.app.util.SharedHelpers

import common.ErrorUtils
import common.ListenerNotifier
import common.StateListener
import common.StateSource

import container.DependencyContainer

import factory.InstanceFactory

import io.reactivex.functions.Function

import com.google.firebase.datatransport.TransportRegistrar
import com.qiyukf.nimlib.push.packet.b.c_2
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.qiyukf.nimlib.sdk.msg.model.RecentContact
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack

import com.evbetor.app.PageData

import priority.PriorityMapping

import result.LoadError
import result.LoadResult
import result.LoadStatus

import com.evbetor.app.injection.AppInjector as AppContext

import storage.StoreFunction

import transport.BackendContext

import org.json.JSONObject

import java.util.Locale

import shrunk.*

@Suppress("UNUSED", "UNCHECKED_CAST")
class MultiDispatchHandler(val kind: Int) : Function<Any?, Any?>, com.qiyukf.nimlib.r.d_2.a_2, SensorsDataDynamicSuperProperties,
    SensorsDataTrackEventCallBack, StoreFunction, InstanceFactory, OnApplyWindowInsetsListener, ListenerNotifier {
    override fun notifyListener(listener: StateListener, source: StateSource, isReverse: Boolean) {
        // Kind 27 reports a start and 28 an end; every other kind reports a cancel for the same
        // source.
        when (kind) {
            27 -> {
                listener.onStart(source)
            }
            28 -> {
                listener.onEnd(source)
            }
            else -> {
                listener.onCancel(source)
            }
        }
    }

    override fun apply(o: Any): Any? {
        when (kind) {
            0 -> {
                // Kind 0 assumes the emitted value is PageData and wraps it as a successful
                // result.
                return LoadResult(LoadStatus.SUCCESS, o as PageData)
            }
            1 -> {
                val e = o as Throwable
                // Kind 1 turns a failure into a result with null data, carrying the resolved error
                // code and a message built from the throwable.
                return LoadResult(LoadError(ErrorUtils.toResolvedError(e).code, SharedHelpers.errorMessage("desc", e)), null)
            }
            21 -> {
                // Kind 21 joins contexts to events, so only contexts with at least one event are
                // returned; DISTINCT keeps a context with many events from being listed more than
                // once.
                val c = (o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf())
                try {
                    val array: MutableList<BackendContext> = ArrayList()
                    while (c.moveToNext()) {
                        val builder = BackendContext.builder()
                        // Column indexes follow the SELECT order: 1 is backend_name, 2 is priority
                        // and 3 is extras; index 0 is never read.
                        builder.setBackendName(c.getString(1))
                        builder.priority = PriorityMapping.fromValue(c.getInt(2))
                        // A null extras column stays null; otherwise the text is Base64-decoded
                        // with flags 0, which is Base64.DEFAULT.
                        builder.extras = c.getString(3)?.let { Base64.decode(it, 0) }
                        array.add(builder.build())
                    }
                    return array
                } finally {
                    // The finally block closes the cursor even when the builder or the decode
                    // throws.
                    c.close()
                }
            }
            else -> {
                // Every other kind treats the input as a Cursor, so a query with zero rows yields
                // false and one row yields true.
                return (o as Cursor).count > 0
            }
        }
    }

    override fun create(container: DependencyContainer): Any {
        when (kind) {
            23 -> {
                // Kinds 23 and 24 pick specific registrar factories, and any other kind falls
                // through to the a variant.
                return TransportRegistrar.c(container)
            }
            24 -> {
                return TransportRegistrar.b(container)
            }
            else -> {
                return TransportRegistrar.a(container)
            }
        }
    }

    override fun getDynamicSuperProperties(): JSONObject? {
        return try {
            JSONObject().apply {
                put("\$app_name", SensorsAnalytics.appName)
                put("is_vip", AppContext.coreStore.isVip)
                // Only a positive user id counts as logged in, so an id of 0 reports false.
                put("is_login", AppContext.coreStore.currentUserId() > 0)
                // The script decides first, the country only when no Chinese script is set
                val targetLocal = when (Locale.getDefault().script.lowercase(Locale.getDefault())) {
                    "hans" -> Locale.SIMPLIFIED_CHINESE
                    "hant" -> Locale.TRADITIONAL_CHINESE
                    else -> when (Locale.getDefault().country) {
                        "CN", "SG", "MY" -> Locale.SIMPLIFIED_CHINESE
                        "TW", "HK", "MO" -> Locale.TRADITIONAL_CHINESE
                        else -> Locale.getDefault()
                    }
                }
                // The two Chinese constants are compared with equals. For example zh_CN gives
                // zh-CN, while zh_HK with no script resolves to TRADITIONAL_CHINESE and gives
                // zh-TW; every other locale also takes the zh-TW branch.
                put(
                    "app_language", when (targetLocal) {
                        Locale.SIMPLIFIED_CHINESE -> "zh-CN"
                        Locale.TRADITIONAL_CHINESE -> "zh-TW"
                        else -> "zh-TW"
                    }
                )
                put("market", "google")
                put("channel_fc", "1")
            }
        } catch (ex: Exception) {
            // Any failure while building the properties returns null instead of a partial object.
            ex.printStackTrace()
            null
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = v as DrawerLayout
        // The flag is true only when the system window reports a top inset above zero.
        val top = insets.systemWindowInsetTop > 0
        layout.setChildInsets(insets.toWindowInsets(), top)
        layout.A = top
        // Drawing stays enabled whenever there is a top inset or a background, and is skipped only
        // when both are absent.
        layout.setWillNotDraw(!top && layout.background == null)
        layout.requestLayout()
        // The system window insets are consumed here, so children do not receive them again
        // through normal dispatch.
        return insets.consumeSystemWindowInsets()
    }

    override fun onTrackEvent(eventName: String, eventProperties: JSONObject): Boolean {
        // Returning false tells the Sensors SDK not to queue the event. A screen event with url
        // "home" is kept, while an empty url or one such as "a.b.Screen" is dropped.
        if ("\$AppViewScreen" == eventName) {
            val url = eventProperties.optString("\$url")
            if (url.isEmpty() || url.contains(".")) {
                return false
            }
        }
        return true
    }

    override fun transform(o: Any?): Any? {
        // Each kind casts the input to the type its target expects; kinds 14 and 15 produce a
        // string and 12 the enum's value.
        return when (kind) {
            2 -> MsgDeleteSelfOption(o as c_2)
            3 -> SessionMsgDeleteOption.fromProperty(o as c_2)
            4 -> com.qiyukf.nimlib.d.b.h.h_2.b(o as c_2)
            5 -> com.qiyukf.nimlib.d.b.h.i_2.b(o as c_2)
            6 -> com.qiyukf.nimlib.session.w.a(o as c_2)
            7 -> com.qiyukf.nimlib.d.b.h.k_2.c(o as c_2)
            8 -> com.qiyukf.nimlib.p.d_2.a(o as c_2)
            9 -> com.qiyukf.nimlib.d.c.g.l_2.g(o as MsgTypeEnum)
            10 -> com.qiyukf.nimlib.d.c.g.m_2.g(o as MsgTypeEnum)
            11 -> com.qiyukf.nimlib.d.e.f_2.c(o as RecentContact)
            12 -> (o as MsgTypeEnum).value
            13 -> com.qiyukf.nimlib.j.b_2.d(o as com.qiyukf.nimlib.session.q_2)
            14 -> (o as Long?).toString()
            15 -> o.toString()
            16 -> com.qiyukf.nimlib.session.k_2.h(o as IMMessage)
            17 -> com.qiyukf.nimlib.session.k_2.e(o as IMMessage)
            else -> com.qiyukf.nimlib.session.v.b(o as IMMessage)
        }
    }
}
