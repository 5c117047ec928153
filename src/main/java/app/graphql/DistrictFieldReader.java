/*
 * Passes each district element's reader to the one District.Mapper held by the owning Data.Mapper,
 * so that mapper is reused for every element.
 */
package app.graphql;

public class DistrictFieldReader implements d.c.a.h.n_2.d_2 {

    public final DistrictListReader districtsReader;

    public DistrictFieldReader(DistrictListReader districtsReader) {
        this.districtsReader = districtsReader;
    }

    @Override
    public Object a(d.c.a.h.n_2 reader) {
        return this.districtsReader.mapper.districtFieldMapper.a(reader);
    }
}
