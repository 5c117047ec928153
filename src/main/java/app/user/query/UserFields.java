/*
 * Model of a user response with nested Author, District, District1 and ReportGroup objects, each
 * carrying an Apollo ResponseField FIELDS array and a mapper that builds it from a reader.
 * UserFieldsMapper reads the top-level fields in FIELDS order, sends each districts list item
 * through DistrictReaderCallback to its DistrictMapper, and nests AuthorMapper for author;
 * DistrictMapper nests District1Mapper and ReportGroupMapper. Every model class caches toString
 * and hashCode in transient volatile fields on first use, relying on its data fields being final.
 * The package's marshallers index the same FIELDS arrays, so parsing and writing share one field
 * order.
 */
package app.user.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import d.c.a.h.n_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import type.ActivationType;
import type.CustomType;

public class UserFields {
    /**
     * Index order here is a contract: UserFieldsMapper reads indexes 0 to 7 and
     * UserFieldsMarshaller writes them by the same numbers, so inserting or moving an entry must
     * be mirrored in both. The fourth argument is Apollo's optional flag; only __typename is
     * non-optional, matching the constructor's single null check. _id is built with forCustomType,
     * which is what lets both sides cast FIELDS[1] to ResponseField.CustomTypeField.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("email", "email", null, true, Collections.emptyList()),
            ResponseField.forList("districts", "districts", null, true, Collections.emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.emptyList()),
            ResponseField.forString("phone", "phone", null, true, Collections.emptyList()),
            ResponseField.forBoolean("questioner", "questioner", null, true, Collections.emptyList()),
            ResponseField.forObject("author", "author", null, true, Collections.emptyList())
    };

    /**
     * Filled by the first toString call; transient keeps it out of Java serialization and volatile
     * publishes the finished string to other threads.
     */
    public transient volatile String $toString;
    /**
     * $hashCode means nothing until $hashCodeMemoized is true; a separate flag is needed because 0
     * is a valid hash and could not mark a value as not yet computed.
     */
    public transient volatile int $hashCode;
    public transient volatile boolean $hashCodeMemoized;
    public final String typename;
    public final String id;
    public final String email;
    /**
     * Null and an empty list are different values here: equals treats them as unequal, and
     * hashCode gives 0 for null but 1 for an empty list.
     */
    public final List<District> districts;
    public final String name;
    public final String phone;
    /**
     * Though deprecated, it is still read at index 6, written by the marshaller and included in
     * equals and hashCode.
     */
    @Deprecated
    public final Boolean questioner;
    public final Author author;

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"PublicUser"}));
    }

    /**
     * Arguments are stored as given, not copied, so mutating the districts list after a cached
     * toString or hashCode exists leaves that cache describing the old contents.
     */
    public UserFields(String typename, String id, String email, List<District> districts, String name, String phone, @Deprecated Boolean questioner, Author author) {
        // Fails fast on a null typename, because equals and hashCode call methods on typename
        // without a null guard.
        Utils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        this.id = id;
        this.email = email;
        this.districts = districts;
        this.name = name;
        this.phone = phone;
        this.questioner = questioner;
        this.author = author;
    }

    /**
     * Builds the text on the first call and returns the cached copy after that. Keys use the
     * response names, such as _id, not the Java field names, and null fields print as null.
     * Example: typename PublicUser with every other field null gives
     * UserFields{__typename=PublicUser, _id=null, email=null, districts=null, name=null,
     * phone=null, questioner=null, author=null}.
     */
    public String toString() {
        if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("UserFields{");
            builder.append("__typename=");
            builder.append(this.typename);
            builder.append(", ");
            builder.append("_id=");
            builder.append(this.id);
            builder.append(", ");
            builder.append("email=");
            builder.append(this.email);
            builder.append(", ");
            builder.append("districts=");
            builder.append(this.districts);
            builder.append(", ");
            builder.append("name=");
            builder.append(this.name);
            builder.append(", ");
            builder.append("phone=");
            builder.append(this.phone);
            builder.append(", ");
            builder.append("questioner=");
            builder.append(this.questioner);
            builder.append(", ");
            builder.append("author=");
            builder.append(this.author);
            builder.append("}");
            // Threads racing here may each build the string; the fields are final, so every write
            // stores identical text.
            this.$toString = builder.toString();
        }

        return this.$toString;
    }

    public String name() {
        return this.name;
    }

    public String email() {
        return this.email;
    }

    public String phone() {
        return this.phone;
    }

    public Author author() {
        return this.author;
    }

    public List<District> districts() {
        return this.districts;
    }

    /**
     * Compares every data field and ignores the cache fields. typename uses equals directly since
     * the constructor forbids null; each other field counts as equal when both sides are null or
     * equals holds, so a null email never matches a set one.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof UserFields) {
                UserFields other = (UserFields)o;
                if (this.typename.equals(other.typename) && (this.id == null ? other.id == null : this.id.equals(other.id)) && (this.email == null ? other.email == null : this.email.equals(other.email)) && (this.districts == null ? other.districts == null : this.districts.equals(other.districts)) && (this.name == null ? other.name == null : this.name.equals(other.name)) && (this.phone == null ? other.phone == null : this.phone.equals(other.phone)) && (this.questioner == null ? other.questioner == null : this.questioner.equals(other.questioner))) {
                    // author is checked last: both null gives true, exactly one null gives false,
                    // otherwise Author.equals decides.
                    if (this.author == null) {
                        if (other.author == null) {
                            return true;
                        }
                    } else if (this.author.equals(other.author)) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Computed once and memoized. Starting from 1, the prefix is (1 * 1000003 ^ typename hash) *
     * 1000003, that is 1000003 xor the typename hash, times 1000003; each later field is folded in
     * declaration order as (h ^ fieldHash) * 1000003, the last one without the trailing multiply.
     * Null fields contribute 0, and int arithmetic wraps on overflow.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int hash = 1;
            hash = (hash * 1000003 ^ this.typename.hashCode()) * 1000003;
            String text = this.id;
            // Pre-set to 0 so only a non-null author below has to overwrite it.
            int authorHash = 0;
            int idHash;
            if (text == null) {
                idHash = 0;
            } else {
                idHash = text.hashCode();
            }

            text = this.email;
            int emailHash;
            if (text == null) {
                emailHash = 0;
            } else {
                emailHash = text.hashCode();
            }

            // District hashes include ActivationType.hashCode, which Java enums inherit from
            // Object identity, so this part of the hash can differ between JVM runs even for equal
            // data.
            List districtList = this.districts;
            int districtsHash;
            if (districtList == null) {
                districtsHash = 0;
            } else {
                districtsHash = districtList.hashCode();
            }

            String value = this.name;
            int nameHash;
            if (value == null) {
                nameHash = 0;
            } else {
                nameHash = value.hashCode();
            }

            value = this.phone;
            int phoneHash;
            if (value == null) {
                phoneHash = 0;
            } else {
                phoneHash = value.hashCode();
            }

            Boolean questionerValue = this.questioner;
            int questionerHash;
            if (questionerValue == null) {
                questionerHash = 0;
            } else {
                questionerHash = questionerValue.hashCode();
            }

            Author authorValue = this.author;
            if (authorValue != null) {
                authorHash = authorValue.hashCode();
            }

            // Uses the same fields equals compares, so equal objects get equal hashes.
            this.$hashCode = ((((((hash ^ idHash) * 1000003 ^ emailHash) * 1000003 ^ districtsHash) * 1000003 ^ nameHash) * 1000003 ^ phoneHash) * 1000003 ^ questionerHash) * 1000003 ^ authorHash;
            // Set after $hashCode: a thread whose volatile read sees the flag true is also
            // guaranteed to see the stored hash.
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * Author object under the user's author field; only typename is required, while department and
     * authorType may be null.
     */
    public static class Author {
        /**
         * AuthorMapper reads and AuthorMarshaller writes these three entries by index, so their
         * order must stay aligned with both.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("department", "department", null, true, Collections.emptyList()), ResponseField.forString("authorType", "authorType", null, true, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String typename;
        public final String department;
        public final String authorType;

        public Author(String typename, String department, String authorType) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.department = department;
            this.authorType = authorType;
        }

        /**
         * Cached like the outer toString; for example, typename X with both other fields null
         * prints Author{__typename=X, department=null, authorType=null}.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Author{");
                builder.append("__typename=");
                builder.append(this.typename);
                builder.append(", ");
                builder.append("department=");
                builder.append(this.department);
                builder.append(", ");
                builder.append("authorType=");
                builder.append(this.authorType);
                builder.append("}");
                this.$toString = builder.toString();
            }

            return this.$toString;
        }

        public String department() {
            return this.department;
        }

        /**
         * Matches when typename is equal and department and authorType are each both null or
         * equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Author) {
                    Author other = (Author) o;
                    if (this.typename.equals(other.typename) && (this.department == null ? other.department == null : this.department.equals(other.department)) && (this.authorType == null ? other.authorType == null : this.authorType.equals(other.authorType))) {
                        return true;
                    }
                }

                return false;
            }
        }

        /**
         * Same scheme as UserFields.hashCode with two folded fields; authorTypeHash starts at 0 so
         * a null authorType needs no branch of its own.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hash = 1;
                hash = (hash * 1000003 ^ this.typename.hashCode()) * 1000003;
                String value = this.department;
                int authorTypeHash = 0;
                int departmentHash;
                if (value == null) {
                    departmentHash = 0;
                } else {
                    departmentHash = value.hashCode();
                }

                value = this.authorType;
                if (value != null) {
                    authorTypeHash = value.hashCode();
                }

                this.$hashCode = (hash ^ departmentHash) * 1000003 ^ authorTypeHash;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Reads the three fields in FIELDS order and builds the Author; a null typename from the
         * reader reaches the constructor check and throws.
         */
        public static final class AuthorMapper implements d.c.a.h.l_2<Author> {
            public Author a(n_2 responseReader) {
                String typename = responseReader.g(Author.FIELDS[0]);
                String department = responseReader.g(Author.FIELDS[1]);
                String authorType = responseReader.g(Author.FIELDS[2]);
                return new Author(typename, department, authorType);
            }
        }
    }

    /**
     * Report group of a district. Unlike the other nested types, every field is required: FIELDS
     * marks none optional and the constructor null-checks all three, which is why equals and
     * hashCode use the fields without null guards.
     */
    public static class ReportGroup {
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String typename;
        public final String id;
        public final String name;

        public ReportGroup(String typename, String id, String name) {
            // Checks run in field order, so with both typename and id null the error message names
            // __typename.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "_id == null");
            this.id = id;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("ReportGroup{");
                builder.append("__typename=");
                builder.append(this.typename);
                builder.append(", ");
                builder.append("_id=");
                builder.append(this.id);
                builder.append(", ");
                builder.append("name=");
                builder.append(this.name);
                builder.append("}");
                this.$toString = builder.toString();
            }

            return this.$toString;
        }

        public String _id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof ReportGroup) {
                    ReportGroup other = (ReportGroup) o;
                    if (this.typename.equals(other.typename) && this.id.equals(other.id) && this.name.equals(other.name)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hash = 1;
                hash = (hash * 1000003 ^ this.typename.hashCode()) * 1000003;
                // With no null cases, the hash is the typename prefix xor the id hash, times
                // 1000003, xor the name hash.
                this.$hashCode = (hash ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * _id goes through the CustomTypeField cast and its result is cast to String; if the
         * reader yields a null id or name, the constructor rejects it.
         */
        public static final class ReportGroupMapper implements d.c.a.h.l_2<ReportGroup> {
            public UserFields.ReportGroup a(n_2 responseReader) {
                String typename = responseReader.g(UserFields.ReportGroup.FIELDS[0]);
                String id = (String) responseReader.d((ResponseField.CustomTypeField) UserFields.ReportGroup.FIELDS[1]);
                String name = responseReader.g(UserFields.ReportGroup.FIELDS[2]);
                return new UserFields.ReportGroup(typename, id, name);
            }
        }
    }

    /**
     * Named district reference nested inside a District; only typename is required.
     */
    public static class District1 {
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList())
        };

        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String typename;
        public final String name;

        public District1(String typename, String name) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.name = name;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("District1{");
                builder.append("__typename=");
                builder.append(this.typename);
                builder.append(", ");
                builder.append("name=");
                builder.append(this.name);
                builder.append("}");
                this.$toString = builder.toString();
            }

            return this.$toString;
        }

        public String name() {
            return this.name;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof UserFields.District1) {
                    UserFields.District1 other = (UserFields.District1) o;
                    if (this.typename.equals(other.typename) && (this.name == null ? other.name == null : this.name.equals(other.name))) {
                        return true;
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hash = 1;
                hash = (hash * 1000003 ^ this.typename.hashCode()) * 1000003;
                String value = this.name;
                int nameHash;
                if (value == null) {
                    nameHash = 0;
                } else {
                    nameHash = value.hashCode();
                }

                // With a single folded field, the result is the typename prefix xor nameHash, with
                // no multiply after it.
                this.$hashCode = hash ^ nameHash;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Reads typename then name by FIELDS index; DistrictMapper keeps one instance and calls it
         * for each nested district object.
         */
        public static final class District1Mapper implements d.c.a.h.l_2<UserFields.District1> {
            public District1 a(n_2 responseReader) {
                String typename = responseReader.g(UserFields.District1.FIELDS[0]);
                String name = responseReader.g(UserFields.District1.FIELDS[1]);
                return new UserFields.District1(typename, name);
            }
        }
    }

    /**
     * One entry of the user's districts list. authorActivation is stored as an ActivationType enum
     * although the response carries it as a string; district and reportGroup are nested objects
     * that may be null.
     */
    public static class District {
        /**
         * Indexes 2 and 4 are built with forObject and read through nested callbacks in
         * DistrictMapper; DistrictMarshaller writes the same indexes.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("authorActivation", "authorActivation", null, true, Collections.emptyList()), ResponseField.forObject("district", "district", null, true, Collections.emptyList()), ResponseField.forString("role", "role", null, true, Collections.emptyList()), ResponseField.forObject("reportGroup", "reportGroup", null, true, Collections.emptyList())};
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public final String typename;
        /**
         * Null when the response had no value; DistrictMapper turns the text into a constant.
         */
        public final ActivationType authorActivation;
        public final District1 district;
        @Deprecated
        public final String role;
        public final ReportGroup reportGroup;

        public District(String typename, ActivationType authorActivation, District1 district, @Deprecated String role, ReportGroup reportGroup) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.authorActivation = authorActivation;
            this.district = district;
            this.role = role;
            this.reportGroup = reportGroup;
        }

        /**
         * Cached like UserFields.toString; the nested district and reportGroup print through their
         * own cached toString.
         */
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("District{");
                builder.append("__typename=");
                builder.append(this.typename);
                builder.append(", ");
                builder.append("authorActivation=");
                builder.append(this.authorActivation);
                builder.append(", ");
                builder.append("district=");
                builder.append(this.district);
                builder.append(", ");
                builder.append("role=");
                builder.append(this.role);
                builder.append(", ");
                builder.append("reportGroup=");
                builder.append(this.reportGroup);
                builder.append("}");
                this.$toString = builder.toString();
            }

            return this.$toString;
        }

        public ActivationType authorActivation() {
            return this.authorActivation;
        }

        public District1 district() {
            return this.district;
        }

        public String role() {
            return this.role;
        }

        public ReportGroup reportGroup() {
            return this.reportGroup;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof UserFields.District) {
                    UserFields.District other = (UserFields.District) o;
                    // Enum values compare by equals, which for enums is identity; each nullable
                    // field matches when both sides are null or equal.
                    if (this.typename.equals(other.typename) && (this.authorActivation == null ? other.authorActivation == null : this.authorActivation.equals(other.authorActivation)) && (this.district == null ? other.district == null : this.district.equals(other.district)) && (this.role == null ? other.role == null : this.role.equals(other.role))) {
                        // reportGroup is checked last and follows the same both-null-or-equal
                        // rule.
                        if (this.reportGroup == null) {
                            if (other.reportGroup == null) {
                                return true;
                            }
                        } else if (this.reportGroup.equals(other.reportGroup)) {
                            return true;
                        }

                        return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        /**
         * Same folding scheme over four nullable fields; reportGroupHash starts at 0 so only a
         * non-null reportGroup overwrites it.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hash = 1;
                hash = (hash * 1000003 ^ this.typename.hashCode()) * 1000003;
                ActivationType activation = this.authorActivation;
                int reportGroupHash = 0;
                int activationHash;
                if (activation == null) {
                    activationHash = 0;
                } else {
                    activationHash = activation.hashCode();
                }

                District1 districtValue = this.district;
                int districtHash;
                if (districtValue == null) {
                    districtHash = 0;
                } else {
                    districtHash = districtValue.hashCode();
                }

                String roleValue = this.role;
                int roleHash;
                if (roleValue == null) {
                    roleHash = 0;
                } else {
                    roleHash = roleValue.hashCode();
                }

                ReportGroup reportGroupValue = this.reportGroup;
                if (reportGroupValue != null) {
                    reportGroupHash = reportGroupValue.hashCode();
                }

                // Fields fold in declaration order, the same fields equals compares.
                this.$hashCode = ((((hash ^ activationHash) * 1000003 ^ districtHash) * 1000003 ^ roleHash) * 1000003 ^ reportGroupHash);
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one District1Mapper and one ReportGroupMapper for every district it parses;
         * neither has fields, so reuse carries no state between calls.
         */
        public static final class DistrictMapper implements d.c.a.h.l_2<UserFields.District> {
            public final District1.District1Mapper district1Mapper = new District1.District1Mapper();
            public final ReportGroup.ReportGroupMapper reportGroupMapper = new ReportGroup.ReportGroupMapper();

            public UserFields.District a(n_2 responseReader) {
                String typename = responseReader.g(UserFields.District.FIELDS[0]);
                String rawActivation = responseReader.g(UserFields.District.FIELDS[1]);
                ActivationType authorActivation = null;
                // A null raw value skips the scan and leaves the field null. The scan walks
                // values() in declaration order and stops at the first constant whose rawValue
                // equals the text, case-sensitively.
                if (rawActivation != null) {
                    // Raw values without a matching constant map to $UNKNOWN
                    authorActivation = ActivationType.$UNKNOWN;
                    for (ActivationType candidate : ActivationType.values()) {
                        if (candidate.rawValue.equals(rawActivation)) {
                            authorActivation = candidate;
                            break;
                        }
                    }
                }
                // The reader gets a callback that forwards to the shared district1Mapper, and its
                // result is cast back to District1.
                UserFields.District1 district = (UserFields.District1) responseReader.f(UserFields.District.FIELDS[2], new n_2.d_2() {
                    public UserFields.District1 a(n_2 reader) {
                        return DistrictMapper.this.district1Mapper.a(reader);
                    }
                });
                String role = responseReader.g(UserFields.District.FIELDS[3]);
                UserFields.ReportGroup reportGroup = (UserFields.ReportGroup) responseReader.f(UserFields.District.FIELDS[4], new n_2.d_2() {
                    public UserFields.ReportGroup a(n_2 reader) {
                        return DistrictMapper.this.reportGroupMapper.a(reader);
                    }
                });
                return new UserFields.District(typename, authorActivation, district, role, reportGroup);
            }
        }
    }

    /**
     * Entry point for parsing a user. It owns the DistrictMapper that every DistrictReaderCallback
     * reaches through mapper.districtMapper, so all list items share that one instance.
     */
    public static final class UserFieldsMapper implements d.c.a.h.l_2<UserFields> {

        public final District.DistrictMapper districtMapper = new District.DistrictMapper();
        public final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

        @Override
        public UserFields a(n_2 responseReader) {
            String typename = responseReader.g(UserFields.FIELDS[0]);
            // FIELDS[1] was built with forCustomType, so the cast holds; the returned value is
            // then cast to String.
            String id = (String) responseReader.d((ResponseField.CustomTypeField) FIELDS[1]);
            String email = responseReader.g(FIELDS[2]);
            // Each list item gets a fresh DistrictReaderCallback bound to this mapper, which
            // forwards to districtMapper; the result is an untyped List handed to the
            // constructor's List<District> parameter.
            List districts = responseReader.e(FIELDS[3], new n_2.c() {
                public UserFields.District a(n_2.b listItemReader) {
                    return (UserFields.District) listItemReader.a(new DistrictReaderCallback(UserFieldsMapper.this));
                }
            });
            String name = responseReader.g(FIELDS[4]);
            String phone = responseReader.g(FIELDS[5]);
            Boolean questioner = responseReader.b(FIELDS[6]);
            // The author callback forwards to authorMapper, and its result is cast to Author.
            UserFields.Author author = (UserFields.Author) responseReader.f(UserFields.FIELDS[7], new n_2.d_2() {
                public UserFields.Author a(n_2 reader) {
                    return authorMapper.a(reader);
                }
            });
            // Fields reach the constructor in declaration order; only a null typename makes it
            // throw.
            return new UserFields(typename, id, email, districts, name, phone, questioner, author);
        }
    }
}
