package app.di;

import javax.inject.Provider;

/**
 * A new HomeActivitySubcomponentFactory per get(), bound to moduleRef.
 */
public class HomeActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public HomeActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new HomeActivitySubcomponentFactory(null);
  }
}
