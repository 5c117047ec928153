/*
 * Builds a new VermoedenSubmissionRepositoryImpl on each get call from six dependencies: the
 * application, network dependencies, report form state, the user session repository, an unresolved
 * ApolloClient provider and the photo API. Unlike the signal-type factory, it stores nothing, so
 * two calls yield two distinct repositories.
 */
package app.inject;

import android.app.Application;

import com.gartalor.repo.VermoedenSubmissionRepositoryImpl;

import javax.inject.Provider;

import app.di2.ReportFormState;
import app.di2.UserSessionRepository;
import app.network.api.PhotoApi;
import app.network.core.NetworkDependencies;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each field is a Provider, so dependencies are fetched on each get rather than when the factory
 * is constructed.
 */
public final class VermoedenSubmissionRepositoryFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<NetworkDependencies> network;
    public final Provider<ReportFormState> editableVermoedenRepo;
    public final Provider<UserSessionRepository> userRepo;
    public final Provider<ApolloClient> apolloClient;
    public final Provider<PhotoApi> photoService;

    public VermoedenSubmissionRepositoryFactory(Provider<Application> application, Provider<NetworkDependencies> network, Provider<ReportFormState> editableVermoedenRepo, Provider<UserSessionRepository> userRepo, Provider<ApolloClient> apolloClient, Provider<PhotoApi> photoService) {
        this.application = application;
        this.network = network;
        this.editableVermoedenRepo = editableVermoedenRepo;
        this.userRepo = userRepo;
        this.apolloClient = apolloClient;
        this.photoService = photoService;
    }

    /**
     * No shared state is read or written, so concurrent calls each build their own repository
     * without locking.
     */
    @Override public Object get() {
        // All five providers are resolved before any checkNotNullParameter call. If a provider fails, that failure
        // surfaces before the named checks run.
        Application application = this.application.get();
        NetworkDependencies network = this.network.get();
        ReportFormState editableVermoedenRepo = this.editableVermoedenRepo.get();
        UserSessionRepository userRepo = this.userRepo.get();
        // The client stays a provider. Only the provider object itself goes through checkNotNullParameter, not a
        // resolved value.
        Provider<ApolloClient> apolloClient = this.apolloClient;
        PhotoApi photoService = this.photoService.get();
        // Each check throws with the given parameter name if its value is null. The order
        // application, network, editableVermoedenRepo, userRepo, apolloClient, photoService
        // decides which name is reported when several values are null.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(editableVermoedenRepo, "editableVermoedenRepo");
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
        Intrinsics.checkNotNullParameter(photoService, "photoService");
        // Constructor arguments follow the same order as the checks, with the client passed as its
        // provider rather than a resolved ApolloClient.
        VermoedenSubmissionRepositoryImpl vermoedenSubmissionRepositoryImpl = new VermoedenSubmissionRepositoryImpl(application, network, editableVermoedenRepo, userRepo, apolloClient, photoService);
        Preconditions.checkNotNull(vermoedenSubmissionRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
        return vermoedenSubmissionRepositoryImpl;
    }
}
