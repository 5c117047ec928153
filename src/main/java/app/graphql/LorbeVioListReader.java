package app.graphql;

/**
 * Used for each element of the lorbevio list; it links the list reader back to the mapper that
 * created it.
 */
public class LorbeVioListReader implements d.c.a.h.n_2.c {

    public final LorbeVioQuery.LorbeVioData.LorbeVioDataMapper dataMapper;

    public LorbeVioListReader(final LorbeVioQuery.LorbeVioData.LorbeVioDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(final d.c.a.h.n_2.b objectReader) {
        // A new field reader per element, all sharing the same SignalTypeMapper.
        // The cast throws ClassCastException if the mapped result has another type.
        return (LorbeVioQuery.SignalType) objectReader.a(new LorbeVioFieldReader(this));
    }
}
