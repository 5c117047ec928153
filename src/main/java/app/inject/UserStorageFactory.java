/*
 * Builds the app's UserStorage as a new UserPreferencesRepository from the application, a user
 * reader repository and a user converter. get() resolves the three providers and passes them to
 * the static provideUserStorage, so every get() returns a new object rather than a shared one.
 */
package app.inject;

import android.app.Application;

import javax.inject.Provider;

import app.database.UserPreferencesRepository;
import app.database.UserStorage;
import app.di2.UserReaderRepository;
import app.storage.convert.UserConverter;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class UserStorageFactory implements Provider {
    /**
     * The three providers are resolved in field order on every get().
     */
    public final Provider<Application> application;
    public final Provider<UserReaderRepository> userReaderRepo;
    public final Provider<UserConverter> userConverter;

    public UserStorageFactory(Provider<Application> application, Provider<UserReaderRepository> userReaderRepo, Provider<UserConverter> userConverter) {
        this.application = application;
        this.userReaderRepo = userReaderRepo;
        this.userConverter = userConverter;
    }

    @Override public Object get() {
        return provideUserStorage(application.get(), userReaderRepo.get(), userConverter.get());
    }

    /**
     * The result is typed as app.database.UserStorage, which is a different type from the
     * UserReaderRepository taken as input. Each argument passes through checkNotNullParameter in declaration order before
     * construction.
     */
    public static UserStorage provideUserStorage(Application application, UserReaderRepository userReaderRepo, UserConverter userConverter) {
        // A null argument makes checkNotNullParameter throw, naming the parameter given here,
        // before any object is built.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userReaderRepo, "userReaderRepo");
        Intrinsics.checkNotNullParameter(userConverter, "userConverter");
        // Constructor order matches the parameter order: application, reader repository,
        // converter.
        UserPreferencesRepository userPreferencesRepository = new UserPreferencesRepository(application, userReaderRepo, userConverter);
        Preconditions.checkNotNull(userPreferencesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return userPreferencesRepository;
    }
}
