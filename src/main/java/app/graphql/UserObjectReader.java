package app.graphql;

/**
 * Reads the delegate's userMapper on every call, so a null delegate fails here, not at
 * construction.
 */
public class UserObjectReader implements d.c.a.h.n_2.d_2 {

    public final UserQuery.UserData.UserDataMapper delegate;

    public UserObjectReader(
            UserQuery.UserData.UserDataMapper delegate
    ) {
        this.delegate = delegate;
    }

    @Override
    public Object a(d.c.a.h.n_2 reader) {
        return delegate.userMapper.a(reader);
    }
}
