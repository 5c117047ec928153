package app.database;

import android.app.Application;

public final class AppDatabaseFactory implements n.a.a {
  public final n.a.a<Application> applicationProvider;

  public AppDatabaseFactory(n.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new LegacyUserDatabaseHelper on every call; nothing is cached here.
   */
  @Override
  public Object get() {
    Application application = applicationProvider.get();
    return new LegacyUserDatabaseHelper(application);
  }
}
