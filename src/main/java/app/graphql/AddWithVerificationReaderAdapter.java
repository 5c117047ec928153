/*
 * Forwards each nested read to the AddWithVerificationMapper of the given AddVermoedenDataMapper;
 * the delegate is read at call time, so a null delegate fails only then.
 */
package app.graphql;

public class AddWithVerificationReaderAdapter implements d.c.a.h.n_2.d_2 {
    public final AddVermoedenMutation.AddVermoedenData.AddVermoedenDataMapper delegate;

    public AddWithVerificationReaderAdapter(
            AddVermoedenMutation.AddVermoedenData.AddVermoedenDataMapper delegate
    ) {
        this.delegate = delegate;
    }

    @Override
    public Object a(d.c.a.h.n_2 reader) {
        return delegate.addWithVerificationMapper.a(reader);
    }
}
