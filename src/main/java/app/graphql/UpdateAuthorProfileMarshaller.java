/*
 * Writes an UpdateAuthorProfile back out: its typename first, then the userFields fragment through
 * UserFieldsMarshaller on the same writer.
 */
package app.graphql;

import app.user.query.UserFields;
import app.user.query.UserFieldsMarshaller;

public class UpdateAuthorProfileMarshaller implements d.c.a.h.m_2 {

    public final EditUserMutation.UpdateAuthorProfile updateAuthorProfile;

    public UpdateAuthorProfileMarshaller(EditUserMutation.UpdateAuthorProfile updateAuthorProfile) {
        this.updateAuthorProfile = updateAuthorProfile;
    }

    @Override
    public void a(d.c.a.h.o_2 writer) {
        writer.i(EditUserMutation.UpdateAuthorProfile.FIELDS[0], updateAuthorProfile.typename);
        final UserFields userFields = updateAuthorProfile.fragments.userFields;
        if (userFields != null) {
            // The fragment's fields are written directly onto this writer, not under a nested
            // field.
            new UserFieldsMarshaller(userFields).a(writer);
        }
    }
}
