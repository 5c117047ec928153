package app.di;

import javax.inject.Provider;

/**
 * A new FinalizeVermoedenActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class FinalizeVermoedenActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public FinalizeVermoedenActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new FinalizeVermoedenActivitySubcomponentFactory(null);
  }
}
