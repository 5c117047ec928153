package d.c.a.h;

import com.apollographql.apollo.api.ResponseField;

import java.util.List;

/**
 * Apollo's ResponseReader under its obfuscated name: b = readBoolean, c = readConditional (a
 * fragment), d = readCustomType, e = readList, f = readObject, g = readString. d.c.a.m.m.a reads
 * through Apollo's own reader.
 */
public interface n_2 {
    Boolean b(ResponseField field);

    <T> T c(ResponseField field, a<T> conditionalTypeReader);

    <T> T d(ResponseField.CustomTypeField field);

    <T> List<T> e(ResponseField field, c<T> listReader);

    <T> T f(ResponseField field, d_2<T> objectReader);

    String g(ResponseField field);

    /**
     * ConditionalTypeReader: reads a fragment once its type condition matched.
     */
    interface a<T> {
        T a(String conditionalType, n_2 reader);
    }

    /**
     * ListItemReader: a = readObject.
     */
    interface b {
        <T> T a(d_2<T> objectReader);
    }

    /**
     * ListReader: reads one list item.
     */
    interface c<T> {
        T a(b listItemReader);
    }

    /**
     * ObjectReader: reads one object.
     */
    interface d_2<T> {
        T a(n_2 reader);
    }
}
