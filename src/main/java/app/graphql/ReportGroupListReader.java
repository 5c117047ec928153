/*
 * Passes the item reader a ReportGroupFieldReader bound to this reader and casts the object it
 * returns to ReportGroup, using the held DataMapper's mapper.
 */
package app.graphql;

import d.c.a.h.n_2;

public class ReportGroupListReader implements n_2.c {


    public final ReportGroupsForDistrictQuery.Data.DataMapper dataMapper;

    public ReportGroupListReader(ReportGroupsForDistrictQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(n_2.b listItemReader) {
        return (ReportGroupsForDistrictQuery.ReportGroup) listItemReader.a(new ReportGroupFieldReader(this));
    }
}
