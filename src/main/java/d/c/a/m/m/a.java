package d.c.a.m.m;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

import d.c.a.h.n_2;

/**
 * Apollo's response reader under its obfuscated name: reads through the real Apollo reader it is
 * given. The generated mappers receive every reader as this type.
 */
public class a implements n_2 {
    public final ResponseReader reader;

    public a(ResponseReader reader) {
        this.reader = reader;
    }

    @Override
    public Boolean b(ResponseField field) {
        return reader.readBoolean(field);
    }

    /**
     * A fragment: read when the object's __typename matches the field's type condition, and
     * handed that __typename as the conditional type.
     */
    @Override
    public <T> T c(final ResponseField field, final n_2.a<T> conditionalTypeReader) {
        return reader.readFragment(field, new ResponseReader.ObjectReader<T>() {
            @Override
            public T read(ResponseReader fragmentReader) {
                return conditionalTypeReader.a(fragmentReader.readString(field), new d.c.a.m.m.a(fragmentReader));
            }
        });
    }

    @Override
    public <T> T d(ResponseField.CustomTypeField field) {
        return reader.readCustomType(field);
    }

    @Override
    public <T> List<T> e(ResponseField field, final n_2.c<T> listReader) {
        return reader.readList(field, new ResponseReader.ListReader<T>() {
            @Override
            public T read(ResponseReader.ListItemReader listItemReader) {
                return listReader.a(new a_2(listItemReader));
            }
        });
    }

    @Override
    public <T> T f(ResponseField field, n_2.d_2<T> objectReader) {
        return reader.readObject(field, objectReader(objectReader));
    }

    @Override
    public String g(ResponseField field) {
        return reader.readString(field);
    }

    static <T> ResponseReader.ObjectReader<T> objectReader(final n_2.d_2<T> objectReader) {
        return new ResponseReader.ObjectReader<T>() {
            @Override
            public T read(ResponseReader reader) {
                return objectReader.a(new d.c.a.m.m.a(reader));
            }
        };
    }

    /**
     * The list item reader: a = readObject.
     */
    public static class a_2 implements n_2.b {
        public final ResponseReader.ListItemReader reader;

        public a_2(ResponseReader.ListItemReader reader) {
            this.reader = reader;
        }

        @Override
        public <T> T a(n_2.d_2<T> objectReader) {
            return reader.readObject(objectReader(objectReader));
        }
    }
}
