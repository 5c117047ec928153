/*
 * Writes the three fields of an AddWithVerification to the response writer in the order of its
 * FIELDS array; AddVermoedenData.a() uses it only when the field is non-null.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;

public class AddWithVerificationMarshaller implements d.c.a.h.m_2 {
    public final AddVermoedenMutation.AddWithVerification addWithVerification;

    public AddWithVerificationMarshaller(AddVermoedenMutation.AddWithVerification addWithVerification) {
        this.addWithVerification = addWithVerification;
    }

    @Override
    public void a(d.c.a.h.o_2 writer) {
        // A writer of any other type throws ClassCastException at this cast.
        final d.c.a.m.m.b realWriter = (d.c.a.m.m.b) writer;
        realWriter.i(AddVermoedenMutation.AddWithVerification.FIELDS[0], this.addWithVerification.typename);
        realWriter.f((ResponseField.CustomTypeField) AddVermoedenMutation.AddWithVerification.FIELDS[1], this.addWithVerification.objectId);
        realWriter.i(AddVermoedenMutation.AddWithVerification.FIELDS[2], this.addWithVerification.ownerSecret);
    }
}
