package app.inject;

import javax.inject.Provider;

import app.di2.UserRepository2;
import app.di2.UserRepositoryImpl3;
import dagger.internal.Preconditions;

/**
 * Provider with no inputs that returns the shared UserRepositoryImpl3.
 */
public final class UserReaderRepositoryFactory implements Provider {

    @Override public Object get() {
        return provideUserReaderRepository();
    }

    /**
     * Only the first call constructs the repository. After that, every call returns the stored
     * instance.
     */
    public static UserRepository2 provideUserReaderRepository() {
        UserRepositoryImpl3.Companion companion = UserRepositoryImpl3.Companion;
        UserRepositoryImpl3 instance = UserRepositoryImpl3.instance;
        // Creates the shared repository on first use
        if (instance == null) {
            synchronized (companion) {
                // Another thread may have stored one while this one waited for the lock.
                instance = UserRepositoryImpl3.instance;
                if (instance == null) {
                    instance = new UserRepositoryImpl3();
                    UserRepositoryImpl3.instance = instance;
                }
            }
        }
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    // Holds the single factory instance
    public static final class Holder {
        public static final UserReaderRepositoryFactory instance = new UserReaderRepositoryFactory();
    }
}
