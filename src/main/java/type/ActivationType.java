/*
 * Activation states whose known constants carry lowercase raw strings that differ from their
 * names, for example ACTIVE holds "active".
 */
package type;

public enum ActivationType {
  ACTIVE("active"),
  DEACTIVATED("deactivated"),
  PENDING("pending"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  ActivationType(final String rawValue) {
    this.rawValue = rawValue;
  }
}
