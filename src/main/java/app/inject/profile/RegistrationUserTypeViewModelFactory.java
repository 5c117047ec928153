/*
 * Produces a fresh RegistrationUserTypeViewModel per get() from three providers: the user
 * repository, a DaltaTec repository held as helperProvider, and a report lookup held as
 * repositoryProvider.
 */
package app.inject.profile;

import app.di2.ReportLookup;
import app.di2.DaltaTecRepository;
import app.di2.UserRepository;

import javax.inject.Provider;

public final class RegistrationUserTypeViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public final Provider<DaltaTecRepository> helperProvider;
  public final Provider<ReportLookup> repositoryProvider;
  public RegistrationUserTypeViewModelFactory(Provider<UserRepository> storageProvider,
      Provider<DaltaTecRepository> helperProvider,
      Provider<ReportLookup> repositoryProvider) {
    this.storageProvider = storageProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public Object get() {
    // Arguments go in field order: storage, helper, lookup.
    return new RegistrationUserTypeViewModel(storageProvider.get(), helperProvider.get(), repositoryProvider.get());
  }
}
