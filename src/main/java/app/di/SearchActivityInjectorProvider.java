package app.di;

import javax.inject.Provider;

/**
 * A new SearchActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class SearchActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public SearchActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new SearchActivitySubcomponentFactory(null);
  }
}
