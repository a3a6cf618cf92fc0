package jsonhelper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Steps the generated Moshi adapters share. */
object JsonHelper {
    /** Opens the JSON object and gives [initial], the first field's placeholder value. */
    @JvmStatic
    fun startObject(reader: JsonReader, name: String, initial: Int): Int? {
        reader.beginObject()
        return initial
    }

    /** Writes [value] and then the name of the next field. */
    @JvmStatic
    fun writeIntAndName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    /** Writes [value], the last field, and closes the object. */
    @JvmStatic
    fun writeIntAndEnd(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        writer.endObject()
    }
}
