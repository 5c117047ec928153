/*
 * Hands an Author's typename, department and authorType to the writer, each paired with the
 * Author.FIELDS descriptor at the same index, in array order.
 */
package app.user.query;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class AuthorMarshaller implements m_2 {
    public final UserFields.Author author;

    public AuthorMarshaller(UserFields.Author author) {
        this.author = author;
    }

    @Override
    public void a(o_2 writer) {
        writer.i(UserFields.Author.FIELDS[0], author.typename);
        writer.i(UserFields.Author.FIELDS[1], author.department);
        writer.i(UserFields.Author.FIELDS[2], author.authorType);
    }
}
