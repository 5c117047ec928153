package app.graphql;

import d.c.a.m.m.a;

/**
 * Per-element reader for the districts list. It builds a DistrictFieldReader for each item and casts
 * the result to District.
 */
public class DistrictListReader implements d.c.a.h.n_2.c {

    public final GetDistrictsQuery.Data.Mapper mapper;

    public DistrictListReader(GetDistrictsQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Object a(d.c.a.h.n_2.b reader) {
        final DistrictFieldReader districtReader = new DistrictFieldReader(this);
        return (GetDistrictsQuery.District)((a.a_2) reader).a(districtReader);
    }
}
