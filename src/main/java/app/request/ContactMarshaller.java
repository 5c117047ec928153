/*
 * Writes a ContactInput through w.d: name and email always, and phone only when its b flag is
 * true.
 */
package app.request;

import d.c.a.h.d_2;
import d.c.a.h.e;

public class ContactMarshaller implements d_2 {
  public final ContactInput input;

  public ContactMarshaller(final ContactInput input) {
    this.input = input;
  }

  @Override
  public void a(final e w) {
    w.d("name", input. name);
    w.d("email", input. email);
    if (input. phone.b) {
      w.d("phone", input. phone.a);
    }
  }
}
