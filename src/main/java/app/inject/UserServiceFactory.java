/*
 * Creates the RegistrationApi implementation from the Retrofit instance its provider supplies; the
 * static provideUserService does the work, while get() resolves the provider and delegates.
 */
package app.inject;

import app.network.api.RegistrationApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;
  public UserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  public static RegistrationApi provideUserService(Retrofit retrofit) {
    // Retrofit.create builds a new proxy for the interface on every call.
    RegistrationApi userService = retrofit.create(RegistrationApi.class);
    Preconditions.checkNotNull(userService, "Cannot return null from a non-@Nullable @Provides method");
    return userService;
  }
  @Override
  public Object get() {
    return provideUserService(retrofitProvider.get());
  }
}
