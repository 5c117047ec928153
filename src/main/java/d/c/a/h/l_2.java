package d.c.a.h;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Apollo's ResponseFieldMapper under its obfuscated name: a(n_2) = map(ResponseReader); Apollo's
 * reader reaches a(n_2) wrapped as d.c.a.m.m.a.
 */
public interface l_2<T> extends ResponseFieldMapper<T> {
    T a(n_2 reader);

    @Override
    default T map(ResponseReader reader) {
        return a(new d.c.a.m.m.a(reader));
    }
}
