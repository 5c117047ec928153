package app.graphql;

import d.c.a.h.n_2;

/**
 * Hands each report group list item to the enclosing mapper's single reportGroupMapper instance.
 */
public class NestedObjectReader implements n_2.d_2 {


    public final GetDistrictsQuery.District.Mapper listReader;

    public NestedObjectReader(GetDistrictsQuery.District.Mapper listReader) {
        this.listReader = listReader;
    }

    // maps one list item with the report group mapper of the enclosing district mapper
    @Override
    public Object a(n_2 reader) {
        return listReader.reportGroupFieldMapper.a(reader);
    }
}
