/*
 * Maps one lorbevio list element by passing the reader to the SignalTypeMapper reached through the
 * list reader's data mapper.
 */
package app.graphql;

public class LorbeVioFieldReader implements d.c.a.h.n_2.d_2 {

    public final LorbeVioListReader reader;

    public LorbeVioFieldReader(final LorbeVioListReader reader) {
        this.reader = reader;
    }

    @Override
    public Object a(final d.c.a.h.n_2 responseReader) {
        return reader.dataMapper.signaltypeMapper.a(responseReader);
    }
}
