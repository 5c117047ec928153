/*
 * Value pairing a name with a reportGroup string; a() returns a ReportGroupMarshaller for it, and
 * equals and hashCode use both fields, so both must be non-null.
 */
package app.request;

import d.c.a.h.d_2;
import d.c.a.h.f;

public final class ReportGroupInput implements f {
  public final String name;
  
  public final String reportGroup;
  
  // transient field for memoizing hashcode
  public transient volatile boolean hashCodeComputed;
  public transient volatile int memoizedHashCode;
  public ReportGroupInput(final String name, final String reportGroup) {
    this.name = name;
    this.reportGroup = reportGroup;
  }

  @Override
  public d_2 a() {
    return new ReportGroupMarshaller(this);
  };

  @Override
  public boolean equals(final Object other) {
    if (other == this) { return true; }
    if (other instanceof ReportGroupInput) {
      ReportGroupInput o = (ReportGroupInput)other;
      return this.name.equals(o.name) &&
      this.reportGroup.equals(o.reportGroup);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: a name hash of 97 gives 1 * 1000003 ^ 97 = 999970 before the next multiply; the
    // hash is stored before the volatile flag, so readers that see the flag see the value.
    if (!hashCodeComputed) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= name.hashCode();
      h$ *= 1000003;
      h$ ^= reportGroup.hashCode();
      memoizedHashCode = h$;
      hashCodeComputed = true;
    }
    return memoizedHashCode;
  }
}
