package app.inject;

import app.database.UserStorage;
import app.di2.UserRepositoryImpl2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider {
  public final Provider<UserStorage> userStorageProvider;
  public UserRepositoryFactory(Provider<UserStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }
  /**
   * userStorage is used only while no shared instance exists yet. Later calls ignore it and return
   * the stored instance.
   */
  public static app.di2.UserRepository provideUserStorage(UserStorage userStorage) {
    UserRepositoryImpl2.Companion companion = UserRepositoryImpl2.Companion;
    UserRepositoryImpl2 instance = UserRepositoryImpl2.instance;
    // Shared instance, created on first use
    if (instance == null) {
      synchronized (companion) {
        // Another thread may have stored one while this one waited for the lock.
        instance = UserRepositoryImpl2.instance;
        if (instance == null) {
          instance = new UserRepositoryImpl2(userStorage);
          UserRepositoryImpl2.instance = instance;
        }
      }
    }
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
  @Override
  public Object get() {
    // The storage provider is still queried on every call, even when its result goes unused.
    return provideUserStorage(userStorageProvider.get());
  }
}
