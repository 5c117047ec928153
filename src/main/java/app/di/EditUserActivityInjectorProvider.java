package app.di;

import javax.inject.Provider;

/**
 * A new EditUserActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class EditUserActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public EditUserActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new EditUserActivitySubcomponentFactory(null);
  }
}
