package d.c.a.h;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Apollo's InputFieldMarshaller under its obfuscated name: a(e) writes the input fields; Apollo
 * calls marshal, which hands a(e) the writer wrapped as e.
 */
public interface d_2 extends InputFieldMarshaller {
    void a(e writer);

    @Override
    default void marshal(InputFieldWriter writer) throws IOException {
        try {
            a(new e(writer));
        } catch (UncheckedIOException ex) {
            throw ex.getCause();
        }
    }
}
