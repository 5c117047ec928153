package d.c.a.m.m;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.ArrayList;
import java.util.List;

import d.c.a.h.m_2;
import d.c.a.h.o_2;

/**
 * Apollo's response writer under its obfuscated name. Given a real Apollo writer, it writes
 * through it. Built as a list item's writer from (a, b), it keeps its writes in c until the item
 * is added to the list writer's c, which writes them as one object of the list.
 */
public class b implements o_2 {
    /**
     * The operation variables and scalar adapters of Apollo's writer, carried into item writers;
     * Apollo's writer applies them itself.
     */
    public final Operation.Variables a;

    public final ScalarTypeAdapters b;

    /**
     * The writes kept by a list item's writer, each a marshaller of one field.
     */
    public final List<ResponseFieldMarshaller> c = new ArrayList<>();

    public final ResponseWriter writer;

    public b(ResponseWriter writer) {
        this.a = Operation.EMPTY_VARIABLES;
        this.b = ScalarTypeAdapters.DEFAULT;
        this.writer = writer;
    }

    public b(Operation.Variables a, ScalarTypeAdapters b) {
        this.a = a;
        this.b = b;
        this.writer = null;
    }

    public void write(ResponseFieldMarshaller write) {
        if (writer != null) {
            write.marshal(writer);
        } else {
            c.add(write);
        }
    }

    @Override
    public void f(final ResponseField.CustomTypeField field, final Object value) {
        write(w -> w.writeCustom(field, value));
    }

    @Override
    public void g(final ResponseField field, final List values, final o_2.b listWriter) {
        final Operation.Variables variables = a;
        final ScalarTypeAdapters scalarTypeAdapters = b;
        write(w -> w.writeList(field, (List<?>) values, new ResponseWriter.ListWriter<Object>() {
            @Override
            public void write(List<?> items, ResponseWriter.ListItemWriter listItemWriter) {
                listWriter.a(items, new b_2(listItemWriter, variables, scalarTypeAdapters));
            }
        }));
    }

    @Override
    public void h(final ResponseField field, final m_2 marshaller) {
        write(w -> w.writeObject(field, marshaller));
    }

    @Override
    public void i(final ResponseField field, final String value) {
        write(w -> w.writeString(field, value));
    }

    @Override
    public void i(final ResponseField field, final Boolean value) {
        write(w -> w.writeBoolean(field, value));
    }

    /**
     * The list item writer: a = writeObject. Each item's writes added to c are written as one
     * object of the list.
     */
    public static class b_2 implements o_2.a {
        public final Operation.Variables a;

        public final ScalarTypeAdapters b;

        public final List<List<ResponseFieldMarshaller>> c;

        public b_2(final ResponseWriter.ListItemWriter writer, Operation.Variables a, ScalarTypeAdapters b) {
            this.a = a;
            this.b = b;
            this.c = new ArrayList<List<ResponseFieldMarshaller>>() {
                @Override
                public boolean add(final List<ResponseFieldMarshaller> writes) {
                    writer.writeObject(w -> {
                        for (ResponseFieldMarshaller write : writes) {
                            write.marshal(w);
                        }
                    });
                    return super.add(writes);
                }
            };
        }

        @Override
        public void a(m_2 marshaller) {
            d.c.a.m.m.b itemWriter = new d.c.a.m.m.b(a, b);
            marshaller.a(itemWriter);
            c.add(itemWriter.c);
        }
    }
}
