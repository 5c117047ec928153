package t.e0.a;

import d.e.d.i_2;
import d.e.d.u_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import q.d0;
import q.g0;

import t.j_2;
import t.z;

/**
 * Builds converters for request and response bodies, both backed by the one shared instance held
 * in a.
 */
public final class a extends j_2.a {
    public final i_2 a;

    public a(i_2 gson) {
        this.a = gson;
    }

    @Override
    public j_2<?, d0> a(Type type,
                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z retrofit) {
        // Annotations and retrofit are ignored, so the converter depends on the type alone.
        u_2 adapter = a.c(new d.e.d.y.a<>(type));
        return new b<>(a, adapter);
    }

    @Override
    public j_2<g0, ?> b(Type type,
                        Annotation[] annotations, z retrofit) {
        u_2 adapter = a.c(new d.e.d.y.a<>(type));
        return new c<>(a, adapter);
    }
}
