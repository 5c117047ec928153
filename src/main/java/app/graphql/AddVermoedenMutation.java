/*
 * Builds the AddVermoeden GraphQL mutation and maps its response. The constructor null-checks
 * every reference argument and hands them to AddVermoedenVariables, which keeps them in an ordered
 * value map and also writes them out in its a() method. b() gives the mutation text that names
 * those variables, and the static FIELDS tables of the nested classes mirror that text's argument
 * tree and selection. On the response side, f() returns an AddVermoedenDataMapper that builds
 * AddVermoedenData through AddWithVerificationReaderAdapter and AddWithVerificationMapper.
 * AddVermoedenData.a() writes the result back out through AddWithVerificationMarshaller.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import type.Certainty;
import type.CustomType;

import app.request.ContactInput;
import app.request.ContactMarshaller;

public final class AddVermoedenMutation implements d.c.a.h.g<AddVermoedenMutation.AddVermoedenData> {
    /**
     * One instance is shared by all mutations; its a() returns the same operation name that the
     * text in b() declares after the mutation keyword.
     */
    public static final d.c.a.h.i_2 OPERATION_NAME = new d.c.a.h.i_2() {
        @Override
        public String a() {
            return "AddVermoeden";
        }
    };

    /**
     * Holds all the per-call state of this mutation; it is built once in the constructor and
     * returned unchanged by d().
     */
    public final AddVermoedenMutation.AddVermoedenVariables variables;

    /**
     * Every reference argument must be non-null, including the wrappers for the optional values,
     * so an absent optional value still needs a wrapper object; a null argument makes
     * Utils.checkNotNull throw before any variables are built.
     */
    public AddVermoedenMutation(String type, Certainty certainty, String city, String streetName, String streetNumber, d.c.a.h.c<Boolean> estimatedLocation, d.c.a.h.c<Integer> timeBetweenIncidentsInHours, d.c.a.h.c<String> submissionDate, String description, String department, String district, boolean feedbackRequested, d.c.a.h.c<ContactInput> author, d.c.a.h.c<Boolean> isAnonymous) {
        Utils.checkNotNull(type, "type == null");
        Utils.checkNotNull(certainty, "certainty == null");
        Utils.checkNotNull(city, "city == null");
        Utils.checkNotNull(streetName, "streetName == null");
        Utils.checkNotNull(streetNumber, "streetNumber == null");
        Utils.checkNotNull(estimatedLocation, "estimatedLocation == null");
        Utils.checkNotNull(timeBetweenIncidentsInHours, "timeBetweenIncidentsInHours == null");
        Utils.checkNotNull(submissionDate, "submissionDate == null");
        Utils.checkNotNull(description, "description == null");
        Utils.checkNotNull(department, "department == null");
        Utils.checkNotNull(district, "district == null");
        Utils.checkNotNull(author, "author == null");
        Utils.checkNotNull(isAnonymous, "isAnonymous == null");
        // The fourteen arguments go through in the same order as the AddVermoedenVariables
        // parameters; many are Strings, so swapping two would still compile but send values under
        // the wrong names.
        this.variables = new AddVermoedenMutation.AddVermoedenVariables(type, certainty, city, streetName, streetNumber, estimatedLocation, timeBetweenIncidentsInHours, submissionDate, description, department, district, feedbackRequested, author, isAnonymous);
    }

    @Override
    public String b() {
        // Variables marked with ! match the plain constructor parameters and the rest match the
        // wrapped ones. author and isAnonymous are separate arguments of addWithVerification,
        // outside input, as in the static FIELDS map, and the three selected fields are read in
        // this order by AddWithVerification.FIELDS.
        return "mutation AddVermoeden($type: String!, $certainty: Certainty!, $city: String!, $streetName: String!, $streetNumber: String!, $estimatedLocation: Boolean, $timeBetweenIncidentsInHours: Int, $submissionDate: String, $description: String!, $department: String!, $district: String!, $feedbackRequested: Boolean!, $author: UserInfoInput, $isAnonymous: Boolean) {\n  addWithVerification(input: {type: $type, certainty: $certainty, city: $city, streetName: $streetName, streetNumber: $streetNumber, estimatedLocation: $estimatedLocation, timeBetweenIncidentsInHours: $timeBetweenIncidentsInHours, submissionDate: $submissionDate, description: $description, department: $department, district: $district, feedbackRequested: $feedbackRequested}, author: $author, isAnonymous: $isAnonymous) {\n    __typename\n    _id\n    ownerSecret\n  }\n}";
    }

    @Override
    public String e() {
        return "df5a9f937c592ca215c5a7d2e5112cb011788458d723f774c3876680d2cf8fc9";
    }

    @Override
    public d.c.a.h.i_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public Object c(d.c.a.h.h.a data) {
        // The cast throws ClassCastException for any response data that is not an
        // AddVermoedenData.
        return (AddVermoedenMutation.AddVermoedenData)data;
    }

    @Override
    public d.c.a.h.l_2<AddVermoedenData> f() {
        // Each call returns a new mapper, and each mapper carries its own
        // AddWithVerificationMapper for the adapter to use.
        return new AddVermoedenData.AddVermoedenDataMapper();
    }

    @Override
    public d.c.a.h.h.b d() {
        return this.variables;
    }

    /**
     * Root of the response, with a single field that FIELDS declares optional, so
     * addWithVerification may be null.
     */
    public static class AddVermoedenData implements d.c.a.h.h.a {
        public static final ResponseField[] FIELDS;
        public final AddWithVerification addWithVerification;
        /**
         * These caches are filled lazily by toString() and hashCode(); since the only data field
         * is final, a cached value stays valid for the life of the object.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AddVermoedenData(AddWithVerification addWithVerification) {
            this.addWithVerification = addWithVerification;
        }

        @Override
        public d.c.a.h.m_2 a() {
            return new d.c.a.h.m_2() {
                @Override
                public void a(d.c.a.h.o_2 writer) {
                    // A null field is passed to the writer as null instead of being wrapped in a
                    // marshaller that would dereference it.
                    writer.h(AddVermoedenData.FIELDS[0], AddVermoedenData.this.addWithVerification != null ? new AddWithVerificationMarshaller(AddVermoedenData.this.addWithVerification) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean equal;
            if (o == this) {
                equal = true;
            } else if (o instanceof AddVermoedenData) {
                AddVermoedenData that = (AddVermoedenData)o;
                // Two instances that both hold a null field count as equal.
                equal = this.addWithVerification == null ? that.addWithVerification == null : this.addWithVerification.equals(that.addWithVerification);
            } else {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            // Two threads may both compute the hash, but they store the same value because the
            // field is final. With a null field, h becomes 1 * 1000003 ^ 0 = 1000003.
            if (!this.hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= this.addWithVerification == null ? 0 : this.addWithVerification.hashCode();
                // The value is stored before the flag is set, so a thread that sees the volatile
                // flag as true also sees the stored hash and not the default 0.
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // The string is built once; a race can build it twice, but both copies are equal.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{addWithVerification=" + this.addWithVerification + "}";
            }

            return this.cachedToString;
        }

        static {
            // Builds the argument tree of addWithVerification: twelve entries under "input", plus
            // "author" and "isAnonymous" next to it, each leaf being {kind: Variable,
            // variableName: name}. Keys and nesting must match the text in b(). Each initial
            // capacity equals its map's final entry count.
            Map addWithVerificationArgs = new HashMap(3);
            Map inputArgs = new HashMap(12);
            Map typeArgs = new HashMap(2);
            typeArgs.put("kind", "Variable");
            typeArgs.put("variableName", "type");
            inputArgs.put("type", Collections.unmodifiableMap(typeArgs));
            Map certaintyArgs = new HashMap(2);
            certaintyArgs.put("kind", "Variable");
            certaintyArgs.put("variableName", "certainty");
            inputArgs.put("certainty", Collections.unmodifiableMap(certaintyArgs));
            Map cityArgs = new HashMap(2);
            cityArgs.put("kind", "Variable");
            cityArgs.put("variableName", "city");
            inputArgs.put("city", Collections.unmodifiableMap(cityArgs));
            Map streetNameArgs = new HashMap(2);
            streetNameArgs.put("kind", "Variable");
            streetNameArgs.put("variableName", "streetName");
            inputArgs.put("streetName", Collections.unmodifiableMap(streetNameArgs));
            Map streetNumberArgs = new HashMap(2);
            streetNumberArgs.put("kind", "Variable");
            streetNumberArgs.put("variableName", "streetNumber");
            inputArgs.put("streetNumber", Collections.unmodifiableMap(streetNumberArgs));
            Map estimatedLocationArgs = new HashMap(2);
            estimatedLocationArgs.put("kind", "Variable");
            estimatedLocationArgs.put("variableName", "estimatedLocation");
            inputArgs.put("estimatedLocation", Collections.unmodifiableMap(estimatedLocationArgs));
            Map timeBetweenIncidentsInHoursArgs = new HashMap(2);
            timeBetweenIncidentsInHoursArgs.put("kind", "Variable");
            timeBetweenIncidentsInHoursArgs.put("variableName", "timeBetweenIncidentsInHours");
            inputArgs.put("timeBetweenIncidentsInHours", Collections.unmodifiableMap(timeBetweenIncidentsInHoursArgs));
            Map submissionDateArgs = new HashMap(2);
            submissionDateArgs.put("kind", "Variable");
            submissionDateArgs.put("variableName", "submissionDate");
            inputArgs.put("submissionDate", Collections.unmodifiableMap(submissionDateArgs));
            Map descriptionArgs = new HashMap(2);
            descriptionArgs.put("kind", "Variable");
            descriptionArgs.put("variableName", "description");
            inputArgs.put("description", Collections.unmodifiableMap(descriptionArgs));
            Map departmentArgs = new HashMap(2);
            departmentArgs.put("kind", "Variable");
            departmentArgs.put("variableName", "department");
            inputArgs.put("department", Collections.unmodifiableMap(departmentArgs));
            Map districtArgs = new HashMap(2);
            districtArgs.put("kind", "Variable");
            districtArgs.put("variableName", "district");
            inputArgs.put("district", Collections.unmodifiableMap(districtArgs));
            Map feedbackRequestedArgs = new HashMap(2);
            feedbackRequestedArgs.put("kind", "Variable");
            feedbackRequestedArgs.put("variableName", "feedbackRequested");
            inputArgs.put("feedbackRequested", Collections.unmodifiableMap(feedbackRequestedArgs));
            // The input map is wrapped only after all twelve entries are in it; the wrapper is
            // read-only.
            addWithVerificationArgs.put("input", Collections.unmodifiableMap(inputArgs));
            Map authorArgs = new HashMap(2);
            authorArgs.put("kind", "Variable");
            authorArgs.put("variableName", "author");
            addWithVerificationArgs.put("author", Collections.unmodifiableMap(authorArgs));
            Map isAnonymousArgs = new HashMap(2);
            isAnonymousArgs.put("kind", "Variable");
            isAnonymousArgs.put("variableName", "isAnonymous");
            addWithVerificationArgs.put("isAnonymous", Collections.unmodifiableMap(isAnonymousArgs));
            // The true argument marks the field optional, which is why AddVermoedenData and its
            // marshalling accept a null addWithVerification.
            FIELDS = new ResponseField[]{ResponseField.forObject("addWithVerification", "addWithVerification", Collections.unmodifiableMap(addWithVerificationArgs), true, Collections.emptyList())};
        }

        public static final class AddVermoedenDataMapper implements d.c.a.h.l_2 {
            public final AddWithVerification.AddWithVerificationMapper addWithVerificationMapper = new AddWithVerification.AddWithVerificationMapper();

            @Override
            public Object a(d.c.a.h.n_2 reader) {
                // The adapter passed here routes the nested read to this mapper's
                // addWithVerificationMapper, and the cast assumes that mapper's result type.
                return new AddVermoedenData((AddWithVerification)reader.f(AddVermoedenData.FIELDS[0], new AddWithVerificationReaderAdapter(this)));
            }
        }
    }

    /**
     * Holds the selected fields of the created object; the constructor rejects null for each of
     * the three.
     */
    public static class AddWithVerification {
        public static final ResponseField[] FIELDS;
        public final String typename;
        public final String objectId;
        public final String ownerSecret;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeCalculated;

        public AddWithVerification(String typename, String objectId, String ownerSecret) {
            // Each value is checked before it is stored, and the error text uses the GraphQL field
            // name, not the Java one.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(objectId, "_id == null");
            this.objectId = objectId;
            Utils.checkNotNull(ownerSecret, "ownerSecret == null");
            this.ownerSecret = ownerSecret;
        }

        public String _id() {
            return this.objectId;
        }

        public String ownerSecret() {
            return this.ownerSecret;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof AddVermoedenMutation.AddWithVerification) {
                    AddVermoedenMutation.AddWithVerification that = (AddVermoedenMutation.AddWithVerification)o;
                    // No null checks are needed here because the constructor has already rejected
                    // null for all three fields.
                    if (this.typename.equals(that.typename) && this.objectId.equals(that.objectId) && this.ownerSecret.equals(that.ownerSecret)) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // h = ((1 * 1000003 ^ typename) * 1000003 ^ _id) * 1000003 ^ ownerSecret, with int
            // overflow wrapping around, so swapping any two field values usually changes the
            // result.
            if (!this.hashCodeCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.objectId.hashCode();
                h *= 1000003;
                h ^= this.ownerSecret.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCalculated = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AddWithVerification{__typename=" + this.typename + ", _id=" + this.objectId + ", ownerSecret=" + this.ownerSecret + "}";
            }

            return this.cachedToString;
        }

        static {
            // Index 0 is __typename, index 1 is _id as the custom ID type, and index 2 is
            // ownerSecret, all non-optional. The mapper below and AddWithVerificationMarshaller
            // use these positions, so reordering the array breaks both.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("ownerSecret", "ownerSecret", null, false, Collections.emptyList())};
        }

        public static final class AddWithVerificationMapper implements d.c.a.h.l_2<AddWithVerification> {
            @Override
            public AddVermoedenMutation.AddWithVerification a(d.c.a.h.n_2 reader) {
                // A reader of any other type throws ClassCastException at this cast.
                d.c.a.m.m.a realReader = (d.c.a.m.m.a) reader;
                // FIELDS[1] can be cast to CustomTypeField because it was made with forCustomType;
                // its value is then cast to String.
                return new AddVermoedenMutation.AddWithVerification(realReader.g(AddWithVerification.FIELDS[0]), (String)realReader.d((ResponseField.CustomTypeField)AddWithVerification.FIELDS[1]), realReader.g(AddWithVerification.FIELDS[2]));
            }
        }
    }

    /**
     * Holds the mutation's variable values twice: as fields for a() to write out, and as valueMap
     * for b().
     */
    public static final class AddVermoedenVariables extends d.c.a.h.h.b {
        public final String type;
        public final Certainty certainty;
        public final String city;
        public final String streetName;
        public final String streetNumber;
        public final d.c.a.h.c<Boolean> estimatedLocation;
        public final d.c.a.h.c<Integer> timeBetweenIncidentsInHours;
        public final d.c.a.h.c<String> submissionDate;
        public final String description;
        public final String department;
        public final String district;
        public final boolean feedbackRequested;
        public final d.c.a.h.c<ContactInput> author;
        public final d.c.a.h.c<Boolean> isAnonymous;
        /**
         * LinkedHashMap keeps insertion order, so b() lists the variables in constructor order;
         * the field is transient, so it is not serialized.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public AddVermoedenVariables(String type, Certainty certainty, String city, String streetName, String streetNumber, d.c.a.h.c<Boolean> estimatedLocation, d.c.a.h.c<Integer> timeBetweenIncidentsInHours, d.c.a.h.c<String> submissionDate, String description, String department, String district, boolean feedbackRequested, d.c.a.h.c<ContactInput> author, d.c.a.h.c<Boolean> isAnonymous) {
            this.type = type;
            this.certainty = certainty;
            this.city = city;
            this.streetName = streetName;
            this.streetNumber = streetNumber;
            this.estimatedLocation = estimatedLocation;
            this.timeBetweenIncidentsInHours = timeBetweenIncidentsInHours;
            this.submissionDate = submissionDate;
            this.description = description;
            this.department = department;
            this.district = district;
            this.feedbackRequested = feedbackRequested;
            this.author = author;
            this.isAnonymous = isAnonymous;
            this.valueMap.put("type", type);
            this.valueMap.put("certainty", certainty);
            this.valueMap.put("city", city);
            this.valueMap.put("streetName", streetName);
            this.valueMap.put("streetNumber", streetNumber);
            // A wrapped value goes into the map only when its b flag is set; otherwise the key is
            // left out, not mapped to null. Nine keys are always present, so the map holds between
            // 9 and 14 entries, for example 9 when all five flags are clear.
            if (estimatedLocation.b) {
                this.valueMap.put("estimatedLocation", estimatedLocation.a);
            }

            if (timeBetweenIncidentsInHours.b) {
                this.valueMap.put("timeBetweenIncidentsInHours", timeBetweenIncidentsInHours.a);
            }

            if (submissionDate.b) {
                this.valueMap.put("submissionDate", submissionDate.a);
            }

            this.valueMap.put("description", description);
            this.valueMap.put("department", department);
            this.valueMap.put("district", district);
            // The primitive is autoboxed and always present, unlike the wrapped optionals.
            this.valueMap.put("feedbackRequested", feedbackRequested);
            if (author.b) {
                this.valueMap.put("author", author.a);
            }

            if (isAnonymous.b) {
                this.valueMap.put("isAnonymous", isAnonymous.a);
            }

        }

        @Override
        public d.c.a.h.d_2 a() {
            // Writes the same variables with the same b-flag checks as the value map, so both
            // views leave out the same optional entries.
            return new d.c.a.h.d_2() {
                @Override
                public void a(d.c.a.h.e writer) {
                    writer.d("type", AddVermoedenVariables.this.type);
                    // Sends the enum's rawValue, not the constant itself. certainty must be
                    // non-null here; the mutation constructor checks this, but building
                    // AddVermoedenVariables directly skips that check.
                    writer.d("certainty", AddVermoedenVariables.this.certainty.rawValue);
                    writer.d("city", AddVermoedenVariables.this.city);
                    writer.d("streetName", AddVermoedenVariables.this.streetName);
                    writer.d("streetNumber", AddVermoedenVariables.this.streetNumber);
                    if (AddVermoedenVariables.this.estimatedLocation.b) {
                        writer.e("estimatedLocation", AddVermoedenVariables.this.estimatedLocation.a);
                    }

                    if (AddVermoedenVariables.this.timeBetweenIncidentsInHours.b) {
                        writer.a("timeBetweenIncidentsInHours", AddVermoedenVariables.this.timeBetweenIncidentsInHours.a);
                    }

                    if (AddVermoedenVariables.this.submissionDate.b) {
                        writer.d("submissionDate", AddVermoedenVariables.this.submissionDate.a);
                    }

                    writer.d("description", AddVermoedenVariables.this.description);
                    writer.d("department", AddVermoedenVariables.this.department);
                    writer.d("district", AddVermoedenVariables.this.district);
                    writer.e("feedbackRequested", AddVermoedenVariables.this.feedbackRequested);
                    if (AddVermoedenVariables.this.author.b) {
                        // When the flag is set but the value is null, null is passed to the writer
                        // instead of a ContactMarshaller.
                        writer.b("author", AddVermoedenVariables.this.author.a != null ? new ContactMarshaller(AddVermoedenVariables.this.author.a) : null);
                    }

                    if (AddVermoedenVariables.this.isAnonymous.b) {
                        writer.e("isAnonymous", AddVermoedenVariables.this.isAnonymous.a);
                    }

                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view that still reflects valueMap rather than a copy of it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
