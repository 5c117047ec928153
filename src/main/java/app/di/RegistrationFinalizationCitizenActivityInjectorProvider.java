package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationFinalizationCitizenActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class RegistrationFinalizationCitizenActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public RegistrationFinalizationCitizenActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new RegistrationFinalizationCitizenActivitySubcomponentFactory(null);
  }
}
