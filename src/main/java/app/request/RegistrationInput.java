/*
 * Registration value whose five fields are each wrapped in c, built either from c values directly
 * or from Apollo Input values that the second constructor wraps. a() returns a
 * RegistrationMarshaller over this instance, which checks each wrapper's b flag to decide which
 * fields to write. equals compares all five wrappers, and hashCode mixes them and caches the
 * result.
 */
package app.request;

import com.apollographql.apollo.api.Input;

import d.c.a.h.c;
import d.c.a.h.d_2;
import d.c.a.h.f;

import java.util.List;

public final class RegistrationInput implements f {
  public final c<String> name;
  
  /**
   * Phone number
   */
  public final c<String> phone;
  
  public final c<List<String>> districts;
  
  public final c<List<ReportGroupInput>> districtsWithReportGroup;
  
  public final c<String> department;
  
  // transient field for memoizing hashcode
  public transient volatile boolean hashCodeComputed;
  public transient volatile int memoizedHashCode;
  public RegistrationInput(final c<String> name,
      final c<String> phone, final c<List<String>> districts,
      final c<List<ReportGroupInput>> districtsWithReportGroup,
      final c<String> department) {
    this.name = name;
    this.phone = phone;
    this.districts = districts;
    this.districtsWithReportGroup = districtsWithReportGroup;
    this.department = department;
  }

  /**
   * The same fields given as Apollo Inputs.
   */
  public RegistrationInput(final Input<String> name,
      final Input<String> phone, final Input<List<String>> districts,
      final Input<List<ReportGroupInput>> districtsWithReportGroup,
      final Input<String> department) {
    // Each Input gets its own new c, in the same field order, and the c-based constructor then
    // does the assignments.
    this(new c<>(name), new c<>(phone), new c<>(districts), new c<>(districtsWithReportGroup),
        new c<>(department));
  }

  @Override
  public d_2 a() {
    return new RegistrationMarshaller(this);
  };

  @Override
  public boolean equals(final Object other) {
    if (other == this) { return true; }
    if (other instanceof RegistrationInput) {
      RegistrationInput o = (RegistrationInput)other;
      return this.name.equals(o.name) &&
      this.phone.equals(o.phone) &&
      this.districts.equals(o.districts) &&
      this.districtsWithReportGroup.equals(o.districtsWithReportGroup) &&
      this.department.equals(o.department);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order, so reordering these steps changes every hash; once
    // computed, the cached value is reused for the object's whole life and never recomputed.
    if (!hashCodeComputed) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= name.hashCode();
      h$ *= 1000003;
      h$ ^= phone.hashCode();
      h$ *= 1000003;
      h$ ^= districts.hashCode();
      h$ *= 1000003;
      h$ ^= districtsWithReportGroup.hashCode();
      h$ *= 1000003;
      h$ ^= department.hashCode();
      memoizedHashCode = h$;
      hashCodeComputed = true;
    }
    return memoizedHashCode;
  }
}
