// Stand-in for the app's backend API (not the real service): a small HTTP server on 127.0.0.1 that answers
// every POST <base>v3.0/... call of the app (see Api) from in-memory data (see Store), and serves
// placeholder images, a sample video and plain web pages for the URLs in that data.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** The salt the app hashes with (Utils.hashSalt); a service id's tail carries sha1hex(id + salt). */
    static final String SALT = System.getProperty("apistub.salt", "YOUR_HASH_SALT");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A session: made by the token call, named by its service id, bound to a member at login. */
    static final class Session {
        final String id; final int lang, country; int member; String deviceId, pushToken; boolean push;
        Session(String id, int lang, int country) { this.id = id; this.lang = lang; this.country = country; }
    }

    /** Thrown by a call to answer Success false with this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Store.Tx text;
        Fail(String tr, String en) { super(en); text = new Store.Tx(tr, en); }
    }

    /** What a call answers: Data and ResultMessage. */
    static final class Reply {
        final Object data; final Store.Tx text;
        Reply(Object data, Store.Tx text) { this.data = data; this.text = text; }
    }

    final Store store;
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final byte[] png, mp4;
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        Path seed = Paths.get(System.getProperty("apistub.seed", "stubs/api/seed.json"));
        store = Store.load(seed);
        Path dir = seed.toAbsolutePath().getParent();
        png = Files.readAllBytes(dir.resolve("placeholder.png"));
        mp4 = Files.readAllBytes(dir.resolve("sample.mp4"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "apistub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port), loaded from the seed file. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/"; the app appends "v3.0/..." to it. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    private volatile CountDownLatch held = new CountDownLatch(0);

    /** Replies wait until releaseReplies, as over a slow network (a screen can draw its first frame). */
    public void holdReplies() { held = new CountDownLatch(1); }

    public void releaseReplies() { held.countDown(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    Session newSession(int lang, int country) {
        Session s = new Session(UUID.randomUUID().toString(), lang == 2 ? 2 : 1, country == 2 ? 2 : 1);
        sessions.put(s.id, s);
        return s;
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            held.await();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v3.0/") && ex.getRequestMethod().equals("POST")) api(ex);
            else if (path.startsWith("/media/")) media(ex, path);
            else if (path.startsWith("/web/"))
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cine35mm</title></head>"
                        + "<body><h1>Cine35mm</h1><p>" + path.substring(5).replace("&", "&amp;").replace("<", "&lt;")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * POST v3.0/<endpoint>/<serviceId>?v=<sha1hex(serviceId + salt)>; the token call has no tail (one is
     * ignored). The tail may also come percent-encoded inside the last path segment.
     */
    private void api(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String rest = uri.getPath().substring("/v3.0/".length()), query = uri.getRawQuery();
        int q = rest.indexOf('?');
        if (q >= 0) {
            query = rest.substring(q + 1) + (query == null ? "" : "&" + query);
            rest = rest.substring(0, q);
        }
        rest = rest.replaceAll("/+", "/");
        while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        String endpoint = rest, sid = null, v = null;
        int slash = rest.lastIndexOf('/');
        if (!Api.ENDPOINTS.contains(rest) && slash > 0) {
            endpoint = rest.substring(0, slash);
            sid = rest.substring(slash + 1);
        }
        if (query != null)
            for (String kv : query.split("&")) if (kv.startsWith("v=")) v = kv.substring(2);

        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        try {
            JsonElement parsed = text.trim().isEmpty() ? null : new JsonParser().parse(text);
            if (parsed != null && parsed.isJsonObject()) body = parsed.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON: answered as an empty body
        }

        Session session = null;
        int lang = 1;
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("ErrorCode", 0);
        env.put("ExceptionMessage", null);
        try {
            if (!Api.ENDPOINTS.contains(endpoint)) throw new Fail("Bilinmeyen servis: " + endpoint, "Unknown service: " + endpoint);
            if (endpoint.equals("token")) {
                lang = Api.num(body, "LanguageId") == 2 ? 2 : 1;
            } else {
                session = sid == null ? null : sessions.get(sid);
                if (session == null || !sha1(sid + SALT).equalsIgnoreCase(v))
                    throw new Fail("Oturum geçersiz, lütfen uygulamayı yeniden başlatın.", "Invalid session, please restart the app.");
                lang = session.lang;
            }
            Reply r;
            synchronized (store) {
                r = new Api(this, session, body).call(endpoint);
            }
            env.put("Success", true);
            env.put("ResultMessage", r.text == null ? (lang == 2 ? "Success." : "İşlem başarılı.") : r.text.get(lang));
            env.put("Data", r.data);
        } catch (Fail f) {
            env.put("Success", false);
            env.put("ResultMessage", f.text.get(lang));
            env.put("Data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("ExceptionMessage", String.valueOf(e));
            env.put("Success", false);
            env.put("ResultMessage", lang == 2 ? "An unexpected error occurred." : "Beklenmeyen bir hata oluştu.");
            env.put("Data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** /media/img/... placeholder PNG; /media/avatar/<memberId>/<version> an uploaded avatar; /media/video/... the video. */
    private void media(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/media/video/")) {
            video(ex);
            return;
        }
        byte[] bytes = png;
        String[] parts = path.split("/");
        if (path.startsWith("/media/avatar/") && parts.length > 3) {
            synchronized (store) {
                Store.Member m = store.member(Api.toInt(parts[3]));
                if (m != null && m.avatar != null) bytes = m.avatar;
            }
        }
        boolean isPng = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        send(ex, 200, isPng ? "image/png" : "image/jpeg", bytes);
    }

    /** Serves the sample video, with single byte ranges (players ask for them). */
    private void video(HttpExchange ex) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int total = mp4.length, from = 0, to = total - 1;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).split("-", 2);
            try {
                if (se[0].isEmpty()) from = Math.max(0, total - Integer.parseInt(se[1].trim()));
                else {
                    from = Integer.parseInt(se[0].trim());
                    if (se.length > 1 && !se[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(se[1].trim()));
                }
            } catch (NumberFormatException e) {
                from = 0;
            }
            if (from >= total || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                send(ex, 416, "video/mp4", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(mp4, from, part, 0, part.length);
            send(ex, 206, "video/mp4", part);
        } else {
            send(ex, 200, "video/mp4", mp4);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
