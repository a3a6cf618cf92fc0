/*
 * Reads and writes VideoUrlModel as a JSON object with a single key, default, using a Moshi String
 * adapter. fromJson records in bit 0 of a mask whether the key appeared. It then picks either the
 * direct constructor or the cached reflective one that applies the property's default, and toJson
 * always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoUrlModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default")
    private val stringAdapter: JsonAdapter<String> = 
    moshi.adapter(String::class.java, emptySet(), "default")
    @Volatile
    private var constructorRef: Constructor<VideoUrlModel>? = null

    override fun fromJson(reader: JsonReader): VideoUrlModel {
        var url: String? = null
        // Bit 0 stays set until default is read; any other key is skipped by the -1 case.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for default throws, while an absent key falls back to the
                    // default value.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "default",
                        "default",
                        reader
                    )
                    // 第0位是default的位，为0
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning the key was read and url holds a non-null string.
        if (mask == -2) {
            return VideoUrlModel(url as String)
        }
        // 有字段缺失时使用带默认值的合成构造函数
        var constructor: Constructor<VideoUrlModel>? = constructorRef
        if (constructor == null) {
            // Looked up once and cached in the volatile constructorRef; the signature is the
            // String parameter, the Int mask and the default-constructor marker.
            constructor = VideoUrlModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // On this path mask is -1, so bit 0 tells the constructor to ignore the null url and use
        // the declared default.
        val result = constructor!!.newInstance(
            url,
            mask,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoUrlModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("default")
        stringAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoUrlModel)"
    }

}
