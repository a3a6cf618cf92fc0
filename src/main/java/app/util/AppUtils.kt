/*
 * Collects stateless helpers used across the app: building URIs and ordered parameter maps,
 * mapping ad request fields to codes, resolving theme attributes into ints and motion
 * interpolators, and checking a binary frame header read through ByteParser. parseSyncFrame relies
 * on getBlockSize, and resolveMotionEasing relies on isFunctionCall and parseEasingControlPoint.
 * Other members reach Unity and an extension registry by reflection and set up messaging
 * notification delegation. The only mutable state is the cached unityPlayer class.
 */
package app.util

import adconfig.AdConfig
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.b20
import com.google.android.gms.internal.ads.g20
import com.google.android.gms.internal.ads.jc0
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.ads.xn
import com.google.android.gms.internal.play_billing.s_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.firebase.messaging.o_2
import com.elritix.common.exception.ResolvedErrorException
import completion.CompletionSource
import media.ByteParser
import media.Util
import androidx.core.graphics.PathParser
import androidx.core.graphics.PathParser.PathDataNode as PathNode
import results.ResultTasks
import runner.EventRunnable
import theme.BitmaskUtils
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError
import java.util.logging.Level
import java.util.logging.Logger

object AppUtils {
    private const val MESSAGING_MANIFEST_DELEGATION_TOKEN =
        "firebase_messaging_notification_delegation_enabled"

    /**
     * Null or empty input gives "unspecified"; the nine known keys map to their digit, and any
     * other string is returned unchanged.
     */
    fun mapRequesterType(str: String?): String {
        if (str == null || TextUtils.isEmpty(str)) return "unspecified"
        return when (str) {
            "requester_type_0" -> "0"
            "requester_type_1" -> "1"
            "requester_type_2" -> "2"
            "requester_type_3" -> "3"
            "requester_type_4" -> "4"
            "requester_type_5" -> "5"
            "requester_type_6" -> "6"
            "requester_type_7" -> "7"
            "requester_type_8" -> "8"
            else -> str
        }
    }

    /**
     * q being set gives 2 whatever else holds; otherwise d.s and d.x both null give 1, both
     * present give 5, only s gives 3 and only x gives 4.
     */
    fun classifyAdState(adRequest: jc0): Int {
        val flag = adRequest.q
        val request = adRequest.d
        return if (flag) {
            2
        } else if (request.s == null && request.x == null) {
            1
        } else if (request.s != null && request.x != null) {
            5
        } else if (request.s != null) {
            3
        } else {
            4
        }
    }

    /**
     * Each entry is appended, not replaced, so a key already in the URI ends up twice; order
     * follows the map's iteration.
     */
    fun appendQueryParameters(uri: Uri, map: Map<String, String>): Uri {
        val buildUpon = uri.buildUpon()
        for ((key, value) in map) {
            buildUpon.appendQueryParameter(key, value)
        }
        return buildUpon.build()
    }

    /**
     * Takes alternating keys and values, so ("a", "1", "b", "2") gives {a=1, b=2} in that order.
     * An odd count throws; a repeated key keeps its first position but takes the last value.
     */
    fun buildParamMap(vararg pairs: String): LinkedHashMap<String, String> {
        if (pairs.size % 2 != 0) {
            throw IllegalArgumentException("Odd number of key and Value")
        }
        val params = LinkedHashMap<String, String>()
        var index = 0
        while (index < pairs.size) {
            params[pairs[index]] = pairs[index + 1]
            index += 2
        }
        return params
    }

    /**
     * Segments are appended in order without encoding, so any escaping must already be in the
     * strings.
     */
    fun appendEncodedPaths(uri: Uri, vararg paths: String): Uri {
        val buildUpon = uri.buildUpon()
        for (path in paths) {
            buildUpon.appendEncodedPath(path)
        }
        return buildUpon.build()
    }

    /**
     * Maps a 4-bit key to a block size: 1 gives 192, 3 gives 576 << 1 = 1152, 9 gives 256 << 1 =
     * 512. Keys 6 and 7 read one or two more bytes and add 1, advancing the reader; any other key
     * gives -1.
     */
    fun getBlockSize(i: Int, reader: ByteParser): Int {
        return when (i) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (i - 2)
            6 -> reader.readUnsignedByte() + 1
            7 -> reader.readUnsignedShort() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (i - 8)
            else -> -1
        }
    }

    /**
     * True for strings shaped like name(...), such as "path(M 0 0)" with name "path"; the
     * arguments are not checked.
     */
    fun isFunctionCall(value: String, name: String): Boolean {
        return value.startsWith("$name(") && value.endsWith(")")
    }


    /**
     * A null element throws NullPointerException, non-numeric text NumberFormatException, and a
     * value outside [0, 1] IllegalArgumentException.
     */
    fun parseEasingControlPoint(arr: Array<out String?>, i: Int): Float {
        val parseFloat = arr[i]!!.toFloat()
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parseFloat")
        }
        return parseFloat
    }

    /**
     * Checks a frame header against the stream metadata, stores the frame's sample number
     * and verifies the header checksum.
     */
    fun parseSyncFrame(
        reader: ByteParser,
        metadata: com.google.android.gms.internal.ads.v,
        syncCode: Int,
        sampleNumberHolder: com.google.android.gms.internal.ads.t_2
    ): Boolean {
        var position = reader.position
        val header = reader.readUnsignedInt()
        // The upper 16 bits must equal syncCode exactly; the lowest of those bits is then read as
        // the variable-block-size flag.
        val marker = header ushr 16
        if (marker != syncCode.toLong()) {
            return false
        }

        val isVariableBlockSize = (marker and 1L) == 1L
        // The remaining fields, from high to low, are the block-size key in bits 12-15, the
        // sample-rate key in 8-11, the channel key in 4-7, the bits-per-sample key in 1-3, and a
        // reserved bit 0 that must be clear.
        val sampleRateKey = ((header shr 8) and 15L).toInt()
        val channelKey = ((header shr 4) and 15L).toInt()
        val blockSizeKey = ((header shr 12) and 15L).toInt()
        val bitsPerSampleKey = ((header shr 1) and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel keys up to 7 must equal metadata.g - 1 (key 1 needs g == 2); keys 8 to 10 pass
        // only when g is 2; higher keys fail. A bits-per-sample key of 0 skips that check.
        val channelsMatch =
            if (channelKey <= 7) channelKey == metadata.g - 1 else channelKey <= 10 && metadata.g == 2
        if (!channelsMatch || bitsPerSampleKey != 0 && bitsPerSampleKey != metadata.i || reservedBit) {
            return false
        }
        val number = try {
            reader.readUtf8EncodedLong()
        } catch (e: NumberFormatException) {
            return false
        }

        // For a fixed block size the number is scaled by metadata.b, so number 10 with b 4096
        // stores 40960.
        sampleNumberHolder.a = if (!isVariableBlockSize) number * metadata.b else number
        // This must come after the number is read, because keys 6 and 7 consume the bytes that
        // follow it.
        val blockSize = getBlockSize(blockSizeKey, reader)
        if (blockSize == -1 || blockSize > metadata.b) {
            return false
        }
        // Key 0 skips the rate check, and keys 1-11 must equal metadata.f. Key 12 reads a byte
        // counted in thousands, 13 a two-byte value, and 14 a two-byte value times 10 (4410
        // becomes 44100). Results for 12-14 are compared with metadata.e, and key 15 fails.
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != metadata.f) {
                    return false
                }
            } else {
                val sampleRate = metadata.e
                if (sampleRateKey == 12) {
                    if (reader.readUnsignedByte() * 1000 != sampleRate) {
                        return false
                    }
                } else {
                    if (sampleRateKey > 14) {
                        return false
                    }
                    val value = reader.readUnsignedShort()
                    if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                        return false
                    }
                }
            }
        }
        // All optional bytes are read before the checksum byte, so end = position - 1 stops just
        // before it. The CRC-8 then covers every header byte from the saved start offset.
        val expectedCrc = reader.readUnsignedByte()
        val bytes = reader.data
        val end = reader.position - 1
        var crc = 0
        while (position < end) {
            crc = Util.crc8Table[crc xor (bytes[position].toInt() and 0xff)]
            position++
        }
        return expectedCrc == crc
    }

    var unityPlayer: Class<*>? = null
    /**
     * The class is looked up once and cached; while it is missing, the lookup is retried on each
     * call. Every exception is swallowed, so without the class this does nothing.
     */
    fun sendUnityMessage(str: String?, str2: String?) {
        try {
            if (unityPlayer == null) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            unityPlayer?.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )?.invoke(unityPlayer, "UnityFacebookSDKPlugin", str, str2)
        } catch (e: Exception) {
        }
    }

    /**
     * Any other throwable is replaced by a new instance built only from code -2 and a fixed
     * message, without the original throwable.
     */
    fun toResolvedError(throwable: Throwable): ResolvedErrorException {
        return if (throwable is ResolvedErrorException) {
            throwable
        } else {
            ResolvedErrorException(-2, "")
        }
    }

    fun toggleKeyboard(view: View, show: Boolean) {
        val iBinder = view.windowToken
        val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager?
        if (show) {
            inputMethodManager?.showSoftInput(view, 1)
        } else {
            inputMethodManager?.hideSoftInputFromWindow(iBinder, 0)
        }
    }

    fun logAdEvent(
        context: g20,
        metadata: b20,
        str: String,
        vararg data: Pair<*, *>
    ) {
        if (!(AdConfig.instance.flags.read(wb_2.f6) as Boolean)) {
            return
        }
        xn.a.execute(EventRunnable(context, metadata, str, data, 2, false))
    }

    @JvmStatic
    fun resolveIntAttr(ctx: Context, attrId: Int, defValue: Int): Int {
        // Only decimal integer values (TYPE_INT_DEC) are returned; a missing attribute or any
        // other type, hex integers included, falls back to defValue.
        val typedValue = BitmaskUtils.resolveAttribute(attrId, ctx)
        return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            typedValue.data
        } else defValue
    }

    fun resolveMotionEasing(
        context: Context,
        attrId: Int,
        defaultInterpolator: Interpolator?
    ): TimeInterpolator? {
        val typedValue = TypedValue()
        // References are followed, so an attribute pointing at a resource resolves to that
        // resource; an unset attribute returns the default.
        if (!context.theme.resolveAttribute(
                attrId,
                typedValue,
                true
            )
        ) return defaultInterpolator
        // Type 3 is TypedValue.TYPE_STRING; anything else throws.
        if (typedValue.type != 3) {
            throw IllegalArgumentException(
                ("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            )
        }
        val str: CharSequence? = typedValue.string
        if (!isFunctionCall(
                str.toString(),
                "cubic-bezier"
            ) && !isFunctionCall(str.toString(), "path")
        ) {
            // A string that is neither cubic-bezier(...) nor path(...) is treated as an
            // interpolator resource and loaded by its id.
            return AnimationUtils.loadInterpolator(
                context,
                typedValue.resourceId
            )
        }
        val pathInterpolator = if (isFunctionCall(str.toString(), "cubic-bezier")) {
            // Index 13 is the length of "cubic-bezier("; dropping it and the closing parenthesis
            // turns "cubic-bezier(0.4,0,0.2,1)" into four comma-separated control points.
            val split =
                ",".toPattern().split(str.toString().substring(13, str.toString().length - 1))
            if (split.size != 4) throw IllegalArgumentException(
                (("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ") + split.size)
            )
            PathInterpolator(
                parseEasingControlPoint(split, 0),
                parseEasingControlPoint(split, 1),
                parseEasingControlPoint(split, 2),
                parseEasingControlPoint(split, 3)
            )
        } else if (isFunctionCall(str.toString(), "path")) {
            // Index 5 skips "path(" and the last character drops ")", leaving SVG path data for
            // the interpolator curve.
            val substring = str.toString().substring(5, str.toString().length - 1)
            val path = Path()
            val nodes = PathParser.createNodesFromPathData(substring)
            try {
                PathNode.nodesToPath(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $substring", e)
            }
            PathInterpolator(path)
        } else {
            throw IllegalArgumentException("Invalid motion easing type: $str")
        }
        return pathInterpolator
    }

    /**
     * Checks to see if it has been initialized and also if metadata
     * disables proxying notifications.
     */
    fun initMessagingDelegation(context: Context) {
        // Returns at once when the messaging preferences record that setup already ran.
        if (context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
            return
        }
        // True is provided if the metadata doesn't exist.
        val delegateEnabled = getAppComplianceCheck(context)
        // On API 29 and above, the delegation setting is passed to o_2 with a new CompletionSource
        // and run; below that it is not passed anywhere.
        if (Build.VERSION.SDK_INT >= 29) {
            o_2(
                context, delegateEnabled,
                CompletionSource()
            ).run()
        } else {
            ResultTasks.forResult(null)
        }
    }

    /**
     * A value stored under the key but not as a boolean reads as false, and a package that cannot
     * be found leaves the default.
     */
    private fun getAppComplianceCheck(context: Context): Boolean {
        var shouldDelegate = true
        try {
            val applicationContext: Context = context.applicationContext
            val packageManager: PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(
                        MESSAGING_MANIFEST_DELEGATION_TOKEN
                    )
                ) {
                    shouldDelegate = applicationInfo.metaData.getBoolean(
                        MESSAGING_MANIFEST_DELEGATION_TOKEN
                    )
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return shouldDelegate
    }

    /**
     * Writes a 1 and then the contents, or a lone 0 for null, so a reader must read the int before
     * deciding whether to unparcel.
     */
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    private const val EXTENSION_REGISTRY_CLASS_NAME =
        "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"

    /**
     * Loads the registry class by name with static initialization, builds it through its no-arg
     * constructor and passes it through FragmentAndKeyHelpers.same. Every reflective failure
     * becomes IllegalStateException.
     */
    fun loadExtensionRegistry(): t_2? {
        val classLoader: ClassLoader? = AppUtils::class.java.classLoader
        val str = if (t_2::class.java != t_2::class.java) {
            if (t_2::class.java.getPackage() != AppUtils::class.java.getPackage()) {
                throw IllegalArgumentException(t_2::class.java.name)
            }
            t_2::class.java.getPackage().name + ".BlazeGenerated" + t_2::class.java.simpleName + "Loader"
        } else {
            EXTENSION_REGISTRY_CLASS_NAME
        }
        try {
            val cls: Class<*> = Class.forName(str, true, classLoader)
            try {
                return com.evbetor.app.util.FragmentAndKeyHelpers.same(cls.getConstructor().newInstance()) as t_2?
            } catch (e: NoSuchMethodException) {
                throw IllegalStateException(e)
            } catch (e: InstantiationException) {
                throw IllegalStateException(e)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException(e)
            } catch (e: InvocationTargetException) {
                throw IllegalStateException(e)
            }
        } catch (e: ClassNotFoundException) {
            // When the class is absent, the fallback returns the single gathered candidate, null
            // when there are none, or a merge through a static combine(Collection) found by
            // reflection. The array iterated here is empty, so this path returns null.
            val iterator: Iterator<AppUtils?> = try {
                Arrays.asList(*arrayOfNulls<AppUtils>(0)).iterator()
            } catch (e2: Throwable) {
                throw ServiceConfigurationError(e2.message, e2)
            }
            val arrayList: ArrayList<t_2> = ArrayList<t_2>()
            while (iterator.hasNext()) {
                try {
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                } catch (e2: ServiceConfigurationError) {
                    Logger.getLogger(s_2::class.java.name)
                        .logp(
                            Level.SEVERE,
                            "com.google.protobuf.GeneratedExtensionRegistryLoader",
                            "load",
                            ("Unable to load " + t_2::class.java.simpleName),
                            e2
                        )
                    continue
                }
                throw NullPointerException()
            }
            if (arrayList.size == 1) {
                return arrayList[0]
            }
            if (arrayList.size == 0) {
                return null
            }
            try {
                return t_2::class.java.getMethod("combine", Collection::class.java).invoke(
                    null,
                    arrayList
                ) as t_2?
            } catch (e3: NoSuchMethodException) {
                throw IllegalStateException(e3)
            } catch (e3: IllegalAccessException) {
                throw IllegalStateException(e3)
            } catch (e3: InvocationTargetException) {
                throw IllegalStateException(e3)
            }
        }
        throw NullPointerException()
    }

    /**
     * A missing bundle gives "unspecified"; a bundle without the key gives null.
     */
    fun getQueryInfoType(request: zzl): String? {
        val bundle = request.c
        if (bundle == null) {
            return "unspecified"
        }
        return bundle.getString("query_info_type")
    }
}
