package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationFinalizationProfessionalActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class RegistrationFinalizationProfessionalActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public RegistrationFinalizationProfessionalActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new RegistrationFinalizationProfessionalActivitySubcomponentFactory(null);
  }
}
