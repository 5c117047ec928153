package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class RegistrationActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public RegistrationActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new RegistrationActivitySubcomponentFactory(null);
  }
}
