package app.di;

/**
 * The extra parameter type of the generated constructors in DaggerAppComponent (the access marker javac
 * adds for private constructors). Nothing creates one: every caller passes null.
 */
public final class SplashActivityInjectorProvider {
  private SplashActivityInjectorProvider() {}
}
