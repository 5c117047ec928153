/*
 * Writes a GetDistrictsQuery.Capabilities back out, the reverse of Capabilities.Mapper's reading:
 * first the outer typename, then the districtCapabilities fragment's own fields on the same
 * writer.
 */
package app.graphql;

import app.user.query.DistrictCapabilities;
import app.user.query.DistrictRefMarshaller;

public class CapabilitiesMarshaller implements d.c.a.h.m_2 {

    public final GetDistrictsQuery.Capabilities capabilities;

    public CapabilitiesMarshaller(GetDistrictsQuery.Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    @Override
    public void a(d.c.a.h.o_2 writer) {
        final d.c.a.m.m.b fieldWriter = (d.c.a.m.m.b) writer;
        fieldWriter.i(GetDistrictsQuery.Capabilities.FIELDS[0], capabilities.typename);
        final DistrictCapabilities districtCapabilities = capabilities.fragments.districtCapabilities;
        if (districtCapabilities != null) {
            fieldWriter.i(DistrictCapabilities.FIELDS[0], districtCapabilities.typename);
            // The reporting object is wrapped in a DistrictRefMarshaller and passed to h with the
            // fragment's second field definition.
            fieldWriter.h(DistrictCapabilities.FIELDS[1], new DistrictRefMarshaller(districtCapabilities.reporting));
        }
    }
}
