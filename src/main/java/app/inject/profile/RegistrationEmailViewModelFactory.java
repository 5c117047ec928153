/*
 * Produces a fresh RegistrationEmailViewModel per get() from a user session repository and a user
 * repository, each resolved from its provider only when get() runs.
 */
package app.inject.profile;

import app.di2.UserRepository;
import app.di2.UserSessionRepository;

import javax.inject.Provider;

public final class RegistrationEmailViewModelFactory implements Provider {
  public final Provider<UserSessionRepository> repositoryProvider;
  public final Provider<UserRepository> storageProvider;
  public RegistrationEmailViewModelFactory(Provider<UserSessionRepository> repositoryProvider,
      Provider<UserRepository> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }
  @Override
  public Object get() {
    // Positional arguments: session repository, then user repository.
    return new RegistrationEmailViewModel(repositoryProvider.get(), storageProvider.get());
  }
}
