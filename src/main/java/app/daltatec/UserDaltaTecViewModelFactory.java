/*
 * Dagger provider that builds a new UserDaltaTecViewModel on each get(), pulling one user
 * repository and one data source from its two providers at that moment.
 */
package app.daltatec;

import app.di2.DaltaTecDataSource;
import app.di2.UserRepository;

import javax.inject.Provider;

/**
 * Builds UserDaltaTecViewModel from DaltaTecDataSource, not from
 * DaltaTecRepository as DaltaTecViewModelFactory does.
 */
public final class UserDaltaTecViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public final Provider<DaltaTecDataSource> apiProvider;
  public UserDaltaTecViewModelFactory(Provider<UserRepository> storageProvider,
      Provider<DaltaTecDataSource> apiProvider) {
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
  }
  @Override
  public Object get() {
    // The arguments follow the view model's constructor: user repository first, then data source.
    return new UserDaltaTecViewModel(storageProvider.get(), apiProvider.get());
  }
}
