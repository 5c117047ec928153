/*
 * Exposes Boolean.FALSE as a shared constant.
 */
package app.graphql;

public final class Defaults {
    public static final Boolean FALSE = Boolean.FALSE;
}
