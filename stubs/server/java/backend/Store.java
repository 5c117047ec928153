// Stand-in for the app's backend, for local runs and tests: the server's in-memory state
// (districts from seed.json, users, activation codes, tokens, reports with their photos).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Store {
    public static final String PROFESSIONAL = "PROFESSIONAL", CITIZEN = "CITIZEN";
    public static final String REPORT_GROUP = "REPORT_GROUP", PILOT_GROUP = "PILOT_GROUP";
    /** Account states as the REST calls name them. */
    public static final String NON_EXISTENT = "NonExistent", PENDING = "pending", ACTIVE = "active", DEACTIVATED = "deactivated";
    public static final String ROLE = "districtAppUser";

    public static final class Capability {
        public boolean active, anonymous;
    }

    public static final class Group {
        public String id, name, groupType, district;
        public List<String> codes = new ArrayList<>();
    }

    public static final class SignalType {
        public String id, type, description;
    }

    public static final class District {
        public String name;
        public Capability professionals = new Capability(), citizens = new Capability();
        public List<Group> groups = new ArrayList<>();
        public List<SignalType> signalTypes = new ArrayList<>();

        public List<Group> groups(String type) {
            List<Group> out = new ArrayList<>();
            for (Group g : groups) if (g.groupType.equals(type)) out.add(g);
            return out;
        }
    }

    /** One district of a user, with the author's activation there (active, pending, deactivated). */
    public static final class Membership {
        public District district;
        public Group group;
        public String activation, role = ROLE;
    }

    public static final class User {
        public String id, type, email, name, phone, department = "", accountState;
        public List<Membership> districts = new ArrayList<>();
        public List<String> tokens = new ArrayList<>();
        /** device_id -> device_name of the devices that activated this account. */
        public Map<String, String> devices = new LinkedHashMap<>();
    }

    public static final class Photo {
        public String fileName, contentType;
        public byte[] bytes;
    }

    public static final class Report {
        public String id, ownerSecret, userId;
        /** The addWithVerification arguments as received: input fields, author (may be null). */
        public Map<String, Object> input, author;
        public Boolean anonymous;
        public List<Photo> photos = new ArrayList<>();
    }

    /** Thrown for a request the backend refuses; status is the HTTP status for REST calls. */
    public static final class Refused extends RuntimeException {
        public final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, District> districts = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Report> reports = new LinkedHashMap<>();
    private int nextUser = 1, nextReport = 1;

    static Store fromSeed(String resource) {
        Store s = new Store();
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("seed not found on the class path: " + resource);
            JsonObject root = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            for (JsonElement e : root.getAsJsonArray("districts")) {
                JsonObject o = e.getAsJsonObject();
                District d = new District();
                d.name = o.get("name").getAsString();
                JsonObject caps = o.getAsJsonObject("capabilities");
                d.professionals = new Gson().fromJson(caps.get("professionalReports"), Capability.class);
                d.citizens = new Gson().fromJson(caps.get("citizenReports"), Capability.class);
                for (JsonElement ge : o.getAsJsonArray("reportGroups")) {
                    JsonObject go = ge.getAsJsonObject();
                    Group g = new Group();
                    g.id = go.get("_id").getAsString();
                    g.name = go.get("name").getAsString();
                    g.groupType = go.get("groupType").getAsString();
                    g.district = d.name;
                    JsonArray cs = go.getAsJsonArray("codes");
                    if (cs != null) for (JsonElement c : cs) g.codes.add(c.getAsString());
                    d.groups.add(g);
                    s.groups.put(g.id, g);
                }
                for (JsonElement te : o.getAsJsonArray("signalTypes")) {
                    JsonObject to = te.getAsJsonObject();
                    SignalType t = new SignalType();
                    t.id = to.get("_id").getAsString();
                    t.type = to.get("type").getAsString();
                    t.description = to.has("description") && !to.get("description").isJsonNull() ? to.get("description").getAsString() : null;
                    d.signalTypes.add(t);
                }
                s.districts.put(d.name, d);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    static String random(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean isAgencyAddress(String email) {
        return email.toLowerCase(Locale.ROOT).endsWith("@agency.example");
    }

    District district(String name) {
        District d = districts.get(name);
        if (d == null) throw new Refused(404, "unknown district: " + name);
        return d;
    }

    synchronized User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** The user of a token, or null when the token is unknown or the account is deactivated. */
    synchronized User userByToken(String token) {
        User u = blank(token) ? null : tokens.get(token.trim());
        return u == null || DEACTIVATED.equals(u.accountState) ? null : u;
    }

    private String issueToken(User u) {
        String t = "jwt-" + random(40, "abcdefghijklmnopqrstuvwxyz0123456789");
        u.tokens.add(t);
        tokens.put(t, u);
        return t;
    }

    /** Keeps the pending code of a pending or active account, or makes one, and "mails" it to the log. */
    private void sendCode(User u) {
        String code = codes.computeIfAbsent(u.email.toLowerCase(Locale.ROOT), k -> random(6, CODE_CHARS));
        System.out.println("activation code for " + u.email + ": " + code);
        System.out.flush();
    }

    synchronized String lastCode(String email) {
        return codes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** user/register with only an e-mail: the account state, re-sending the code of a pending or active one. */
    synchronized String checkRegistration(String email) {
        if (blank(email)) throw new Refused(400, "email missing");
        User u = userByEmail(email);
        if (u == null) return NON_EXISTENT;
        if (!DEACTIVATED.equals(u.accountState)) sendCode(u);
        return u.accountState;
    }

    /** A group of the district by _id or name; a blank or unknown one falls back to the district's only report group. */
    Group reportGroup(District d, String idOrName) {
        List<Group> rgs = d.groups(REPORT_GROUP);
        for (Group g : rgs) if (g.id.equals(idOrName) || g.name.equals(idOrName)) return g;
        if (rgs.size() == 1 && blank(idOrName)) return rgs.get(0);
        throw new Refused(400, "unknown report group '" + idOrName + "' in " + d.name);
    }

    /** user/register with a full body: a professional, pending until the e-mailed code is used. */
    synchronized String register(String name, String email, String phone, String department, List<String[]> districtGroups) {
        if (blank(name) || blank(email) || !email.contains("@") || blank(phone)) throw new Refused(400, "name, email and phone are required");
        if (districtGroups.isEmpty()) throw new Refused(400, "at least one district is required");
        boolean agency = isAgencyAddress(email);
        if (agency && blank(department)) throw new Refused(400, "department is required for this e-mail address");
        User u = userByEmail(email);
        if (u != null && !PENDING.equals(u.accountState)) {
            if (ACTIVE.equals(u.accountState)) sendCode(u);
            return u.accountState;
        }
        List<Membership> ms = new ArrayList<>();
        for (String[] dg : districtGroups) {
            Membership m = new Membership();
            m.district = district(dg[0]);
            m.group = reportGroup(m.district, dg[1]);
            m.activation = PENDING;
            ms.add(m);
        }
        if (u == null) {
            u = new User();
            u.id = "u-" + nextUser++;
            u.type = PROFESSIONAL;
            u.accountState = PENDING;
            users.put(u.id, u);
        }
        u.email = email.trim();
        u.name = name;
        u.phone = phone;
        u.department = agency ? department : "";
        u.districts = ms;
        sendCode(u);
        return u.accountState;
    }

    /** user/activate: "<code>-<email>" -> token; the account and its pending districts become active. */
    synchronized String activate(String secret, String deviceId, String deviceName) {
        int dash = secret == null ? -1 : secret.indexOf('-');
        if (dash < 0) throw new Refused(400, "activation_secret must be <code>-<email>");
        String code = secret.substring(0, dash), email = secret.substring(dash + 1);
        User u = userByEmail(email);
        String expected = lastCode(email);
        if (u == null || expected == null || !expected.equalsIgnoreCase(code.trim())) throw new Refused(401, "incorrect code");
        if (DEACTIVATED.equals(u.accountState)) throw new Refused(403, "account deactivated");
        codes.remove(u.email.toLowerCase(Locale.ROOT));
        u.accountState = ACTIVE;
        for (Membership m : u.districts) if (PENDING.equals(m.activation)) m.activation = ACTIVE;
        u.devices.put(String.valueOf(deviceId), String.valueOf(deviceName));
        return issueToken(u);
    }

    /** user/register-pilot: pilot group ids with their 4-character codes -> token of a new citizen. */
    synchronized String registerPilot(List<String[]> pilotCodes) {
        if (pilotCodes.isEmpty()) throw new Refused(400, "pilotRegistrations is empty");
        User u = new User();
        u.type = CITIZEN;
        u.accountState = ACTIVE;
        for (String[] pc : pilotCodes) {
            Group g = groups.get(pc[0]);
            boolean ok = false;
            if (g != null && PILOT_GROUP.equals(g.groupType)) for (String c : g.codes) ok |= c.equalsIgnoreCase(String.valueOf(pc[1]).trim());
            if (!ok) throw new Refused(401, "incorrect code");
            Membership m = new Membership();
            m.district = districts.get(g.district);
            m.group = g;
            m.activation = ACTIVE;
            u.districts.add(m);
        }
        u.id = "u-" + nextUser++;
        users.put(u.id, u);
        return issueToken(u);
    }

    /** updateAuthorProfile: new name, phone, department and district list; added districts start pending. */
    synchronized User updateProfile(User u, Map<String, Object> in) {
        if (!PROFESSIONAL.equals(u.type)) throw new Refused(403, "only professionals have a profile");
        List<String[]> wanted = new ArrayList<>();
        if (in.get("districtsWithReportGroup") instanceof List) {
            for (Object o : (List<?>) in.get("districtsWithReportGroup")) {
                Map<?, ?> m = (Map<?, ?>) o;
                wanted.add(new String[]{(String) m.get("name"), (String) m.get("reportGroup")});
            }
        } else if (in.get("districts") instanceof List) {
            for (Object o : (List<?>) in.get("districts")) wanted.add(new String[]{(String) o, null});
        }
        List<Membership> ms = null;
        if (!wanted.isEmpty() || in.containsKey("districtsWithReportGroup") || in.containsKey("districts")) {
            ms = new ArrayList<>();
            for (String[] w : wanted) {
                District d = district(w[0]);
                Membership old = null;
                for (Membership m : u.districts) if (m.district == d) old = m;
                Membership m = new Membership();
                m.district = d;
                m.group = blank(w[1]) && old != null ? old.group : reportGroup(d, w[1]);
                m.activation = old != null ? old.activation : PENDING;
                m.role = old != null ? old.role : ROLE;
                ms.add(m);
            }
        }
        String dept = (String) in.get("department");
        if (dept != null && isAgencyAddress(u.email) && blank(dept)) throw new Refused(400, "department is required for this e-mail address");
        if (in.get("name") != null) {
            if (blank((String) in.get("name"))) throw new Refused(400, "name is blank");
            u.name = (String) in.get("name");
        }
        if (in.get("phone") != null) u.phone = (String) in.get("phone");
        if (dept != null) u.department = isAgencyAddress(u.email) ? dept : "";
        if (ms != null) u.districts = ms;
        return u;
    }

    /** addWithVerification: stores the report and gives back its id and owner secret. */
    synchronized Report addReport(User u, Map<String, Object> input, Map<String, Object> author, Boolean anonymous) {
        District d = district((String) input.get("district"));
        Capability cap = CITIZEN.equals(u.type) ? d.citizens : d.professionals;
        if (!cap.active) throw new Refused(403, d.name + " does not accept reports from this kind of user");
        if (Boolean.TRUE.equals(anonymous) && !cap.anonymous) throw new Refused(403, d.name + " does not accept anonymous reports");
        boolean known = false;
        for (SignalType t : d.signalTypes) known |= t.type.equals(input.get("type"));
        if (!known) throw new Refused(400, "unknown report type '" + input.get("type") + "' in " + d.name);
        if (CITIZEN.equals(u.type) && !Boolean.TRUE.equals(anonymous) && (author == null || blank((String) author.get("name")) || blank((String) author.get("email"))))
            throw new Refused(400, "contact details (author) are required");
        for (String f : new String[]{"city", "streetName", "streetNumber", "description"})
            if (blank((String) input.get(f))) throw new Refused(400, f + " is blank");
        Report r = new Report();
        r.id = "v-" + nextReport++;
        r.ownerSecret = random(24, "abcdefghijklmnopqrstuvwxyz0123456789");
        r.userId = u.id;
        r.input = input;
        r.author = author;
        r.anonymous = anonymous;
        reports.put(r.id, r);
        return r;
    }

    synchronized void addPhotos(String reportId, String ownerSecret, List<Photo> photos) {
        Report r = reports.get(reportId);
        if (r == null) throw new Refused(404, "unknown report " + reportId);
        if (ownerSecret == null || !ownerSecret.equals(r.ownerSecret)) throw new Refused(403, "ownerSecret does not match");
        if (photos.isEmpty()) throw new Refused(400, "no photos");
        r.photos.addAll(photos);
    }
}
