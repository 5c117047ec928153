/*
 * Lets a generated operation implement only a() to f() while Apollo sees a full Operation whose
 * data type is also its result type. The parse overloads all funnel into the one taking a
 * BufferedSource and adapters, which hands this operation to SimpleOperationResponseParser. The
 * composeRequestBody overloads funnel into the three-argument one. The nested a and b give data
 * and variables the same short-name bridging.
 */
package d.c.a.h;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo's Operation under its obfuscated name, for operations whose data is their result:
 * a() = name, b() = queryDocument, c(data) = wrapData, d() = variables, e() = operationId,
 * f() = responseFieldMapper. Parsing and the request body are Apollo's own.
 */
public interface h<D extends h.a> extends Operation<D, D, h.b> {
    /**
     * Operation.EMPTY_VARIABLES
     */
    h.b a_4 = new h.b();

    i_2 a();

    String b();

    Object c(h.a data);

    /**
     * The interface's a_4, a plain b, is a value with no variables that d() can return.
     */
    h.b d();

    String e();

    l_2<D> f();

    @Override
    default OperationName name() {
        return a();
    }

    @Override
    default String queryDocument() {
        return b();
    }

    @SuppressWarnings("unchecked")
    @Override
    default D wrapData(D data) {
        // Because c takes and returns untyped values, the cast hands its result back as D without
        // a check.
        return (D) c(data);
    }

    @Override
    default h.b variables() {
        return d();
    }

    @Override
    default String operationId() {
        return e();
    }

    @Override
    default ResponseFieldMapper<D> responseFieldMapper() {
        return f();
    }

    @Override
    default Response<D> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    default Response<D> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is written into a new okio Buffer, which is a BufferedSource, so parsing
        // continues through the overload above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    default Response<D> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default Response<D> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults turn off automatic persisted queries and include the query document, so the
        // body carries the full query text.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Operation.Data: a() = marshaller().
     */
    interface a extends Operation.Data {
        m_2 a();

        @Override
        default ResponseFieldMarshaller marshaller() {
            return a();
        }
    }

    /**
     * Operation.Variables: a() = marshaller(), b() = valueMap(). This base has no variables.
     */
    class b extends Operation.Variables {
        /**
         * A plain b writes no fields and reports no values. marshaller() and valueMap() are final
         * and always delegate to a() and b(), so a subclass supplies its variables only by
         * overriding these two.
         */
        public d_2 a() {
            return writer -> { };
        }

        public Map<String, Object> b() {
            return Collections.emptyMap();
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return a();
        }

        @Override
        public final Map<String, Object> valueMap() {
            return b();
        }
    }
}
