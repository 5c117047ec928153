package app.inject;

import javax.inject.Provider;

import app.di2.UserReaderRepository;
import app.di2.UserReaderRepositoryImpl;
import dagger.internal.Preconditions;

/**
 * Provider with no inputs that returns the shared UserReaderRepositoryImpl.
 */
public final class UserReaderRepositoryFactory implements Provider {

    @Override public Object get() {
        return provideUserReaderRepository();
    }

    /**
     * Only the first call constructs the repository. After that, every call returns the stored
     * instance.
     */
    public static UserReaderRepository provideUserReaderRepository() {
        UserReaderRepositoryImpl.Companion companion = UserReaderRepositoryImpl.Companion;
        UserReaderRepositoryImpl instance = UserReaderRepositoryImpl.instance;
        // Creates the shared repository on first use
        if (instance == null) {
            synchronized (companion) {
                // Another thread may have stored one while this one waited for the lock.
                instance = UserReaderRepositoryImpl.instance;
                if (instance == null) {
                    instance = new UserReaderRepositoryImpl();
                    UserReaderRepositoryImpl.instance = instance;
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
