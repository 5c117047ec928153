/*
 * Writes a UserQuery.User: its typename first, then, if a userFields fragment is present, that
 * fragment's fields through a UserFieldsMarshaller using the same writer.
 */
package app.graphql;

import app.user.query.UserFields;
import app.user.query.UserFieldsMarshaller;

/**
 * Marshaller for the user object of UserQuery.
 */
public class UserMarshaller implements d.c.a.h.m_2 {
    public final UserQuery.User data;

    public UserMarshaller(UserQuery.User data) {
        this.data = data;
    }

    @Override
    public void a(d.c.a.h.o_2 writer) {
        final d.c.a.m.m.b realWriter = (d.c.a.m.m.b) writer;
        realWriter.i(UserQuery.User.FIELDS[0], this.data.typename);
        // data.fragments must be non-null, or reading userFields from it throws; a null userFields
        // writes only the typename.
        final UserQuery.User.UserFragments userFragments = this.data.fragments;
        final UserFields userFields = userFragments.userFields;
        if (userFields != null) {
            new UserFieldsMarshaller(userFields).a(writer);
        }
    }
}
