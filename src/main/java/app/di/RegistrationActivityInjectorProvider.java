package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class RegistrationActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public RegistrationActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new RegistrationActivitySubcomponentFactory(null);
  }
}
