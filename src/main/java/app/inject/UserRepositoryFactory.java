package app.inject;

import app.main.database.UserStorage;
import app.main.repository.UserRepository;
import app.di2.UserRepositoryImpl2;

import d.e.a.b.g.a.n3;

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
  public static UserRepository provideUserStorage(UserStorage userStorage) {
    UserRepositoryImpl2.Companion companion = UserRepositoryImpl2.Companion;
    UserRepositoryImpl2 instance = UserRepositoryImpl2.instance;
    // Shared instance, created on first use
    if (instance == null) {
      synchronized (companion) {
        instance = new UserRepositoryImpl2(userStorage, null);
        UserRepositoryImpl2.instance = instance;
      }
    }
    n3.w(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
  @Override
  public Object get() {
    // The storage provider is still queried on every call, even when its result goes unused.
    return provideUserStorage(userStorageProvider.get());
  }
}
