/*
 * Hands a UserFields to the writer in UserFields.FIELDS order, mirroring UserFieldsMapper index
 * for index. Districts go through a list callback that wraps each item in a DistrictMarshaller,
 * and author is wrapped only when present.
 */
package app.user.query;

import com.apollographql.apollo.api.ResponseField;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

import java.util.List;

public class UserFieldsMarshaller implements m_2 {

    public final UserFields user;

    public UserFieldsMarshaller(UserFields user) {
        this.user = user;
    }

    @Override
    public void a(o_2 writer) {
        writer.i(UserFields.FIELDS[0], user.typename);
        writer.f((ResponseField.CustomTypeField)UserFields.FIELDS[1], user.id);
        writer.i(UserFields.FIELDS[2], user.email);
        writer.g(UserFields.FIELDS[3], user.districts, new o_2.b() {
            @Override
            public void a(List items, o_2.a listItemWriter) {
                // The raw List is cast back to District elements; each item gets its own
                // marshaller, in list order.
                for (UserFields.District item: (List<UserFields.District>) items) {
                    listItemWriter.a(new DistrictMarshaller(item));
                }
            }
        });
        writer.i(UserFields.FIELDS[4], user.name);
        writer.i(UserFields.FIELDS[5], user.phone);
        writer.i(UserFields.FIELDS[6], user.questioner);
        writer.h(UserFields.FIELDS[7], user.author!= null ? new AuthorMarshaller(user.author): null);
    }
}
