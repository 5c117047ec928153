/*
 * Produces an ApolloClient by resolving an endpoint, a user session repository and device info
 * from providers and handing them to AppModule.provideApolloClient.
 */
package app.inject;

import com.apollographql.apollo.ApolloClient;

import app.di2.UserSessionRepository;
import app.device.DeviceInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQlClientFactory implements Provider {
  public final Provider<GraphQlEndPoint> endPointProvider;
  public final Provider<UserSessionRepository> userRepositoryProvider;
  public final Provider<DeviceInfo> appUtilProvider;
  public GraphQlClientFactory(Provider<GraphQlEndPoint> endPointProvider,
      Provider<UserSessionRepository> userRepositoryProvider,
      Provider<DeviceInfo> appUtilProvider) {
    this.endPointProvider = endPointProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appUtilProvider = appUtilProvider;
  }
  @Override
  public Object get() {
    // All three providers are resolved on each call, so each get() asks AppModule for a client
    // again.
    ApolloClient apolloClient = AppModule.provideApolloClient(endPointProvider.get(), userRepositoryProvider.get(), appUtilProvider.get());
    // If provideApolloClient returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    Preconditions.checkNotNull(apolloClient, "Cannot return null from a non-@Nullable @Provides method");
    return apolloClient;
  }
}
