package app.di;

import javax.inject.Provider;

/**
 * A new SelreNorActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class SelreNorActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public SelreNorActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new SelreNorActivitySubcomponentFactory(null);
  }
}
