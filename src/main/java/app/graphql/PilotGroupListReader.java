package app.graphql;

import d.c.a.h.n_2;

/**
 * Runs once per list item and wraps it with a field reader that builds a PilotGroup.
 */
public class PilotGroupListReader implements n_2.c {


    public final PilotGroupsForDistrictQuery.Data.DataMapper dataMapper;

    public PilotGroupListReader(PilotGroupsForDistrictQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(n_2.b listItemReader) {
        return (PilotGroupsForDistrictQuery.PilotGroup) listItemReader.a(new PilotGroupFieldReader(this));
    }
}
