// Stand-in for the app's backend, for local runs and tests: GraphQL on /openGraphql/ (open) and
// /graphql/ (Authorization: JWT <token>), REST user/register, user/activate, user/register-pilot and
// vermoeden/{id}/photo, all answered from in-memory state seeded from backend/seed.json.
// No mail is sent: activation codes are written to stdout as "activation code for <email>: <code>".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_BODY = 32 * 1024 * 1024;
    private static final Pattern PHOTO_PATH = Pattern.compile("vermoeden/([^/]+)/photo");

    private final Store store;
    private final Graph graph;
    private final HttpServer http;
    private volatile List<String> unavailable = List.of();

    private BackendServer(int port) throws IOException {
        store = Store.fromSeed("backend/seed.json");
        graph = new Graph(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer s = start(port);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ , the base of every path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- read access and switches for tests ----

    /** The activation code currently valid for this e-mail (the last one logged), or null. */
    public String activationCode(String email) {
        return store.lastCode(email);
    }

    public Store.User user(String email) {
        return store.userByEmail(email);
    }

    /** The user of a token, or null if the token is unknown or the account is deactivated. */
    public Store.User userForToken(String token) {
        return store.userByToken(token);
    }

    public List<Store.User> users() {
        synchronized (store) {
            return new ArrayList<>(store.users.values());
        }
    }

    public List<Store.Report> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports.values());
        }
    }

    public Store.Report report(String id) {
        synchronized (store) {
            return store.reports.get(id);
        }
    }

    public List<Store.District> districts() {
        return new ArrayList<>(store.districts.values());
    }

    /** Sets an account's state (pending, active, deactivated); a deactivated account's tokens get HTTP 401. */
    public void setAccountState(String email, String state) {
        synchronized (store) {
            store.userByEmail(email).accountState = state;
        }
    }

    /** Sets the author activation (active, pending, deactivated) of a user in one district. */
    public void setDistrictActivation(String email, String district, String activation) {
        synchronized (store) {
            for (Store.Membership m : store.userByEmail(email).districts)
                if (m.district.name.equals(district)) m.activation = activation;
        }
    }

    /**
     * Requests to paths starting with one of these (say "graphql/" or "vermoeden/") are answered
     * HTTP 503, as by a gateway whose service behind it is down; with none, all are served again.
     */
    public void setUnavailable(String... pathPrefixes) {
        unavailable = List.of(pathPrefixes);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("POST only"));
                return;
            }
            byte[] body = readBody(ex.getRequestBody());
            if (body == null) {
                send(ex, 413, error("body too large"));
                return;
            }
            if (unavailable.stream().anyMatch((path + "/")::startsWith)) {
                send(ex, 503, error("service unavailable"));
                return;
            }
            try {
                Matcher photo = PHOTO_PATH.matcher(path);
                if (path.equals("openGraphql")) graphql(ex, body, null);
                else if (path.equals("graphql")) {
                    Store.User u = store.userByToken(token(ex.getRequestHeaders().getFirst("Authorization")));
                    if (u == null) send(ex, 401, error("Unauthorized"));
                    else graphql(ex, body, u);
                } else if (path.equals("user/register")) register(ex, json(body));
                else if (path.equals("user/activate")) {
                    JsonObject o = json(body);
                    send(ex, 200, GSON.toJson(store.activate(str(o, "activation_secret"), str(o, "device_id"), str(o, "device_name"))));
                } else if (path.equals("user/register-pilot")) registerPilot(ex, json(body));
                else if (photo.matches()) photos(ex, photo.group(1), body);
                else send(ex, 404, error("no such endpoint: /" + path));
            } catch (Store.Refused e) {
                send(ex, e.status, error(e.getMessage()));
            } catch (RuntimeException e) {
                send(ex, 400, error("bad request: " + e));
            }
        } finally {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
            ex.close();
        }
    }

    private void graphql(HttpExchange ex, byte[] body, Store.User user) throws IOException {
        JsonObject o = json(body);
        @SuppressWarnings("unchecked")
        Map<String, Object> vars = o.has("variables") ? (Map<String, Object>) plain(o.get("variables")) : null;
        send(ex, 200, GSON.toJson(tree(graph.execute(str(o, "query"), str(o, "operationName"), vars, user))));
    }

    private void register(HttpExchange ex, JsonObject o) throws IOException {
        String state;
        if (!o.has("name") && !o.has("districts") && !o.has("phone")) state = store.checkRegistration(str(o, "email"));
        else {
            List<String[]> ds = new ArrayList<>();
            JsonArray arr = o.has("districts") && o.get("districts").isJsonArray() ? o.getAsJsonArray("districts") : new JsonArray();
            for (JsonElement e : arr) ds.add(new String[]{str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "reportGroup")});
            state = store.register(str(o, "name"), str(o, "email"), str(o, "phone"), str(o, "department"), ds);
        }
        send(ex, 200, GSON.toJson(Map.of("accountState", state)));
    }

    private void registerPilot(HttpExchange ex, JsonObject o) throws IOException {
        List<String[]> pcs = new ArrayList<>();
        if (o.has("pilotRegistrations") && o.get("pilotRegistrations").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("pilotRegistrations")) pcs.add(new String[]{str(e.getAsJsonObject(), "pilot"), str(e.getAsJsonObject(), "code")});
        send(ex, 200, GSON.toJson(store.registerPilot(pcs)));
    }

    private void photos(HttpExchange ex, String reportId, byte[] body) throws IOException {
        if (store.userByToken(token(ex.getRequestHeaders().getFirst("authorization"))) == null) {
            send(ex, 401, error("Unauthorized"));
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) throw new Store.Refused(400, "multipart/form-data expected");
        String ownerSecret = null;
        List<Store.Photo> photos = new ArrayList<>();
        for (Part p : multipart(body, b.group(1))) {
            if ("ownerSecret".equals(p.name)) ownerSecret = new String(p.bytes, StandardCharsets.UTF_8);
            else if ("photos".equals(p.name)) {
                Store.Photo ph = new Store.Photo();
                ph.fileName = p.fileName;
                ph.contentType = p.contentType;
                ph.bytes = p.bytes;
                photos.add(ph);
            }
        }
        store.addPhotos(reportId, ownerSecret, photos);
        send(ex, 200, "{}");
    }

    // ---- helpers ----

    private static String token(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        return a.regionMatches(true, 0, "JWT ", 0, 4) ? a.substring(4).trim() : null;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        byte[] b = in.readNBytes(MAX_BODY + 1);
        return b.length > MAX_BODY ? null : b;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private static String error(String message) {
        return GSON.toJson(Map.of("error", message));
    }

    private static JsonObject json(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new Store.Refused(400, "JSON object expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** JSON to Maps, Lists, Strings, Booleans, Integers/Longs/Doubles and null, for GraphQL variables. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement i : e.getAsJsonArray()) l.add(plain(i));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        java.math.BigDecimal d = p.getAsBigDecimal();
        try {
            long l = d.longValueExact();
            return l == (int) l ? (Object) (int) l : (Object) l;
        } catch (ArithmeticException notWhole) {
            return d.doubleValue();
        }
    }

    /** Plain Java values (as graphql-java returns them, immutable collections included) to a JSON tree. */
    static JsonElement tree(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return o;
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object i : (Iterable<?>) v) a.add(tree(i));
            return a;
        }
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static final class Part {
        String name, fileName, contentType;
        byte[] bytes;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(data, delim, start);
            if (next < 0) throw new Store.Refused(400, "unterminated multipart body");
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) throw new Store.Refused(400, "multipart part without headers");
            Part p = new Part();
            for (String line : new String(data, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) p.contentType = line.substring(13).trim();
            }
            p.bytes = java.util.Arrays.copyOfRange(data, headEnd + 4, next);
            parts.add(p);
            at = next;
        }
        return parts;
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?i);\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
