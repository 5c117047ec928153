package app.di;

import javax.inject.Provider;

/**
 * A new SelreNorPhotoPreviewActivitySubcomponentFactory per get(), with componentRef as its enclosing instance.
 */
public class SelreNorPhotoPreviewActivityInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent componentRef;

  public SelreNorPhotoPreviewActivityInjectorProvider(DaggerAppComponent componentRef) {
    this.componentRef = componentRef;
  }

  @Override
  public Object get() {
    // A null componentRef makes this inner-class creation throw NullPointerException.
    return componentRef.new SelreNorPhotoPreviewActivitySubcomponentFactory(null);
  }
}
