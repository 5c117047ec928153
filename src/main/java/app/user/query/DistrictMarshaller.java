/*
 * Hands one District to the writer field by field in District.FIELDS order. The activation enum
 * goes out as its rawValue, and each nested object is wrapped in its own marshaller.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class DistrictMarshaller implements m_2 {

  public final UserFields.District district;

  public DistrictMarshaller(UserFields.District district) {
    this.district = district;
  }

  @Override
  public void a(o_2 writer) {
    writer.i(UserFields.District.FIELDS[0], district.typename);
    writer.i(UserFields.District.FIELDS[1], district.authorActivation != null ? district.authorActivation.rawValue: null);
    // An absent nested object is passed as null instead of a marshaller.
    writer.h(UserFields.District.FIELDS[2], district.district!= null ? new District1Marshaller(district.district): null);
    writer.i(UserFields.District.FIELDS[3], district.role);
    writer.h(UserFields.District.FIELDS[4], district.reportGroup!= null ? new ReportGroupMarshaller(district.reportGroup): null);
  }
}
