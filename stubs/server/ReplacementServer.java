// Replacement for the app's server (not to be had): serves the app's Retrofit endpoints, its CDN paths, its
// H5 pages and its HTTPDNS look-ups on this machine, from stubs/server/data.json, on the JDK's HttpServer.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code ReplacementServer.start(port)} (0 = a free port), then point the app at
 * {@link #baseUrl()} through the system property {@code legendnovel.server}. Alone:
 * {@code java -cp target/classes server.ReplacementServer 8989} from the project root.
 * The data file is read from stubs/server/data.json under the working directory, or from the path in
 * the system property {@code legendnovel.server.data}.
 */
public final class ReplacementServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private ReplacementServer(int port, Path data) throws IOException {
        this.api = new Api(new Store((Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(data), StandardCharsets.UTF_8))));
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static ReplacementServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("legendnovel.server.data", DEFAULT_DATA)));
    }

    public static ReplacementServer start(int port, Path data) throws IOException {
        ReplacementServer s = new ReplacementServer(port, data);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property legendnovel.server, e.g. http://127.0.0.1:8989/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return api.store;
    }

    private volatile int failNext;
    private volatile String failPath;

    /** Answers the next request with this HTTP status and a server error body (for a test of that path). */
    public void failNext(int status) {
        failNext(status, null);
    }

    /** The same, for the next request whose path starts with pathStart; other requests pass. */
    public synchronized void failNext(int status, String pathStart) {
        failPath = pathStart;
        failNext = status;
    }

    /** Closes the next request's connection without an answer, as a lost network does (for a test). */
    public void dropNext() {
        failNext(-1, null);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8989;
        ReplacementServer s = start(port);
        System.out.println("Replacement server listening on " + s.baseUrl()
                + " (run the app with -Dlegendnovel.server=" + s.baseUrl() + ")");
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = Req.read(ex);
            int fail = 0;
            synchronized (this) {
                if (failPath == null || req.path.startsWith(failPath)) {
                    fail = failNext;
                    failNext = 0;
                }
            }
            if (fail == -1) {
                ex.close();
                return;
            }
            if (fail != 0) throw new ApiError(fail, -2, "server error");
            reply = api.dispatch(req);
        } catch (ApiError e) {
            reply = Reply.json(e.http, Json.obj("code", e.code, "desc", e.desc));
        } catch (RuntimeException e) {
            System.err.println("[replacement-server] error on " + ex.getRequestMethod() + " "
                    + ex.getRequestURI() + ": " + e);
            reply = Reply.json(500, Json.obj("code", -2, "desc", "server error: " + e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** An answer refused the way the app reads errors: an HTTP error status and {"code", "desc"}. */
    public static final class ApiError extends RuntimeException {
        final int http;
        final int code;
        final String desc;

        ApiError(int http, int code, String desc) {
            super(code + ": " + desc);
            this.http = http;
            this.code = code;
            this.desc = desc;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String type, String text) {
            return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path, its parameters from the query, a form, a multipart body or a JSON body. */
    static final class Req {
        String method;
        String path;
        boolean v1;
        String base;
        String token;
        String device;
        final Map<String, String> params = new LinkedHashMap<>();
        Object json;
        byte[] body = new byte[0];

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath();
            String p = raw.startsWith("/") ? raw.substring(1) : raw;
            r.v1 = p.startsWith("v1/");
            r.path = r.v1 ? p.substring(3) : p;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1") + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null) {
                auth = auth.trim();
                if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
                if (!auth.isEmpty() && !"null".equals(auth)) r.token = auth;
            }
            String dev = ex.getRequestHeaders().getFirst("Device-Uuid");
            r.device = dev == null || dev.isEmpty() ? "unknown" : dev;
            decodeForm(ex.getRequestURI().getRawQuery(), r.params);
            r.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (r.body.length > 0) {
                String text = new String(r.body, StandardCharsets.UTF_8);
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    decodeForm(text, r.params);
                } else if (type.startsWith("multipart/")) {
                    readMultipart(ex.getRequestHeaders().getFirst("Content-Type"), r.body, r.params);
                } else {
                    String t = text.trim();
                    if (t.startsWith("{") || t.startsWith("[")) {
                        try {
                            r.json = Json.parse(t);
                        } catch (IllegalArgumentException e) {
                            throw new ApiError(400, 400, "bad JSON body: " + e.getMessage());
                        }
                    }
                }
            }
            if (r.json instanceof Map) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) r.json).entrySet()) {
                    Object v = e.getValue();
                    if (v == null || v instanceof Map || v instanceof List) continue;
                    r.params.putIfAbsent(e.getKey(), plain(v));
                }
            }
            return r;
        }

        static String plain(Object v) {
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
            return String.valueOf(v);
        }

        /** The first parameter present under any of the names. */
        String str(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null) return v;
            }
            return null;
        }

        String strOr(String def, String... names) {
            String v = str(names);
            return v == null ? def : v;
        }

        int num(int def, String... names) {
            String v = str(names);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A JSON body's member (list or object) under any of the names. */
        Object member(String... names) {
            if (!(json instanceof Map)) return null;
            for (String n : names) {
                Object v = ((Map<String, Object>) json).get(n);
                if (v != null) return v;
            }
            return null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        private static void decodeForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** Text parts by name (a JSON-quoted value loses its quotes); file parts as "file:NAME:SIZE". */
        private static void readMultipart(String contentType, byte[] body, Map<String, String> into) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + boundary;
            for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                if (name == null) continue;
                String file = attr(head, "filename");
                if (file != null) {
                    String key = into.containsKey(name) ? name + "#" + into.size() : name;
                    into.put(key, "file:" + file + ":" + content.length());
                } else {
                    String v = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        Object parsed = Json.parse(v);
                        v = String.valueOf(parsed);
                    }
                    into.put(name, v);
                }
            }
        }

        private static String attr(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }
}
