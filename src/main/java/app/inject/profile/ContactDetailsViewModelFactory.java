/*
 * Creates a new ContactDetailsViewModel on each get(), passing the user repository its single
 * provider supplies at that moment.
 */
package app.inject.profile;

import app.di2.UserRepository;

import javax.inject.Provider;

public final class ContactDetailsViewModelFactory implements Provider {
  public final Provider<UserRepository> storageProvider;
  public ContactDetailsViewModelFactory(Provider<UserRepository> storageProvider) {
    this.storageProvider = storageProvider;
  }
  @Override
  public Object get() {
    return new ContactDetailsViewModel(storageProvider.get());
  }
}
