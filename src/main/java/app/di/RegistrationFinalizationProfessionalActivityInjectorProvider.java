package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationFinalizationProfessionalActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class RegistrationFinalizationProfessionalActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public RegistrationFinalizationProfessionalActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new RegistrationFinalizationProfessionalActivitySubcomponentFactory(null);
  }
}
