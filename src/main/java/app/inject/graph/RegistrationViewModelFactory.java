/*
 * Creates a new RegistrationViewModel each time get() is called, supplying the session repository
 * and the user repository from the providers passed to the constructor.
 */
package app.inject.graph;

import app.di2.UserRepository;
import app.di2.UserSessionRepository;

import javax.inject.Provider;

public final class RegistrationViewModelFactory implements Provider {
  public final Provider<UserSessionRepository> repositoryProvider;
  public final Provider<UserRepository> storageProvider;
  public RegistrationViewModelFactory(Provider<UserSessionRepository> repositoryProvider, Provider<UserRepository> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }
  @Override
  public Object get() {
    // Session repository first, user repository second, as the constructor takes them.
    return new RegistrationViewModel(repositoryProvider.get(), storageProvider.get());
  }
}
