// Stand-in for the app's backend: its REST API, the MIS analytics API, the file storage and CDN, the
// YouTube Data API (playlistItems, embed page) and the payment gateway page. An in-memory store seeded
// from seed.json (system property dravilia.seed, default stubs/backend/seed.json), on 127.0.0.1 only.
// Run: java -cp <classes>:<gson.jar> com.dravilia.backend.Backend [port]   (default port 8080)
package com.dravilia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 86_400_000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final JsonObject seed;
    private final JsonObject cfg;
    private final int wantedPort;
    private final Map<String, JsonObject> byId = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<String>> served = new HashMap<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private final byte[] hlsKey = new byte[16];
    private HttpServer server;

    public Backend(int port) {
        wantedPort = port;
        try {
            seed = JsonParser.parseString(Files.readString(Path.of(System.getProperty("dravilia.seed", "stubs/backend/seed.json"))))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable", e);
        }
        cfg = seed.getAsJsonObject("config");
        rnd.nextBytes(hlsKey);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject j = el.getAsJsonObject();
                    j.addProperty("at", now - num(j, "daysAgo") * DAY - num(j, "order") * 60_000L);
                    if (j.has("_id")) {
                        byId.put(str(j, "_id"), j);
                    }
                }
            }
        }
        for (JsonObject t : list("courseTrees")) {
            List<JsonObject> tops = list("topics").stream().filter(p -> str(t, "_id").equals(treeOf(p))).toList();
            for (int n = 1; n <= num(cfg, "practicePerTree") && !tops.isEmpty(); n++) {
                JsonObject top = tops.get(n % tops.size());
                int a = 3 + n * 7 % 41, b = 2 + n * 13 % 29, ans = n % 4;
                JsonArray opts = new JsonArray();
                for (int k = 0; k < 4; k++) {
                    opts.add(obj("option", String.valueOf(a + b + (k - ans) * (1 + n % 3)), "optionIndex", String.valueOf((char) ('A' + k)),
                            "correctAnswer", k == ans));
                }
                questions.add(obj("_id", "pq-" + str(t, "_id") + "-" + n, "question", str(top, "name") + " warm-up " + n + ": what is "
                        + a + " + " + b + "?", "examName", str(t, "examName"), "topic", obj("_id", str(top, "_id"), "name", str(top, "name")),
                        "options", opts, "subject", str(top, "subject"), "courseTree", str(t, "_id")));
            }
        }
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last made for this phone number (null once used). */
    public synchronized String otpFor(String phone) {
        return otps.get(phone);
    }

    /** The gateway's "paid" mark; only test code calls it. */
    public synchronized boolean markPaid(String paymentRequestId) {
        JsonObject p = row("payments", paymentRequestId);
        if (p != null) {
            p.addProperty("status", "Credit");
            p.addProperty("paymentId", "MOJO" + hex(5));
        }
        return p != null;
    }

    /** The served settings (app version, keys, limits); tests may change them. */
    public synchronized JsonObject config() {
        return cfg;
    }

    /** Registers (or finds) the user and returns a fresh access token, as register + authentication do. */
    public synchronized String login(String phone, String firstName) {
        return token(register(phone, firstName, null));
    }

    /**
     * Copies of the stored rows: users, payments, plans, bookmarks, progress, reports, downloads,
     * userQuizzes, and the MIS posts usage, views, misPayments.
     */
    public synchronized List<JsonObject> rows(String table) {
        return table(table).stream().map(JsonObject::deepCopy).toList();
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend on http://127.0.0.1:" + b.port() + "/");
    }

    // ---- HTTP ----

    private record Reply(int code, String type, byte[] data, String location) {
        static Reply of(String type, byte[] data) {
            return new Reply(200, type, data, null);
        }

        static Reply html(String body) {
            return of("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private class Req {
        final HttpExchange ex;
        final String method;
        final String base;
        final List<String> seg = new ArrayList<>();
        final Map<String, List<String>> q;
        final byte[] body;
        Map<String, List<String>> form;
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            for (String p : ex.getRequestURI().getRawPath().split("/+")) {
                if (!p.isEmpty()) {
                    seg.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            q = params(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : "";
        }

        String query(String k) {
            List<String> v = q.get(k);
            return v == null ? null : v.get(0);
        }

        int queryInt(String k, int d) {
            try {
                return Integer.parseInt(query(k));
            } catch (RuntimeException e) {
                return d;
            }
        }

        String field(String k) {
            if (form == null) {
                form = params(new String(body, StandardCharsets.UTF_8));
            }
            List<String> v = form.get(k);
            return v == null ? null : v.get(0);
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "A JSON object body is expected");
            }
        }

        String auth() {
            return ex.getRequestHeaders().getFirst("Authorization");
        }

        JsonObject user() {
            if (user == null) {
                String a = auth();
                String id = a == null ? null : tokens.get(a.startsWith("Bearer ") ? a.substring(7).trim() : a.trim());
                if (id == null) {
                    throw new Fail(401, "Please log in again");
                }
                user = row("users", id);
            }
            return user;
        }

        String uid() {
            return str(user(), "_id");
        }
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int e = kv.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            synchronized (this) {
                out = route(r);
            }
        } catch (Fail f) {
            code = f.code;
            out = obj("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = obj("message", String.valueOf(e));
        }
        Reply rep = out instanceof Reply x ? x
                : new Reply(code, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), null);
        if (rep.location != null) {
            ex.getResponseHeaders().set("Location", rep.location);
        }
        ex.getResponseHeaders().set("Content-Type", rep.type);
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + rep.code);
        ex.sendResponseHeaders(rep.code, rep.data.length == 0 ? -1 : rep.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(rep.data);
        }
    }

    private Object route(Req r) {
        String key = r.method + " " + r.seg(0) + "/" + Math.max(0, r.seg.size() - 1);
        return switch (key) {
            case "POST check-update/0" -> config(r);
            case "POST register/0" -> register(r);
            case "POST authentication/0" -> authenticate(r);
            case "GET user-profile/0" -> profile(r);
            case "PATCH users/1" -> patchUser(r);
            case "GET course-tree/0" -> auth(r, arr(list("courseTrees").stream().sorted(by("order")).map(t -> obj("_id", str(t, "_id"),
                    "name", str(t, "name"), "description", str(t, "description"), "order", num(t, "order"), "coursePlans", plansOf(str(t, "_id"), "{}")))));
            case "GET course-tree/1" -> courseTree(r);
            case "GET course-trees-and-plans/0" -> courseTreesAndPlans(r);
            case "GET fetch-course/0" -> fetchCourse(r);
            case "GET course-plan/0" -> obj("coursePlans", plansOf(r.query("course"), r.query("$sort")));
            case "GET subject/0" -> subjects(r);
            case "GET user-subject/1" -> topics(r);
            case "GET user-course/0" -> subTopics(r);
            case "GET course/1" -> courseVideos(r);
            case "GET recommended-and-live-videos/0" -> recommended(r);
            case "GET latest-video/0" -> videoJson(list("videos").stream().max(by("at")).orElseThrow(), r);
            case "GET video-search/1" -> videoSearch(r);
            case "GET share/0" -> obj("shareText", str(cfg, "shareText"));
            case "GET share/1", "GET share/2", "GET share/3" -> Reply.html("<p>Open this in the Dravilia app.</p>");
            case "GET check-course-plan/0" -> myPlans(r);
            case "GET payment-api/0" -> r.query("payment_id") != null ? Reply.html("<p>Payment " + esc(r.query("payment_status")) + "</p>") : newPayment(r);
            case "POST payment-api/0" -> postPayment(r);
            case "GET gateway/1" -> gateway(r);
            case "PATCH promo-codes-v3/0" -> promo(r);
            case "POST promo-codes-v3/0" -> claimPromo(r);
            case "POST video-stats-save/0" -> saveProgress(r);
            case "GET video-stats-save/1" -> recentVideos(r);
            case "POST bookmark/0" -> addBookmark(r);
            case "GET bookmark/0" -> bookmarks(r);
            case "DELETE bookmark/1" -> deleteBookmark(r);
            case "POST report-a-mistake/0" -> report(r);
            case "GET offline-stats/0" -> offlineStats(r);
            case "POST offline-stats/0" -> offlinePost(r);
            case "GET offline-stats/1" -> Reply.of("text/plain; charset=utf-8", Media.encrypt(auth(r), "key/enc.key").getBytes(StandardCharsets.UTF_8));
            case "GET quiz-exam/0" -> examList(r);
            case "GET quiz-exam/1" -> auth(r, examFull(exam(r.seg(1))));
            case "GET quiz-exam-by-date/2" -> examsByDate(r);
            case "GET quiz-service/1" -> mayTake(r.user(), exam(r.seg(1)));
            case "POST user-quiz/0" -> userQuiz(r);
            case "GET questions-search/0" -> practice(r, null);
            case "GET questions-search/1" -> practice(r, r.seg(1));
            case "GET current-affairs/0" -> auth(r, obj("data", arr(newest("news").map(n -> obj("isImage", bool(n, "isImage"), "title", str(n, "title"),
                    "backgroundImageId", str(n, "_id") + ".png")))));
            case "GET latest-news/0" -> auth(r, obj("latestNewsDetails", arr(newest("tips").map(n -> obj("title", str(n, "title"),
                    "thumbnailImageId", str(n, "_id") + ".png")))));
            case "GET current-quiz/0" -> currentQuiz(r);
            case "GET quiz-by-date/1" -> auth(r, arr(newest("dailyQuiz").filter(d -> day(d).equals(r.seg(1))).map(this::dailyJson)));
            case "GET textbook/0" -> auth(r, obj("data", arr(page(list("books"), r.queryInt("$skip", 0), r.queryInt("$limit", -1)).stream().map(bk ->
                    obj("_id", str(bk, "_id"), "title", str(bk, "title"), "thumbnailImageId", str(bk, "_id") + ".png", "bookfile", str(bk, "bookfile"))))));
            case "POST mis/1", "POST mis/2" -> mis(r);
            case "GET youtube/1" -> playlistItems(r);
            case "GET youtube/2" -> embed(r);
            default -> files(r);
        };
    }

    private Object files(Req r) {
        String a = r.seg(0), last = r.seg.isEmpty() ? "" : r.seg.get(r.seg.size() - 1);
        if (r.method.equals("GET") && a.equals("space") && r.seg.size() == 3) {
            if (r.seg(1).equals("text-books")) {
                JsonObject bk = list("books").stream().filter(x -> last.equals(str(x, "bookfile"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "No such book"));
                return Reply.of("application/pdf", Media.pdf(str(bk, "title"), num(bk, "pages")));
            }
            if (r.seg(1).equals("video-notes")) {
                JsonObject v = byId.get(last.replaceFirst("^note-", "").replaceFirst("\\.pdf$", ""));
                if (v == null || str(v, "notes") == null) {
                    throw new Fail(404, "No such note");
                }
                return Reply.of("application/pdf", Media.pdf(str(v, "title") + " - notes", 2));
            }
            return Reply.of("image/png", Media.png(last));
        }
        if (r.method.equals("GET") && a.equals("edge") && r.seg.size() > 1) {
            return Reply.of("image/png", Media.png(last));
        }
        if (r.method.equals("GET") && a.equals("cdn") && r.seg.size() == 3) {
            if (last.equals("enc.key")) {
                return Reply.of("application/octet-stream", hlsKey.clone());
            }
            JsonObject v = byId.get(r.seg(1));
            int segs = v == null ? 0 : Math.max(1, num(v, "sequenceCount") - 2);
            if (segs > 0 && last.equals("playlist_" + r.seg(1) + ".m3u8")) {
                return Reply.of("application/vnd.apple.mpegurl", Media.playlist(segs).getBytes(StandardCharsets.UTF_8));
            }
            if (segs > 0 && last.matches("sequence\\d+\\.ts") && Integer.parseInt(last.replaceAll("\\D", "")) < segs) {
                return Reply.of("video/mp2t", Media.segment(hlsKey, Integer.parseInt(last.replaceAll("\\D", ""))));
            }
        }
        throw new Fail(404, "Not found: " + r.method + " /" + String.join("/", r.seg));
    }

    // ---- account ----

    private Object config(Req r) {
        return obj("appUpdated", version(r.field("app_version")) >= version(str(cfg, "minVersion")), "vimeoURLEncryptionKey", str(cfg, "urlKey"),
                "cache_age", num(cfg, "cacheAge"), "accountConfig", cfg.get("accountConfig"), "phoneNumberConfig", cfg.get("phoneNumberConfig"));
    }

    private static long version(String v) {
        long n = 0;
        String[] p = (v == null ? "0" : v.trim()).split("\\.");
        for (int k = 0; k < 3; k++) {
            n = n * 1000 + (k < p.length && p[k].matches("\\d{1,3}") ? Integer.parseInt(p[k]) : 0);
        }
        return n;
    }

    private Object register(Req r) {
        String phone = r.field("phoneNumber"), name = r.field("firstName");
        if (phone == null || !phone.matches("\\d{10}")) {
            return obj("error", "Please enter a valid 10 digit mobile number");
        }
        if (name == null || name.trim().isEmpty()) {
            return obj("error", "Please enter your name");
        }
        register(phone, name.trim(), r.field("marketingCode"));
        String otp = String.format("%04d", rnd.nextInt(10000));
        otps.put(phone, otp);
        System.out.println("OTP for " + phone + ": " + otp);
        return new JsonObject();
    }

    private JsonObject register(String phone, String name, String code) {
        JsonObject u = table("users").stream().filter(x -> phone.equals(str(x, "phoneNumber"))).findFirst().orElse(null);
        if (u == null) {
            u = obj("_id", hex(12), "phoneNumber", phone, "firstName", "", "lastName", "", "email", "", "attemptedQuestions", 0, "at", now());
            table("users").add(u);
        }
        u.addProperty("firstName", name);
        if (code != null && !code.isBlank() && str(u, "marketingCode") == null) {
            u.addProperty("marketingCode", code.trim());
        }
        return u;
    }

    private String token(JsonObject u) {
        String t = hex(24);
        tokens.put(t, str(u, "_id"));
        return t;
    }

    private Object authenticate(Req r) {
        String phone = r.field("phoneNumber"), otp = r.field("otp");
        if (phone == null || otp == null || !otp.equals(otps.get(phone))) {
            throw new Fail(400, "Invalid OTP");
        }
        otps.remove(phone);
        JsonObject u = table("users").stream().filter(x -> phone.equals(str(x, "phoneNumber"))).findFirst().orElseThrow();
        return obj("accessToken", token(u));
    }

    private Object profile(Req r) {
        JsonObject u = r.user();
        int free = num(cfg, "freeQuestions"), tried = num(u, "attemptedQuestions");
        long lectures = table("progress").stream().filter(p -> r.uid().equals(str(p, "user"))).count();
        long courses = table("plans").stream().filter(p -> r.uid().equals(str(p, "user"))).map(p -> str(p, "courseTree")).distinct().count();
        return obj("imageUrl", str(u, "photoURL"), "totalCourses", courses, "totalLectures", lectures, "currentUser", obj("_id", str(u, "_id"),
                "firstName", str(u, "firstName"), "lastName", str(u, "lastName"), "phoneNumber", str(u, "phoneNumber"), "email", str(u, "email"),
                "marketingCode", java.util.Objects.toString(str(u, "marketingCode"), ""), "usedFreeTrial", tried >= free, "attemptedQuestions", tried,
                "availableExtraQuestions", 0, "availableQuestions", Math.max(0, free - tried)));
    }

    private Object patchUser(Req r) {
        JsonObject u = r.user();
        if (!r.seg(1).equals(r.uid())) {
            throw new Fail(403, "You can change only your own account");
        }
        String email = r.field("email");
        if (email != null && !email.isEmpty() && !EMAIL.matcher(email).matches()) {
            throw new Fail(400, "Please enter a valid email");
        }
        for (String k : new String[]{"firstName", "lastName", "email", "photoURL", "deviceToken"}) {
            if (r.field(k) != null && !(k.equals("photoURL") && r.field(k).isEmpty())) {
                u.addProperty(k, r.field(k).trim());
            }
        }
        String code = r.field("marketingCode");
        if (code != null && !code.isBlank() && str(u, "marketingCode") == null) {
            u.addProperty("marketingCode", code.trim());
        }
        if (r.field("practiceQuestionAttempts") != null) {
            u.addProperty("attemptedQuestions", num(u, "attemptedQuestions") + Integer.parseInt(r.field("practiceQuestionAttempts").trim()));
        }
        return obj("firstName", str(u, "firstName"), "lastName", str(u, "lastName"), "phoneNumber", str(u, "phoneNumber"), "email", str(u, "email"),
                "marketingCode", str(u, "marketingCode"));
    }

    // ---- catalogue ----

    private List<JsonObject> plans(String tree, String sort) {
        return sorted(list("plans").stream().filter(p -> str(p, "courseTree").equals(tree)).toList(), sort, "price", 1);
    }

    private JsonArray plansOf(String tree, String sort) {
        return arr(plans(tree, sort).stream().map(p -> obj("_id", str(p, "_id"), "price", num(p, "price"), "actualPrice", num(p, "actualPrice"),
                "duration", num(p, "duration"))));
    }

    private Object courseTree(Req r) {
        r.user();
        JsonObject t = seeded(r.seg(1), "course tree");
        return obj("_id", str(t, "_id"), "name", str(t, "name"), "fullName", str(t, "fullName"), "description", str(t, "description"),
                "order", num(t, "order"), "subjects", arr(list("subjects").stream().filter(x -> str(t, "_id").equals(str(x, "courseTree")))
                        .map(x -> obj("_id", str(x, "_id"), "subject", str(x, "name"), "name", str(x, "name")))));
    }

    private Object courseTreesAndPlans(Req r) {
        r.user();
        return arr(list("courseTrees").stream().sorted(by("order")).map(t -> obj("courseTreeId", str(t, "_id"), "name", str(t, "name"),
                "fullName", str(t, "fullName"), "description", str(t, "description"), "order", num(t, "order"), "plans",
                arr(plans(str(t, "_id"), "{}").stream().map(p -> obj("coursePlanId", str(p, "_id"), "price", num(p, "price"),
                        "actualPrice", num(p, "actualPrice"), "duration", num(p, "duration")))))));
    }

    private Object fetchCourse(Req r) {
        r.user();
        return arr(list("courseTrees").stream().sorted(by("order")).map(t -> {
            JsonObject p = plans(str(t, "_id"), "{}").get(0);
            return obj("_id", str(t, "_id"), "name", str(t, "name"), "lowestPrice", num(p, "price"), "lowestActualPrice", num(p, "actualPrice"),
                    "lowestDuration", num(p, "duration"));
        }));
    }

    private Object subjects(Req r) {
        r.user();
        String tree = r.query("courseTree");
        return arr(list("subjects").stream().filter(x -> tree == null || tree.equals(str(x, "courseTree")))
                .map(x -> obj("_id", str(x, "_id"), "name", str(x, "name"), "courseTree", str(x, "courseTree"))));
    }

    private Object topics(Req r) {
        r.user();
        String sub = str(seeded(r.seg(1), "subject"), "_id");
        return arr(list("topics").stream().filter(t -> sub.equals(str(t, "subject"))).map(t -> {
            List<JsonObject> cs = coursesOf(str(t, "_id"));
            return obj("_id", str(t, "_id"), "name", str(t, "name"), "courses", cs.size(), "lectures",
                    cs.stream().mapToInt(c -> videosOf(str(c, "_id")).size()).sum(), "imgUrl", str(t, "imgUrl"));
        }));
    }

    private Object subTopics(Req r) {
        r.user();
        List<JsonObject> cs = coursesOf(str(seeded(r.query("topicId"), "topic"), "_id"));
        return obj("courses", cs.size(), "lectures", cs.stream().mapToInt(c -> videosOf(str(c, "_id")).size()).sum(), "data",
                arr(cs.stream().map(c -> obj("_id", str(c, "_id"), "name", str(c, "title"), "thumbnailUrl", str(c, "_id") + ".png",
                        "lectures", videosOf(str(c, "_id")).size(), "duration", videosOf(str(c, "_id")).stream().mapToInt(v -> num(v, "duration")).sum()))));
    }

    private Object courseVideos(Req r) {
        JsonObject u = r.user();
        seeded(r.seg(1), "course");
        return obj("videos", arr(videosOf(r.seg(1)).stream().map(v -> videoJson(v, r))), "phoneNumber", str(u, "phoneNumber"));
    }

    private Object recommended(Req r) {
        r.user();
        JsonArray a = arr(list("videos").stream().filter(v -> bool(v, "recommended")).sorted(by("at").reversed()).map(v -> videoJson(v, r)));
        list("liveClasses").stream().sorted(by("at").reversed()).limit(2).forEach(l -> a.add(obj("_id", str(l, "_id"), "title", str(l, "title"),
                "type", "live", "status", "Published", "courseTree", str(l, "courseTree"), "subject", str(l, "subject"), "startsOn", iso(l),
                "publishedAt", iso(l), "url", "https://youtu.be/" + str(l, "_id"))));
        return a;
    }

    private Object videoSearch(Req r) {
        r.user();
        String text = r.seg(1).toLowerCase(), tree = r.query("courseTree");
        return obj("data", arr(page(list("videos").stream().filter(v -> str(v, "title").toLowerCase().contains(text)
                && (tree == null || tree.equals(treeOf(v)))).toList(), r.queryInt("skip", 0), r.queryInt("limit", -1)).stream()
                .map(v -> obj("_id", str(v, "_id"), "title", str(v, "title"), "image", r.base + "space/thumbs/" + str(v, "_id") + ".png",
                        "duration", num(v, "duration"), "course", str(v, "course")))));
    }

    private JsonObject videoJson(JsonObject v, Req r) {
        String id = str(v, "_id");
        JsonObject c = byId.get(str(v, "course")), top = byId.get(str(c, "topic")), sub = byId.get(str(top, "subject"));
        JsonObject quiz = list("exams").stream().filter(e -> e.has("videoIds") && e.get("videoIds").toString().contains("\"" + id + "\""))
                .findFirst().map(e -> obj("_id", str(e, "_id"), "image", str(e, "image"), "status", "Published")).orElse(null);
        JsonObject j = obj("_id", id, "title", str(v, "title"), "instructor", str(c, "instructor"), "quiz", quiz, "contentURL", id,
                "thumbnailURL", r.base + "space/thumbs/" + id + ".png", "course", obj("_id", str(c, "_id"), "title", str(c, "title"),
                        "thumbnailUrl", str(c, "_id") + ".png", "subject", str(sub, "name"), "topic", str(top, "name"), "status", "Published",
                        "instructor", arr(java.util.stream.Stream.ofNullable(str(c, "instructor"))), "lectures", arr(videosOf(str(c, "_id")).stream().map(x -> str(x, "_id"))),
                        "tags", new JsonArray(), "isVideo", true, "recommended", bool(v, "recommended")),
                "courseTree", treeOf(v), "subject", str(sub, "name"), "tags", new JsonArray(), "type", "video", "order", num(v, "order"),
                "status", "Published", "recommended", bool(v, "recommended"), "duration", num(v, "duration"), "publishedAt", iso(v),
                "views", num(v, "views") + table("views").stream().filter(x -> id.equals(str(x, "videoId"))).count(),
                "isFree", bool(v, "isFree"), "sequenceCount", num(v, "sequenceCount"), "offlineAvailable", bool(v, "offlineAvailable"),
                "offlineSize", num(v, "offlineSize"), "recommendedImageId", bool(v, "recommended") ? "rec-" + id + ".png" : null,
                "fileName", "playlist_" + id + ".m3u8", "notes", str(v, "notes"), "notesId", str(v, "notes") == null ? null : "note-" + id + ".pdf");
        if (mayPlay(r.user(), v)) {
            j.addProperty("encryptedURL", Media.encrypt(str(cfg, "urlKey"), r.base + "cdn/" + id + "/playlist_" + id + ".m3u8"));
        }
        return j;
    }

    private boolean mayPlay(JsonObject u, JsonObject v) {
        return bool(v, "isFree") || hasPlan(u, treeOf(v));
    }

    private boolean hasPlan(JsonObject u, String tree) {
        return table("plans").stream().anyMatch(p -> str(u, "_id").equals(str(p, "user")) && str(p, "courseTree").equals(tree)
                && p.get("end").getAsLong() > now());
    }

    // ---- plans and payment ----

    private Object myPlans(Req r) {
        return arr(table("plans").stream().filter(p -> r.uid().equals(str(p, "user"))).map(p -> obj("_id", str(p, "_id"), "courseId",
                obj("_id", str(p, "courseTree"), "name", str(byId.get(str(p, "courseTree")), "name")), "coursePlan", str(p, "plan"),
                "createdAt", iso(p.get("at").getAsLong()), "startDate", iso(p.get("at").getAsLong()), "endDate", iso(p.get("end").getAsLong()))));
    }

    private void grant(String uid, JsonObject plan) {
        table("plans").add(obj("_id", hex(12), "user", uid, "courseTree", str(plan, "courseTree"), "plan", str(plan, "_id"), "at", now(),
                "end", now() + num(plan, "duration") * DAY));
    }

    private int deduction(JsonObject plan, String code) {
        if (code == null || code.isBlank()) {
            return 0;
        }
        JsonObject pc = list("promoCodes").stream().filter(x -> str(x, "code").equalsIgnoreCase(code.trim())).findFirst()
                .orElseThrow(() -> new Fail(400, "Invalid promo code"));
        return pc.has("percent") ? num(plan, "price") * num(pc, "percent") / 100 : num(pc, "flat");
    }

    private JsonObject plan(String id) {
        JsonObject p = byId.get(id);
        if (p == null || !p.has("price")) {
            throw new Fail(404, "No such plan");
        }
        return p;
    }

    private Object promo(Req r) {
        r.user();
        JsonObject in = r.json().getAsJsonObject("params");
        JsonObject p = plan(str(in, "plan"));
        int d = deduction(p, str(in, "couponCode"));
        return obj("_id", str(p, "_id"), "offerPrice", String.valueOf(num(p, "price")), "deduction", "- Rs " + d,
                "amount", String.valueOf(num(p, "price") - d));
    }

    private Object claimPromo(Req r) {
        r.user();
        JsonObject in = r.json(), p = plan(str(in, "plan"));
        if (num(p, "price") - deduction(p, str(in, "couponCode")) > 0) {
            throw new Fail(400, "This promo code does not cover the full price");
        }
        grant(r.uid(), p);
        return new JsonObject();
    }

    private Object newPayment(Req r) {
        r.user();
        JsonObject p = plan(r.query("plan"));
        if (!str(p, "courseTree").equals(r.query("course"))) {
            throw new Fail(400, "The plan is not of this course");
        }
        int amount = num(p, "price") - deduction(p, r.query("coupon"));
        String id = hex(12), purpose = str(byId.get(str(p, "courseTree")), "name") + " " + num(p, "duration") / 30 + " months";
        table("payments").add(obj("_id", id, "user", r.uid(), "plan", str(p, "_id"), "coupon", r.query("coupon"), "amount", amount,
                "purpose", purpose, "status", "Pending", "at", now()));
        return obj("paymentRequest", obj("id", id, "purpose", purpose, "longurl", r.base + "gateway/" + id));
    }

    private Object gateway(Req r) {
        JsonObject p = row("payments", r.seg(1));
        if (p == null) {
            throw new Fail(404, "No such payment request");
        }
        if ("Credit".equals(str(p, "status"))) {
            return new Reply(302, "application/json", obj("message", "Payment received").toString().getBytes(StandardCharsets.UTF_8),
                    r.base + "payment-api?payment_id=" + str(p, "paymentId")
                    + "&payment_status=Credit&payment_request_id=" + str(p, "_id"));
        }
        return Reply.html("<h3>Pay Rs " + num(p, "amount") + " for " + esc(str(p, "purpose")) + "</h3><p>Payment status: Pending</p>");
    }

    private Object postPayment(Req r) {
        r.user();
        JsonObject in = r.json(), p = row("payments", str(in, "payment_request_id"));
        if (p == null || !r.uid().equals(str(p, "user"))) {
            throw new Fail(404, "No such payment request");
        }
        if (!"Credit".equals(str(p, "status"))) {
            throw new Fail(402, "Payment not completed");
        }
        if (!bool(p, "granted")) {
            grant(r.uid(), plan(str(p, "plan")));
            p.addProperty("granted", true);
            p.addProperty("confirmedPaymentId", str(in, "payment_id"));
        }
        return obj("success", true);
    }

    // ---- progress, bookmarks, reports, offline ----

    private Object saveProgress(Req r) {
        r.user();
        JsonArray in;
        try {
            in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "A JSON array body is expected");
        }
        for (JsonElement el : in) {
            JsonObject x = el.getAsJsonObject(), v = byId.get(str(x, "video_id"));
            if (v == null || !v.has("course")) {
                continue;
            }
            JsonObject p = table("progress").stream().filter(y -> r.uid().equals(str(y, "user")) && str(v, "_id").equals(str(y, "video")))
                    .findFirst().orElseGet(() -> {
                        JsonObject n = obj("_id", hex(12), "user", r.uid(), "video", str(v, "_id"));
                        table("progress").add(n);
                        return n;
                    });
            int secs = Integer.parseInt(str(x, "current_time").trim());
            p.addProperty("seconds", secs);
            p.addProperty("completed", secs >= num(v, "duration"));
            p.addProperty("at", now());
        }
        return new JsonObject();
    }

    private Object recentVideos(Req r) {
        r.user();
        String tree = r.query("courseTree");
        boolean known = tree != null && byId.containsKey(tree);
        return arr(table("progress").stream().filter(p -> r.uid().equals(str(p, "user"))).sorted(by("at").reversed()).map(p -> {
            JsonObject v = byId.get(str(p, "video")), c = byId.get(str(v, "course"));
            int secs = num(p, "seconds");
            JsonObject media = obj("_id", str(v, "_id"), "duration", num(v, "duration"), "thumbnailURL", r.base + "space/thumbs/" + str(v, "_id") + ".png",
                    "title", str(v, "title"));
            if (mayPlay(r.user(), v)) {
                media.addProperty("encryptedURL", Media.encrypt(str(cfg, "urlKey"), r.base + "cdn/" + str(v, "_id") + "/playlist_" + str(v, "_id") + ".m3u8"));
            }
            return obj("courseTree", treeOf(v), "watchedMilliSecond", secs, "completed", bool(p, "completed"), "course", obj("title", str(c, "title"),
                    "courseTree", treeOf(v), "_id", str(c, "_id")), "videoMediaId", media, "watchedDuration",
                    String.format("%02d:%02d", secs / 60, secs % 60), "updatedAt", iso(p));
        }).filter(j -> !known || tree.equals(str(j, "courseTree"))));
    }

    private Object addBookmark(Req r) {
        r.user();
        String type = r.field("bookmarkType"), course = r.field("course"), video = r.field("video");
        if (!List.of("Capsule", "MustWatch", "WatchLater").contains(type)) {
            throw new Fail(400, "Unknown bookmark type");
        }
        seeded(course, "course");
        if (video != null && !video.isEmpty() && !str(seeded(video, "video"), "course").equals(course)) {
            throw new Fail(400, "The video is not of this course");
        }
        String vid = video == null || video.isEmpty() ? null : video;
        JsonObject bm = table("bookmarks").stream().filter(x -> r.uid().equals(str(x, "user")) && type.equals(str(x, "bookmarkType"))
                && course.equals(str(x, "course")) && java.util.Objects.equals(vid, str(x, "video"))).findFirst().orElse(null);
        if (bm == null) {
            bm = obj("_id", hex(12), "user", r.uid(), "bookmarkType", type, "course", course, "courseTree", treeOf(byId.get(course)),
                    "video", vid, "at", now());
            table("bookmarks").add(bm);
        }
        return bookmarkJson(bm, r);
    }

    private JsonObject bookmarkJson(JsonObject bm, Req r) {
        JsonObject c = byId.get(str(bm, "course"));
        List<JsonObject> vs = videosOf(str(c, "_id"));
        return obj("_id", str(bm, "_id"), "bookmarkType", str(bm, "bookmarkType"), "courseTree", str(bm, "courseTree"), "course",
                obj("_id", str(c, "_id"), "title", str(c, "title"), "thumbnailUrl", str(c, "_id") + ".png", "duration",
                        vs.stream().mapToInt(v -> num(v, "duration")).sum(), "lectures", arr(vs.stream().map(v -> str(v, "_id")))),
                "video", str(bm, "video") == null ? null : videoJson(byId.get(str(bm, "video")), r));
    }

    private Object bookmarks(Req r) {
        r.user();
        String tree = r.query("courseTree");
        return arr(table("bookmarks").stream().filter(x -> r.uid().equals(str(x, "user")) && (tree == null || tree.equals(str(x, "courseTree"))))
                .map(x -> bookmarkJson(x, r)));
    }

    private Object deleteBookmark(Req r) {
        r.user();
        if (!table("bookmarks").removeIf(x -> r.seg(1).equals(str(x, "_id")) && r.uid().equals(str(x, "user")))) {
            throw new Fail(404, "No such bookmark");
        }
        return new JsonObject();
    }

    private Object report(Req r) {
        r.user();
        if (r.field("comment") == null || r.field("comment").isBlank()) {
            throw new Fail(400, "Please write what is wrong");
        }
        JsonObject x = obj("_id", hex(12), "user", r.uid(), "at", now());
        r.form.forEach((k, v) -> x.addProperty(k, v.get(0)));
        table("reports").add(x);
        return new JsonObject();
    }

    private Object offlineStats(Req r) {
        r.user();
        int limit = num(cfg, "offlineLimit");
        return obj("enable", r.queryInt("existingVideos", 0) < limit && r.queryInt("size", 0) <= num(cfg, "offlineMaxSize"), "limit", limit);
    }

    private Object offlinePost(Req r) {
        r.user();
        JsonObject in = r.json();
        if (!List.of("Initiated", "Success", "Failed").contains(str(in, "status")) || byId.get(str(in, "contentURL")) == null) {
            throw new Fail(400, "Unknown status or content");
        }
        table("downloads").add(obj("_id", hex(12), "user", r.uid(), "contentURL", str(in, "contentURL"), "status", str(in, "status"), "at", now()));
        return new JsonObject();
    }

    private String auth(Req r) {
        r.user();
        return r.auth();
    }

    private <T> T auth(Req r, T answer) {
        r.user();
        return answer;
    }

    // ---- exams and practice ----

    private JsonObject exam(String id) {
        JsonObject e = byId.get(id);
        if (e == null || !e.has("questions")) {
            throw new Fail(404, "No such exam");
        }
        return e;
    }

    /** The app starts a test on any 2xx answer: one it may not take is refused. */
    private JsonElement mayTake(JsonObject u, JsonObject e) {
        if (!"free".equals(str(e, "plan")) && !hasPlan(u, str(e, "courseTree"))) {
            throw new Fail(403, "Buy a plan of this course to take this test");
        }
        return GSON.toJsonTree(true);
    }

    private JsonObject examJson(JsonObject e) {
        JsonArray qs = new JsonArray();
        for (int n = 0; n < e.getAsJsonArray("questions").size(); n++) {
            qs.add(str(e, "_id") + "-q" + n);
        }
        return obj("_id", str(e, "_id"), "image", str(e, "image"), "questions", qs, "videoIds", e.get("videoIds"),
                "courseTree", arr(java.util.stream.Stream.of(str(e, "courseTree"))), "recommended", bool(e, "recommended"), "testSeries", bool(e, "testSeries"),
                "category", str(e, "category"), "name", str(e, "name"), "time", num(e, "time"), "createdAt", iso(e), "status", "Published");
    }

    private JsonObject examFull(JsonObject e) {
        JsonArray qs = new JsonArray();
        JsonArray src = e.getAsJsonArray("questions");
        for (int n = 0; n < src.size(); n++) {
            JsonObject q = src.get(n).getAsJsonObject();
            JsonArray opts = new JsonArray();
            JsonArray texts = q.getAsJsonArray("o");
            for (int k = 0; k < texts.size(); k++) {
                opts.add(obj("_id", str(e, "_id") + "-q" + n + "-o" + k, "option", texts.get(k).getAsString(),
                        "optionIndex", String.valueOf((char) ('A' + k)), "correctAnswer", k == num(q, "a")));
            }
            qs.add(obj("_id", str(e, "_id") + "-q" + n, "examName", str(e, "name"), "question", str(q, "q"), "options", opts));
        }
        return obj("_id", str(e, "_id"), "category", str(e, "category"), "image", str(e, "image"), "name", str(e, "name"), "plan", str(e, "plan"),
                "time", num(e, "time"), "status", "Published", "testSeries", bool(e, "testSeries"), "questions", qs);
    }

    private Object examList(Req r) {
        r.user();
        String tree = r.query("courseTree");
        List<JsonObject> all = sorted(list("exams").stream().filter(e -> str(e, "courseTree").equals(tree)
                && (r.query("recommended") == null || bool(e, "recommended") == Boolean.parseBoolean(r.query("recommended")))).toList(), r.query("$sort"), "at", -1);
        return obj("total", all.size(), "exams", arr(page(all, r.queryInt("$skip", 0), r.queryInt("$limit", 10)).stream().map(this::examJson)));
    }

    private Object examsByDate(Req r) {
        r.user();
        List<JsonObject> all = list("exams").stream().filter(e -> str(e, "courseTree").equals(r.seg(2)) && day(e).equals(r.seg(1)))
                .sorted(by("at").reversed()).toList();
        return obj("total", all.size(), "exams", arr(all.stream().map(this::examJson)));
    }

    private Object userQuiz(Req r) {
        r.user();
        JsonObject x = r.json();
        x.addProperty("_id", hex(12));
        x.addProperty("user", r.uid());
        table("userQuizzes").add(x);
        return x;
    }

    private Object practice(Req r, String text) {
        JsonObject u = r.user();
        String tree = r.query("selectedCourseId"), sub = r.query("subject"), t = text == null ? null : text.trim().toLowerCase();
        List<JsonObject> all = questions.stream().filter(q -> (tree == null || tree.isEmpty() || tree.equals(str(q, "courseTree")))
                && (sub == null || sub.isEmpty() || sub.equals(str(q, "subject")))
                && (t == null || (str(q, "question") + " " + str(q, "examName") + " " + str(q.getAsJsonObject("topic"), "name")).toLowerCase().contains(t)))
                .toList();
        Set<String> seen = served.computeIfAbsent(r.uid() + "/" + tree, k -> new HashSet<>());
        boolean paid = tree != null && hasPlan(u, tree);
        JsonArray data = new JsonArray();
        for (JsonObject q : page(all, r.queryInt("$skip", 0), r.queryInt("$limit", 25))) {
            if (paid || seen.contains(str(q, "_id")) || seen.size() < num(cfg, "freeQuestions")) {
                seen.add(str(q, "_id"));
                JsonObject c = q.deepCopy();
                c.remove("subject");
                c.remove("courseTree");
                data.add(c);
            }
        }
        return obj("data", data);
    }

    private JsonObject dailyJson(JsonObject d) {
        JsonArray ans = new JsonArray();
        JsonArray texts = d.getAsJsonArray("o");
        for (int k = 0; k < texts.size(); k++) {
            ans.add(obj("option", texts.get(k).getAsString(), "is_answer", k == num(d, "a")));
        }
        return obj("question", str(d, "q"), "answers", ans);
    }

    private Object currentQuiz(Req r) {
        r.user();
        List<JsonObject> all = newest("dailyQuiz").toList();
        return obj("total", all.size(), "data", arr(page(all, r.queryInt("$skip", 0), r.queryInt("$limit", 5)).stream().map(this::dailyJson)));
    }

    // ---- MIS and YouTube ----

    private Object mis(Req r) {
        String t = switch (String.join("/", r.seg)) {
            case "mis/usage" -> "usage";
            case "mis/video/views" -> "views";
            case "mis/payments" -> "misPayments";
            default -> throw new Fail(404, "Not found");
        };
        JsonObject x = r.json();
        x.addProperty("at", now());
        table(t).add(x);
        return new JsonObject();
    }

    /**
     * This stub ignores the playlistId and part parameters and always lists the seeded live
     * classes, newest first, whereas the YouTube Data API requires part and returns the items of
     * the named playlist.
     */
    private Object playlistItems(Req r) {
        if (!r.seg(1).equals("playlistItems")) {
            throw new Fail(404, "Not found");
        }
        List<JsonObject> all = list("liveClasses").stream().sorted(by("at").reversed()).toList();
        String tok = r.query("pageToken");
        // maxResults has no upper bound here, and a negative value returns every remaining item,
        // whereas the YouTube Data API accepts only 0 to 50.
        int from = tok != null && tok.matches("CA\\d+") ? Integer.parseInt(tok.substring(2)) : 0, max = r.queryInt("maxResults", 5);
        List<JsonObject> pg = page(all, from, max);
        return obj("nextPageToken", from + pg.size() < all.size() ? "CA" + (from + pg.size()) : null, "items", arr(pg.stream().map(l ->
                obj("snippet", obj("title", str(l, "title"), "publishedAt", iso(l), "thumbnails", obj("medium",
                        obj("url", r.base + "space/thumbs/" + str(l, "_id") + ".png")), "resourceId", obj("videoId", str(l, "_id")))))));
    }

    /**
     * This stub answers only for seeded live classes with a plain page of title and subject, not
     * with the video player that the YouTube embed page serves.
     */
    private Object embed(Req r) {
        JsonObject l = byId.get(r.seg(2));
        if (!r.seg(1).equals("embed") || l == null || !l.has("subject")) {
            throw new Fail(404, "No such video");
        }
        return Reply.html("<h3>" + esc(str(l, "title")) + "</h3><p>" + esc(str(l, "subject")) + "</p>");
    }

    // ---- store helpers ----

    private List<JsonObject> list(String name) {
        return seed.getAsJsonArray(name).asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject row(String table, String id) {
        return table(table).stream().filter(x -> str(x, "_id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject seeded(String id, String what) {
        JsonObject j = id == null ? null : byId.get(id);
        if (j == null) {
            throw new Fail(404, "No such " + what);
        }
        return j;
    }

    private List<JsonObject> coursesOf(String topic) {
        return list("courses").stream().filter(c -> topic.equals(str(c, "topic"))).toList();
    }

    private List<JsonObject> videosOf(String course) {
        return list("videos").stream().filter(v -> course.equals(str(v, "course"))).sorted(by("order")).toList();
    }

    /** The course tree of a subject, topic, course or video. */
    private String treeOf(JsonObject j) {
        for (String k : new String[]{"course", "topic", "subject"}) {
            if (j != null && j.has(k) && byId.containsKey(str(j, k))) {
                return treeOf(byId.get(str(j, k)));
            }
        }
        return j == null ? null : str(j, "courseTree");
    }

    private java.util.stream.Stream<JsonObject> newest(String name) {
        return list(name).stream().sorted(by("at").reversed());
    }

    private static List<JsonObject> sorted(List<JsonObject> l, String sort, String key, int dir) {
        try {
            Map.Entry<String, JsonElement> e = JsonParser.parseString(sort).getAsJsonObject().entrySet().iterator().next();
            key = e.getKey().endsWith("At") ? "at" : e.getKey();
            dir = e.getValue().getAsInt();
        } catch (RuntimeException ignored) {
            // no or empty sort: the default order
        }
        Comparator<JsonObject> c = by(key);
        return l.stream().sorted(dir < 0 ? c.reversed() : c).collect(Collectors.toList());
    }

    private static Comparator<JsonObject> by(String key) {
        return Comparator.comparingDouble(j -> j.has(key) ? j.get(key).getAsDouble() : 0);
    }

    private static <T> List<T> page(List<T> l, int skip, int limit) {
        int from = Math.min(Math.max(skip, 0), l.size());
        return l.subList(from, limit < 0 ? l.size() : Math.min(l.size(), from + limit));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String iso(long t) {
        return Instant.ofEpochMilli(t).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String iso(JsonObject j) {
        return iso(j.get("at").getAsLong());
    }

    private static String day(JsonObject j) {
        return Instant.ofEpochMilli(j.get("at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject obj(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) {
                j.add((String) kv[k], kv[k + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[k + 1]));
            }
        }
        return j;
    }

    private static JsonArray arr(java.util.stream.Stream<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(x instanceof JsonElement e ? e : GSON.toJsonTree(x)));
        return a;
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
