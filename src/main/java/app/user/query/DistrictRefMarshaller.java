/*
 * Hands a DistrictCapabilities.Reporting value to the writer: its typename under FIELDS[0], then
 * its mobile value wrapped in a MobileMarshaller under FIELDS[1], in that order.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class DistrictRefMarshaller implements m_2 {
    public final DistrictCapabilities.Reporting reportGroup;

    public DistrictRefMarshaller(DistrictCapabilities.Reporting reportGroup) {
        this.reportGroup = reportGroup;
    }

    @Override
    public void a(o_2 writer) {
        writer.i(DistrictCapabilities.Reporting.FIELDS[0], reportGroup.typename);
        writer.h(DistrictCapabilities.Reporting.FIELDS[1], new MobileMarshaller(reportGroup.mobile));
    }
}
