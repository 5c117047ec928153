package app.inject;

import com.gartalor.repo.DaltaTecRepositoryImpl;

import app.network.core.NetworkDependencies;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the shared DaltaTecRepositoryImpl. Its inputs take effect only when that
 * instance is first created.
 */
public final class DaltaTecRepositoryFactory implements Provider {
  public final Provider<NetworkDependencies> networkProvider;
  public final Provider<ApolloClientWrapper> apolloClientWrapperProvider;
  public DaltaTecRepositoryFactory(Provider<NetworkDependencies> networkProvider,
      Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.networkProvider = networkProvider;
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }
  @Override
  public Object get() {
    // Fetched on every call, though it is used only if no instance exists yet.
    NetworkDependencies network = networkProvider.get();
    // The repository receives the provider itself, not a resolved wrapper
    Provider<ApolloClientWrapper> apolloClientWrapper = this.apolloClientWrapperProvider;
    DaltaTecRepositoryImpl.Companion companion = DaltaTecRepositoryImpl.Companion;
    DaltaTecRepositoryImpl instance = DaltaTecRepositoryImpl.instance;
    if (instance == null) {
      synchronized (companion) {
        // Another thread may have stored one while this one waited for the lock.
        instance = DaltaTecRepositoryImpl.instance;
        if (instance == null) {
          // Once this instance is stored, later network and wrapper providers are ignored.
          instance = new DaltaTecRepositoryImpl(network, apolloClientWrapper);
          DaltaTecRepositoryImpl.instance = instance;
        }
      }
    }
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
