/*
 * Serializes one GetDistrictsQuery.District into a response writer in the order of
 * District.FIELDS: typename, name, capabilities through CapabilitiesMarshaller, then the report
 * groups, each written inline as its own item.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;

import java.util.List;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class PilotDataMarshaller implements m_2 {


    public final GetDistrictsQuery.District data;

    public PilotDataMarshaller(GetDistrictsQuery.District data) {
        this.data = data;
    }

    @Override
    public void a(o_2 writer) {
        // The cast ties this marshaller to d.c.a.m.m.b; a writer of any other type throws
        // ClassCastException before anything is written.
        d.c.a.m.m.b responseWriter = (d.c.a.m.m.b) writer;
        responseWriter.i(GetDistrictsQuery.District.FIELDS[0], data.typename);
        responseWriter.i(GetDistrictsQuery.District.FIELDS[1], data.name);
        GetDistrictsQuery.Capabilities capabilities = data.capabilities;
        // A null capabilities object throws after typename and name have already been written, so
        // the writer is left holding a partial district.
        if (capabilities == null) {
            throw new NullPointerException();
        }
        responseWriter.h(GetDistrictsQuery.District.FIELDS[2], new CapabilitiesMarshaller(capabilities));
        responseWriter.g(GetDistrictsQuery.District.FIELDS[3], data.reportGroups, new o_2.b() {
            @Override
            public void a(List items, o_2.a listItemWriter) {
                for (GetDistrictsQuery.ReportGroup item : (List<GetDistrictsQuery.ReportGroup>) items) {
                    // each item is written into its own writer and added to the list
                    d.c.a.m.m.b.b_2 listWriter = (d.c.a.m.m.b.b_2) listItemWriter;
                    // Each report group gets a fresh writer built from the list writer's a and b,
                    // so item fields never mix; the item's c is then appended to the list's c.
                    d.c.a.m.m.b itemWriter = new d.c.a.m.m.b(listWriter.a, listWriter.b);
                    itemWriter.i(GetDistrictsQuery.ReportGroup.FIELDS[0], item.typename);
                    itemWriter.f((ResponseField.CustomTypeField) GetDistrictsQuery.ReportGroup.FIELDS[1], item.id);
                    itemWriter.i(GetDistrictsQuery.ReportGroup.FIELDS[2], item.name);
                    // groupType goes out as its rawValue string, so a null groupType throws here
                    // partway through the list.
                    itemWriter.i(GetDistrictsQuery.ReportGroup.FIELDS[3], item.groupType.rawValue);
                    listWriter.c.add(itemWriter.c);
                }
            }
        });
    }
}
