package app.inject;

import app.main.network.remote.api.PhotoService;

import d.e.a.b.g.a.n3;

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
    // Retrofit returns a new proxy per call. PhotoService must be an interface, or create throws
    // IllegalArgumentException.
    PhotoService photoService = retrofit.create(PhotoService.class);
    n3.w(photoService, "Cannot return null from a non-@Nullable @Provides method");
    return photoService;
  }
}
