/*
 * Feeds each entry of the input's districtsWithReportGroup list to w.a, wrapped in a
 * ReportGroupMarshaller, or as null for a null entry; RegistrationMarshaller creates this writer
 * only when that list is non-null.
 */
package app.request;

import d.c.a.h.e;

public class DistrictsWithReportGroupWriter implements e.b {
  public final RegistrationMarshaller marshaller;

  public DistrictsWithReportGroupWriter(final RegistrationMarshaller marshaller) {
    this.marshaller = marshaller;
  }

  @Override
  public void a(e.a w) {
    for (ReportGroupInput value : marshaller.input. districtsWithReportGroup.a) {
      w.a(value != null ? new ReportGroupMarshaller(value) : null);
    }
  }
}
