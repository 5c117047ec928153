package app.inject;

import d.e.a.b.g.a.n3;

import javax.inject.Provider;

public final class GraphQlEndPointFactory implements Provider {
  @Override
  public Object get() {
    // Each get() returns a new GraphQlEndPoint, always with the same fixed URL.
    GraphQlEndPoint endPoint = new GraphQlEndPoint("https://api.service.example/graphql/");
    n3.w(endPoint, "Cannot return null from a non-@Nullable @Provides method");
    return endPoint;
  }

  public static final class Holder {
    public static final GraphQlEndPointFactory INSTANCE = new GraphQlEndPointFactory();
  }
}
