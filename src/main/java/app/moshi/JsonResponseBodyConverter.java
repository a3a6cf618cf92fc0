package app.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.p;

import okhttp3.d0_2;

import okio.ByteString;
import okio.h_2;

import retrofit2.k_2;

/**
 * Reads the whole body into one value. The finally block closes the body on every path, including
 * when parsing throws.
 */
public final class JsonResponseBodyConverter implements k_2 {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object f(Object obj) {
        d0_2 responseBody = (d0_2) obj;
        h_2 source = responseBody.d();
        try {
            ByteString byteString = UTF8_BOM;
            // skip a leading UTF-8 byte order mark
            if (source.x0(byteString)) {
                source.skip(byteString.size());
            }

            p reader = new p(source);
            Object result = this.adapter.a(reader);
            // Content left after the first value is an error, not something to ignore.
            if (reader.y() == JsonReader.Token.END_DOCUMENT) {
                return result;
            } else {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            responseBody.close();
        }
    }
}
