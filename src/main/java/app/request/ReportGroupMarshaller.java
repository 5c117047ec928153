/*
 * Writes both fields of a ReportGroupInput through w.d, name then reportGroup, with no flag
 * checks, unlike RegistrationMarshaller.
 */
package app.request;

import d.c.a.h.d_2;
import d.c.a.h.e;

public class ReportGroupMarshaller implements d_2 {
  public final ReportGroupInput input;

  public ReportGroupMarshaller(final ReportGroupInput input) {
    this.input = input;
  }

  @Override
  public void a(final e w) {
    w.d("name", input. name);
    w.d("reportGroup", input. reportGroup);
  }
}
