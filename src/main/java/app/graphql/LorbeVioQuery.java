/*
 * Defines a GraphQL query that fetches the lorbevio list for one district, together with its query
 * text, variables, result types and the code that reads and writes results. The constructor checks
 * the district and wraps it in LorbeVioVariables, which exposes it under the name "district" both
 * in its value map and through its writer. Reading starts at LorbeVioDataMapper, which reads the
 * single list field and sends each element through LorbeVioListReader and LorbeVioFieldReader to
 * the shared SignalTypeMapper, which builds a SignalType from four fields. Writing runs the other
 * way: LorbeVioData walks the list and writes each SignalType's fields in SignalType.FIELDS order.
 * The data classes hold final fields and cache their hashCode and toString results on first call.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.CustomType;

public final class LorbeVioQuery implements d.c.a.h.j_2<LorbeVioQuery.LorbeVioData> {

    /**
     * One shared instance, and a() returns this same object on every call; its name matches the
     * operation name in the query text returned by b().
     */
    public static final d.c.a.h.i_2 operationName = new d.c.a.h.i_2() {
        @Override
        public String a() {
            return "LorbeVio";
        }
    };

    public final LorbeVioQuery.LorbeVioVariables variables;

    /**
     * A null district is rejected here, so the variables built on this path never hold a null
     * district.
     */
    public LorbeVioQuery(String district) {
        Utils.checkNotNull(district, "district == null");
        variables = new LorbeVioQuery.LorbeVioVariables(district);
    }

    @Override
    public d.c.a.h.i_2 a() {
        return operationName;
    }

    @Override
    public String b() {
        // Each field selected under lorbevio has an entry in SignalType.FIELDS with the same
        // response name; a field added here without a matching entry there is never read by the
        // mapper.
        return "query LorbeVio($district: String!) {\n" +
                "  lorbevio(district: $district) {\n" +
                "    __typename\n" +
                "    _id\n" +
                "    type\n" +
                "    description\n" +
                "  }\n" +
                "}";
    }

    @Override
    public String e() {
        return "e6a77d1cc0f88fed1c71f2a8ef768282b0cef8b05145682715c7faaaf1848df6";
    }

    @Override
    public Object c(d.c.a.h.h.a data) {
        // The cast throws ClassCastException for any data object that is not a LorbeVioData.
        return (LorbeVioQuery.LorbeVioData) data;
    }

    @Override
    public d.c.a.h.h.b d() {
        return variables;
    }

    @Override
    public d.c.a.h.l_2<LorbeVioQuery.LorbeVioData> f() {
        // Each call returns a new mapper carrying its own SignalTypeMapper instance.
        return new LorbeVioQuery.LorbeVioData.LorbeVioDataMapper();
    }

    public static class LorbeVioData implements d.c.a.h.h.a {
        /**
         * Holds one entry, the nullable lorbevio list with its district argument; both the mapper
         * and the marshaller address it as FIELDS[0].
         */
        public static final ResponseField[] FIELDS;

        static {
            // The district argument refers to the query variable rather than a literal value;
            // variableName must match the key put into LorbeVioVariables.valueMap.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> districtVariable = new HashMap<>(2);
            districtVariable.put("kind", "Variable");
            districtVariable.put("variableName", "district");
            // The argument maps are wrapped unmodifiable because FIELDS is a static array that
            // every read and write shares.
            arguments.put("district", Collections.unmodifiableMap(districtVariable));
            // The true flag matches the constructor, which accepts a null lorbevio list.
            FIELDS = new ResponseField[] {
                    ResponseField.forList("lorbevio", "lorbevio", Collections.unmodifiableMap(arguments), true,
                            Collections.emptyList())
            };
        }

        /**
         * May be null, since FIELDS[0] is declared nullable; equals, hashCode and toString each
         * handle the null case.
         */
        public final List<LorbeVioQuery.SignalType> lorbevio;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        /**
         * A separate flag marks the hash as computed because 0 is a legal hash value and cannot
         * mean "not yet computed"; both caches reflect the list as it was at the first call.
         */
        public transient volatile boolean hashCalculated;

        public LorbeVioData(List<LorbeVioQuery.SignalType> lorbevio) {
            this.lorbevio = lorbevio;
        }

        @Override
        public d.c.a.h.m_2 a() {
            return new d.c.a.h.m_2() {
                @Override
                public void a(d.c.a.h.o_2 writer) {
                    // The callback receives the lorbevio items; each item must be a SignalType, or
                    // the cast at the top of the loop throws ClassCastException.
                    writer.g(LorbeVioQuery.LorbeVioData.FIELDS[0], lorbevio,
                            new d.c.a.h.o_2.b() {
                                @Override
                                public void a(List items, d.c.a.h.o_2.a listItemWriter) {
                                    // Each item is written as a nested object into the list writer's output
                                    for (Object item : items) {
                                        LorbeVioQuery.SignalType signalType = (LorbeVioQuery.SignalType) item;
                                        // This cast requires the list item writer to be a
                                        // d.c.a.m.m.b.b_2; the new object writer is built from its
                                        // a and b members.
                                        d.c.a.m.m.b.b_2 itemWriter = (d.c.a.m.m.b.b_2) listItemWriter;
                                        d.c.a.m.m.b objectWriter = new d.c.a.m.m.b(itemWriter.a, itemWriter.b);
                                        // Fields go out in SignalType.FIELDS order; index 1 is
                                        // cast to CustomTypeField because _id was declared with
                                        // forCustomType, so reordering FIELDS breaks this cast.
                                        objectWriter.i(LorbeVioQuery.SignalType.FIELDS[0], signalType.typename);
                                        objectWriter.f((ResponseField.CustomTypeField) LorbeVioQuery.SignalType.FIELDS[1], signalType.id);
                                        objectWriter.i(LorbeVioQuery.SignalType.FIELDS[2], signalType.type);
                                        objectWriter.i(LorbeVioQuery.SignalType.FIELDS[3], signalType.description);
                                        // One entry per list item is added to the item writer's c,
                                        // so the output follows the list order.
                                        itemWriter.c.add(objectWriter.c);
                                    }
                                }
                            });
                }
            };
        }

        public List<LorbeVioQuery.SignalType> lorbevio() {
            return this.lorbevio;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LorbeVioQuery.LorbeVioData) {
                LorbeVioQuery.LorbeVioData that = (LorbeVioQuery.LorbeVioData) o;
                // Equality depends on the list alone, compared null-safely, so two lists that are
                // equal element by element make equal data objects.
                return ((this.lorbevio == null) ? (that.lorbevio == null) : this.lorbevio.equals(that.lorbevio));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                int h = 1;
                // Worked values: a null list gives 1 * 1000003 ^ 0 = 1000003; an empty list, whose
                // hashCode is 1, gives 1000003 ^ 1 = 1000002.
                h *= 1000003;
                h ^= (this.lorbevio == null) ? 0 : this.lorbevio.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees
                // hashCalculated true also sees the stored value; threads racing here compute the
                // same number.
                this.cachedHashCode = h;
                this.hashCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "lorbevio=" + this.lorbevio
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class LorbeVioDataMapper implements d.c.a.h.l_2<LorbeVioQuery.LorbeVioData> {
            /**
             * Built once per data mapper and reused for every list element; SignalTypeMapper has
             * no fields, so sharing it carries no state from one element to the next.
             */
            public final LorbeVioQuery.SignalType.SignalTypeMapper signaltypeMapper = new LorbeVioQuery.SignalType.SignalTypeMapper();

            @Override
            public LorbeVioQuery.LorbeVioData a(d.c.a.h.n_2 reader) {
                // Each list element is mapped through LorbeVioListReader, which reaches this
                // mapper's signaltypeMapper.
                return new LorbeVioQuery.LorbeVioData(reader.e(FIELDS[0], new LorbeVioListReader(this)));
            }
        }
    }

    public static class SignalType {
        /**
         * The mapper and the marshaller use these entries by index: 0 __typename and 1 _id are
         * non-nullable, matching the constructor's null checks, while 2 type and 3 description may
         * be null.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList())
        };

        public final String typename;

        public final String id;

        public final String type;

        public final String description;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCalculated;

        /**
         * __typename and _id are required and throw on null; type and description are stored as
         * given, null included.
         */
        public SignalType(String typename, String id, String type, String description) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "_id == null");
            this.id = id;
            this.type = type;
            this.description = description;
        }

        public String _id() {
            return this.id;
        }

        public String type() {
            return this.type;
        }

        public String description() {
            return this.description;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LorbeVioQuery.SignalType) {
                LorbeVioQuery.SignalType that = (LorbeVioQuery.SignalType) o;
                // typename and id are compared with equals directly because the constructor
                // guarantees they are non-null; type and description are compared null-safely.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && ((this.type == null) ? (that.type == null) : this.type.equals(that.type)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                // Each of the four fields is folded in as h = (h * 1000003) ^ fieldHash, using 0
                // for a null type or description; int arithmetic wraps on overflow, which only
                // changes the hash value.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.type == null) ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= (this.description == null) ? 0 : this.description.hashCode();
                this.cachedHashCode = h;
                this.hashCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Signaltype{"
                        + "__typename=" + this.typename + ", "
                        + "_id=" + this.id + ", "
                        + "type=" + this.type + ", "
                        + "description=" + this.description
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class SignalTypeMapper implements d.c.a.h.l_2<LorbeVioQuery.SignalType> {
            @Override
            public LorbeVioQuery.SignalType a(d.c.a.h.n_2 reader) {
                d.c.a.m.m.a responseReader = (d.c.a.m.m.a) reader;
                // The cast requires a d.c.a.m.m.a reader; fields are read in FIELDS order, _id
                // through the custom-type read and cast to String, and the constructor throws if
                // __typename or _id comes back null.
                return new LorbeVioQuery.SignalType(responseReader.g(FIELDS[0]), (String) responseReader.d((ResponseField.CustomTypeField) FIELDS[1]), responseReader.g(FIELDS[2]), responseReader.g(FIELDS[3]));
            }
        }
    }

    public static final class LorbeVioVariables extends d.c.a.h.h.b {

        public final String district;

        /**
         * Insertion-ordered map of variables by name; marked transient, so Java serialization
         * skips it while district itself remains.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        public LorbeVioVariables(String district) {
            // This constructor stores district exactly as given; LorbeVioQuery passes it
            // through i_2.o first.
            this.district = district;

            this.valueMap.put("district", district);
        }

        @Override
        public d.c.a.h.d_2 a() {
            return new d.c.a.h.d_2() {
                @Override
                public void a(d.c.a.h.e writer) {
                    // The value goes out under the same name as the valueMap key and the $district
                    // variable in the query text, so all three must change together.
                    writer.d("district", LorbeVioVariables.this.district);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view: writes through it throw UnsupportedOperationException,
            // yet it still reflects valueMap itself.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
