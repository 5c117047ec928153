package d.c.a.h;

import com.apollographql.apollo.api.Input;

/**
 * Apollo's Input under its obfuscated name: an optional value with its "defined" flag. The real
 * Input is final, so this holds one and exposes its two fields as a (value) and b (defined).
 */
public final class c<V> {
    public final Input<V> input;

    public final V a;

    public final boolean b;

    public c(Input<V> input) {
        this.input = input;
        this.a = input.value;
        this.b = input.defined;
    }

    /**
     * Input.optional: defined only when the value is not null.
     */
    public static <V> c<V> b(V value) {
        return new c<>(Input.optional(value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c && input.equals(((c<?>) o).input);
    }

    @Override
    public int hashCode() {
        return input.hashCode();
    }

    @Override
    public String toString() {
        return input.toString();
    }
}
