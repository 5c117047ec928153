/*
 * Reads one report-group list item with the ReportGroupMapper reached through the owning list
 * reader's DataMapper.
 */
package app.graphql;

import d.c.a.h.n_2;

public class ReportGroupFieldReader implements n_2.d_2 {

    public final ReportGroupListReader listReader;

    public ReportGroupFieldReader(ReportGroupListReader listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(n_2 reader) {
        return listReader.dataMapper.reportGroupMapper.a(reader);
    }
}
