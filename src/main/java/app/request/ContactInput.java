/*
 * Contact value with final name, email and phone fields; a() returns a ContactMarshaller over it,
 * and equals and hashCode call methods on all three fields, so name, email and phone must all be
 * non-null.
 */
package app.request;

import d.c.a.h.c;
import d.c.a.h.d_2;
import d.c.a.h.f;

public final class ContactInput implements f {
  public final String name;
  
  /**
   * email address
   */
  public final String email;
  
  /**
   * phone number
   */
  public final c<String> phone;
  
  // transient field for memoizing hashcode
  public transient volatile boolean hashCodeComputed;
  public transient volatile int memoizedHashCode;
  public ContactInput(final String name, final String email,
      final c<String> phone) {
    this.name = name;
    this.email = email;
    this.phone = phone;
  }

  @Override
  public d_2 a() {
    return new ContactMarshaller(this);
  };

  @Override
  public boolean equals(final Object other) {
    if (other == this) { return true; }
    if (other instanceof ContactInput) {
      ContactInput o = (ContactInput)other;
      return this.name.equals(o.name) &&
      this.email.equals(o.email) &&
      this.phone.equals(o.phone);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is stored before the volatile flag is set, so a thread that sees the flag also sees
    // the value; racing first calls just compute the same number.
    if (!hashCodeComputed) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= name.hashCode();
      h$ *= 1000003;
      h$ ^= email.hashCode();
      h$ *= 1000003;
      h$ ^= phone.hashCode();
      memoizedHashCode = h$;
      hashCodeComputed = true;
    }
    return memoizedHashCode;
  }
}
