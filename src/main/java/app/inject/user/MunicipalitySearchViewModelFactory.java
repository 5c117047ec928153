/*
 * Creates a new MunicipalitySearchViewModel on every get(), passing the user repository and the
 * report lookup from its two providers.
 */
package app.inject.user;

import app.di2.ReportLookup;
import app.di2.UserRepository;

import javax.inject.Provider;

public final class MunicipalitySearchViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public final Provider<ReportLookup> repositoryProvider;
  public MunicipalitySearchViewModelFactory(Provider<UserRepository> storageProvider,
      Provider<ReportLookup> repositoryProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public Object get() {
    // Order: user repository first, report lookup second, both resolved when get() runs.
    return new MunicipalitySearchViewModel(storageProvider.get(), repositoryProvider.get());
  }
}
