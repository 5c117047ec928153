package d.c.a.h;

import com.apollographql.apollo.api.Mutation;

/**
 * Apollo's Mutation under its obfuscated name; the members are those of h.
 */
public interface g<D extends h.a> extends h<D>, Mutation<D, D, h.b> {
}
