package app.di;

import javax.inject.Provider;

/**
 * A new SplashActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class SplashActivityInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public SplashActivityInjectorFactoryProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new SplashActivitySubcomponentFactory(null);
  }
}
