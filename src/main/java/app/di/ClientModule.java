package app.di;

import javax.inject.Provider;

/**
 * A new HomeActivitySubcomponentFactory per get(), bound to moduleRef.
 */
public class ClientModule implements Provider<Object> {
  public final AppComponent2 moduleRef;

  public ClientModule(AppComponent2 moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new HomeActivitySubcomponentFactory(null);
  }
}
