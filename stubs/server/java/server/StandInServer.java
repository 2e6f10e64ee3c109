// Stand-in for the app's server: a small HTTP server (JDK com.sun.net.httpserver + Gson) that keeps
// its data in memory, seeded from /standin-data.json on the class path. This file is the framework:
// routing, sign-in tokens, request parsing, JSON envelope, paging, the store and the files it serves
// (uploads are kept in memory and served back under /files/).
// The endpoints live in AccountApi, LibraryApi, LessonApi and ClassApi.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StandInServer {

    /** One endpoint: returns the envelope's result, or throws ApiError for another code. */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A failed call: the envelope carries this code and message (HTTP status stays 200). */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A parsed request: query, form and JSON body parameters in one map, plus the signed-in user. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> p = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public String contentType = "";
        public JsonObject user;
        public String token;
        public String msg = "操作成功";

        /** The parameter, "" when missing or sent as "null". */
        public String s(String name) {
            String v = p.get(name);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String need(String name) {
            String v = s(name);
            if (v.isEmpty()) {
                throw new ApiError(500, "缺少参数" + name);
            }
            return v;
        }

        public String uid() {
            return user.get("userId").getAsString();
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The video served for every .mp4 name that its data gives: the same bytes each time. */
    private static final byte[] MP4 = mp4();
    private static final Set<String> OPEN = new HashSet<>();

    static {
        for (String s : new String[]{"/api/sign/send", "/api/sign/in", "/api/sign/bindPhone",
                "/api/thing/getVersion", "/api/thing/versionControl", "/api/thing/agreement",
                "/api/thing/checkInvitationCode"}) {
            OPEN.add(s);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private String base;
    private int ids = 1000;
    /** The store: the seed file's JSON, changed in place by the endpoints. */
    JsonObject db;
    /** The course tree ("majors" in the store) by id, and each node's parent id. */
    final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    final Map<String, String> parents = new HashMap<>();

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
            s.load();
            AccountApi.register(s);
            CourseApi.register(s);
            LibraryApi.register(s);
            LessonApi.register(s);
            ClassApi.register(s);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            log("listening on " + s.base);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last one-time code sent to this phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Test hook: the version /api/thing/getVersion answers, and whether updating is forced. */
    public synchronized void setLatestVersion(String version, boolean forced) {
        JsonObject v = db.getAsJsonObject("version");
        v.addProperty("code", version);
        v.addProperty("isForce", forced ? "Y" : "N");
    }

    /** Test hook: the invitation switch /api/thing/versionControl answers ("1" asks for a code). */
    public synchronized void setInvitationCheck(boolean on) {
        db.getAsJsonObject("version").addProperty("androidCheck", on ? "1" : "0");
    }

    /** Test hook: a token for a seeded or new user with this phone, as if signed in. */
    public synchronized String signIn(String phone) {
        return issueToken(AccountApi.userByPhone(this, phone, true));
    }

    /** Test hook: a copy of one collection of the store (e.g. "materials", "lessons", "users"). */
    public synchronized JsonArray snapshot(String collection) {
        return arr(collection).deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("[stand-in] base URL " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- framework

    void on(String path, Route route) {
        routes.put(path, route);
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    private void load() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json");
        if (in == null) {
            throw new IOException("standin-data.json is not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("@BASE@", base);
        db = JsonParser.parseString(text).getAsJsonObject();
        files.put("app-latest.apk", "stand-in apk".getBytes(StandardCharsets.UTF_8));
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("code for " + phone + ": " + code);
        return code;
    }

    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsString());
        return token;
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    String newId(String prefix) {
        return prefix + (++ids);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // the app writes some paths as "//api/...", which URI parsing would take for a host
            String target = ex.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]*", "");
            int q = target.indexOf('?');
            r.path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.raw = readAll(ex.getRequestBody());
            if (r.path.startsWith("/files/")) {
                serveFile(ex, r);
                return;
            }
            parseParams(q < 0 ? null : target.substring(q + 1), r.p);
            parseBody(r);
            r.token = ex.getRequestHeaders().getFirst("X-Access-Token");
            Route route = routes.get(r.path);
            JsonObject env;
            if (route == null) {
                log(r.method + " " + r.path + " -> 404");
                send(ex, 404, "application/json", "{\"code\":404,\"message\":\"no such path\"}"
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                env = call(route, r);
            }
            log(r.method + " " + r.path + " " + r.p + " -> " + env.get("code"));
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(Route route, Req r) {
        JsonObject env = new JsonObject();
        int code = 200;
        JsonElement result = null;
        try {
            if (!OPEN.contains(r.path)) {
                String uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : find("users", "userId", uid);
                if (r.user == null) {
                    throw new ApiError(401, "Token失效，请重新登录");
                }
            }
            result = GSON.toJsonTree(route.handle(r));
        } catch (ApiError e) {
            code = e.code;
            r.msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            r.msg = "操作失败: " + e;
        }
        // the beans read the message as "message" or "msg" and the payload as "result" or "data"
        env.addProperty("success", code == 200);
        env.addProperty("message", r.msg);
        env.addProperty("msg", r.msg);
        env.addProperty("code", code);
        env.add("result", result);
        env.add("data", result);
        env.addProperty("timestamp", System.currentTimeMillis());
        return env;
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** Form bodies and JSON bodies (the Retrofit calls send JSON as text/html) become parameters. */
    private static void parseBody(Req r) {
        if (r.raw.length == 0 || r.contentType.startsWith("multipart/")) {
            return;
        }
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    r.p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (text.contains("=")) {
            parseParams(text, r.p);
        }
    }

    /** The parts of a multipart body: name -> {filename, bytes}. */
    static Map<String, Object[]> multipart(Req r) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = b >= 0 ? ct.substring(b + 9).replace("\"", "").split(";")[0]
                : text.startsWith("--") ? text.substring(2, text.indexOf("\r\n")) : null;
        if (boundary == null) {
            return parts;
        }
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (filename != null) {
                filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            parts.put(name, new Object[]{filename, content.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return parts;
    }

    private static String attr(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Stores bytes under a name and answers the URL this server serves them from. */
    String store(String name, byte[] bytes) {
        String clean = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = newId("f") + "-" + clean;
        files.put(key, bytes);
        return base + "/files/" + key;
    }

    /**
     * GET /files/<name> serves stored bytes, or a generated picture or video for any other
     * .png/.jpg/.mp4 name.
     */
    private void serveFile(HttpExchange ex, Req r) throws IOException {
        String name = r.path.substring("/files/".length());
        byte[] bytes = files.get(name);
        String lower = name.toLowerCase();
        if (bytes == null && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
            bytes = png(name.hashCode());
        } else if (bytes == null && lower.endsWith(".mp4")) {
            bytes = MP4;
        } else if (bytes == null) {
            bytes = ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
        }
        String type = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A valid 8x8 one-colour PNG; the colour follows the seed so pictures tell apart. */
    static byte[] png(int seed) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            byte[] rows = new byte[8 * 25];
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    rows[y * 25 + 1 + x * 3] = (byte) (seed >> 16);
                    rows[y * 25 + 2 + x * 3] = (byte) (seed >> 8);
                    rows[y * 25 + 3 + x * 3] = (byte) seed;
                }
            }
            Deflater d = new Deflater();
            d.setInput(rows);
            d.finish();
            byte[] z = new byte[512];
            int n = d.deflate(z);
            chunk(out, "IDAT", java.util.Arrays.copyOf(z, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A valid MP4 of two seconds of silence: one raw 16-bit PCM track ('sowt', 8 kHz mono), moov before mdat. */
    static byte[] mp4() {
        int rate = 8000, n = 2 * rate;
        byte[] matrix = java.nio.ByteBuffer.allocate(36).putInt(0x10000).putInt(16, 0x10000).putInt(32, 0x40000000)
                .array();
        byte[] ftyp = box("ftyp", "qt  ", 0, "qt  ");
        java.util.function.IntFunction<byte[]> moov = offset -> box("moov",
                box("mvhd", 0, 0, 0, rate, n, 0x10000, 0x1000000, 0, 0, matrix, new byte[24], 2),
                box("trak", box("tkhd", 7, 0, 0, 1, 0, n, 0, 0, 0, 0x1000000, matrix, 0, 0),
                        box("mdia", box("mdhd", 0, 0, 0, rate, n, 0x55c40000),
                                box("hdlr", 0, 0, "soun", 0, 0, 0, new byte[1]),
                                box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))),
                                        box("stbl", box("stsd", 0, 1, box("sowt", 0, 1, 0, 0, 0x10010, 0, rate << 16)),
                                                box("stts", 0, 1, n, 1), box("stsc", 0, 1, 1, n, 1),
                                                box("stsz", 0, 2, n), box("stco", 0, 1, offset))))));
        int offset = ftyp.length + moov.apply(0).length + 8;
        return java.nio.ByteBuffer.allocate(offset + 2 * n).put(ftyp).put(moov.apply(offset))
                .putInt(8 + 2 * n).put("mdat".getBytes(StandardCharsets.US_ASCII)).array();
    }

    /** An MP4 box: its size, then the parts (an Integer as 4 bytes big-endian, a String as ASCII, a byte[] as is). */
    private static byte[] box(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            byte[] b = p instanceof Integer ? java.nio.ByteBuffer.allocate(4).putInt((Integer) p).array()
                    : p instanceof String ? ((String) p).getBytes(StandardCharsets.US_ASCII) : (byte[]) p;
            out.write(b, 0, b.length);
        }
        return java.nio.ByteBuffer.allocate(4 + out.size()).putInt(4 + out.size()).put(out.toByteArray()).array();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- store helpers

    JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonElement e : arr(collection)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject must(String collection, String key, String value) {
        JsonObject o = find(collection, key, value);
        if (o == null) {
            throw new ApiError(500, "记录不存在");
        }
        return o;
    }

    List<JsonObject> list(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(collection)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** A string list kept in an object (e.g. a user's collected ids), created on first use. */
    static JsonArray set(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes v; answers true when v is now in the list. */
    static boolean toggle(JsonArray a, String v) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(v)) {
                a.remove(i);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    /** One page of a list in the page shape the beans read (records, total, size, current, pages). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10));
        int no = Math.max(1, r.i("pageNo", 1));
        JsonArray records = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", no);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        page.addProperty("optimizeCountSql", true);
        page.add("orders", new JsonArray());
        return page;
    }
}
