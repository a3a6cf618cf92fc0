/*
 * Converts an HTTP response body into an object with a Moshi adapter. It first drops a leading
 * UTF-8 byte order mark, then requires that the adapter's value be the whole document.
 */
package app.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.ByteString;
import okio.BufferedSource;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        try {
            ByteString byteString = UTF8_BOM;
            // skip a leading UTF-8 byte order mark
            if (source.rangeEquals(0, byteString)) {
                source.skip(byteString.size());
            }

            JsonReader reader = JsonReader.of(source);
            Object result = this.adapter.fromJson(reader);
            // Content after the value is rejected rather than ignored.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return result;
            } else {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            // Closes the body after success and after every exception, including the
            // JsonDataException above.
            responseBody.close();
        }
    }
}
