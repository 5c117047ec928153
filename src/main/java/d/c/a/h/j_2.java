package d.c.a.h;

import com.apollographql.apollo.api.Query;

/**
 * Apollo's Query under its obfuscated name; the members are those of h.
 */
public interface j_2<D extends h.a> extends h<D>, Query<D, D, h.b> {
}
