/*
 * Builds a new EditUserViewModel on each get(), taking the session repository and the user
 * repository from the two providers held in its fields.
 */
package app.editUser;

import app.di2.UserRepository;
import app.di2.UserSessionRepository;

import javax.inject.Provider;

public final class EditUserViewModelFactory implements Provider {
  public final Provider<UserSessionRepository> repositoryProvider;
  public final Provider<UserRepository> storageProvider;
  public EditUserViewModelFactory(Provider<UserSessionRepository> repositoryProvider,
      Provider<UserRepository> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }
  @Override
  public Object get() {
    // Argument order is positional: session repository first, then user repository.
    return new EditUserViewModel(repositoryProvider.get(), storageProvider.get());
  }
}
