/*
 * Defines the PilotGroupsForDistrict GraphQL query, with its text, id, name and single
 * districtName variable, together with the Data and PilotGroup response models. For parsing, f()
 * hands out a DataMapper. That mapper passes PilotGroupListReader and then PilotGroupFieldReader
 * down to its own PilotGroupMapper, which builds each PilotGroup by reading typename, _id and name
 * by index. Serializing in Data.a() goes the other way and writes each PilotGroup through the same
 * PilotGroup.fields indices. Data and PilotGroup each compute toString and hashCode once and cache
 * the results in volatile fields.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import d.c.a.h.d_2;
import d.c.a.h.e;
import d.c.a.h.h;
import d.c.a.h.i_2;
import d.c.a.h.j_2;
import d.c.a.h.l_2;
import d.c.a.h.m_2;
import d.c.a.h.n_2;
import d.c.a.h.o_2;
import type.CustomType;

public final class PilotGroupsForDistrictQuery implements j_2<PilotGroupsForDistrictQuery.Data> {
  /**
   * The selection here must match the fields arrays: pilotGroups takes $districtName, and each
   * item selects __typename, _id and name, the same order PilotGroup.fields uses.
   */
  public static final String OPERATION_DEFINITION =
    "query PilotGroupsForDistrict($districtName: String!) {\n"
    + "  pilotGroups(district: $districtName) {\n"
    + "    __typename\n"
    + "    _id\n"
    + "    name\n"
    + "  }\n"
    + "}";
  
  /**
   * Returned by e(). It is a fixed literal and is not computed here from OPERATION_DEFINITION, so
   * editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID =
    "1fecbf83cbe7265b18cddc51847b3322cc77671bf7d5b5e7d06ffd3a8d6ff18e";
  
  public static final i_2 operationName = new i_2() {
     public String a() {
      return "PilotGroupsForDistrict";
     }
   };
  
  public final Variables variables;
  
  public PilotGroupsForDistrictQuery(String districtName) {
    // A null districtName fails here, before Variables exists, so a query built through this
    // constructor never carries a null variable.
    Utils.checkNotNull(districtName, "districtName == null");
    
    variables = new Variables(districtName);
  }
  

  public i_2 a() {
    return operationName;
  }
  

  public String e() {
    return OPERATION_ID;
  }
  

  public String b() {
    return OPERATION_DEFINITION;
  }
  

  /**
   * Only casts; an argument that is not a Data throws ClassCastException.
   */
  public Object c(h.a data) {
    return (Data) data;
  }
  

  public h.b d() {
    return variables;
  }

  public l_2<Data> f() {
    // Each call builds a new DataMapper, and with it a new PilotGroupMapper.
    return new Data.DataMapper();
  }
  
  public static final class Variables extends h.b {
    public final String districtName;
    
    /**
     * A LinkedHashMap keeps b() in insertion order, and transient leaves the map out of Java
     * serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    public Variables(String districtName) {
      this.districtName = districtName;
      valueMap.put("districtName", districtName);
    }
    
    @Override
    public d_2 a() {
      return new d_2() {
        @Override public void a(e writer) {
          // Written under the same key as valueMap and the query's $districtName, so the name must
          // change in all three places together.
          writer.d("districtName", districtName);
        }
      };
    }
    
    @Override
    public Map<String, Object> b() {
      // A read-only view: callers cannot alter valueMap, but they see the live map rather than a
      // copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }
  
  
  public static class Data implements h.a {
    public static final ResponseField[] fields;

    static {
      // pilotGroups takes the districtName variable as its "district" argument
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> districtArgument = new HashMap<>(2);
      districtArgument.put("kind", "Variable");
      districtArgument.put("variableName", "districtName");
      arguments.put("district", Collections.unmodifiableMap(districtArgument));
      // The true passed to forList marks pilotGroups as optional, which is why equals and hashCode
      // below treat a null list as a valid value.
      fields = new ResponseField[] {
        ResponseField.forList("pilotGroups", "pilotGroups", Collections.unmodifiableMap(arguments), true, Collections.emptyList())
      };
    }
    
    public final List<PilotGroup> pilotGroups;
    
    public transient volatile String stringCache;
    
    public transient volatile int hashCodeCache;
    
    public transient volatile boolean hashCodeComputed;
    
    public Data(List<PilotGroup> pilotGroups) {
      this.pilotGroups = pilotGroups;
    }
    
    @Override
    public m_2 a() {
      return new m_2() {
        @Override
        public void a(o_2 writer) {
          writer.g(fields[0], pilotGroups, new o_2.b() {
            @Override
            public void a(List items, o_2.a listItemWriter) {
              // Item fields are written by index, so these indices must stay aligned with
              // PilotGroup.fields.
              for (PilotGroup item : (List<PilotGroup>) items) {
                // A fresh writer per item keeps each PilotGroup's three fields apart before its c
                // is added to the list's c.
                d.c.a.m.m.b.b_2 listWriter = (d.c.a.m.m.b.b_2) listItemWriter;
                d.c.a.m.m.b itemWriter = new d.c.a.m.m.b(listWriter.a, listWriter.b);
                itemWriter.i(PilotGroup.fields[0], item.typename);
                itemWriter.f((ResponseField.CustomTypeField) PilotGroup.fields[1], item.pilotId);
                itemWriter.i(PilotGroup.fields[2], item.name);
                listWriter.c.add(itemWriter.c);
              }
            }
          });

        }
      };
    }

    
    @Override
    public String toString() {
      // Built from the list on the first call only, so a later change to the same list object is
      // not reflected in the cached string.
      if (stringCache == null) {
        stringCache = "Data{"
          + "pilotGroups=" + pilotGroups
          + "}";
      }
      return stringCache;
    }
    
    public List<PilotGroup> pilotGroups() {
      return this.pilotGroups;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares null-safely, because the optional pilotGroups field may be null.
        return (this.pilotGroups == null) ? (that.pilotGroups == null) : this.pilotGroups.equals(that.pilotGroups);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null list this gives 1 * 1000003 ^ 0 = 1000003, and that value is cached from
        // then on.
        h ^= (pilotGroups == null) ? 0 : pilotGroups.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }
    
    public static final class DataMapper implements l_2 {
      public final PilotGroup.PilotGroupMapper pilotGroupMapper = new PilotGroup.PilotGroupMapper();
      
      @Override
      public Object a(n_2 reader) {
        final ResponseField field =fields[0];
        // The list reader leads back through PilotGroupFieldReader to this instance's
        // pilotGroupMapper, so one mapper builds every item in the list.
        final List pilotGroups= reader.e(field, new PilotGroupListReader(this));
        return new Data(pilotGroups);
      }
    }
  }

  public static class PilotGroup {
    /**
     * The mapper and the marshaller both address these by position, 0 for __typename, 1 for _id
     * and 2 for name, so reordering them breaks both; false marks each field as required.
     */
    public static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false,CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    public final String typename;

    public final String pilotId;

    public final String name;

    public transient volatile String stringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * Each argument that is null throws through checkNotNull with its GraphQL field name as the
     * message, so a PilotGroup always holds three non-null strings.
     */
    public PilotGroup(String typename, String pilotId, String name) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(pilotId, "_id == null");
      this.pilotId = pilotId;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "PilotGroup{"
                + "__typename=" + typename + ", "
                + "_id=" + pilotId + ", "
                + "name=" + name
                + "}";
      }
      return stringCache;
    }

    public String __typename() {
      return this.typename;
    }

    public String _id() {
      return this.pilotId;
    }

    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PilotGroup) {
        PilotGroup that = (PilotGroup) o;
        // No null checks are needed here, because the constructor already rejects nulls.
        return this.typename.equals(that.typename)
                && this.pilotId.equals(that.pilotId)
                && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Multiplying by 1000003 before each XOR makes the result depend on field order, so equal
        // strings placed in different fields usually hash differently.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pilotId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }


    public static final class PilotGroupMapper implements l_2<PilotGroup> {
      @Override
      public PilotGroup a(n_2 reader) {
        final ResponseField field = fields[0];
        // A reader of any other type than d.c.a.m.m.a throws ClassCastException here.
        final d.c.a.m.m.a responseReader = (d.c.a.m.m.a) reader;
        final String typename = responseReader.g(field);
        // _id is read as the CustomType.ID custom field and cast to String; a value of another
        // type throws ClassCastException.
        final String pilotId = (String) responseReader.d((ResponseField.CustomTypeField) fields[1]);
        final String name = responseReader.g(fields[2]);
        return new PilotGroup(typename, pilotId, name);
      }
    }
  }
}
