package app.graphql;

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
        return (GetDistrictsQuery.District)reader.a(new DistrictFieldReader(this));
    }
}
