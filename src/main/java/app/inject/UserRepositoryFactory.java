/*
 * Provides the single shared EditableUserRepository, typed as UserRepository; it is created once,
 * on the first call, from the UserStorage supplied then, under a lock on the Companion object.
 */
package app.inject;

import app.database.UserStorage;
import app.di2.EditableUserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider {
  public final Provider<UserStorage> userStorageProvider;
  public UserRepositoryFactory(Provider<UserStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }
  public static app.di2.UserRepository provideCurrentUserRepository(UserStorage userStorage) {
    EditableUserRepository.Companion companion = EditableUserRepository.Companion;
    // Fast path without locking when the repository already exists.
    EditableUserRepository instance = EditableUserRepository.instance;
    // Shared instance, created on first use
    if (instance == null) {
      synchronized (companion) {
        // Another thread may have stored one while this one waited for the lock.
        instance = EditableUserRepository.instance;
        if (instance == null) {
          // Only this first construction uses userStorage; later calls still resolve the storage
          // provider in get(), but its value is ignored.
          instance = new EditableUserRepository(userStorage);
          EditableUserRepository.instance = instance;
        }
      }
    }
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
  @Override
  public Object get() {
    return provideCurrentUserRepository(userStorageProvider.get());
  }
}
