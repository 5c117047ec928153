package d.c.a.h;

import com.apollographql.apollo.api.ResponseField;

import java.util.List;

/**
 * Apollo's ResponseWriter under its obfuscated name: f = writeCustom, g = writeList,
 * h = writeObject, i = writeString and writeBoolean. d.c.a.m.m.b writes through Apollo's own writer.
 */
public interface o_2 {
    void f(ResponseField.CustomTypeField field, Object value);

    void g(ResponseField field, List values, b listWriter);

    void h(ResponseField field, m_2 marshaller);

    void i(ResponseField field, String value);

    void i(ResponseField field, Boolean value);

    /**
     * ListItemWriter: a = writeObject.
     */
    interface a {
        void a(m_2 marshaller);
    }

    /**
     * ListWriter: writes the items of one list.
     */
    interface b {
        void a(List items, a listItemWriter);
    }
}
