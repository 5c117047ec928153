/*
 * Creates a new UserNameViewModel per get() from the user repository its single provider returns
 * at that time.
 */
package app.inject.user;

import app.di2.UserRepository;

import javax.inject.Provider;

public final class UserNameViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public UserNameViewModelFactory(Provider<UserRepository> storageProvider) {
    this.storageProvider = storageProvider;
  }
  @Override
  public Object get() {
    return new UserNameViewModel(storageProvider.get());
  }
}
