/*
 * Serializes a request value to JSON with the given Moshi adapter and returns it as a Retrofit
 * request body tagged application/json with UTF-8.
 */
package app.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Converter

class JsonRequestBodyConverter(
    @JvmField val adapter: JsonAdapter<Any>
) : Converter<Any, RequestBody> {

    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        // All bytes written so far are read out at once, leaving the buffer empty.
        val content = buffer.readByteString(buffer.size)
        return RequestBody.create(JSON_MEDIA_TYPE, content)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
