/*
 * Converts NewUserRecommendModel to and from a JSON object with one "list" key. It hands the array
 * and its elements to the adapter Moshi resolves for List<NewUserRecommendBookModel>. fromJson
 * tracks one mask bit for that key. If the key was read, it builds the model directly. If the key
 * is absent, it calls the mask-taking constructor by reflection so the declared empty-list default
 * applies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUserRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewUserRecommendModel>() {

    /**
     * Cached after the first object that lacks "list".
     */
    @Volatile
    private var constructorRef: Constructor<NewUserRecommendModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val nullableListOfNewUserRecommendBookModelAdapter: JsonAdapter<List<NewUserRecommendBookModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NewUserRecommendBookModel::class.java,
            ),
            emptySet(), "list",
        )

    override fun fromJson(reader: JsonReader): NewUserRecommendModel {
        reader.beginObject()
        var list: List<NewUserRecommendBookModel>? = null
        // A set bit marks the absent "list" property, which then takes its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    list = this.nullableListOfNewUserRecommendBookModelAdapter.fromJson(reader)
                    // Bit 0 is cleared here. An explicit JSON null also lands here and yields a
                    // null list, not the empty default.
                    mask0 = -2
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return NewUserRecommendModel(
                list = list,
            )
        }
        val localConstructor: Constructor<NewUserRecommendModel> = this.constructorRef
            ?: NewUserRecommendModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 is still -1 here, so bit 0 selects the default for list.
        return localConstructor.newInstance(list, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NewUserRecommendModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The "list" name is always written; a null list is dropped by JsonWriter unless
        // serializeNulls is on.
        writer.beginObject()
        writer.name("list")
        this.nullableListOfNewUserRecommendBookModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(NewUserRecommendModel)") }
    }
}
