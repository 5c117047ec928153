/*
 * Defines a GraphQL query without variables that fetches a user object and applies the userFields
 * fragment to it, along with the result types and the code that reads and writes them. Reading
 * starts at UserDataMapper, which hands a UserObjectReader built from itself to the read of the
 * nullable user field. UserMapper reads __typename, then reads the fragment field with a callback
 * that builds UserFields through the UserFieldsMapper held by UserFragmentsMapper and wraps the
 * result in UserFragments. Writing goes through UserData, which passes a UserMarshaller for a
 * present user and null otherwise. User, UserFragments and UserData hold final fields, reject
 * nulls where the response requires values, and cache hashCode and toString.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import app.user.query.UserFields;

public final class UserQuery implements d.c.a.h.j_2<UserQuery.UserData> {

    /**
     * Shared instance returned by a(); its name matches the operation name "User" in the text
     * returned by b().
     */
    public static final d.c.a.h.i_2 operationName = new d.c.a.h.i_2() {
        @Override
        public String a() {
            return "User";
        }
    };

    /**
     * d() returns this same shared field, since the query text declares no variables.
     */
    public final d.c.a.h.h.b emptyVariables = d.c.a.h.h.a_4;

    @Override
    public d.c.a.h.i_2 a() {
        return operationName;
    }

    @Override
    public String b() {
        // The fragment's type condition, PublicUser, must match the type list in User.FIELDS[1].
        return "query User {\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...userFields\n" +
                "  }\n" +
                "}\n" +
                "fragment userFields on PublicUser {\n" +
                "  __typename\n" +
                "  _id\n" +
                "  email\n" +
                "  districts {\n" +
                "    __typename\n" +
                "    authorActivation\n" +
                "    district {\n" +
                "      __typename\n" +
                "      name\n" +
                "    }\n" +
                "    role\n" +
                "    reportGroup {\n" +
                "      __typename\n" +
                "      _id\n" +
                "      name\n" +
                "    }\n" +
                "  }\n" +
                "  name\n" +
                "  phone\n" +
                "  questioner\n" +
                "  author {\n" +
                "    __typename\n" +
                "    department\n" +
                "    authorType\n" +
                "  }\n" +
                "}";
    }

    @Override
    public String e() {
        return "3409939937bcd4206c1644512dd0cdfdd90b6e77b2f96eecf5e874d889efcad5";
    }

    @Override
    public Object c(d.c.a.h.h.a data) {
        // The cast throws ClassCastException for any data object that is not a UserData.
        return (UserQuery.UserData) data;
    }

    @Override
    public d.c.a.h.h.b d() {
        return emptyVariables;
    }

    @Override
    public d.c.a.h.l_2<UserQuery.UserData> f() {
        // Each call returns a new mapper holding its own chain of mappers down to the
        // UserFieldsMapper.
        return new UserQuery.UserData.UserDataMapper();
    }

    public static class User {

        /**
         * Both entries use the response name __typename: index 0 reads it as a plain string, and
         * index 1 is the fragment field whose userFields selection applies only when the type is
         * PublicUser.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"PublicUser"})))
        };

        public final String typename;

        public final UserQuery.User.UserFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCalculated;

        /**
         * Both arguments are required; a null __typename or a null fragments value throws inside
         * the constructor.
         */
        public User(final String typename, final UserQuery.User.UserFragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public UserQuery.User.UserFragments fragments() {
            return this.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserQuery.User) {
                UserQuery.User that = (UserQuery.User) o;
                // Both fields are compared with equals directly because the constructor rules out
                // null for either one.
                return ((this.typename.equals(that.typename)) && (this.fragments.equals(that.fragments)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                // Worked form: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
                // fragments.hashCode(), wrapping on int overflow; the value is stored before the
                // volatile flag, so a thread that sees the flag also sees the value.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "User{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class UserMapper implements d.c.a.h.l_2<UserQuery.User> {
            public final UserQuery.User.UserFragments.UserFragmentsMapper fragmentsMapper = new UserQuery.User.UserFragments.UserFragmentsMapper();

            @Override
            public UserQuery.User a(d.c.a.h.n_2 reader) {
                // The cast requires a d.c.a.m.m.a reader; __typename is read from FIELDS[0] first,
                // then FIELDS[1] is read with a callback that builds the fragments.
                d.c.a.m.m.a responseReader = (d.c.a.m.m.a) reader;
                // The result is cast to UserFragments; if this read yields null, the User
                // constructor's fragments check throws.
                return new UserQuery.User(responseReader.g(FIELDS[0]), (UserQuery.User.UserFragments) responseReader.c(UserQuery.User.FIELDS[1], new d.c.a.h.n_2.a() {
                    @Override
                    public Object a(String conditionalType, d.c.a.h.n_2 reader) {
                        // conditionalType is not consulted, since the field carries a single
                        // PublicUser condition, so the callback always maps the reader with the
                        // UserFieldsMapper held by this mapper's fragmentsMapper.
                        UserFields userFields = UserQuery.User.UserMapper.this.fragmentsMapper.userFieldsMapper.a(reader);
                        Utils.checkNotNull(userFields, "userFields == null");
                        return new UserQuery.User.UserFragments(userFields);
                    }
                }));
            }
        }

        public static class UserFragments {

            public final UserFields userFields;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCalculated;

            /**
             * userFields is required; UserFragments holds only this one fragment, so its equality,
             * hash and text depend on it alone.
             */
            public UserFragments(UserFields userFields) {
                Utils.checkNotNull(userFields, "userFields == null");
                this.userFields = userFields;
            }

            public UserFields userFields() {
                return this.userFields;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UserQuery.User.UserFragments) {
                    UserQuery.User.UserFragments that = (UserQuery.User.UserFragments) o;
                    return ((this.userFields.equals(that.userFields)));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCalculated) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userFields.hashCode();
                    this.cachedHashCode = h;
                    this.hashCalculated = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "userFields=" + this.userFields
                            + "}";
                }
                return this.cachedToString;
            }

            /**
             * Implements no interface and has no mapping method; it only holds the
             * UserFieldsMapper that UserMapper's fragment callback reaches through its field.
             */
            public static final class UserFragmentsMapper {
                public final UserFields.UserFieldsMapper userFieldsMapper = new UserFields.UserFieldsMapper();
            }
        }
    }

    public static class UserData implements d.c.a.h.h.a {

        /**
         * The single user field is declared nullable, which matches the constructor and the
         * marshalling code, since both accept a missing user.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("user", "user", null, true, Collections.emptyList())
        };

        public final UserQuery.User user;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCalculated;

        public UserData(UserQuery.User user2) {
            this.user = user2;
        }

        @Override
        public d.c.a.h.m_2 a() {
            return new d.c.a.h.m_2() {
                @Override
                public void a(d.c.a.h.o_2 writer) {
                    // A null user reaches the writer as a null marshaller instead of a
                    // UserMarshaller around a missing object.
                    UserMarshaller userMarshaller = user != null ? new UserMarshaller(user) : null;
                    writer.h(UserQuery.UserData.FIELDS[0], userMarshaller);
                }
            };
        }

        public UserQuery.User user() {
            return this.user;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserQuery.UserData) {
                UserQuery.UserData that = (UserQuery.UserData) o;
                // Equality depends on the user alone, compared null-safely.
                return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCalculated) {
                int h = 1;
                // Worked value: a null user gives 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (this.user == null) ? 0 : this.user.hashCode();
                this.cachedHashCode = h;
                this.hashCalculated = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The nested text comes from User's own toString, which User caches separately.
                this.cachedToString = "Data{"
                        + "user=" + this.user
                        + "}";
            }
            return this.cachedToString;
        }

        public static final class UserDataMapper implements d.c.a.h.l_2<UserQuery.UserData> {
            /**
             * One UserMapper per data mapper; the UserObjectReader built in a() receives this
             * mapper, which holds userMapper.
             */
            public final UserQuery.User.UserMapper userMapper = new UserQuery.User.UserMapper();

            @Override
            public UserQuery.UserData a(d.c.a.h.n_2 reader) {
                UserObjectReader userReader = new UserObjectReader(this);
                // The cast throws ClassCastException if the read returns something other than a
                // User; a null result becomes a UserData without a user.
                return new UserQuery.UserData((UserQuery.User) reader.f(FIELDS[0], userReader));
            }
        }
    }
}
