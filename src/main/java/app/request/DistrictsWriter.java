/*
 * Passes each string of the input's districts list to w.b, nulls included; RegistrationMarshaller
 * creates this writer only when the list is non-null.
 */
package app.request;

import d.c.a.h.e;

public class DistrictsWriter implements e.b {
  public final RegistrationMarshaller marshaller;

  public DistrictsWriter(final RegistrationMarshaller marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void a(e.a w) {
    for (String value : marshaller.input. districts.a) {
      w.b(value);
    }
  }
}
