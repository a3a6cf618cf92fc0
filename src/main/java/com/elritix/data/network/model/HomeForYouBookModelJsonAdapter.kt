/*
 * Reads and writes HomeForYouBookModel JSON, handing each element of list to the item adapter that
 * Moshi resolves. fromJson records the keys that are present in a two-bit mask. When both keys
 * appear, it constructs the model directly. Otherwise it calls the Kotlin default-argument
 * constructor, which is cached in constructorRef after the first reflective lookup.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeForYouBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeForYouBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "list")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "posId")

    private val listOfHomeForYouBookItemModelAdapter: JsonAdapter<List<HomeForYouBookItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HomeForYouBookItemModel::class.java
            ), emptySet(), "list"
        )

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouBookModel)"

    override fun fromJson(reader: JsonReader): HomeForYouBookModel {
        var posId = 0

        var list: List<HomeForYouBookItemModel>? = null

        // Bit 0 tracks pos_id and bit 1 tracks list, matching the option order and the parameter
        // order.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    posId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "posId", "pos_id", reader
                    )
                    mask0 = mask0 and -2
                }

                1 -> {
                    // An explicit null list throws, while an absent list falls back to
                    // emptyList().
                    list = listOfHomeForYouBookItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "list", "list", reader
                    )
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()

        // -4 means both low bits are cleared. {"pos_id":3} leaves -2, so the else branch keeps
        // posId 3 and list defaults to empty; {} leaves -1 and yields posId 0 with an empty list.
        return if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeForYouBookModel(
                posId = posId,
                list = list as List<HomeForYouBookItemModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HomeForYouBookModel> =
                this.constructorRef ?: HomeForYouBookModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the null
            // fills the marker slot.
            localConstructor.newInstance(
                posId,
                list,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both keys; a null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HomeForYouBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("list")
        listOfHomeForYouBookItemModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    /**
     * Although declared last, this is read before any reflective lookup. It is volatile so that a
     * constructor found on one thread is visible to others.
     */
    @Volatile
    private var constructorRef:
            Constructor<HomeForYouBookModel>? = null
}
