/*
 * Serves as a single adapter that implements many platform and library callback interfaces, so one
 * object can be handed to each of them. Each interface method works on its own arguments, and only
 * zza reads the kind field to pick which measurement value it returns. createOpenHelper unpacks a
 * configuration and forwards its fields, c turns a JSON profile into a Profile, and e and i point
 * media readers at a byte range of an asset descriptor. swapCachedInstance guards its read and
 * write of a shared static cache through CrashGuard.
 */
package app.integration

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.c0_2
import app.dispatch.MultiListener
import com.airbnb.epoxy.c1_2
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.bumptech.glide.load.engine.y_2
import com.bumptech.glide.load.resource.bitmap.g0_2
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.g_2
import com.facebook.internal.s0_2
import com.facebook.j_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7
import com.google.android.gms.internal.measurement.j7
import com.google.android.gms.internal.measurement.k7
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.gms.measurement.internal.a0_2
import dbhelper.OpenHelperCallback
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import pool.InstanceFactory
import shield.CrashGuard
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory

/**
 * kind is fixed at construction and is read only by zza; the View constructor always sets it to 2,
 * which zza handles in its default branch.
 */
class SdkAdapter(val kind: Int) : androidx.profileinstaller.c_2, OpenHelperFactory, c1_2, f0_2,
    com.airbnb.epoxy.preload.c_2, InstanceFactory, g0_2, g_2, s0_2, a0_2 {

    constructor(view: View) : this(2) {
        // API level 30 and above takes the c0_2 path and stores the view on it, while older levels
        // construct MultiListener instead; neither object is kept by this class.
        if (Build.VERSION.SDK_INT >= 30) {
            c0_2(view, 3).c = view
        } else {
            MultiListener(view, 3)
        }
    }

    /**
     * The configuration fields are copied into locals and passed on positionally, so this argument
     * order must match g_2's constructor.
     */
    override fun createOpenHelper(config: OpenHelperConfiguration): OpenHelper {
        val name = config.name as String?
        val callback = config.callback as OpenHelperCallback
        val context = config.context as Context
        val useNoBackupDir = config.useNoBackupDirectory
        val allowDataLossRecovery = config.allowDataLossOnRecovery
        return androidx.sqlite.db.framework.g_2(
            context,
            name,
            callback,
            useNoBackupDir,
            allowDataLossRecovery
        )
    }

    // Codes 6 to 8 carry a throwable; it is not used any further.
    override fun b(code: Int, logContent: Serializable) {
        when (code) {
            6 -> logContent as Throwable?
            7 -> logContent as Throwable?
            8 -> logContent as Throwable?
            else -> Unit
        }
    }

    override fun c(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }

        val id = jsonObject.optString("id")
        if (id == null) {
            return
        }

        val firstName = jsonObject.optString("first_name")
        val middleName = jsonObject.optString("middle_name")
        val lastName = jsonObject.optString("last_name")
        val name = jsonObject.optString("name")
        // optString with a null fallback yields null when the key is missing, so Uri.parse runs
        // only for a present value and an absent link or picture stays null in the Profile.
        val linkUri = jsonObject.optString("link", null)?.let { Uri.parse(it) }
        val pictureUri = jsonObject.optString("profile_picture", null)?.let { Uri.parse(it) }
        val fbProfile =
            Profile(id, firstName, middleName, lastName, name, linkUri, pictureUri)
        j_2.f.h().a(fbProfile, true)
    }

    override fun create(): Any = y_2()

    override fun d(error: FacebookException) {
        Intrinsics.stringPlus(
            "Got unexpected exception: ", error
        )
    }

    @Throws(IOException::class)
    override fun e(extractor: MediaExtractor, source: Any) {
        // Only the descriptor's slice is exposed, so with a startOffset of 100 and a length of 50
        // the extractor reads bytes 100 through 149 of the shared file.
        extractor.setDataSource((source as AssetFileDescriptor).fileDescriptor, source.startOffset, source.length)
    }

    override fun f() = "ig_refresh_token"

    // Replaces the cached instance and reports whether one was cached before.
    @Synchronized
    fun swapCachedInstance(cachedInstance: com.facebook.internal.a_2): Boolean {
        // A read that throws leaves cache null, so the method then reports that nothing was
        // cached.
        val crashing = CrashGuard.isCrashing(com.facebook.internal.a_2::class.java)
        var cache: com.facebook.internal.a_2? = null
        if (!crashing) {
            try {
                cache = com.facebook.internal.a_2.e
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(com.facebook.internal.a_2::class.java, th)
            }
        }
        // The crash state is checked again here rather than reused from the first check, so if
        // handling a read failure flags the class, the write is skipped too.
        if (!CrashGuard.isCrashing(com.facebook.internal.a_2::class.java)) {
            try {
                com.facebook.internal.a_2.e = cachedInstance
            } catch (th2: Throwable) {
                CrashGuard.handleThrowable(com.facebook.internal.a_2::class.java, th2)
            }
        }
        return cache != null
    }

    override fun h() = "refresh_access_token"

    override fun i(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource((source as AssetFileDescriptor).fileDescriptor, source.startOffset, source.length)
    }

    override fun j(model: EpoxyModel<*>, view: EpoxyViewHolder, position: Int) {
        // EpoxyGroup.a runs before bind so it sees the holder and model ahead of binding, and the
        // empty payload list makes the bind a full one.
        shrunk.EpoxyGroup.a(view, model)
        view.bind(model, null, Collections.emptyList(), position)
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any? {
        // Return types differ by kind: 19 to 21 give Boolean, 23 gives String, 24 to 28 give Long,
        // while 22 and every unlisted kind narrow a Long to Int, so 3600L comes back as 3600.
        when (kind) {
            19 -> {
                (a8_2.b.get() as z7_2) as c8_2
                return c8_2.d.a() as Boolean
            }
            20 -> {
                (t8_2.b.get() as w8_2) as v8_2
                return v8_2.a.a() as Boolean
            }
            21 -> {
                (j7.b.get() as m7_2) as l7_2
                return l7_2.b.a() as Boolean
            }
            22 -> {
                (i7.b.get() as h7_2) as k7
                return (k7.P.a() as Long).toInt()
            }
            23 -> {
                (i7.b.get() as h7_2) as k7
                return k7.V.a() as String?
            }
            24 -> {
                (i7.b.get() as h7_2) as k7
                return k7.I.a() as Long
            }
            25 -> {
                (i7.b.get() as h7_2) as k7
                return k7.s.a() as Long
            }
            26 -> {
                (i7.b.get() as h7_2) as k7
                return k7.H.a() as Long
            }
            27 -> {
                (i7.b.get() as h7_2) as k7
                return k7.Q.a() as Long
            }
            28 -> {
                (i7.b.get() as h7_2) as k7
                return k7.x.a() as Long
            }
            else -> {
                (e9_2.b.get() as d9_2) as g9
                return (g9.c.a() as Long).toInt()
            }
        }
    }
}
