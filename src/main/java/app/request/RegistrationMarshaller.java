/*
 * Writes a RegistrationInput field by field, skipping each field whose b flag is false, in the
 * order name, phone, districts, districtsWithReportGroup, department.
 */
package app.request;

import d.c.a.h.d_2;
import d.c.a.h.e;

public class RegistrationMarshaller implements d_2 {
  public final RegistrationInput input;

  public RegistrationMarshaller(final RegistrationInput input) {
    this.input = input;
  }

  @Override
  public void a(final e w) {
    if (input. name.b) {
      w.d("name", input. name.a);
    }
    if (input. phone.b) {
      w.d("phone", input. phone.a);
    }
    if (input. districts.b) {
      // With the flag true but a null list, the field is still written, with a null writer in
      // place of a DistrictsWriter.
      w.c("districts", input. districts.a != null ? new DistrictsWriter(this) : null);
    }
    if (input. districtsWithReportGroup.b) {
      w.c("districtsWithReportGroup", input. districtsWithReportGroup.a != null ? new DistrictsWithReportGroupWriter(this) : null);
    }
    if (input. department.b) {
      w.d("department", input. department.a);
    }
  }
}
