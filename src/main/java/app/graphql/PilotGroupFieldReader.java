/*
 * Reads one pilot-group list item with the PilotGroupMapper reached through the list reader's
 * DataMapper.
 */
package app.graphql;

import d.c.a.h.n_2;

public class PilotGroupFieldReader implements n_2.d_2 {

    public final PilotGroupListReader listReader;

    public PilotGroupFieldReader(PilotGroupListReader listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object a(n_2 reader) {
        return listReader.dataMapper.pilotGroupMapper.a(reader);
    }
}
