package app.graphql;

import d.c.a.m.m.a;

/**
 * Per-element reader for the districts list. It builds a DistrictReader for each item and casts
 * the result to District.
 */
public class DistrictsReader implements d.c.a.h.n_2.c {

    public final GetDistrictsQuery.Data.Mapper mapper;

    public DistrictsReader(GetDistrictsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Object a(d.c.a.h.n_2.b reader) {
        final DistrictReader districtReader = new DistrictReader(this);
        return (GetDistrictsQuery.District)((a.a_2) reader).a(districtReader);
    }
}
