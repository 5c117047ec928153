/*
 * Supplies a new OpenGraphQlEndPoint whose URL comes from the mev.opengraphql.url system property,
 * or a built-in default when that property is unset.
 */
package app.inject;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenGraphEndPointFactory implements Provider {
  @Override
  public Object get() {
    OpenGraphQlEndPoint endPoint = new OpenGraphQlEndPoint(System.getProperty("mev.opengraphql.url", "https://api.service.example/openGraphql/"));
    Preconditions.checkNotNull(endPoint, "Cannot return null from a non-@Nullable @Provides method");
    return endPoint;
  }

  public static final class Holder {
    /**
     * Shared instance, created on first access to Holder.
     */
    public static final OpenGraphEndPointFactory INSTANCE = new OpenGraphEndPointFactory();
  }
}
