package app.core;

/**
 * Build constants. MOCKS_ENABLED fills the report form with sample values; off in this build.
 */
public final class BuildConfig {
  public static final boolean MOCKS_ENABLED = false;
}
