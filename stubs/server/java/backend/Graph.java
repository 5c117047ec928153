// Stand-in for the app's backend, for local runs and tests: runs the app's GraphQL documents
// against schema.graphqls with graphql-java, answering from the Store.
package backend;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Graph {
    private final Store store;
    private final GraphQL graphQL;

    Graph(Store store) {
        this.store = store;
        String sdl;
        try (InputStream in = Graph.class.getClassLoader().getResourceAsStream("backend/schema.graphqls")) {
            if (in == null) throw new IllegalStateException("backend/schema.graphqls not on the class path");
            sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("districts", open(env -> list(store.districts.values(), Graph::district)))
                        .dataFetcher("reportGroups", open(env -> groups(env, Store.REPORT_GROUP)))
                        .dataFetcher("pilotGroups", open(env -> groups(env, Store.PILOT_GROUP)))
                        .dataFetcher("user", authed((u, env) -> user(u)))
                        .dataFetcher("lorbevio", authed((u, env) -> list(store.district(env.getArgument("district")).signalTypes, Graph::signalType))))
                .type("Mutation", t -> t
                        .dataFetcher("updateAuthorProfile", authed((u, env) -> user(store.updateProfile(u, env.getArgument("input")))))
                        .dataFetcher("addWithVerification", authed((u, env) -> {
                            Store.Report r = store.addReport(u, env.getArgument("input"), env.getArgument("author"), env.getArgument("isAnonymous"));
                            return map("_id", r.id, "ownerSecret", r.ownerSecret);
                        })))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring)).build();
    }

    /** Runs one request; user is null on the open endpoint. Returns the response in spec form. */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, Store.User user) {
        ExecutionInput.Builder in = ExecutionInput.newExecutionInput().query(query == null ? "" : query).operationName(operationName);
        if (variables != null) in.variables(variables);
        Map<Object, Object> ctx = new LinkedHashMap<>();
        if (user != null) ctx.put(Store.User.class, user);
        in.graphQLContext(ctx);
        return graphQL.execute(in.build()).toSpecification();
    }

    interface Authed {
        Object get(Store.User user, DataFetchingEnvironment env);
    }

    /** A field anyone may read; a refusal becomes a GraphQL error with the field null. */
    private static DataFetcher<Object> open(DataFetcher<Object> f) {
        return env -> {
            try {
                return f.get(env);
            } catch (Store.Refused e) {
                return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(e.getMessage()).build()).build();
            }
        };
    }

    /** A field that needs the user of the request's token (only given on /graphql/). */
    private static DataFetcher<Object> authed(Authed f) {
        return open(env -> {
            Store.User u = env.getGraphQlContext().get(Store.User.class);
            if (u == null) throw new Store.Refused(401, "authentication required");
            return f.get(u, env);
        });
    }

    private List<Object> groups(DataFetchingEnvironment env, String type) {
        return list(store.district(env.getArgument("district")).groups(type), Graph::group);
    }

    static <T> List<Object> list(Iterable<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Object group(Store.Group g) {
        return map("_id", g.id, "name", g.name, "groupType", g.groupType);
    }

    static Object signalType(Store.SignalType t) {
        return map("_id", t.id, "type", t.type, "description", t.description);
    }

    static Object capability(Store.Capability c) {
        return map("active", c.active, "anonymous", c.anonymous);
    }

    static Object district(Store.District d) {
        return map("name", d.name,
                "capabilities", map("reporting", map("mobile", map(
                        "professionalReports", capability(d.professionals),
                        "citizenReports", capability(d.citizens)))),
                "reportGroups", list(d.groups, Graph::group));
    }

    static Object user(Store.User u) {
        return map("_id", u.id, "email", u.email, "name", u.name, "phone", u.phone, "questioner", false,
                "author", map("department", u.department, "authorType", u.type.toLowerCase()),
                "districts", list(u.districts, m -> map("authorActivation", m.activation, "district", district(m.district),
                        "role", m.role, "reportGroup", group(m.group))));
    }
}
