package app.di;

import javax.inject.Provider;

/**
 * A new SplashActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class SplashActivityInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public SplashActivityInjectorFactoryProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new SplashActivitySubcomponentFactory(null);
  }
}
