/*
 * Turns the Retrofit instance from its provider into a PhotoApi implementation via
 * Retrofit.create, which returns a proxy that dispatches the interface's annotated methods as HTTP
 * calls.
 */
package app.inject;

import app.network.api.PhotoApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhotoServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;
  public PhotoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    PhotoApi photoService = retrofit.create(PhotoApi.class);
    Preconditions.checkNotNull(photoService, "Cannot return null from a non-@Nullable @Provides method");
    return photoService;
  }
}
