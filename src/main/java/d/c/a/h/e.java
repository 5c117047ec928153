/*
 * Lets input marshallers write fields without declaring IOException. Each method forwards to the
 * matching call on the wrapped writer and rethrows any IOException unchecked. The list method
 * nests the same wrapping for the items through the a and b members.
 */
package d.c.a.h;

import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Apollo's InputFieldWriter under its obfuscated name, over the real writer: a = writeInt,
 * b = writeObject, c = writeList, d = writeString, e = writeBoolean. An IOException of the real
 * writer travels as UncheckedIOException up to d_2.marshal, which throws it again as it was.
 */
public class e {
    public final InputFieldWriter writer;

    public e(InputFieldWriter writer) {
        this.writer = writer;
    }

    public void a(String fieldName, Integer value) {
        try {
            writer.writeInt(fieldName, value);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * A d_2 is itself an InputFieldMarshaller, so the writer calls its marshal. For that nested
     * object, the wrapping starts over with a new e.
     */
    public void b(String fieldName, d_2 marshaller) {
        try {
            writer.writeObject(fieldName, marshaller);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * A null listWriter is passed on as null rather than wrapped.
     */
    public void c(String fieldName, final b listWriter) {
        InputFieldWriter.ListWriter realListWriter = listWriter == null ? null : new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
                // Apollo's write callback may throw IOException. Here the unchecked wrapper thrown
                // by an item write is turned back into its original IOException, so the catch
                // below wraps it only once on the way out.
                try {
                    listWriter.a(new a(itemWriter));
                } catch (UncheckedIOException ex) {
                    throw ex.getCause();
                }
            }
        };
        try {
            writer.writeList(fieldName, realListWriter);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void d(String fieldName, String value) {
        try {
            writer.writeString(fieldName, value);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void e(String fieldName, Boolean value) {
        try {
            writer.writeBoolean(fieldName, value);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * InputFieldWriter.ListItemWriter: a = writeObject, b = writeString.
     */
    public static class a {
        public final InputFieldWriter.ListItemWriter writer;

        public a(InputFieldWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        /**
         * Same as b above: the d_2 marshaller is handed to Apollo directly, so the object's fields
         * are written through a new e when Apollo calls marshal.
         */
        public void a(d_2 marshaller) {
            try {
                writer.writeObject(marshaller);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }

        public void b(String value) {
            try {
                writer.writeString(value);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    /**
     * InputFieldWriter.ListWriter: writes the items of one list.
     */
    public interface b {
        void a(a writer);
    }
}
