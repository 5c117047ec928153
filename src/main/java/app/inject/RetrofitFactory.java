/*
 * Builds a Retrofit client for the REST base URL from ApiEndPoint, using an OkHttp client from
 * OkHttpClientFactory built with the device info, and Gson for JSON conversion. Each call builds a
 * new Retrofit, OkHttp client and Gson.
 */
package app.inject;

import app.device.DeviceInfo;
import app.network.auth.OkHttpClientFactory;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Provider {
  public final Provider<ApiEndPoint> endPointProvider;
  public final Provider<DeviceInfo> appUtilProvider;
  public RetrofitFactory(Provider<ApiEndPoint> endPointProvider,
      Provider<DeviceInfo> appUtilProvider) {
    this.endPointProvider = endPointProvider;
    this.appUtilProvider = appUtilProvider;
  }
  public static Retrofit provideRetrofit(ApiEndPoint endPoint, DeviceInfo appUtil) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(endPoint.getBaseUrl())
        .client(OkHttpClientFactory.INSTANCE.createClient(appUtil, null))
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
  @Override
  public Object get() {
    return provideRetrofit(endPointProvider.get(), appUtilProvider.get());
  }
}
