package t.e0.a;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import d.e.d.i_2;
import d.e.d.u_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import q.g0;
import q.v;

import t.j_2;

/**
 * Parses a response body into one value, then closes the body.
 */
public final class c<T> implements j_2 {
    public final i_2 a;
    public final u_2<T> b;

    public c(i_2 gson, u_2<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        g0 body = (g0) value;
        i_2 gson = this.a;

        // character stream of the body, created on first use and cached on it
        Reader reader = body.e;
        if (reader == null) {
            r.i_2 source = body.g();
            v contentType = body.f();
            // Used when the body gives no content type or no charset.
            Charset charset = q.i0.c.i;
            if (contentType != null) {
                // An unknown or malformed charset name throws IllegalArgumentException and falls
                // back to the default instead of failing.
                try {
                    if (contentType.c != null) {
                        charset = Charset.forName(contentType.c);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            reader = new g0.a(source, charset);
            body.e = reader;
        }

        d.e.d.z.a jsonReader = new d.e.d.z.a(reader);
        jsonReader.f = gson.j;
        Object result;
        try {
            result = b.a(jsonReader);
            // Anything left after the first complete value is rejected rather than ignored.
            if (jsonReader.a0() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs whether parsing succeeds or throws, so the body is closed on every path.
            body.close();
        }
        return result;
    }
}
