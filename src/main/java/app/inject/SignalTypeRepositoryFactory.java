/*
 * Supplies one shared SignalTypeRepositoryImpl built from network dependencies, the lorbeVio DAO
 * and an Apollo client provider. get resolves the first two providers and passes the client
 * provider unresolved into provideSignalTypeRepository, which stores the result in
 * SignalTypeRepositoryImpl.instance. Once that field is set, the stored repository is returned and
 * the arguments of later calls go unused.
 */
package app.inject;

import com.gartalor.repo.SignalTypeRepositoryImpl;

import javax.inject.Provider;

import app.database.SignalDetailRepository;
import app.di2.LorbeVioDataSource;
import app.network.core.NetworkDependencies;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Preconditions;

public final class SignalTypeRepositoryFactory implements Provider {
    public final Provider<NetworkDependencies> network;
    public final Provider<SignalDetailRepository> lorbeVioDao;
    public final Provider<ApolloClient> apolloClient;

    public SignalTypeRepositoryFactory(Provider<NetworkDependencies> network,
                                               Provider<SignalDetailRepository> lorbeVioDao,
                                               Provider<ApolloClient> apolloClient) {
        this.network = network;
        this.lorbeVioDao = lorbeVioDao;
        this.apolloClient = apolloClient;
    }

    @Override public Object get() {
        // The ApolloClient provider is passed as is, leaving its get call to the repository.
        // network.get and lorbeVioDao.get still run on every call, even after the repository
        // exists.
        return provideSignalTypeRepository(network.get(), lorbeVioDao.get(), apolloClient);
    }

    public static LorbeVioDataSource provideSignalTypeRepository(NetworkDependencies network,
                                                                    SignalDetailRepository lorbeVioDao,
                                                                    Provider<ApolloClient> apolloClient) {
        // The Companion object is the lock for creating the instance; it is the only creation path
        // here that holds it.
        SignalTypeRepositoryImpl.Companion companion = SignalTypeRepositoryImpl.Companion;
        SignalTypeRepositoryImpl instance = SignalTypeRepositoryImpl.instance;
        // Creates the shared repository on first use
        if (instance == null) {
            synchronized (companion) {
                // Another thread may have stored one while this one waited for the lock.
                instance = SignalTypeRepositoryImpl.instance;
                if (instance == null) {
                    instance = new SignalTypeRepositoryImpl(network, lorbeVioDao, apolloClient);
                    SignalTypeRepositoryImpl.instance = instance;
                }
            }
        }
        // Throws NullPointerException with this message if the stored instance is null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
