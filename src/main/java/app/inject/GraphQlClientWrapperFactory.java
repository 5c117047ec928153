/*
 * Builds an ApolloClientWrapper that pairs two Apollo clients: one from
 * AppModule.provideApolloClient for the GraphQL endpoint, and one from
 * AppModule.createApolloClient for the open GraphQL endpoint's base URL, running on an OkHttp
 * client from OkHttpClientFactory. All four providers are resolved first, then both clients are
 * constructed on every get().
 */
package app.inject;

import com.apollographql.apollo.ApolloClient;

import app.device.DeviceInfo;
import app.di2.UserSessionRepository;
import app.network.auth.OkHttpClientFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GraphQlClientWrapperFactory implements Provider {
  public final Provider<GraphQlEndPoint> endPointProvider;
  public final Provider<OpenGraphQlEndPoint> endPoint2Provider;
  public final Provider<UserSessionRepository> userRepositoryProvider;
  public final Provider<DeviceInfo> appUtilProvider;

  public GraphQlClientWrapperFactory(Provider<GraphQlEndPoint> endPointProvider,
      Provider<OpenGraphQlEndPoint> endPoint2Provider,
      Provider<UserSessionRepository> userRepositoryProvider,
      Provider<DeviceInfo> appUtilProvider) {
    this.endPointProvider = endPointProvider;
    this.endPoint2Provider = endPoint2Provider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appUtilProvider = appUtilProvider;
  }

  @Override
  public Object get() {
    GraphQlEndPoint endPoint = endPointProvider.get();
    OpenGraphQlEndPoint endPoint2 = endPoint2Provider.get();
    UserSessionRepository userRepository = userRepositoryProvider.get();
    DeviceInfo appUtil = appUtilProvider.get();
    // Same client setup as GraphQlClientFactory: the endpoint, the session repository and the
    // device info.
    ApolloClient apolloClient = AppModule.provideApolloClient(endPoint, userRepository, appUtil);
    // The second client is built without the session repository; only the device info and a null
    // second argument go into its OkHttp client.
    OkHttpClient client = OkHttpClientFactory.INSTANCE.createClient(appUtil, null);
    ApolloClient apolloClientForOpenGraphQl = AppModule.createApolloClient(endPoint2.getBaseUrl(), client);
    // Constructor order matters: the client built with the session repository first, the
    // open-endpoint client second.
    ApolloClientWrapper apolloClientWrapper = new ApolloClientWrapper(apolloClient, apolloClientForOpenGraphQl);
    Preconditions.checkNotNull(apolloClientWrapper, "Cannot return null from a non-@Nullable @Provides method");
    return apolloClientWrapper;
  }
}
