/*
 * Supplies HomeViewModel instances for injection. The three providers are kept from construction
 * and resolved only inside get(), so each view model receives whatever instances those providers
 * yield at that moment.
 */
package app.home;

import app.di2.ReportFormState;
import app.di2.UserRepository;
import app.di2.UserReaderRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new HomeViewModel, returned as Object.
 */
public final class HomeViewModelFactory implements Provider {
  public final Provider<UserReaderRepository> repositoryProvider;
  public final Provider<UserRepository> storageProvider;
  public final Provider<ReportFormState> apiProvider;
  /**
   * Only stores the providers and calls none of them, so building the factory creates none of the
   * dependencies.
   */
  public HomeViewModelFactory(Provider<UserReaderRepository> repositoryProvider,
      Provider<UserRepository> storageProvider, Provider<ReportFormState> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
  }
  @Override
  public Object get() {
    // Positional: UserReaderRepository, then UserRepository, then ReportFormState.
    return new HomeViewModel(repositoryProvider.get(), storageProvider.get(), apiProvider.get());
  }
}
