package app.storage.convert;

import app.database.LegacyUserDatabaseHelper;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new UserConverter from the legacy user database and the Gson, the same
 * provision AppComponent2.getUserStorage() makes inline.
 */
public final class UserConverterFactory implements Provider<UserConverter> {
  public final Provider<LegacyUserDatabaseHelper> previousDatabaseProvider;
  public final Provider<Gson> gsonProvider;

  public UserConverterFactory(Provider<LegacyUserDatabaseHelper> previousDatabaseProvider, Provider<Gson> gsonProvider) {
    this.previousDatabaseProvider = previousDatabaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserConverter get() {
    UserConverter userConverter = new UserConverter(previousDatabaseProvider.get(), gsonProvider.get());
    Preconditions.checkNotNull(userConverter, "Cannot return null from a non-@Nullable @Provides method");
    return userConverter;
  }
}
