/*
 * Factory that resolves a user repository and a DaltaTec repository from its two providers at call
 * time and passes both to a fresh view model.
 */
package app.daltatec;

import app.di2.DaltaTecRepository;
import app.di2.UserRepository;

import javax.inject.Provider;

/**
 * Each get() returns a new DaltaTecViewModel, typed as Object.
 */
public final class DaltaTecViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public final Provider<DaltaTecRepository> groupsProvider;
  public DaltaTecViewModelFactory(Provider<UserRepository> storageProvider,
      Provider<DaltaTecRepository> groupsProvider) {
    this.storageProvider = storageProvider;
    this.groupsProvider = groupsProvider;
  }
  @Override
  public Object get() {
    // Both providers are queried anew on every call, storage first, matching the constructor's
    // argument order.
    return new DaltaTecViewModel(storageProvider.get(), groupsProvider.get());
  }
}
