/*
 * Writes a ProfessionalReports value field by field, in the same way as CitizenReportsMarshaller:
 * typename, then active, then anonymous, each under the ResponseField at the index the
 * ProfessionalReports Mapper reads.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class ProfessionalReportsMarshaller implements m_2 {
  public final DistrictCapabilities.ProfessionalReports professionalReports;

  public ProfessionalReportsMarshaller(DistrictCapabilities.ProfessionalReports professionalReports) {
    super();
    this.professionalReports = professionalReports;
  }

  @Override
  public void a(o_2 writer) {
    // The cast requires the writer to be a d.c.a.m.m.b, or it throws ClassCastException.
    d.c.a.m.m.b concreteWriter = (d.c.a.m.m.b) writer;
    concreteWriter.i(DistrictCapabilities.ProfessionalReports.FIELDS[0],
            this.professionalReports.typename);
    concreteWriter.i(DistrictCapabilities.ProfessionalReports.FIELDS[1],
            this.professionalReports.active);
    concreteWriter.i(DistrictCapabilities.ProfessionalReports.FIELDS[2],
            this.professionalReports.anonymous);
  }
}
