package app.di;

import javax.inject.Provider;

/**
 * A new SearchActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class SearchActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public SearchActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new SearchActivitySubcomponentFactory(null);
  }
}
