package app.di;

import javax.inject.Provider;

/**
 * A new RegistrationFinalizationProfessionalActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class ServiceModule implements Provider<Object> {
  public final AppComponent2 moduleRef;

  public ServiceModule(AppComponent2 moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new RegistrationFinalizationProfessionalActivitySubcomponentFactory(null);
  }
}
