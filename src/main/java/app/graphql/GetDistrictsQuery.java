/*
 * Describes the parameterless GetDistricts GraphQL query and the model its response produces: an
 * optional list of District objects. Each District has a name, a Capabilities object carrying the
 * districtCapabilities fragment, and an optional list of ReportGroup objects. Parsing starts at
 * Data.Mapper, which hands each list element through DistrictListReader and DistrictFieldReader to
 * one District.Mapper. That mapper in turn reuses one Capabilities.Mapper and one
 * ReportGroup.Mapper for all elements. Every model type caches its hashCode and toString in
 * transient volatile fields and rejects null required fields at construction.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.user.query.DistrictCapabilities;
import type.CustomType;
import type.GroupType;

public final class GetDistrictsQuery implements d.c.a.h.j_2<GetDistrictsQuery.Data> {

    /**
     * One shared name object; its a() returns "GetDistricts", the query name used in b()'s text.
     */
    public final static d.c.a.h.i_2 OPERATION_NAME = new d.c.a.h.i_2() {
        @Override
        public String a() {
            return "GetDistricts";
        }
    };

    /**
     * The query text declares no variables, so every instance returns this same shared
     * d.c.a.h.h.a_4 from d().
     */
    public final d.c.a.h.h.b variables = d.c.a.h.h.a_4;

    @Override public String e() {
        return "d9bdc04b502bacd7c07dbea354904011f87d7983dec475cfd40cfafc97fb57c5";
    }

    /**
     * Query text with the districtCapabilities fragment appended; each ResponseField array below
     * must match the names and nesting selected here.
     */
    @Override public String b() {
        return "query GetDistricts {\n"
                + "  districts {\n"
                + "    __typename\n"
                + "    name\n"
                + "    capabilities {\n"
                + "      __typename\n"
                + "      ...districtCapabilities\n"
                + "    }\n"
                + "    reportGroups {\n"
                + "      __typename\n"
                + "      _id\n"
                + "      name\n"
                + "      groupType\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment districtCapabilities on DistrictCapabilities {\n"
                + "  __typename\n"
                + "  reporting {\n"
                + "    __typename\n"
                + "    mobile {\n"
                + "      __typename\n"
                + "      professionalReports {\n"
                + "        __typename\n"
                + "        active\n"
                + "        anonymous\n"
                + "      }\n"
                + "      citizenReports {\n"
                + "        __typename\n"
                + "        active\n"
                + "        anonymous\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}";
    }

    @Override public d.c.a.h.i_2 a() {
        return OPERATION_NAME;
    }

    /**
     * A fresh Data.Mapper on each call; within one parse its nested mappers are reused for every
     * district.
     */
    @Override public d.c.a.h.l_2<Data> f() {
        return new Data.Mapper();
    }

    @Override public d.c.a.h.h.b d() {
        return variables;
    }

    /**
     * Cast to Data; data of any other type fails with ClassCastException.
     */
    @Override public Object c(d.c.a.h.h.a data) {
        return (Data)data;
    }

    public static class Data implements d.c.a.h.h.a {
        /**
         * The only top-level field; it is optional, so a response may leave districts null and
         * Data must accept that.
         */
        public final static ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forList("districts", "districts", null, true, Collections.emptyList())
        };

        public final List<District> districts;

        /**
         * transient keeps the caches out of Java serialization; volatile makes them visible across
         * threads.
         */
        public volatile transient String toStringCache;

        public volatile transient int hashCodeCache;

        /**
         * Set only after hashCodeCache is stored; both are volatile, so a thread that sees true
         * here also sees the stored hash.
         */
        public volatile transient boolean hashCodeComputed;

        /**
         * No null check, because districts is marked optional in FIELDS.
         */
        public Data(List<District> districts) {
            this.districts = districts;
        }

        /**
         * Passes the list and a per-item callback to g; the callback wraps each District in a
         * PilotDataMarshaller and passes it to the item writer.
         */
        public d.c.a.h.m_2 a() {
            return new d.c.a.h.m_2() {
                @Override public void a(d.c.a.h.o_2 writer) {
                    writer.g(FIELDS[0], districts, new d.c.a.h.o_2.b() {
                        @Override public void a(List items, d.c.a.h.o_2.a listItemWriter) {
                            // The raw list is cast to List<District>, so a non-District element
                            // fails in this loop with ClassCastException; the item writer must be
                            // a d.c.a.m.m.b.b_2.
                            for (District item : (List<District>) items) {
                                ((d.c.a.m.m.b.b_2) listItemWriter).a(new PilotDataMarshaller(item));
                            }
                        }
                    });
                }
            };
        }

        public List<District> districts() {
            return this.districts;
        }

        /**
         * Two Data are equal when both lists are null, or when the lists are equal element by
         * element, which uses District.equals.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data)o;
                return ((this.districts == null) ? (that.districts == null) : this.districts.equals(that.districts));
            }
            return false;
        }

        /**
         * The cache is never recomputed, so the list must not be modified after the first call, or
         * the cached hash goes stale.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (districts == null) ? 0 : districts.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Built on the first call only; later changes to the list would not show up in the cached
         * text.
         */
        @Override public String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "districts=" + districts
                        + "}";
            }
            return toStringCache;
        }

        public static final class Mapper implements d.c.a.h.l_2 {
            public final District.Mapper districtFieldMapper = new District.Mapper();

            @Override public Object a(d.c.a.h.n_2 responseReader) {
                // Items go through DistrictListReader, then DistrictFieldReader, then districtFieldMapper.
                // One District.Mapper and its nested mappers are therefore reused for every
                // element.
                final List<District> districts = responseReader.e(Data.FIELDS[0], new DistrictListReader(this));
                // The list, null or not, goes straight into Data, whose districts field is
                // optional.
                return new Data(districts);
            }
        }
    }

    public static class District {
        /**
         * Read in this index order by District.Mapper: 0 typename, 1 name, 2 capabilities object,
         * 3 reportGroups list; the fourth argument marks name and reportGroups optional.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forObject("capabilities", "capabilities", null, false, Collections.emptyList()),
                ResponseField.forList("reportGroups", "reportGroups", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String name;

        public final Capabilities capabilities;

        public final List<ReportGroup> reportGroups;

        public volatile transient String toStringCache;

        public volatile transient int hashCodeCache;

        public volatile transient boolean hashCodeComputed;

        /**
         * Only the required fields are checked; name and reportGroups may be null, and equals,
         * hashCode and toString handle that.
         */
        public District(String typename, String name, Capabilities capabilities, List<ReportGroup> reportGroups) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.name = name;
            Utils.checkNotNull(capabilities, "capabilities == null");
            this.capabilities = capabilities;
            this.reportGroups = reportGroups;
        }

        public String name() {
            return this.name;
        }

        public Capabilities capabilities() {
            return this.capabilities;
        }

        public List<ReportGroup> reportGroups() {
            return this.reportGroups;
        }

        /**
         * typename and capabilities are compared directly; name and reportGroups use a null-safe
         * comparison because they may be null.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof District) {
                District that = (District)o;
                return this.typename.equals(that.typename)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && this.capabilities.equals(that.capabilities)
                        && ((this.reportGroups == null) ? (that.reportGroups == null) : this.reportGroups.equals(that.reportGroups));
            }
            return false;
        }

        /**
         * Seeded with 1; for each of the four fields, h is multiplied by 1000003 and XORed with
         * that field's hash, or with 0 for a null optional field, with int overflow wrapping.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= capabilities.hashCode();
                h *= 1000003;
                h ^= (reportGroups == null) ? 0 : reportGroups.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * A null name or reportGroups prints as "null" through string concatenation.
         */
        @Override public String toString() {
            if (toStringCache == null) {
                toStringCache = "District{"
                        + "__typename=" + typename + ", "
                        + "name=" + name + ", "
                        + "capabilities=" + capabilities + ", "
                        + "reportGroups=" + reportGroups
                        + "}";
            }
            return toStringCache;
        }

        public static final class Mapper implements d.c.a.h.l_2<District> {
            /**
             * Both nested mappers are created once per District.Mapper and reused for every
             * district it parses.
             */
            public final Capabilities.Mapper capabilitiesFieldMapper = new Capabilities.Mapper();

            public final ReportGroup.Mapper reportGroupFieldMapper = new ReportGroup.Mapper();

            @Override public District a(d.c.a.h.n_2 responseReader) {
                // The cast requires the reader to be a d.c.a.m.m.a.
                final d.c.a.m.m.a fieldReader = (d.c.a.m.m.a) responseReader;
                final String __typename = fieldReader.g(FIELDS[0]);
                final String name = fieldReader.g(FIELDS[1]);
                // The capabilities object is read through f with a callback that delegates to
                // capabilitiesFieldMapper; the result is cast to Capabilities.
                final Capabilities capabilities = (Capabilities) fieldReader.f(FIELDS[2], new d.c.a.h.n_2.d_2() {
                    @Override public Object a(d.c.a.h.n_2 reader) {
                        return capabilitiesFieldMapper.a(reader);
                    }
                });
                // Each reportGroups element reader is cast to d.c.a.m.m.a.a_2 and given a callback
                // into reportGroupFieldMapper, so one ReportGroup.Mapper serves the whole list.
                final List<ReportGroup> reportGroups = fieldReader.e(FIELDS[3], new d.c.a.h.n_2.c() {
                    @Override public Object a(d.c.a.h.n_2.b reader) {
                        return (ReportGroup)((d.c.a.m.m.a.a_2) reader).a(new d.c.a.h.n_2.d_2() {
                            @Override public Object a(d.c.a.h.n_2 reader) {
                                return reportGroupFieldMapper.a(reader);
                            }
                        });
                    }
                });
                // A null capabilities makes the constructor throw, since that field is required.
                return new District(__typename, name, capabilities, reportGroups);
            }
        }
    }

    public static class ReportGroup {
        /**
         * All four fields are required; _id is read as the custom scalar CustomType.ID, and
         * groupType arrives as a plain string that the Mapper turns into a GroupType.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("groupType", "groupType", null, false, Collections.emptyList())
        };

        public final String typename;

        public final String id;

        public final String name;

        public final GroupType groupType;

        public volatile transient String toStringCache;

        public volatile transient int hashCodeCache;

        public volatile transient boolean hashCodeComputed;

        /**
         * Every field is checked, so a response that lacks any of them, or whose groupType is
         * null, fails here.
         */
        public ReportGroup(String typename, String id, String name, GroupType groupType) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "_id == null");
            this.id = id;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
            Utils.checkNotNull(groupType, "groupType == null");
            this.groupType = groupType;
        }

        /**
         * Accessor named after the GraphQL field _id; the Java field is id.
         */
        public String _id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public GroupType groupType() {
            return this.groupType;
        }

        /**
         * Compares all four fields directly, with no null handling, since the constructor forbids
         * nulls.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReportGroup) {
                ReportGroup that = (ReportGroup)o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.name.equals(that.name)
                        && this.groupType.equals(that.groupType);
            }
            return false;
        }

        /**
         * Same scheme as District: four rounds of multiplying by 1000003 and XORing, with no null
         * branches because every field is required.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= groupType.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override public String toString() {
            if (toStringCache == null) {
                toStringCache = "ReportGroup{"
                        + "__typename=" + typename + ", "
                        + "_id=" + id + ", "
                        + "name=" + name + ", "
                        + "groupType=" + groupType
                        + "}";
            }
            return toStringCache;
        }

        public static final class Mapper implements d.c.a.h.l_2<ReportGroup> {
            @Override public ReportGroup a(d.c.a.h.n_2 responseReader) {
                final d.c.a.m.m.a fieldReader = (d.c.a.m.m.a) responseReader;
                final String __typename = fieldReader.g(FIELDS[0]);
                // The custom-type field needs the CustomTypeField cast, and the value it yields is
                // cast to String.
                final String id = (String) fieldReader.d((ResponseField.CustomTypeField) FIELDS[1]);
                final String name = fieldReader.g(FIELDS[2]);
                final String groupTypeValue = fieldReader.g(FIELDS[3]);
                // Stays null when the raw value is null, which the constructor then rejects.
                GroupType groupType = null;
                if (groupTypeValue != null) {
                    // Values without a matching constant map to $UNKNOWN
                    groupType = GroupType.$UNKNOWN;
                    // Linear scan using exact, case-sensitive String.equals on each constant's
                    // rawValue; the first match wins and ends the scan.
                    for (GroupType value : GroupType.values()) {
                        if (value.rawValue.equals(groupTypeValue)) {
                            groupType = value;
                            break;
                        }
                    }
                }
                // The constructor's checks apply here, so a null typename, _id or name from the
                // reader also throws.
                return new ReportGroup(__typename, id, name, groupType);
            }
        }
    }

    public static class Capabilities {
        /**
         * Index 1 carries a DistrictCapabilities type condition, the type the districtCapabilities
         * fragment in b() is declared on; index 0 is the plain typename.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"DistrictCapabilities"})))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile transient String toStringCache;

        public volatile transient int hashCodeCache;

        public volatile transient boolean hashCodeComputed;

        /**
         * Both are required; Fragments itself also rejects a null DistrictCapabilities, so a built
         * Capabilities always holds one.
         */
        public Capabilities(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Capabilities) {
                Capabilities that = (Capabilities)o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Worked pattern: h = 1 * 1000003, XOR the typename hash, multiply by 1000003 again, then
         * XOR the fragments hash.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override public String toString() {
            if (toStringCache == null) {
                toStringCache = "Capabilities{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return toStringCache;
        }

        public static final class Mapper implements d.c.a.h.l_2<Capabilities> {
            /**
             * The Builder holds one DistrictCapabilitiesMapper, reused for every Capabilities this
             * Mapper parses.
             */
            public final Fragments.Builder fragmentsBuilder = new Fragments.Builder();

            @Override public Capabilities a(d.c.a.h.n_2 responseReader) {
                final d.c.a.m.m.a fieldReader = (d.c.a.m.m.a) responseReader;
                final String __typename = fieldReader.g(FIELDS[0]);
                final Fragments fragments = (Fragments) fieldReader.c(FIELDS[1], new d.c.a.h.n_2.a() {
                    // conditionalType is ignored: whatever fragment reaches this callback is
                    // parsed as DistrictCapabilities, and a null result throws before Fragments is
                    // built.
                    @Override public Object a(String conditionalType, d.c.a.h.n_2 responseReader) {
                        DistrictCapabilities districtCapabilities = fragmentsBuilder.districtCapabilitiesFieldMapper.a(responseReader);
                        Utils.checkNotNull(districtCapabilities, "districtCapabilities == null");
                        return new Fragments(districtCapabilities);
                    }
                });
                return new Capabilities(__typename, fragments);
            }
        }

        public static class Fragments {
            public final DistrictCapabilities districtCapabilities;

            public volatile transient String toStringCache;

            public volatile transient int hashCodeCache;

            public volatile transient boolean hashCodeComputed;

            public Fragments(DistrictCapabilities districtCapabilities) {
                Utils.checkNotNull(districtCapabilities, "districtCapabilities == null");
                this.districtCapabilities = districtCapabilities;
            }

            public DistrictCapabilities districtCapabilities() {
                return this.districtCapabilities;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments)o;
                    // Equality rests only on the wrapped DistrictCapabilities.
                    return this.districtCapabilities.equals(that.districtCapabilities);
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 XOR districtCapabilities.hashCode(), cached after the
             * first call.
             */
            @Override public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= districtCapabilities.hashCode();
                    hashCodeCache = h;
                    hashCodeComputed = true;
                }
                return hashCodeCache;
            }

            @Override public String toString() {
                if (toStringCache == null) {
                    toStringCache = "Fragments{"
                            + "districtCapabilities=" + districtCapabilities
                            + "}";
                }
                return toStringCache;
            }

            public static final class Builder {
                /**
                 * Created once per Fragments.Builder and reached through
                 * Capabilities.Mapper.fragmentsBuilder.
                 */
                public final DistrictCapabilities.DistrictCapabilitiesMapper districtCapabilitiesFieldMapper = new DistrictCapabilities.DistrictCapabilitiesMapper();
            }
        }
    }
}
