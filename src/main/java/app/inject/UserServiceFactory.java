package app.inject;

import app.main.network.remote.api.UserService;

import d.e.a.b.g.a.n3;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;
  public UserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  /**
   * Static for direct use. Each call asks Retrofit for a new UserService proxy, so UserService
   * must be an interface.
   */
  public static UserService provideUserService(Retrofit retrofit) {
    UserService userService = retrofit.create(UserService.class);
    n3.w(userService, "Cannot return null from a non-@Nullable @Provides method");
    return userService;
  }
  @Override
  public Object get() {
    return provideUserService(retrofitProvider.get());
  }
}
