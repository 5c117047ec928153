/*
 * Supplies a new GraphQlEndPoint whose URL is read from the mev.graphql.url system property,
 * falling back to a built-in default when unset.
 */
package app.inject;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQlEndPointFactory implements Provider {
  @Override
  public Object get() {
    GraphQlEndPoint endPoint = new GraphQlEndPoint(System.getProperty("mev.graphql.url", "https://api.service.example/graphql/"));
    Preconditions.checkNotNull(endPoint, "Cannot return null from a non-@Nullable @Provides method");
    return endPoint;
  }

  public static final class Holder {
    /**
     * Shared instance, created when Holder is first loaded.
     */
    public static final GraphQlEndPointFactory INSTANCE = new GraphQlEndPointFactory();
  }
}
