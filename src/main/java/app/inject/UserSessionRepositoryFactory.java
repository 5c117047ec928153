package app.inject;

import com.gartalor.repo.UserRepositoryImpl;

import javax.inject.Provider;

import app.device.DeviceInfo;
import app.di2.LorbeVioDataSource;
import app.di2.UserSessionRepository;
import app.database.UserStorage;
import app.network.api.RegistrationApi;
import app.network.core.NetworkDependencies;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provider for the shared UserRepositoryImpl, exposed as UserSessionRepository.
 */
public final class UserSessionRepositoryFactory implements Provider {
    public final Provider<NetworkDependencies> network;
    public final Provider<DeviceInfo> appUtil;
    public final Provider<UserStorage> userStorage;

    public final Provider<LorbeVioDataSource> lorbeVioRepo;

    public final Provider<RegistrationApi> userService;

    public final Provider<ApolloClientWrapper> apolloClientWrapper;

    public UserSessionRepositoryFactory(
            Provider<NetworkDependencies> network,
            Provider<DeviceInfo> appUtil,
            Provider<UserStorage> userStorage,
            Provider<LorbeVioDataSource> lorbeVioRepo,
            Provider<RegistrationApi> userService,
            Provider<ApolloClientWrapper> apolloClientWrapper) {
        this.network = network;
        this.appUtil = appUtil;
        this.userStorage = userStorage;
        this.lorbeVioRepo = lorbeVioRepo;
        this.userService = userService;
        this.apolloClientWrapper = apolloClientWrapper;
    }

    @Override public Object get() {
        // Five dependencies are resolved before the call. The wrapper goes through as its provider
        // and is not resolved here.
        return provideUserRepository(network.get(), appUtil.get(), userStorage.get(), lorbeVioRepo.get(), userService.get(), apolloClientWrapper);
    }

    /**
     * Each argument, including the wrapper provider, passes through checkNotNullParameter with its parameter name
     * before any use. The repository is built only when no instance is stored yet. After that,
     * later calls return the stored instance and their own arguments are ignored.
     */
    public static UserSessionRepository provideUserRepository(
            NetworkDependencies network,
            DeviceInfo appUtil,
            UserStorage userStorage,
            LorbeVioDataSource lorbeVioRepo,
            RegistrationApi userService,
            Provider<ApolloClientWrapper> apolloClientWrapper) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(appUtil, "appUtil");
        Intrinsics.checkNotNullParameter(userStorage, "userStorage");
        Intrinsics.checkNotNullParameter(lorbeVioRepo, "lorbeVioRepo");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(apolloClientWrapper, "apolloClientWrapper");
        UserRepositoryImpl.Companion companion = UserRepositoryImpl.Companion;
        UserRepositoryImpl instance = UserRepositoryImpl.instance;
        // Creates the shared repository on first use
        if (instance == null) {
            synchronized (companion) {
                // Another thread may have stored one while this one waited for the lock.
                instance = UserRepositoryImpl.instance;
                if (instance == null) {
                    // Argument order follows the constructor: network, appUtil, userStorage,
                    // lorbeVioRepo, userService, then the wrapper provider.
                    instance = new UserRepositoryImpl(network, appUtil, userStorage, lorbeVioRepo, userService,
                            apolloClientWrapper);
                    UserRepositoryImpl.instance = instance;
                }
            }
        }
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
