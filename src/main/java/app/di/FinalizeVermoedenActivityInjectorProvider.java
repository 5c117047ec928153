package app.di;

import javax.inject.Provider;

/**
 * A new FinalizeVermoedenActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class FinalizeVermoedenActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public FinalizeVermoedenActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new FinalizeVermoedenActivitySubcomponentFactory(null);
  }
}
