package app.graphql;

/**
 * Reads the delegate's user2Mapper on every call, so a null delegate fails here, not at
 * construction.
 */
public class ObjectReaderAdapter implements d.c.a.h.n_2.d_2 {

    public final UserQuery.UserData.UserDataMapper delegate;

    public ObjectReaderAdapter(
            UserQuery.UserData.UserDataMapper delegate
    ) {
        this.delegate = delegate;
    }

    @Override
    public Object a(d.c.a.h.n_2 reader) {
        return delegate.userMapper.a(reader);
    }
}
