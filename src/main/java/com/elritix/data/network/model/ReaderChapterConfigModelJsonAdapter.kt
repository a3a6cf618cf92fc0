/*
 * Converts ReaderChapterConfigModel to and from JSON with Moshi, without reflection over its
 * properties. fromJson reads the object once and hands each known key to a delegate adapter for
 * that type. It records in a bit mask which keys were present. When all four arrived it calls the
 * plain constructor; otherwise it calls a constructor found by reflection that takes the mask and
 * fills in defaults. toJson writes all four keys every time, so a written object reads back
 * complete. The delegate adapters are built once per adapter instance, and the looked-up
 * constructor is cached in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReaderChapterConfigModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReaderChapterConfigModel>() {

    /**
     * The key order fixes the indices that selectName returns: 0 ad_page_num, 1 ad_page, 2
     * ad_unlock, 3 showScore. If these strings are reordered, the branches in fromJson must be
     * renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ad_page_num", "ad_page", "ad_unlock", "showScore")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "adPageNum")

    private val adPageConfigModelAdapter: JsonAdapter<AdPageConfigModel> =
        moshi.adapter(AdPageConfigModel::class.java, emptySet(), "adPageConfig")

    private val adUnlockConfigModelAdapter: JsonAdapter<AdUnlockConfigModel> =
        moshi.adapter(AdUnlockConfigModel::class.java, emptySet(), "adUnlockConfig")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showScore")

    /**
     * Filled on the first call that needs defaults and reused after that; volatile so a value
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ReaderChapterConfigModel>? = null

    override fun fromJson(reader: JsonReader): ReaderChapterConfigModel {
        // The primitive slots start at 0 and false rather than null because newInstance cannot
        // unbox null into an int or boolean parameter. When the key is absent, the constructor
        // ignores these values and uses the declared default.
        var adPageNum: Int? = 0
        var adPageConfig: AdPageConfigModel? = null
        var adUnlockConfig: AdUnlockConfigModel? = null
        var showScore: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws instead of falling back to the default.
            // A repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    adPageNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adPageNum", "ad_page_num", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    adPageConfig = adPageConfigModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adPageConfig", "ad_page", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    adUnlockConfig = adUnlockConfigModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adUnlockConfig", "ad_unlock", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    showScore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showScore",
                        "showScore",
                        reader
                    )
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested content
                    // included, so the reader is positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared, so every key appeared. For example, JSON
        // holding only ad_page leaves mask at 0xfffffffd, so the else branch runs and the set bits
        // 0, 2 and 3 give defaults for adPageNum, adUnlockConfig and showScore.
        return if (mask == 0xfffffff0.toInt()) {
            ReaderChapterConfigModel(
                adPageNum = adPageNum!!,
                adPageConfig = adPageConfig as AdPageConfigModel,
                adUnlockConfig = adUnlockConfig as AdUnlockConfigModel,
                showScore = showScore!!
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ReaderChapterConfigModel> =
                this.constructorRef ?: ReaderChapterConfigModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    AdPageConfigModel::class.java,
                    AdUnlockConfigModel::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the parameter list passed to getDeclaredConstructor: the mask
            // goes in the extra Int slot, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                adPageNum,
                adPageConfig,
                adUnlockConfig,
                showScore,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReaderChapterConfigModel?) {
        // Nullable values must be wrapped with nullSafe(); this adapter rejects null outright.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_page_num")
        intAdapter.toJson(writer, value.adPageNum)
        writer.name("ad_page")
        adPageConfigModelAdapter.toJson(writer, value.adPageConfig)
        writer.name("ad_unlock")
        adUnlockConfigModelAdapter.toJson(writer, value.adUnlockConfig)
        writer.name("showScore")
        booleanAdapter.toJson(writer, value.showScore)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the resulting string, so the builder never grows.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ReaderChapterConfigModel")
            append(')')
        }
    }
}
