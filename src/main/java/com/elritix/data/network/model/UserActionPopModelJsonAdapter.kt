/*
 * Reads and writes UserActionPopModel as a JSON object with the keys runtime and actions, where
 * actions maps string keys to detail models. fromJson reads each known key through a delegate
 * adapter, skips unknown keys, and clears one mask bit for each key it finds. The mask goes to the
 * model's cached default-argument constructor, so a missing key takes its Kotlin default. toJson
 * always writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionPopModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopModel>() {
    /**
     * Index 0 is runtime and index 1 is actions; the when branches and the mask bits in fromJson
     * use these same positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("runtime", "actions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "runtime")

    /**
     * Map values go through whatever adapter Moshi resolves for UserActionPopActionDetailModel,
     * and map keys are read as strings.
     */
    private val mutableMapOfStringUserActionPopActionDetailModelAdapter:
            JsonAdapter<MutableMap<String, UserActionPopActionDetailModel>> =
            moshi.adapter<MutableMap<String, UserActionPopActionDetailModel>>(
                    Types.newParameterizedType(MutableMap::class.java, String::class.java,
            UserActionPopActionDetailModel::class.java), emptySet(), "actions")

    /**
     * Looked up on the first fromJson call and then cached; volatile so that other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserActionPopModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserActionPopModel").append(')')
    }

    /**
     * A JSON null for either key throws instead of falling back to the default, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserActionPopModel {
        var runtime: Boolean? = false
        var actions: MutableMap<String, UserActionPopActionDetailModel>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    runtime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runtime",
                        "runtime", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    actions = mutableMapOfStringUserActionPopActionDetailModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties fall back to the model's defaults via its synthetic constructor
        val localConstructor: Constructor<UserActionPopModel> = this.constructorRef
                ?: UserActionPopModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, MutableMap::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // With {"runtime":true}, only bit 0 is cleared, so mask0 is -2 and actions takes its
        // default, a new empty mutable map. With an empty object, mask0 stays -1 and both defaults
        // apply.
        return localConstructor.newInstance(
                runtime,
                actions,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopModel?) {
        // Null models are refused here; wrapping the adapter with nullSafe() lets them be written
        // as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("runtime")
        booleanAdapter.toJson(writer, value.runtime)
        writer.name("actions")
        mutableMapOfStringUserActionPopActionDetailModelAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
