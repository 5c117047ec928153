package app.inject;

import android.app.Application;

import javax.inject.Provider;

import app.database.UserPreferencesRepository;
import app.database.UserRepository;
import app.di2.UserRepository2;
import app.storage.convert.UserConverter;
import d.e.a.b.g.a.n3;
import o.g.b.g;

/**
 * Builds a new UserPreferencesRepository on every call. Nothing is stored between calls.
 */
public final class UserStorageFactory2 implements Provider {
    public final Provider<Application> application;
    public final Provider<UserRepository2> userReaderRepo;
    public final Provider<UserConverter> userConverter;

    public UserStorageFactory2(Provider<Application> application, Provider<UserRepository2> userReaderRepo, Provider<UserConverter> userConverter) {
        this.application = application;
        this.userReaderRepo = userReaderRepo;
        this.userConverter = userConverter;
    }

    @Override public Object get() {
        return provideUserStorage(application.get(), userReaderRepo.get(), userConverter.get());
    }

    /**
     * The result is typed as app.database.UserRepository, which is a different type from the
     * UserRepository2 taken as input. Each argument passes through g.f in declaration order before
     * construction.
     */
    public static UserRepository provideUserStorage(Application application, UserRepository2 userReaderRepo, UserConverter userConverter) {
        g.f(application, "application");
        g.f(userReaderRepo, "userReaderRepo");
        g.f(userConverter, "userConverter");
        UserPreferencesRepository userPreferencesRepository = new UserPreferencesRepository(application, userReaderRepo, userConverter);
        n3.w(userPreferencesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return userPreferencesRepository;
    }
}
