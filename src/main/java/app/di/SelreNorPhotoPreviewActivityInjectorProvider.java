package app.di;

import javax.inject.Provider;

/**
 * A new SelreNorPhotoPreviewActivitySubcomponentFactory per get(), with moduleRef as its enclosing instance.
 */
public class SelreNorPhotoPreviewActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent moduleRef;

  public SelreNorPhotoPreviewActivityInjectorProvider(DaggerAppComponent moduleRef) {
    this.moduleRef = moduleRef;
  }

  @Override
  public Object get() {
    // A null moduleRef makes this inner-class creation throw NullPointerException.
    return moduleRef.new SelreNorPhotoPreviewActivitySubcomponentFactory(null);
  }
}
