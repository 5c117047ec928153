/*
 * Writes a Mobile back out: its typename as a plain value, then each report object by handing the
 * writer a new marshaller for that child, which writes the child's own three fields.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class MobileMarshaller implements m_2 {
  public final DistrictCapabilities.Mobile mobile;

  public MobileMarshaller(DistrictCapabilities.Mobile mobile) {
    super();
    this.mobile = mobile;
  }

  @Override
  public void a(o_2 writer) {
    d.c.a.m.m.b concreteWriter = (d.c.a.m.m.b) writer;
    concreteWriter.i(DistrictCapabilities.Mobile.FIELDS[0], this.mobile.typename);
    // Index 1 and index 2 must match the indices the Mobile Mapper reads from.
    concreteWriter.h(DistrictCapabilities.Mobile.FIELDS[1],
            (m_2) (new ProfessionalReportsMarshaller(this.mobile.professionalReports)));
    concreteWriter.h(DistrictCapabilities.Mobile.FIELDS[2],
            (m_2) (new CitizenReportsMarshaller(this.mobile.citizenReports)));
  }
}
