package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend server (not reachable here): a small working replacement that
 * keeps its state in memory and computes every answer from the request and what earlier requests
 * stored. HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (stubs/server/keystore.jks), every host
 * the app names, matched on the path after "/member/app/". Reference data: stubs/server/data.json.
 * Files are found relative to the working directory, or in the folder named by -Dserver.dir.
 * Answers use the envelope {"status":1,"message":"...","data":...}; status 1 = success.
 */
public class Server {
    /** System property key holding the running instance's SMS codes (a plain Map, shared by class loaders). */
    static final String KEY = "stubs.server.codes";
    static final String HOST = "http://api.service.example";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Object LOCK = new Object();
    static Map<String, String> codes;
    static JsonObject data;

    interface Handler {
        Object handle(Req r);
    }

    /** An error answered as {"status":code,"message":msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** No session, or a session ended by a later login. */
    static class Ended extends RuntimeException {
    }

    /** A plain HTML page. */
    static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its form fields (url-encoded, query or multipart), files and caller. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        Model.Member me;
        /** Whether the request came over HTTPS. */
        boolean secure;

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in caller; without one the answer is the session-ended envelope. */
        Model.Member user() {
            if (me == null) throw new Ended();
            return me;
        }

        String need(String k, String msg) {
            if (!has(k)) throw new Fail(0, msg);
            return s(k);
        }
    }

    /** Starts the server once per JVM (a second call, from any class loader, does nothing). */
    public static synchronized void start() {
        if (System.getProperties().get(KEY) != null) return;
        try {
            File dir = new File(System.getProperty("server.dir", "stubs/server"));
            try (InputStream in = new FileInputStream(new File(dir, "data.json"))) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Accounts.routes(ROUTES);
            Needs.routes(ROUTES);
            Wallet.routes(ROUTES);
            Pieces.routes(ROUTES);
            Social.routes(ROUTES);
            Common.routes(ROUTES);
            codes = new ConcurrentHashMap<>();

            // The address the hosts file gives the app's hosts (127.0.0.1 in stubs/hosts).
            String ip;
            try {
                ip = java.net.InetAddress.getByName("api.service.example").getHostAddress();
            } catch (java.net.UnknownHostException e) {
                ip = "127.0.0.1";
            }
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
            http.createContext("/", Server::serve);
            http.start();

            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(new File(dir, "keystore.jks"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", Server::serve);
            https.start();
            System.getProperties().put(KEY, codes);
            System.out.println("[server] listening on " + ip + ":80 and :443");
        } catch (Exception e) {
            throw new IllegalStateException("server start failed", e);
        }
    }

    /** The last SMS code sent to a mobile for a code type (1 forget password, 2 pay password, 3 login). */
    @SuppressWarnings("unchecked")
    public static String lastCode(String mobile, int type) {
        Map<String, String> m = (Map<String, String>) System.getProperties().get(KEY);
        return m == null ? null : m.get(mobile + ":" + type);
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] b = Model.FILES.get(path.substring(7));
                send(ex, b == null ? 404 : 200, type(path), b == null ? new byte[0] : b);
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5).replace(".png", "")));
                return;
            }
            Req r = new Req();
            r.secure = ex instanceof HttpsExchange;
            form(ex.getRequestURI().getRawQuery(), r);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
            else form(new String(body, StandardCharsets.UTF_8), r);
            String key = path.startsWith("/member/app/") ? path.substring(12) : path.substring(1);
            Object out;
            int status = 1;
            String msg = "操作成功";
            synchronized (LOCK) {
                Handler h = ROUTES.get(key);
                if (h == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Needs.tick();
                r.me = Model.bySession(r.s("sessionid"));
                try {
                    out = h.handle(r);
                } catch (Ended e) {
                    out = obj("error_code", "00001");
                    msg = "登录已失效";
                } catch (Fail e) {
                    out = null;
                    status = e.code;
                    msg = e.getMessage();
                }
            }
            if (out instanceof Html) {
                send(ex, 200, "text/html; charset=utf-8", ((Html) out).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> env = obj("status", status, "message", msg, "data", out);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
        ex.close();
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void form(String s, Req r) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e <= 0) continue;
            r.f.putIfAbsent(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static void multipart(byte[] b, String boundary, Req r) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int p = indexOf(b, d, 0);
        while (p >= 0 && p + d.length + 2 <= b.length && b[p + d.length] != '-') {
            int he = indexOf(b, crlf2, p);
            int next = indexOf(b, d, he + 4);
            if (he < 0 || next < 0) break;
            String head = new String(b, p + d.length + 2, he - p - d.length - 2, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(b, he + 4, next - 2);
            Matcher n = NAME.matcher(head), fn = FILE.matcher(head);
            if (n.find()) {
                if (fn.find()) r.files.put(n.group(1), new Upload(fn.group(1), part));
                else r.f.putIfAbsent(n.group(1), new String(part, StandardCharsets.UTF_8));
            }
            p = next;
        }
    }

    static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** Keeps an uploaded file in memory and answers the URL the server serves it at. */
    static String save(Upload u) {
        String n = u.name == null ? "" : u.name;
        String ext = n.lastIndexOf('.') >= 0 ? n.substring(n.lastIndexOf('.')) : ".png";
        String name = (Model.FILES.size() + 1) + ext;
        Model.FILES.put(name, u.bytes);
        return HOST + "/files/" + name;
    }

    /** A 48x48 PNG of one colour, named by its hex (e.g. /img/3556fb.png); other names get grey. */
    static byte[] png(String hex) throws Exception {
        int c;
        try {
            c = Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            c = 0x999999;
        }
        int w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < w; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(o, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] d) throws Exception {
        int n = d.length;
        o.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t);
        o.write(d);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        long v = crc.getValue();
        o.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    // ---- small helpers shared by the areas ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (10 rows) of a list, by the request's page field (from 1). */
    static <T> List<T> page(List<T> all, Req r) {
        int from = Math.max(0, (r.i("page", 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String minutes(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** Parses "yyyy-MM-dd HH:mm"; 0 when it isn't one. */
    static long parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A positive amount of money from a form field, or the given error. */
    static BigDecimal amount(Req r, String k, String msg) {
        try {
            BigDecimal v = new BigDecimal(r.s(k));
            if (v.signum() > 0) return v.setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(0, msg);
    }

    static String str(String key) {
        JsonElement e = data.get(key);
        return e == null ? "" : e.getAsString();
    }

    static JsonObject rules() {
        return data.getAsJsonObject("rules");
    }

    static int rule(String key) {
        return rules().get(key).getAsInt();
    }

    static BigDecimal price(String key) {
        return rules().get(key).getAsBigDecimal();
    }

    static Html page(String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }
}
