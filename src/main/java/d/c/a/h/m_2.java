package d.c.a.h;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Apollo's ResponseFieldMarshaller under its obfuscated name: a(o_2) = marshal(ResponseWriter);
 * Apollo's writer reaches a(o_2) wrapped as d.c.a.m.m.b.
 */
public interface m_2 extends ResponseFieldMarshaller {
    void a(o_2 writer);

    @Override
    default void marshal(ResponseWriter writer) {
        a(new d.c.a.m.m.b(writer));
    }
}
