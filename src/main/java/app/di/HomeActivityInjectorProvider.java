package app.di;

import javax.inject.Provider;

/**
 * A new HomeActivitySubcomponentFactory per get(), bound to componentRef.
 */
public class HomeActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public HomeActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new HomeActivitySubcomponentFactory(null);
  }
}
