package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationFinalizationCitizenActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class RegistrationFinalizationCitizenActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public RegistrationFinalizationCitizenActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new RegistrationFinalizationCitizenActivitySubcomponentFactory(null);
  }
}
