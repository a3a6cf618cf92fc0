/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Parcelable.Creator, picking
 * the type by the integer creatorType given at construction. Many cases parse a tagged layout.
 * AppContext.validateObjectHeader yields an end position, and each field is then a header int
 * whose low 16 bits choose a local slot. Unrecognised ids are handed to
 * AppContext.skipUnknownField, and AppContext.ensureAtEnd closes the object before the target
 * constructor runs. The other cases pass the Parcel to a type's own constructor or read
 * fixed-order fields directly, so their read order must mirror the writer. newArray uses the same
 * numbering, and the companion writes the tagged layout that case 3 reads.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.AlbumEntity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.model.entity.impl.VideoMedia
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.google.android.exoplayer2.container.CreationTime
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.container.XmpData
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.gms.ads.internal.zzj
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak

import java.util.ArrayList

import app.multi.ParcelWriter
import parcelreader.AppContext

// One creator shared by many Parcelable types; creatorType selects which type is built.
class MultiTypeParcelCreator(
        @JvmField val creatorType: Int
) : Parcelable.Creator<Any> {

    /**
     * Dispatches on creatorType, which is a val, so one instance always yields the same type for
     * every parcel. Numbers 0 through 28 each have a branch; every other value, including
     * negatives, falls through to the else branch and builds CameraEffectArguments. Each tagged
     * branch starts its locals at defaults, overwrites a local only when its field id appears, and
     * passes the locals to a constructor once the end position is reached.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when(creatorType) {
            // BinderWrapper reads its own data from the parcel; nothing here checks a header or an
            // end position.
            0 -> return BinderWrapper(parcel)
            1 -> {
                // The returned end is an absolute data position, and the while loop below compares
                // dataPosition against it, so reading stops at this object's boundary even if more
                // data follows.
                val end = AppContext.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var features: Array<Feature>? = null
                var int: Int = 0
                var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < end) {
                    // Each field starts with one header int; the same int is passed to the read
                    // helper, so the helper gets the bits above the id as well.
                    val header = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header, so a header of 0x00040003
                    // becomes char 3 and selects the third field; the comparisons use 1.toChar()
                    // and so on to match.
                    when (header.toChar()) {
                        1.toChar() -> bundle = AppContext.createBundle(parcel, header)
                        2.toChar() -> features = AppContext.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        3.toChar() -> int = AppContext.readInt(parcel, header)
                        4.toChar() -> connectionTelemetryConfiguration = AppContext.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?

                        else -> {
                            // An unmatched id goes here with its header; the loop only ends when
                            // dataPosition reaches end, so this call has to move the position past
                            // the field or the loop would not advance.
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                // Runs only after the loop, checking the parcel against the same end that bounded
                // it.
                AppContext.ensureAtEnd(parcel, end)
                // zzk is built with no arguments and gets a through d assigned in field-id order;
                // a field missing from the parcel leaves null or 0 in its slot.
                val zzk = zzk()
                zzk.a = bundle
                zzk.b = features
                zzk.c = int
                zzk.d = connectionTelemetryConfiguration
                return zzk
            }
            2 -> {
                // Both booleans default to false, the int to 0, and the arrays and nested
                // configuration to null when their ids are absent.
                val end = AppContext.validateObjectHeader(parcel)
                var bool: Boolean = false
                var bool2: Boolean = false
                var arrayInt: IntArray? = null
                var int: Int = 0
                var arrayInt2: IntArray? = null
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is a nested object read with the RootTelemetryConfiguration
                        // creator, so it is parsed inside this object's bounds.
                        1.toChar() -> rootTelemetryConfiguration = AppContext.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        2.toChar() -> bool = AppContext.readBoolean(parcel, header)
                        3.toChar() -> bool2 = AppContext.readBoolean(parcel, header)
                        4.toChar() -> arrayInt = AppContext.createIntArray(parcel, header)
                        5.toChar() -> int = AppContext.readInt(parcel, header)
                        6.toChar() -> arrayInt2 = AppContext.createIntArray(parcel, header)

                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end )
                // Arguments follow field ids 1 to 6 in order, with the nested configuration first.
                return ConnectionTelemetryConfiguration(rootTelemetryConfiguration, bool, bool2, arrayInt, int, arrayInt2)
            }
            3 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var i = 0
                var i2 = 0
                var j = 0
                var str: String? = null
                var iBinder: IBinder? = null
                // Scopes default to GetServiceRequest.o and stay at that value unless field 6 is
                // present.
                var scopes: Array<Scope>? = GetServiceRequest.o
                // The bundle starts as a fresh empty Bundle instead of null, so a parcel without
                // field 7 still yields a non-null bundle.
                var bundle: Bundle? = Bundle()
                var account: Account? = null
                // Both feature arrays start at GetServiceRequest.p; otherFeatures copies the
                // variable before the loop runs, so it also holds p until field 11 replaces it.
                var features: Array<Feature>? = GetServiceRequest.p
                var otherFeatures: Array<Feature>? = features
                var str2: String? = null
                var z = false
                var i3 = 0
                var z2 = false
                while (parcel.dataPosition() < end ) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        1.toChar() -> i = AppContext.readInt(parcel, header)
                        2.toChar() -> i2 = AppContext.readInt(parcel, header)
                        3.toChar() -> j = AppContext.readInt(parcel, header)
                        4.toChar() -> str = AppContext.createString(parcel, header)
                        5.toChar() -> iBinder = AppContext.readIBinder(parcel, header)
                        6.toChar() -> scopes = AppContext.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                        7.toChar() -> bundle = AppContext.createBundle(parcel, header)
                        // Id 9 has no branch here, so a field 9 reaches skipUnknownField; the
                        // companion writer also never emits id 9.
                        8.toChar() -> account = AppContext.createParcelable(parcel, header, Account.CREATOR) as Account?
                        10.toChar() -> features = AppContext.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        11.toChar() -> otherFeatures = AppContext.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        12.toChar() -> z = AppContext.readBoolean(parcel, header)
                        13.toChar() -> i3 = AppContext.readInt(parcel, header)
                        14.toChar() -> z2 = AppContext.readBoolean(parcel, header)
                        15.toChar() -> str2 = AppContext.createString(parcel, header)

                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // Arguments follow the field ids in order: 1 to 8, then 10 to 15.
                return GetServiceRequest(i,
                        i2,
                        j,
                        str,
                        iBinder,
                        scopes,
                        bundle,
                        account,
                        features,
                        otherFeatures,
                        z,
                        i3,
                        z2,
                        str2)
            }
            // Cases 4 to 9 hand the parcel to each type's own constructor, which reads without the
            // tagged header and end check.
            4 -> return VorbisComment(parcel)
            5 -> return CreationTime(parcel)
            6 -> return Mp4LocationData(parcel)
            7 -> return XmpData(parcel)
            8 -> return DownloadRequest(parcel)
            9 -> return StreamKey(parcel)
            10 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var i = 0
                var intent: Intent? = null
                var i2 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 fills i2 and field 2 fills i, and the constructor call below
                        // takes i2 first, so arguments still follow id order.
                        1.toChar() -> i2 = AppContext.readInt(parcel, header)
                        2.toChar() -> i = AppContext.readInt(parcel, header)
                        3.toChar() -> intent = AppContext.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // An absent field 3 passes a null Intent, and absent ints pass 0.
                return zaa(i2, i, intent)
            }

            11 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var arrayList: ArrayList<String>? = null
                var str: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is a string list and field 2 a string, but zag receives the
                        // string first, so argument order is the reverse of id order.
                        1.toChar() -> arrayList = AppContext.createStringList(parcel, header)
                        2.toChar() -> str = AppContext.createString(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // Either argument is null when its field was missing from the parcel.
                return zag(str, arrayList)
            }

            12 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var zatVar: zat? = null
                var int: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is the int and field 2 a nested zat read with zat.CREATOR; they
                        // reach zai in that order.
                        1.toChar() -> int = AppContext.readInt(parcel, header)
                        2.toChar() -> zatVar = AppContext.createParcelable(parcel, header, zat.CREATOR) as zat?
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                return zai(int, zatVar)
            }

            13 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var connectionResult: ConnectionResult? = null
                var int: Int = 0
                var zavVar: zav? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is the int, field 2 a ConnectionResult and field 3 a zav, passed
                        // to zak in id order.
                        1.toChar() -> int = AppContext.readInt(parcel, header)
                        2.toChar() -> connectionResult = AppContext.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                        3.toChar() -> zavVar = AppContext.createParcelable(parcel, header, zav.CREATOR) as zav?
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                return zak(int, connectionResult, zavVar)
            }

            // Requirements gets one raw int read straight from the parcel, with no object header
            // and no end check.
            14 -> {return Requirements(parcel.readInt())}

            15 -> {
                val end = AppContext.validateObjectHeader(parcel)
                // Every boolean defaults to false, the float to 0.0 and the int to 0.
                var bool: Boolean = false
                var bool2: Boolean = false
                var bool3: Boolean = false
                var str: String? = null
                var bool4: Boolean = false
                var f2: Float = 0.0F
                var i: Int = 0
                var bool5: Boolean = false
                var bool6: Boolean = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Ids start at 2; a field with id 1 reaches skipUnknownField.
                        2.toChar() -> bool = AppContext.readBoolean(parcel, header)
                        3.toChar() -> bool2 = AppContext.readBoolean(parcel, header)
                        4.toChar() -> str = AppContext.createString(parcel, header)
                        5.toChar() -> bool3 = AppContext.readBoolean(parcel, header)
                        6.toChar() -> f2 = AppContext.readFloat(parcel, header)
                        7.toChar() -> i = AppContext.readInt(parcel, header)
                        8.toChar() -> bool4 = AppContext.readBoolean(parcel, header)
                        9.toChar() -> bool5 = AppContext.readBoolean(parcel, header)
                        10.toChar() -> bool6 = AppContext.readBoolean(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // Arguments follow ids 2 to 10 in order: bool, bool2, str, bool3, f2, i, bool4,
                // bool5, bool6.
                return zzj(bool, bool2, str, bool3, f2, i, bool4, bool5, bool6)
            }

            16 -> {
                // BoxingConfig is filled by position, not by tag, so each read below must match
                // the writer's order exactly.
                val boxingConfig = BoxingConfig()
                boxingConfig.a = BoxingConfig.Mode.SINGLE_IMG
                boxingConfig.b = BoxingConfig.ViewMode.PREVIEW
                boxingConfig.l = true
                boxingConfig.m = 9
                val readInt = parcel.readInt()
                // Enums are stored as ordinals, with -1 meaning null. For example, 0 picks
                // Mode.values()[0], while -1 leaves a null; an ordinal at or past the enum size
                // throws ArrayIndexOutOfBoundsException.
                boxingConfig.a = if (readInt == -1) null else BoxingConfig.Mode.values()[readInt]
                val readInt2 = parcel.readInt()
                boxingConfig.b = if (readInt2 == -1) null else BoxingConfig.ViewMode.values()[readInt2]
                // The nested crop option is loaded with BoxingCropOption's class loader so its
                // creator can be resolved.
                boxingConfig.c = parcel.readParcelable(
                        BoxingCropOption::class.java.classLoader)
                boxingConfig.d = parcel.readInt()
                boxingConfig.e = parcel.readInt()
                boxingConfig.f = parcel.readInt()
                boxingConfig.g = parcel.readInt()
                boxingConfig.h = parcel.readInt()
                boxingConfig.i = parcel.readInt()
                // Booleans come from single bytes: 0 gives false and any other byte, such as 1 or
                // -1, gives true.
                boxingConfig.j = parcel.readByte().toInt() != 0
                boxingConfig.k = parcel.readByte().toInt() != 0
                boxingConfig.l = parcel.readByte().toInt() != 0
                // The last field is read as an int, replacing the 9 set before reading began, as
                // the reads also replace a, b and l.
                boxingConfig.m = parcel.readInt()
                return boxingConfig
            }

            17 -> {
                val boxingCropOption = BoxingCropOption()
                // The Uri is read with Uri's class loader, followed by two floats and two ints in
                // fixed order.
                boxingCropOption.a = parcel.readParcelable(
                        Uri::class.java.classLoader)
                boxingCropOption.b = parcel.readFloat()
                boxingCropOption.c = parcel.readFloat()
                boxingCropOption.d = parcel.readInt()
                boxingCropOption.e = parcel.readInt()
                return boxingCropOption
            }

            // DrmInitData parses the parcel itself, like the other constructor-based cases.
            18 -> {return DrmInitData(parcel)}

            19 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var bool: Boolean = false
                var i: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is the boolean and field 2 the int.
                        1.toChar() -> bool = AppContext.readBoolean(parcel, header)
                        2.toChar() -> i = AppContext.readInt(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // The constructor takes the int first and the boolean second, the reverse of id
                // order.
                return ModuleAvailabilityResponse(i, bool)
            }

            20 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is a PendingIntent read with its platform creator; without it
                        // the response gets null.
                        1.toChar() -> pendingIntent = AppContext.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                return ModuleInstallIntentResponse(pendingIntent)
            }

            21 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var i = 0
                var bool = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 is the int and field 2 the boolean, passed to
                        // ModuleInstallResponse in that order.
                        1.toChar() -> i = AppContext.readInt(parcel, header)
                        2.toChar() -> bool = AppContext.readBoolean(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                return ModuleInstallResponse(i, bool)
            }

            22 -> {
                val end = AppContext.validateObjectHeader(parcel)
                // Fields 3 and 4 use nullable Long locals, so an absent field reaches the
                // constructor as null and not as 0.
                var longObj: Long? = null
                var longObj2: Long? = null
                var i = 0
                var i2 = 0
                var i3 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        1.toChar() -> i = AppContext.readInt(parcel, header)
                        2.toChar() -> i2 = AppContext.readInt(parcel, header)
                        3.toChar() -> longObj = AppContext.readLongObject(parcel, header)
                        4.toChar() -> longObj2 = AppContext.readLongObject(parcel, header)
                        5.toChar() -> i3 = AppContext.readInt(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // Arguments run i, i2, the two Longs, then i3, following field ids 1 to 5.
                return ModuleInstallStatusUpdate(i, i2, longObj, longObj2, i3)
            }

            23 -> {
                // AlbumEntity is filled by position: a string, an int, a second string, a list,
                // then one byte for the boolean.
                val albumEntity = AlbumEntity(0)
                albumEntity.c = parcel.readString()
                albumEntity.a = parcel.readInt()
                albumEntity.d = parcel.readString()
                // A fresh list is assigned before readList, because readList adds into the list it
                // is given.
                albumEntity.e = ArrayList()
                // Entries are loaded with BaseMedia's class loader.
                parcel.readList(albumEntity.e, BaseMedia::class.java.classLoader)
                albumEntity.b = parcel.readByte().toInt() != 0
                return albumEntity
            }

            24 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var bool: Boolean = false
                var str: String? = null
                var arrayList: ArrayList<Feature>? = null
                var str2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // Field 1 becomes a list of Feature read with Feature.CREATOR; it is null
                        // if the id never appears.
                        1.toChar() -> arrayList = AppContext.createTypedList(parcel, header, Feature.CREATOR)
                        2.toChar() -> bool = AppContext.readBoolean(parcel, header)
                        3.toChar() -> str = AppContext.createString(parcel, header)
                        4.toChar() -> str2 = AppContext.createString(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                // Arguments follow ids 1 to 4: the list, the boolean and the two strings.
                return ApiFeatureRequest(arrayList, bool, str, str2)
            }

            25 -> {
                // The ImageMedia constructor reads first, and the reads below continue from
                // wherever it leaves the parcel position, so their order depends on how much that
                // constructor consumed.
                val imageMedia = ImageMedia(parcel)
                imageMedia.d = parcel.readByte().toInt() != 0
                imageMedia.e = parcel.readString()
                imageMedia.f = parcel.readString()
                imageMedia.g = parcel.readInt()
                imageMedia.h = parcel.readInt()
                val readInt = parcel.readInt()
                // The image type uses the same ordinal scheme as BoxingConfig, where -1 maps to
                // null and any other value indexes IMAGE_TYPE.values().
                imageMedia.i = if (readInt == -1) null else ImageMedia.IMAGE_TYPE.values()[readInt]
                imageMedia.j = parcel.readString()
                return imageMedia
            }

            26 -> {
                // After VideoMedia's constructor reads, four strings follow in fixed order; each
                // may be null, as readString allows.
                val videoMedia = VideoMedia(parcel)
                videoMedia.d = parcel.readString()
                videoMedia.e = parcel.readString()
                videoMedia.f = parcel.readString()
                videoMedia.g = parcel.readString()
                return videoMedia
            }

            27 -> {
                val end = AppContext.validateObjectHeader(parcel)
                var i = 0;
                var str: String? = null;
                var i2 = 0;
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt();
                    when (header.toChar()) {
                        // Field 1 fills i2 and field 3 fills i, and the constructor takes i2, str
                        // and i, which is id order.
                        1.toChar() -> i2 = AppContext.readInt(parcel, header)
                        2.toChar() -> str = AppContext.createString(parcel, header)
                        3.toChar() -> i = AppContext.readInt(parcel, header)
                        else -> {
                            AppContext.skipUnknownField(parcel, header)
                        }
                    }
                }
                AppContext.ensureAtEnd(parcel, end)
                return FavaDiagnosticsEntity(i2, str, i)
            }

            // Case 28 and the else branch let their types read the parcel themselves.
            28 -> return AppGroupCreationContent(parcel)

            else -> return CameraEffectArguments(parcel)
        }
    }

    /**
     * The cast is unchecked, but JVM arrays are covariant, so a typed array passes as Array<Any?>;
     * storing an object of another type into it later would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> {
        // Mirrors createFromParcel's numbering, so the array element type matches what the same
        // creatorType builds, with the same else fallback; a negative size throws
        // NegativeArraySizeException.
        when(creatorType) {
            0 -> return arrayOfNulls<BinderWrapper>(i) as Array<Any?>
            1 -> return arrayOfNulls<zzk>(i) as Array<Any?>
            2 -> return arrayOfNulls<ConnectionTelemetryConfiguration>(i) as Array<Any?>
            3 -> return arrayOfNulls<GetServiceRequest>(i) as Array<Any?>
            4 -> return arrayOfNulls<VorbisComment>(i) as Array<Any?>
            5 -> return arrayOfNulls<CreationTime>(i) as Array<Any?>
            6 -> return arrayOfNulls<Mp4LocationData>(i) as Array<Any?>
            7 -> return arrayOfNulls<XmpData>(i) as Array<Any?>
            8 -> return arrayOfNulls<DownloadRequest>(i) as Array<Any?>
            9 -> return arrayOfNulls<StreamKey>(i) as Array<Any?>
            10 -> return arrayOfNulls<zaa>(i) as Array<Any?>
            11 -> return arrayOfNulls<zag>(i) as Array<Any?>
            12 -> return arrayOfNulls<zai>(i) as Array<Any?>
            13 -> return arrayOfNulls<zak>(i) as Array<Any?>
            14 -> return arrayOfNulls<Requirements>(i) as Array<Any?>
            15 -> return arrayOfNulls<zzj>(i) as Array<Any?>
            16 -> return arrayOfNulls<BoxingConfig>(i) as Array<Any?>
            17 -> return arrayOfNulls<BoxingCropOption>(i) as Array<Any?>
            18 -> return arrayOfNulls<DrmInitData>(i) as Array<Any?>
            19 -> return arrayOfNulls<ModuleAvailabilityResponse>(i) as Array<Any?>
            20 -> return arrayOfNulls<ModuleInstallIntentResponse>(i) as Array<Any?>
            21 -> return arrayOfNulls<ModuleInstallResponse>(i) as Array<Any?>
            22 -> return arrayOfNulls<ModuleInstallStatusUpdate>(i) as Array<Any?>
            23 -> return arrayOfNulls<AlbumEntity>(i) as Array<Any?>
            24 -> return arrayOfNulls<ApiFeatureRequest>(i) as Array<Any?>
            25 -> return arrayOfNulls<ImageMedia>(i) as Array<Any?>
            26 -> return arrayOfNulls<VideoMedia>(i) as Array<Any?>
            27 -> return arrayOfNulls<FavaDiagnosticsEntity>(i) as Array<Any?>;
            28 -> return arrayOfNulls<AppGroupCreationContent>(i) as Array<Any?>
            else -> return arrayOfNulls<CameraEffectArguments>(i) as Array<Any?>
        }
    }

    /**
     * Holds the writer for the tagged layout that case 3 of createFromParcel parses.
     */
    companion object {

        // Writes the request field by field, each behind a header carrying its field id.
        @JvmStatic
        fun writeGetServiceRequest(getServiceRequest: GetServiceRequest, parcel: Parcel, i: Int) {
            // The position returned here is kept so finishObjectHeader can close the object once
            // every field is written.
            val headerStart = ParcelWriter.beginObjectHeader(parcel, 20293)
            val i2 = getServiceRequest.a
            // Field 1 is written with 4 as the header's second argument, and a four-byte int
            // follows; fields 2, 3, 12, 13 and 14 use the same two-step pattern.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(i2)
            val i3 = getServiceRequest.b
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(i3)
            val i4 = getServiceRequest.c
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(i4)
            ParcelWriter.writeString(parcel, 4, getServiceRequest.d, false)
            ParcelWriter.writeIBinder(parcel, 5, getServiceRequest.e)
            // The flags value i is passed on to the typed array and parcelable writes, so nested
            // objects see the same flags as the outer call.
            ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.f, i)
            ParcelWriter.writeBundle(parcel, 7, getServiceRequest.g)
            ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.h, i, false)
            // Id 9 is never written, matching the reader, which has no branch for it; ids 10 and
            // 11 hold the two feature arrays.
            ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.i, i)
            ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.j, i)

            val z = getServiceRequest.k
            ParcelWriter.writeHeader(parcel, 12, 4)
            // The boolean is written as the int 1 or 0, which the reader turns back into a Boolean
            // with AppContext.readBoolean.
            parcel.writeInt(if (z) 1 else 0)

            val i5 = getServiceRequest.l
            ParcelWriter.writeHeader(parcel, 13, 4)
            parcel.writeInt(i5)

            val z2 = getServiceRequest.m
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (z2) 1 else 0)

            ParcelWriter.writeString(parcel, 15, getServiceRequest.n, false)
            // This call must come after the last field, because it uses the start position taken
            // above to close the object that the reader bounds with end.
            ParcelWriter.finishObjectHeader(parcel, headerStart)
        }
    }
}
