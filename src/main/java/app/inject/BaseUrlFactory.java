package app.inject;

import d.e.a.b.g.a.n3;

import javax.inject.Provider;

public final class BaseUrlFactory implements Provider {
  @Override
  public Object get() {
    // Keep the trailing slash, because Retrofit's baseUrl rejects a URL whose path does not end in
    // '/'.
    ApiEndPoint endPoint = new ApiEndPoint("https://api.service.example/");
    n3.w(endPoint, "Cannot return null from a non-@Nullable @Provides method");
    return endPoint;
  }

  public static final class Holder {
    public static final BaseUrlFactory INSTANCE = new BaseUrlFactory();
  }
}
