/*
 * Models a nested response tree as immutable value classes: DistrictCapabilities holds a
 * Reporting, which holds a Mobile, which holds a ProfessionalReports and a CitizenReports whose
 * leaves are two booleans. Each class lists its response keys in a FIELDS array, and its Mapper
 * reads those keys by index from a reader, passing nested objects to the child's Mapper through a
 * callback. Parsing starts at DistrictCapabilitiesMapper and builds each object only after its
 * children, while the marshaller classes write the same FIELDS back out. Each class caches
 * toString and hashCode in volatile transient fields after the first call, which works because
 * every data field is final.
 */
package app.user.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import d.c.a.h.l_2;
import d.c.a.h.n_2;

import java.util.Arrays;
import java.util.Collections;

public class DistrictCapabilities {
  /**
   * Index 0 is the typename key and index 1 the reporting object, and the false argument marks
   * both as non-optional; DistrictCapabilitiesMapper reads by these indices, so reordering the
   * array changes which value each key yields.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("reporting", "reporting", null, false, Collections.emptyList())
  };

  /**
   * Built on the first toString call and reused after that; null means it has not been built yet.
   */
  public transient volatile String $toString;

  /**
   * Holds the cached hash only once $hashCode$Mutable is true; before that its 0 carries no
   * meaning.
   */
  public transient volatile int $hashCode;

  /**
   * Turns true after hashCode stores its result and never goes back to false.
   */
  public transient volatile boolean $hashCode$Mutable;

  public final String typename;

  public final Reporting reporting;

  static {
    Collections.unmodifiableList(Arrays.asList(new String[] {"DistrictCapabilities"}));
  }

  public DistrictCapabilities(String __typename, Reporting reporting) {
    super();
    // Each reference is passed to Utils.checkNotNull with a "== null" message before it is stored.
    Utils.checkNotNull(__typename, "__typename == null");
    this.typename = __typename;
    Utils.checkNotNull(reporting, "reporting == null");
    this.reporting = reporting;
  }

  @Override
  public String toString() {
    // Two threads may both see null and each build the string; both build the same text, so the
    // later write loses nothing.
    if (this.$toString == null) {
      this.$toString = "DistrictCapabilities{__typename=" + this.typename + ", reporting=" + this.reporting + "}";
    }

    return this.$toString;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCode$Mutable) {
      // The hash is stored before the flag, and both fields are volatile, so a thread that sees
      // the flag as true also sees the hash. Example: a typename hash of 1000002 and a reporting
      // hash of 3 give (1000002 ^ 1000003) = 1, then 1 * 1000003 = 1000003, then 1000003 ^ 3 =
      // 1000000. Larger hashes overflow int and wrap around.
      this.$hashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.reporting.hashCode();
      this.$hashCode$Mutable = true;
    }

    return this.$hashCode;
  }

  public Reporting reporting() {
    return this.reporting;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DistrictCapabilities)) {
      return false;
    } else {
      DistrictCapabilities that = (DistrictCapabilities) other;
      // Compares the same two fields that hashCode mixes, so equal objects get equal hash codes;
      // the constructor has already rejected nulls, so neither field needs a null check here.
      return this.typename.equals(that.typename) && this.reporting.equals(that.reporting);
    }
  }

  /**
   * Leaf of the tree; FIELDS indices 0 to 2 hold typename, active and anonymous, and both the
   * Mapper below and CitizenReportsMarshaller use these indices.
   */
  public static class CitizenReports {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("active", "active", null, false, Collections.emptyList()),
      ResponseField.forBoolean("anonymous", "anonymous", null, false, Collections.emptyList())
    };

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCode$Mutable;

    public final String typename;

    public final boolean active;

    public final boolean anonymous;

    public CitizenReports(String __typename, boolean active, boolean anonymous) {
      super();
      Utils.checkNotNull(__typename, "__typename == null");
      this.typename = __typename;
      this.active = active;
      this.anonymous = anonymous;
    }

    public boolean active() {
      return this.active;
    }

    public boolean anonymous() {
      return this.anonymous;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof CitizenReports)) {
        return false;
      } else {
        CitizenReports that = (CitizenReports) other;
        return this.typename.equals(that.typename) && this.active == that.active && this.anonymous == that.anonymous;
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCode$Mutable) {
        // Boolean hash codes are 1231 for true and 1237 for false. Since 1000003 is odd, the
        // multiplication keeps different inputs different, so flipping either flag while typename
        // stays the same always changes the result.
        this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.active).hashCode())
            * 1000003 ^ Boolean.valueOf(this.anonymous).hashCode();
        this.$hashCode$Mutable = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CitizenReports{__typename=" + this.typename + ", active=" + this.active
            + ", anonymous=" + this.anonymous + "}";
      }

      return this.$toString;
    }

    public static final class Mapper implements l_2<CitizenReports> {
      @Override
      public CitizenReports a(n_2 reader) {
        ResponseField field = CitizenReports.FIELDS[0];
        // The cast requires a d.c.a.m.m.a reader. The value obtained for FIELDS[0] becomes
        // typename, and the constructor rejects it if it is null; the values for FIELDS[1] and
        // FIELDS[2] become active and anonymous, in that order.
        d.c.a.m.m.a realReader = (d.c.a.m.m.a) reader;
        String typename = realReader.g(field);
        boolean active = realReader.b(CitizenReports.FIELDS[1]);
        boolean anonymous = realReader.b(CitizenReports.FIELDS[2]);
        return new CitizenReports(typename, active, anonymous);
      }
    }
  }

  /**
   * Same fields and rules as CitizenReports, but a separate type: equals tests instanceof
   * ProfessionalReports, so it never equals a CitizenReports that holds the same values.
   */
  public static class ProfessionalReports {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("active", "active", null, false, Collections.emptyList()),
      ResponseField.forBoolean("anonymous", "anonymous", null, false, Collections.emptyList())
    };

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCode$Mutable;

    public final String typename;

    public final boolean active;

    public final boolean anonymous;

    public ProfessionalReports(String __typename, boolean active, boolean anonymous) {
      super();
      Utils.checkNotNull(__typename, "__typename == null");
      this.typename = __typename;
      this.active = active;
      this.anonymous = anonymous;
    }

    public boolean active() {
      return this.active;
    }

    public boolean anonymous() {
      return this.anonymous;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ProfessionalReports)) {
        return false;
      } else {
        ProfessionalReports that = (ProfessionalReports) other;
        return this.typename.equals(that.typename) && this.active == that.active && this.anonymous == that.anonymous;
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCode$Mutable) {
        this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.active).hashCode())
            * 1000003 ^ Boolean.valueOf(this.anonymous).hashCode();
        this.$hashCode$Mutable = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ProfessionalReports{__typename=" + this.typename + ", active=" + this.active
            + ", anonymous=" + this.anonymous + "}";
      }

      return this.$toString;
    }

    public static final class Mapper implements l_2<ProfessionalReports> {
      @Override
      public ProfessionalReports a(n_2 reader) {
        ResponseField field = ProfessionalReports.FIELDS[0];
        d.c.a.m.m.a realReader = (d.c.a.m.m.a) reader;
        String typename = realReader.g(field);
        boolean active = realReader.b(ProfessionalReports.FIELDS[1]);
        boolean anonymous = realReader.b(ProfessionalReports.FIELDS[2]);
        return new ProfessionalReports(typename, active, anonymous);
      }
    }
  }

  /**
   * Holds one report of each kind; FIELDS index 1 pairs with professionalReports and index 2 with
   * citizenReports, the same indices MobileMarshaller writes to.
   */
  public static class Mobile {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("professionalReports", "professionalReports", null, false, Collections.emptyList()),
      ResponseField.forObject("citizenReports", "citizenReports", null, false, Collections.emptyList())
    };

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCode$Mutable;

    public final String typename;

    public final ProfessionalReports professionalReports;

    public final CitizenReports citizenReports;

    public Mobile(String __typename, ProfessionalReports professionalReports, CitizenReports citizenReports) {
      super();
      Utils.checkNotNull(__typename, "__typename == null");
      this.typename = __typename;
      Utils.checkNotNull(professionalReports, "professionalReports == null");
      this.professionalReports = professionalReports;
      Utils.checkNotNull(citizenReports, "citizenReports == null");
      this.citizenReports = citizenReports;
    }

    public ProfessionalReports professionalReports() {
      return this.professionalReports;
    }

    public CitizenReports citizenReports() {
      return this.citizenReports;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Mobile)) {
        return false;
      } else {
        Mobile that = (Mobile) other;
        // Compares typename and then both children with equals, which goes on into each leaf's
        // field-by-field comparison.
        return this.typename.equals(that.typename) && this.professionalReports.equals(that.professionalReports)
            && this.citizenReports.equals(that.citizenReports);
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCode$Mutable) {
        this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.professionalReports.hashCode())
            * 1000003 ^ this.citizenReports.hashCode();
        this.$hashCode$Mutable = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Embeds each child's own toString, so the first call here also builds and caches the
        // strings of both children.
        this.$toString = "Mobile{__typename=" + this.typename + ", professionalReports=" + this.professionalReports
            + ", citizenReports=" + this.citizenReports + "}";
      }

      return this.$toString;
    }

    public static final class Mapper implements l_2<Mobile> {
      /**
       * The child mappers are created once per Mobile.Mapper and reused for every read.
       */
      public final ProfessionalReports.Mapper professionalReportsMapper = new ProfessionalReports.Mapper();

      public final CitizenReports.Mapper citizenReportsMapper = new CitizenReports.Mapper();

      @Override
      public Mobile a(n_2 reader) {
        ResponseField field = Mobile.FIELDS[0];
        d.c.a.m.m.a realReader = (d.c.a.m.m.a) reader;
        String typename = realReader.g(field);
        // The callback passes the nested reader to the stored child mapper. The Object returned
        // through f is cast back, and a null result is rejected by the Mobile constructor.
        ProfessionalReports professionalReports = (ProfessionalReports) realReader.f(Mobile.FIELDS[1], new n_2.d_2() {
          @Override
          public Object a(n_2 objectReader) {
            return Mapper.this.professionalReportsMapper.a(objectReader);
          }
        });
        CitizenReports citizenReports = (CitizenReports) realReader.f(Mobile.FIELDS[2], new n_2.d_2() {
          @Override
          public Object a(n_2 objectReader) {
            return Mapper.this.citizenReportsMapper.a(objectReader);
          }
        });
        return new Mobile(typename, professionalReports, citizenReports);
      }
    }
  }

  /**
   * Middle level of the tree, linking DistrictCapabilities to Mobile through FIELDS index 1.
   */
  public static class Reporting {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("mobile", "mobile", null, false, Collections.emptyList())
    };

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCode$Mutable;

    public final String typename;

    public final Mobile mobile;

    public Reporting(String __typename, Mobile mobile) {
      super();
      Utils.checkNotNull(__typename, "__typename == null");
      this.typename = __typename;
      Utils.checkNotNull(mobile, "mobile == null");
      this.mobile = mobile;
    }

    public Mobile mobile() {
      return this.mobile;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Reporting)) {
        return false;
      } else {
        Reporting that = (Reporting) other;
        return this.typename.equals(that.typename) && this.mobile.equals(that.mobile);
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCode$Mutable) {
        this.$hashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.mobile.hashCode();
        this.$hashCode$Mutable = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Reporting{__typename=" + this.typename + ", mobile=" + this.mobile + "}";
      }

      return this.$toString;
    }

    public static final class Mapper implements l_2<Reporting> {
      public final Mobile.Mapper mobileMapper = new Mobile.Mapper();

      @Override
      public Reporting a(n_2 reader) {
        ResponseField field = Reporting.FIELDS[0];
        d.c.a.m.m.a realReader = (d.c.a.m.m.a) reader;
        String typename = realReader.g(field);
        // Same nesting pattern as Mobile.Mapper: the callback delegates to mobileMapper, and the
        // result is cast to Mobile.
        Mobile mobile = (Mobile) realReader.f(Reporting.FIELDS[1], new n_2.d_2() {
          @Override
          public Object a(n_2 objectReader) {
            return Mapper.this.mobileMapper.a(objectReader);
          }
        });
        return new Reporting(typename, mobile);
      }
    }
  }

  /**
   * Root mapper where parsing starts: it reads the typename, then descends through reportingMapper
   * into Reporting, Mobile and the two report leaves.
   */
  public static final class DistrictCapabilitiesMapper implements l_2<DistrictCapabilities> {
    public final Reporting.Mapper reportingMapper = new Reporting.Mapper();

    @Override
    public DistrictCapabilities a(n_2 responseReader) {
      ResponseField field = DistrictCapabilities.FIELDS[0];
      d.c.a.m.m.a realReader = (d.c.a.m.m.a) responseReader;
      String typename = realReader.g(field);
      // The callback reaches reportingMapper through DistrictCapabilitiesMapper.this, so every
      // parse reuses this mapper's single Reporting.Mapper.
      Reporting reporting = (Reporting) realReader.f(DistrictCapabilities.FIELDS[1], new n_2.d_2() {
        @Override
        public Object a(n_2 objectReader) {
          return DistrictCapabilitiesMapper.this.reportingMapper.a(objectReader);
        }
      });
      return new DistrictCapabilities(typename, reporting);
    }
  }
}
