package app.di;

import javax.inject.Provider;

/**
 * A new EditUserActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class EditUserActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public EditUserActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new EditUserActivitySubcomponentFactory(null);
  }
}
