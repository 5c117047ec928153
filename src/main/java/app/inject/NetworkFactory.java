/*
 * Assembles NetworkDependencies from an application and an error handler: provideNetwork wraps the
 * application in a ConnectivityChecker, adds a new NetworkLogger, and passes all three to
 * NetworkDependenciesImpl. get() resolves both providers and delegates, so every call yields new
 * instances.
 */
package app.inject;

import android.app.Application;

import app.network.core.ConnectivityChecker;
import app.network.core.ErrorHandler;
import app.network.core.NetworkDependencies;
import app.network.core.NetworkDependenciesImpl;
import app.network.core.NetworkLogger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<ErrorHandler> errorHandlerProvider;
  public NetworkFactory(Provider<Application> applicationProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }
  /**
   * Being static, it needs no factory instance; callers pass already-resolved values.
   */
  public static NetworkDependencies provideNetwork(Application application, ErrorHandler networkErrorHandler) {
    ConnectivityChecker connectivityChecker = new ConnectivityChecker(application);
    NetworkLogger networkLogger = new NetworkLogger();
    // Constructor order: connectivity checker, error handler, logger.
    NetworkDependenciesImpl network = new NetworkDependenciesImpl(connectivityChecker, networkErrorHandler, networkLogger);
    Preconditions.checkNotNull(network, "Cannot return null from a non-@Nullable @Provides method");
    return network;
  }
  @Override
  public Object get() {
    return provideNetwork(applicationProvider.get(), errorHandlerProvider.get());
  }
}
