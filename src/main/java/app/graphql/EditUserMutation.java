/*
 * Describes the EditUser GraphQL mutation: its operation text, its name, its one required input
 * variable, and the response model that input produces. A caller builds it with a
 * RegistrationInput, which Variables stores in an ordered map and hands to the writer wrapped in a
 * RegistrationMarshaller. Responses are read by Data.Mapper, which reaches
 * UpdateAuthorProfile.Mapper through UpdateAuthorProfileReader; that mapper reads the typename and
 * then the userFields fragment through UserFields.UserFieldsMapper. Data.a and
 * UpdateAuthorProfileMarshaller write the same model back out.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.request.RegistrationInput;
import app.request.RegistrationMarshaller;
import app.user.query.UserFields;

public final class EditUserMutation implements d.c.a.h.g<EditUserMutation.Data> {
  /**
   * One shared name object; its a() returns "EditUser", the same name the mutation has in b()'s
   * text.
   */
  public static final d.c.a.h.i_2 OPERATION_NAME = new d.c.a.h.i_2() {
    public String a() {
      return "EditUser";
    }
  };
  
  public final EditUserMutation.Variables variables;

  /**
   * The input is checked before Variables is built, so a null never reaches the value map or the
   * marshaller.
   */
  public EditUserMutation(RegistrationInput updateAuthorProfileInput) {
    Utils.checkNotNull(updateAuthorProfileInput, "updateAuthorProfileInput == null");
    this.variables = new Variables(updateAuthorProfileInput);
  }

  public String e() {
    return "f6397826590a3b021387f7e7e0e2ca36d4fba9b9cb0da41250a46c19cd72d451";
  }

  /**
   * Full operation text: the mutation plus the userFields fragment it spreads; the field names in
   * FIELDS must stay in step with it.
   */
  public String b() {
    return "mutation EditUser($updateAuthorProfileInput: UpdateAuthorProfileInput!) {\n  updateAuthorProfile(input: $updateAuthorProfileInput) {\n    __typename\n    ...userFields\n  }\n}\nfragment userFields on PublicUser {\n  __typename\n  _id\n  email\n  districts {\n    __typename\n    authorActivation\n    district {\n      __typename\n      name\n    }\n    role\n    reportGroup {\n      __typename\n      _id\n      name\n    }\n  }\n  name\n  phone\n  questioner\n  author {\n    __typename\n    department\n    authorType\n  }\n}";
  }

  public d.c.a.h.i_2 a() {
    return OPERATION_NAME;
  }

  /**
   * A new Data.Mapper on each call, so its nested mappers are not shared between calls.
   */
  public d.c.a.h.l_2<EditUserMutation.Data> f() {
    return new EditUserMutation.Data.Mapper();
  }

  public d.c.a.h.h.b d() {
    return this.variables;
  }

  /**
   * Narrows the generic data to Data by cast; an object of any other type fails with
   * ClassCastException.
   */
  public Object c(d.c.a.h.h.a data) {
    return (Data) data;
  }

  public static final class Variables extends d.c.a.h.h.b {
    /**
     * LinkedHashMap keeps variables in insertion order; transient keeps this derived map out of
     * Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap();

    public final RegistrationInput updateAuthorProfileInput;

    public Variables(RegistrationInput updateAuthorProfileInput) {
      this.updateAuthorProfileInput = updateAuthorProfileInput;
      this.valueMap.put("updateAuthorProfileInput", updateAuthorProfileInput);
    }

    public d.c.a.h.d_2 a() {
      return new d.c.a.h.d_2() {
        public void a(d.c.a.h.e writer) {
          // The variable name here must match $updateAuthorProfileInput in the operation text and
          // the variableName in Data.FIELDS.
          writer.b("updateAuthorProfileInput", new RegistrationMarshaller(updateAuthorProfileInput));
        }
      };
    }

    /**
     * Read-only view of the map; callers cannot add or remove variables through it.
     */
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(this.valueMap);
    }
  }

  public static class UpdateAuthorProfile {
    /**
     * Index 0 is the required typename; index 1 is the fragment slot, carrying a PublicUser type
     * condition, the type the userFields fragment is declared on.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"PublicUser"})))
    };

    public final String typename;

    public final Fragments fragments;

    /**
     * Built lazily by toString; volatile so a value stored by one thread is visible to others,
     * transient so it is not serialized.
     */
    public volatile transient String toStringCache;

    public volatile transient int hashCodeCache;

    /**
     * Set only after hashCodeCache is stored; both are volatile, so a thread that reads true here
     * also sees the stored hash.
     */
    public volatile transient boolean hashCodeComputed;

    /**
     * Both arguments are required; a null in either throws at construction.
     */
    public UpdateAuthorProfile(String typename, Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateAuthorProfile) {
        UpdateAuthorProfile that = (UpdateAuthorProfile) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Seeds with 1, and for each field multiplies by 1000003 then XORs that field's hash, with int
     * overflow wrapping; caching is possible because both fields are final.
     */
    public int hashCode() {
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

    public String toString() {
      if (toStringCache == null) {
        toStringCache = "UpdateAuthorProfile{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements d.c.a.h.l_2<UpdateAuthorProfile> {
      public final Fragments.Builder fragmentsBuilder = new Fragments.Builder();

      public UpdateAuthorProfile a(d.c.a.h.n_2 responseReader) {
        final d.c.a.m.m.a fieldReader = (d.c.a.m.m.a) responseReader;
        final String __typename = fieldReader.g(FIELDS[0]);
        final Fragments fragments = (Fragments) fieldReader.c(FIELDS[1], new d.c.a.h.n_2.a() {
          // conditionalType is not consulted: any fragment reaching this callback is parsed as
          // userFields, and a null result throws before Fragments is built.
          public Object a(String conditionalType, d.c.a.h.n_2 responseReader) {
            UserFields userFields = fragmentsBuilder.userFieldsBuilder.a(responseReader);
            Utils.checkNotNull(userFields, "userFields == null");
            return new Fragments(userFields);
          }
        });
        return new UpdateAuthorProfile(__typename, fragments);
      }
    }

    public static class Fragments {
      public final UserFields userFields;

      public volatile transient String toStringCache;

      public volatile transient int hashCodeCache;

      public volatile transient boolean hashCodeComputed;

      public Fragments(UserFields userFields) {
        Utils.checkNotNull(userFields, "userFields == null");
        this.userFields = userFields;
      }

      public UserFields userFields() {
        return this.userFields;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.userFields.equals(that.userFields);
        }
        return false;
      }

      /**
       * Single-field hash: 1000003 XOR userFields.hashCode(), computed once and then cached.
       */
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= userFields.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "userFields=" + userFields
            + "}";
        }
        return toStringCache;
      }

      /**
       * Holds one UserFieldsMapper, so the enclosing Mapper reuses it for every object it parses.
       */
      public static final class Builder {
        public final UserFields.UserFieldsMapper userFieldsBuilder = new UserFields.UserFieldsMapper();
      }
    }
  }

  public static class Data implements d.c.a.h.h.a {
    public static final ResponseField[] FIELDS;

    static {
      // Builds the argument map input -> {kind: Variable, variableName: updateAuthorProfileInput},
      // so the field's input refers to the request variable rather than a literal; both maps are
      // wrapped read-only.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArguments = new HashMap<>(2);
      inputArguments.put("kind", "Variable");
      inputArguments.put("variableName", "updateAuthorProfileInput");
      arguments.put("input", Collections.unmodifiableMap(inputArguments));
      // The field is marked optional (true), which is why the Data constructor, equals and
      // hashCode all accept a null updateAuthorProfile.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("updateAuthorProfile", "updateAuthorProfile", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }

    public final UpdateAuthorProfile updateAuthorProfile;

    public volatile transient String toStringCache;

    public volatile transient int hashCodeCache;

    public volatile transient boolean hashCodeComputed;

    public Data(UpdateAuthorProfile updateAuthorProfile) {
      this.updateAuthorProfile = updateAuthorProfile;
    }

    public d.c.a.h.m_2 a() {
      return new d.c.a.h.m_2() {
        public void a(d.c.a.h.o_2 writer) {
          // A null updateAuthorProfile is passed on as null rather than wrapped in a marshaller.
          writer.h(FIELDS[0], updateAuthorProfile != null ? new UpdateAuthorProfileMarshaller(updateAuthorProfile) : null);
        }
      };
    }

    public UpdateAuthorProfile updateAuthorProfile() {
      return this.updateAuthorProfile;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.updateAuthorProfile == null ? that.updateAuthorProfile == null : this.updateAuthorProfile.equals(that.updateAuthorProfile));
      }
      return false;
    }

    /**
     * Worked example: with updateAuthorProfile null, h = 1 * 1000003 = 1000003, and XOR with 0
     * leaves 1000003.
     */
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateAuthorProfile == null) ? 0 : updateAuthorProfile.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "updateAuthorProfile=" + updateAuthorProfile
          + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements d.c.a.h.l_2 {
      public final UpdateAuthorProfile.Mapper updateAuthorProfileFieldMapper = new UpdateAuthorProfile.Mapper();

      /**
       * Nested reading goes through UpdateAuthorProfileReader, which reuses this Mapper's
       * updateAuthorProfileFieldMapper for the object.
       */
      public Object a(d.c.a.h.n_2 responseReader) {
        // Whatever f returns is cast and stored, null included, since Data accepts a null
        // updateAuthorProfile.
        final UpdateAuthorProfile updateAuthorProfile = (UpdateAuthorProfile) responseReader.f(FIELDS[0], new UpdateAuthorProfileReader(this));
        return new Data(updateAuthorProfile);
      }
    }
  }
}
