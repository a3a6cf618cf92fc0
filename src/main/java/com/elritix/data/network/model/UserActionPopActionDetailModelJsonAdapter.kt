/*
 * Reads and writes UserActionPopActionDetailModel as a JSON object with sixteen keys, and maps
 * each key to one constructor argument. Reading makes one pass over the object and hands each
 * value to one of four delegate adapters. It also records in a bit mask which keys appeared. The
 * mask then goes to the model's Kotlin default-argument constructor, which is found by reflection
 * and cached, so keys that are absent get the model's own defaults. Writing emits all sixteen keys
 * in a fixed order, using the same delegates. A JSON null for any known key throws, and so does a
 * null model passed to toJson.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionPopActionDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserActionPopActionDetailModel>() {
    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Adding or reordering a key means renumbering those
     * branches and their mask bits as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "action",
        "action_name", "start_time", "end_time", "update_time", "image", "popup_weight", "isLoop",
        "loop_time", "show_type", "cancel_rect", "confirm_rect", "books")

    /**
     * Shared by all eight Int properties; the property name given here is that of the first of
     * them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    /**
     * Serves both rectangle properties, which are read from cancel_rect and confirm_rect.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray> =
            moshi.adapter<FloatArray>(FloatArray::class.java, emptySet(), "cancelRectF")

    /**
     * Built from a parameterized List<BookModel> type, so each element is converted by the adapter
     * Moshi resolves for BookModel.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
            moshi.adapter<List<BookModel>>(Types.newParameterizedType(List::class.java,
            BookModel::class.java), emptySet(), "books")

    @Volatile
    private var constructorRef: Constructor<UserActionPopActionDetailModel>? = null

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("UserActionPopActionDetailModel").append(')')
    }

    /**
     * Throws if the input is not a JSON object, or if any known key holds null, because each
     * branch turns a null delegate result into Util.unexpectedNull's exception. A key that appears
     * twice is read twice and the later value wins; its bit was already cleared.
     */
    override fun fromJson(reader: JsonReader): UserActionPopActionDetailModel {
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var action: String? = null
        var actionName: String? = null
        var startTime: Int? = 0
        var endTime: Int? = 0
        var updateTime: Int? = 0
        var image: String? = null
        var popupWeight: Int? = 0
        var isLoop: Int? = 0
        var loopTime: Int? = 0
        var showType: Int? = 0
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        var books: List<BookModel>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // Bit i matches options index i, which is also constructor argument i. For
                    // example, reading id clears bit 0 and turns mask0 from -1 into -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    actionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionName", "action_name", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    startTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    updateTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    popupWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popupWeight", "popup_weight", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    isLoop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoop", "isLoop", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    loopTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopTime", "loop_time", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    showType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showType", "show_type", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    // The JSON key is cancel_rect while the property is cancelRectF, and both
                    // names go into the error message.
                    cancelRectF = floatArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelRectF", "cancel_rect", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    confirmRectF = floatArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmRectF", "confirm_rect", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    books = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books", "books", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value so that the reader lines up on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; any content after the object is left for the caller.
        reader.endObject()
        // Missing properties fall back to the model's defaults via its synthetic constructor
        val localConstructor: Constructor<UserActionPopActionDetailModel> = this.constructorRef
                ?: UserActionPopActionDetailModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        FloatArray::class.java, FloatArray::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow declaration order, then come the mask and a null marker. For every bit
        // still set, the constructor ignores the passed argument and uses the model's default. For
        // example, if only id and books were present, bits 0 and 15 are clear and the other
        // fourteen properties take their defaults. One Int holds bits 0 to 15, which covers all
        // sixteen properties.
        return localConstructor.newInstance(
                id,
                title,
                desc,
                action,
                actionName,
                startTime,
                endTime,
                updateTime,
                image,
                popupWeight,
                isLoop,
                loopTime,
                showType,
                cancelRectF,
                confirmRectF,
                books,
                mask0,
                null
        )
    }

    /**
     * Writes every property under its JSON key even when it equals the default, so a model read
     * from a sparse object is written back with all sixteen keys.
     */
    override fun toJson(writer: JsonWriter, value: UserActionPopActionDetailModel?) {
        // A null model is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here must match those in options, or the output will not read back
        // through fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("start_time")
        intAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        intAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        intAdapter.toJson(writer, value.updateTime)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("popup_weight")
        intAdapter.toJson(writer, value.popupWeight)
        writer.name("isLoop")
        intAdapter.toJson(writer, value.isLoop)
        writer.name("loop_time")
        intAdapter.toJson(writer, value.loopTime)
        writer.name("show_type")
        intAdapter.toJson(writer, value.showType)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
