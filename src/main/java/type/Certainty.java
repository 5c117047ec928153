package type;

/**
 * Each rawValue equals its constant name, including $UNKNOWN.
 */
public enum Certainty {
  CONCREET("CONCREET"),
  VERMOEDEN("VERMOEDEN"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  Certainty(final String rawValue) {
    this.rawValue = rawValue;
  }
}
