/*
 * Deserializes a response body with a Gson TypeAdapter, reading the body's character stream
 * through Gson's configured JsonReader.
 */
package t.e0.a;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class c<T> implements Converter {
    public final Gson a;
    public final TypeAdapter<T> b;

    public c(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = this.a;

        // character stream of the body, created on first use and cached on it
        Reader reader = body.charStream();

        JsonReader jsonReader = gson.newJsonReader(reader);
        Object result;
        try {
            result = b.read(jsonReader);
            // Rejects a body when the adapter returns before the reader reaches the end of the
            // document, so a partial parse fails instead of passing.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs on success and on any exception, so the body is closed on every path.
            body.close();
        }
        return result;
    }
}
