/*
 * Dagger provider that passes the application from its provider to a new LegacyUserDatabaseHelper.
 */
package app.database;

import android.app.Application;

import javax.inject.Provider;

public final class LegacyUserDatabaseHelperFactory implements Provider<LegacyUserDatabaseHelper> {
  public final Provider<Application> applicationProvider;

  public LegacyUserDatabaseHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new LegacyUserDatabaseHelper on every call; nothing is cached here.
   */
  @Override
  public LegacyUserDatabaseHelper get() {
    // The application is fetched on every call rather than stored, so each helper receives what
    // applicationProvider returns at that time.
    Application application = applicationProvider.get();
    return new LegacyUserDatabaseHelper(application);
  }
}
