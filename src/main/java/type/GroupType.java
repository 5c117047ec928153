/*
 * Group kinds whose raw strings equal their constant names, for example PILOT_GROUP holds
 * "PILOT_GROUP".
 */
package type;

public enum GroupType {
  REPORT_GROUP("REPORT_GROUP"),
  PILOT_GROUP("PILOT_GROUP"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  public final String rawValue;

  GroupType(final String rawValue) {
    this.rawValue = rawValue;
  }
}
