/*
 * Hands a ReportGroup's typename, id and name to the writer in ReportGroup.FIELDS order.
 */
package app.user.query;

import com.apollographql.apollo.api.ResponseField;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

public class ReportGroupMarshaller implements m_2 {

  public final UserFields.ReportGroup reportGroup;

  public ReportGroupMarshaller(UserFields.ReportGroup reportGroup) {
    this.reportGroup = reportGroup;
  }

  @Override
  public void a(o_2 writer) {
    writer.i(UserFields.ReportGroup.FIELDS[0], reportGroup.typename);
    // The cast holds because FIELDS[1] is built with forCustomType; reordering that array would
    // make it fail.
    writer.f((ResponseField.CustomTypeField)UserFields.ReportGroup.FIELDS[1], reportGroup.id);
    writer.i(UserFields.ReportGroup.FIELDS[2], reportGroup.name);
  }
}
