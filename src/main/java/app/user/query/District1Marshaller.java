/*
 * Hands a District1's typename and name to the writer under District1.FIELDS[0] and [1];
 * DistrictMarshaller creates it only for a non-null nested district.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class District1Marshaller implements m_2 {

    public final UserFields.District1 district1;

    public District1Marshaller(UserFields.District1 district1) {
        this.district1 = district1;
    }

    @Override
    public void a(o_2 writer) {
        writer.i(UserFields.District1.FIELDS[0], district1.typename);
        writer.i(UserFields.District1.FIELDS[1], district1.name);
    }
}
