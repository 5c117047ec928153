/*
 * Writes one CitizenReports value through a response writer: its typename, then active, then
 * anonymous, each under the ResponseField at the same index the CitizenReports Mapper reads.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class CitizenReportsMarshaller implements m_2 {
  public final DistrictCapabilities.CitizenReports reports;

  public CitizenReportsMarshaller(DistrictCapabilities.CitizenReports reports) {
    super();
    this.reports = reports;
  }

  @Override
  public void a(o_2 writer) {
    // The cast requires the writer to be a d.c.a.m.m.b; any other o_2 fails with
    // ClassCastException.
    final d.c.a.m.m.b concreteWriter = (d.c.a.m.m.b) writer;
    concreteWriter.i(DistrictCapabilities.CitizenReports.FIELDS[0], this.reports.typename);
    concreteWriter.i(DistrictCapabilities.CitizenReports.FIELDS[1], this.reports.active);
    concreteWriter.i(DistrictCapabilities.CitizenReports.FIELDS[2], this.reports.anonymous);
  }
}
