/*
 * Supplies a new ApiEndPoint whose base URL comes from the mev.api.url system property, or the
 * built-in default when it is unset.
 */
package app.inject;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseUrlFactory implements Provider {
  @Override
  public Object get() {
    ApiEndPoint endPoint = new ApiEndPoint(System.getProperty("mev.api.url", "https://api.service.example/"));
    Preconditions.checkNotNull(endPoint, "Cannot return null from a non-@Nullable @Provides method");
    return endPoint;
  }

  public static final class Holder {
    /**
     * One shared instance, created when Holder is first accessed.
     */
    public static final BaseUrlFactory INSTANCE = new BaseUrlFactory();
  }
}
