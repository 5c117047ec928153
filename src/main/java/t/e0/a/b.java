package t.e0.a;

import d.e.d.i_2;
import d.e.d.u_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import q.a0;
import q.v;

import r.f;
import r.g;

import t.j_2;

/**
 * Turns a value into a body carrying the JSON media type in c.
 */
public final class b<T> implements j_2 {
    public static final v c = v.a("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final i_2 a;
    public final u_2<T> b;

    public b(i_2 gson, u_2<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        f buffer = new f();
        // Text is encoded with d, matching the UTF-8 charset declared in c.
        OutputStreamWriter writer = new OutputStreamWriter(new g(buffer), d);

        d.e.d.z.b jsonWriter = a.e(writer);
        b.b(jsonWriter, (T) value);
        // Must be closed before the buffer is read, so buffered characters reach it.
        jsonWriter.close();

        return new a0(c, buffer.E());
    }
}
