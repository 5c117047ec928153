package app.di;

import javax.inject.Provider;

/**
 * A new SelreNorActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class SelreNorActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public SelreNorActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new SelreNorActivitySubcomponentFactory(null);
  }
}
