package com.obrorex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server and for qiniu's upload host (neither can be had here), on
 * 127.0.0.1:18080 by default. Every APIService method answers at POST /api/&lt;methodName&gt; inside
 * the envelope {"success","errMsg","data"} (handlers in {@link Api}); content comes from the data
 * file stubs/server/data.json, what users write is kept in memory. Media are served at GET
 * /files/&lt;name&gt; from stubs/server/files/ and from the uploads. qiniu's form upload (POST / multipart)
 * and its chunked upload (mkblk/bput/mkfile) store the file under its key. Billing is not rebuilt:
 * nobody is VIP or holds coins, so every paid action is refused. The directory is stubs/server below the working directory, or
 * the system property stub.dir.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Where the files are served, on the port the server was started on; data.json names them "/files/&lt;name&gt;". */
    static String FILES_URL;
    static final Object LOCK = new Object();
    static final Random RND = new Random();
    static final Map<String, List<Object>> DB = new HashMap<>();
    static final Map<String, Set<Long>> SETS = new HashMap<>();
    static final Map<String, Integer> TOKENS = new HashMap<>();
    static final Map<String, String> CODES = new HashMap<>();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    static final Map<String, ByteArrayOutputStream> CHUNKS = new HashMap<>();
    static byte[] secret;
    static long seq;
    static Path dir;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on 127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
    }

    /** Loads the data file afresh and serves it; stop the returned server with stop(0). */
    public static HttpServer start(int port) throws IOException {
        synchronized (LOCK) {
            dir = Paths.get(System.getProperty("stub.dir", "stubs/server"));
            DB.clear(); SETS.clear(); TOKENS.clear(); CODES.clear(); UPLOADS.clear(); CHUNKS.clear();
            FILES_URL = "http://127.0.0.1:" + port + "/files/";
            R data = (R) conv(new JsonParser().parse(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)
                    .replaceAll("(?<=[\";])/files/", FILES_URL)));
            for (Map.Entry<String, Object> e : data.entrySet()) DB.put(e.getKey(), (List<Object>) e.getValue());
            seq = 100000;
            secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubServer::serve);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        s.start();
        return s;
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) api(ex, path.substring(5), body);
            else if (path.startsWith("/files/")) file(ex, URLDecoder.decode(path.substring(7), "UTF-8"));
            else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) formUpload(ex, body);
            else if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) chunkUpload(ex, path, body);
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void api(HttpExchange ex, String name, byte[] body) throws IOException {
        Api.H h = Api.HANDLERS.get(name);
        if (h == null) { send(ex, 404, "text/plain", ("no api " + name).getBytes(StandardCharsets.UTF_8)); return; }
        C c = new C();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) c.q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String json = new String(body, StandardCharsets.UTF_8).trim();
        if (json.startsWith("{")) c.q.putAll((R) conv(new JsonParser().parse(json)));
        R env = new R();
        synchronized (LOCK) {
            try {
                if (!Api.OPEN.contains(name)) {
                    Integer uid = TOKENS.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                    if (uid == null) throw fail("请先登录");
                    c.u = find("users", "uId", uid);
                }
                Object data = h.run(c);
                env.with("success", true, "errMsg", c.msg, "data", data);
            } catch (Fail f) {
                env.with("success", false, "errMsg", f.getMessage(), "data", f.data);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void file(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (LOCK) { b = UPLOADS.get(name); }
        Path p = dir.resolve("files").resolve(name).normalize();
        if (b == null && p.startsWith(dir.resolve("files")) && Files.isRegularFile(p)) b = Files.readAllBytes(p);
        if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String n = name.toLowerCase();
        send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".svg") ? "image/svg+xml" : n.endsWith(".wav") ? "audio/wav"
                : n.endsWith(".jpg") ? "image/jpeg" : n.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream", b);
    }

    // ---- qiniu stand-in ----

    /** An upload token in the form qiniu's UpToken.parse reads: ak:sign:base64url(policy). */
    static String upToken() {
        String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"obrorex\",\"deadline\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
        // This has the form qiniu's tokens have (access key, then signature, then the encoded
        // policy). Here the access key is always "stub", and the HMAC-SHA1 signature uses a random
        // secret made at each start rather than an account secret key. So a token signed by a real
        // qiniu SDK fails tokenOk, and tokens from upToken would fail at qiniu.
        return "stub:" + sign(policy) + ":" + policy;
    }

    static String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean tokenOk(String t) {
        String[] p = t == null ? new String[0] : t.trim().split(":");
        // Only the signature and the deadline are checked. The access key part is never read, and
        // the policy's scope is never compared with anything, unlike qiniu, which resolves the
        // access key and checks that the upload targets the scope's bucket.
        if (p.length != 3 || !sign(p[2]).equals(p[1])) return false;
        R policy = (R) conv(new JsonParser().parse(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)));
        return policy.l("deadline") > System.currentTimeMillis() / 1000;
    }

    static void formUpload(HttpExchange ex, byte[] body) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (bi < 0) { uploadError(ex, 400, "not multipart"); return; }
        Map<String, byte[]> parts = new HashMap<>();
        byte[] sep = ("--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, sep, 0); at >= 0; ) {
            int next = indexOf(body, sep, at + sep.length);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String h = new String(body, at, head - at, StandardCharsets.UTF_8);
            int ni = h.indexOf("name=\"");
            if (ni >= 0) parts.put(h.substring(ni + 6, h.indexOf('"', ni + 6)), Arrays.copyOfRange(body, head + 4, next - 2));
            at = next;
        }
        if (!tokenOk(parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null)) { uploadError(ex, 401, "bad token"); return; }
        if (parts.get("file") == null) { uploadError(ex, 400, "file not specified"); return; }
        stored(ex, parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null, parts.get("file"));
    }

    static void chunkUpload(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!tokenOk(auth.startsWith("UpToken ") ? auth.substring(8) : null)) { uploadError(ex, 401, "bad token"); return; }
        String[] p = path.split("/");
        synchronized (LOCK) {
            // mkfile's file size, which qiniu's path carries right after mkfile, is never read or
            // compared with the joined length. Only a "key" pair further along the path is used,
            // and it is base64url-decoded as qiniu encodes it.
            if (p[1].equals("mkfile")) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = CHUNKS.remove(ctx.trim());
                    if (b == null) { uploadError(ex, 400, "unknown ctx"); return; }
                    all.write(b.toByteArray());
                }
                String key = null;
                for (int i = 3; i + 1 < p.length; i += 2)
                    if (p[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8);
                stored(ex, key, all.toByteArray());
                return;
            }
            // The block size after mkblk and the chunk offset after bput are ignored, and no 4 MB
            // limit is put on a block, unlike qiniu. A bput can therefore append any bytes to any
            // ctx still held.
            ByteArrayOutputStream b = p[1].equals("mkblk") ? new ByteArrayOutputStream() : CHUNKS.remove(p[2]);
            if (b == null) { uploadError(ex, 400, "unknown ctx"); return; }
            b.write(body);
            String ctx = "ctx" + (++seq);
            CHUNKS.put(ctx, b);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(body);
            // checksum and host always come back as empty strings, where qiniu fills both in.
            uploadReply(ex, 200, new R().with("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", b.size(), "host", ""));
        }
    }

    static void stored(HttpExchange ex, String key, byte[] file) throws IOException {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(file);
            // This differs from qiniu's etag. The etag base64url-encodes a prefix byte followed by
            // the SHA-1 of a file up to 4 MB, or the SHA-1 of the block digests for larger files.
            // Hashes made here therefore do not match qiniu's for the same content.
            String hash = "F" + Base64.getUrlEncoder().withoutPadding().encodeToString(d);
            if (key == null) key = hash;
            synchronized (LOCK) { UPLOADS.put(key, file); }
            uploadReply(ex, 200, new R().with("key", key, "hash", hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void uploadError(HttpExchange ex, int code, String msg) throws IOException {
        uploadReply(ex, code, new R().with("error", msg));
    }

    static void uploadReply(HttpExchange ex, int code, R r) throws IOException {
        // Each reply gets a made-up request id, "stub" followed by the nanosecond clock, in place
        // of one issued by qiniu.
        ex.getResponseHeaders().add("X-Reqid", "stub" + System.nanoTime());
        send(ex, code, "application/json", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    // ---- the generic store ----

    /** One row of the store, or one request: a JSON object with lenient typed getters. */
    static class R extends LinkedHashMap<String, Object> {
        R with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        long l(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).longValue();
            if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
            try { return v == null ? 0 : (long) Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return 0; }
        }

        int i(String k) { return (int) l(k); }

        String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }

        boolean b(String k) { Object v = get(k); return v instanceof String ? Boolean.parseBoolean((String) v) : l(k) != 0; }

        List<Object> list(String k) { Object v = get(k); return v instanceof List ? (List<Object>) v : new ArrayList<>(); }

        R copy() { R r = new R(); r.putAll(this); return r; }
    }

    /** One API call: the merged request fields, the caller's account (null on open calls), a message. */
    static class C {
        final R q = new R();
        R u;
        String msg = "";

        int uid() { return u == null ? 0 : u.i("uId"); }

        /** Billing is not rebuilt: nobody is VIP or has paid, whatever the data or the request says. */
        boolean paid() { return false; }
    }

    /** A refusal: success=false with the message; data is false for Boolean answers, else absent. */
    static class Fail extends RuntimeException {
        final Object data;

        Fail(String msg, Object data) { super(msg); this.data = data; }
    }

    static Fail fail(String msg) { return new Fail(msg, null); }

    static Fail refuse(String msg) { return new Fail(msg, false); }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            R r = new R();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), conv(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(conv(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
    }

    static List<R> t(String table) { return (List<R>) (List<?>) DB.computeIfAbsent(table, k -> new ArrayList<>()); }

    static R find(String table, String key, long id) {
        for (R r : t(table)) if (r.l(key) == id) return r;
        return null;
    }

    static R get(String table, String key, long id) {
        R r = find(table, key, id);
        if (r == null) throw fail("内容不存在");
        return r;
    }

    static R first(String table, Predicate<R> p) {
        for (R r : t(table)) if (p.test(r)) return r;
        return null;
    }

    static List<R> where(String table, Predicate<R> p) { return t(table).stream().filter(p).collect(Collectors.toList()); }

    static int count(String table, Predicate<R> p) { return (int) t(table).stream().filter(p).count(); }

    /** Stores a new row under the next free id (ids are unique over all tables) and stamps it. */
    static R add(String table, String key, R r) {
        r.put(key, ++seq);
        r.putIfAbsent("createTime", System.currentTimeMillis());
        t(table).add(r);
        return r;
    }

    static R bump(R r, String k) { r.put(k, r.l(k) + 1); return r; }

    static R pick(R r, String... keys) {
        R o = new R();
        for (String k : keys) if (r.containsKey(k)) o.put(k, r.get(k));
        return o;
    }

    static Set<Long> set(String k) { return SETS.computeIfAbsent(k, x -> new LinkedHashSet<>()); }

    static List<R> newest(List<R> rows) {
        List<R> l = new ArrayList<>(rows);
        l.sort(Comparator.comparingLong((R r) -> r.l("createTime")).reversed());
        return l;
    }

    static <T> List<T> slice(List<T> rows, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(rows.size(), 1);
        int from = Math.max(pageNum - 1, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** {total, data} for the page asked; pageNum 0 and 1 both name the first page. */
    static R page(List<?> rows, C c) {
        return new R().with("total", rows.size(), "data", slice(rows, c.q.i("pageNum"), c.q.i("pageSize")));
    }

    static String fmt(long ms) { return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)); }

    static String need(String s) {
        if (s == null || s.trim().isEmpty()) throw refuse("内容不能为空");
        return s;
    }

    static String login(R user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, user.i("uId"));
        return token;
    }
}
