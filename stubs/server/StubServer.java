/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that speaks
 * the app's protocol (HttpManager): parameters in the query, a form, multipart or a JSON body, with
 * "sign" = RSA text of the JSON of the parameters; the token in the Authorization header; replies
 * {"sign": RSA text of {"code","message","data"}}. Data lives in memory, loaded from the data*.json
 * files beside this file (one per area of the app; lists under the same name are joined). Each endpoint computes its reply from the request and the data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

public class StubServer {
    /** The private half of the app's key pair (the app holds the public half in RsaUtils). */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANm8d/DHyLD++dMlRuls4vct42xR4ennbaOSJ4z15o6KHN2BpEunaYPyJhBXYXQR7/RCViJ+9RPxvogblD+d5W3Swy0jIM2DHUqsTpybXxbqFoKNn6pJC+XpSPM/2PAq1l7xPczU7OEOfqqxLFvmm8NHEVueI8Ff4kYYjk34AQZlAgMBAAECgYAsp50+na6gdC6G2fyM13bF5FyhxLpNJxhChXFElNLr1VH9sL6iAGvgsmsRi2YycJJSeT9ilECNjlT545QYJvkcF8qNu3vYh8q2RgJ+tf65fy9pEcJNaNKB0BmuK1UfGNW/AE37q+Hq0kQ1su9H53FN/vbspOw7LSvfAl8iSFtx6QJBAORwCcyRAzn6CJz+GZEG7pmJK5w4uQMek5jW/COSmVMwRcqUFOqT0aHQCKVje6MK0JspWrCcJsye3kPZ9kwTTQkCQQD0AeKOKW8H8Qa5v1vPOGb6w2+/dbDZvoMV7fU+X0DjJXrfiK2IaKfOylY87NgAxBWXzxRCHPIq3kPS0O2sRGF9AkEA3eCws+A52QsxaIMqBAJOqBRipmc11IDTbYWK+2Y9xF5Du4LfWgTffaKZc0LQaMltWvfs3VOeH+tDCXZgUv4AOQJAR8HaJ2aF8XbvPGbLEBiNKEebMFnjBVXiZOuSyKHoiiQ2i1A9gDUOzGBylf4s06TWmMtcMMkkanjsxy2MB7IgXQJADtBGlBShlHNiqFWruXlpbrHUy8c+U5DUqK/iIV32ooXUHUFNMQqnrryCxjDNqqDADpZMkysB6h7ewcsLowbr9g==";
    public static final File DIR = new File(System.getProperty("stub.dir", "stubs/server"));

    /** One request as the app sent it: method, path (no leading slash), parameters, token. */
    public static class Req {
        public String method;
        public String path;
        public JSONObject params = new JSONObject();
        public String token;
        public byte[] body;
        StubServer server;

        public String get(String key) {
            String v = params.getString(key);
            if (v == null) {
                v = params.getString(key + " ");
            }
            return v == null ? null : v.trim();
        }

        public String get(String key, String def) {
            String v = get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            String v = get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The signed-in user, or a 401 reply when the token is missing or unknown. */
        public JSONObject user() {
            Integer uid = token == null ? null : server.tokens.get(token);
            if (uid == null) {
                throw new Reply(401, "登录已过期，请重新登录", null);
            }
            return server.find("users", "uid", uid);
        }
    }

    /** A reply with its code; thrown to end a request early. */
    public static class Reply extends RuntimeException {
        public final int code;
        public final Object data;
        /** Fields written beside code, message and data, where some screens read them. */
        public final JSONObject top = new JSONObject(true);

        public Reply(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        public Reply with(String key, Object value) {
            top.put(key, value);
            return this;
        }
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    public static Reply fail(String message) {
        return new Reply(500, message, null);
    }

    public JSONObject db;
    public final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    PhotoStorage photos;
    private final PrivateKey key;
    public String base;

    public StubServer() throws Exception {
        db = new JSONObject();
        File[] files = DIR.listFiles((d, n) -> n.startsWith("data") && n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            JSONObject part = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (String k : part.keySet()) {
                if (db.get(k) instanceof JSONArray) {
                    db.getJSONArray(k).addAll(part.getJSONArray(k));
                } else {
                    db.put(k, part.get(k));
                }
            }
        }
        key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Api.register(this);
    }

    public void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** The handler an earlier area registered for the route, or null. */
    public Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    public JSONArray list(String name) {
        return db.getJSONArray(name);
    }

    public JSONObject find(String list, String field, Object value) {
        for (Object o : list(list)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(j.getString(field))) {
                return j;
            }
        }
        return null;
    }

    /** One page of rows (page counts from 1) with the total, as the app's paged replies carry them. */
    public static JSONObject page(java.util.List<?> rows, int page, int size) {
        JSONObject out = new JSONObject(true);
        out.put("total", rows.size());
        int from = Math.min(Math.max(page - 1, 0) * size, rows.size());
        out.put("rows", new JSONArray(new java.util.ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())))));
        return out;
    }

    public String login(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    public StubServer start(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        if (System.getProperty("https.proxyPort") != null) {
            photos = new PhotoStorage(Integer.parseInt(System.getProperty("https.proxyPort")));
        }
        System.out.println("stub server at " + base);
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.server = this;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().substring(1);
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            r.body = readAll(ex.getRequestBody());
            if (r.path.startsWith("h5/")) {
                send(ex, 200, h5(r.path.substring(3)));
                return;
            }
            if (r.path.startsWith("groupbuy/") && photos != null) {
                // Photo storage's visitUrl: the stored picture, or 404.
                byte[] photo = photos.objects.get(URLDecoder.decode(r.path.substring(9), "UTF-8"));
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                send(ex, photo == null ? 404 : 200, photo == null ? new byte[0] : photo);
                return;
            }
            parseParams(r, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"));
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                // "dir/*" serves every path in that folder
                h = routes.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*");
            }
            Reply reply;
            if (h == null) {
                send(ex, 404, new byte[0]);
                System.out.println("stub " + r.method + " " + r.path + " -> 404");
                return;
            }
            try {
                Object o = h.handle(r);
                if (o instanceof byte[]) {
                    // a file (the APK, a QR code image) goes out as it is
                    send(ex, 200, (byte[]) o);
                    System.out.println("stub " + r.method + " " + r.path + " -> file");
                    return;
                }
                reply = o instanceof Reply ? (Reply) o : ok(o);
            } catch (Reply e) {
                reply = e;
            }
            JSONObject out = new JSONObject(true);
            out.put("code", reply.code);
            out.put("message", reply.getMessage());
            out.put("data", reply.data);
            if (reply.data instanceof JSONObject && ((JSONObject) reply.data).containsKey("rows")) {
                // Paged replies: the app reads rows and total at the top level.
                out.put("total", ((JSONObject) reply.data).get("total"));
                out.put("rows", ((JSONObject) reply.data).get("rows"));
            }
            out.putAll(reply.top);
            String text = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
            System.out.println("stub " + r.method + " " + r.path + " " + r.params + " -> " + text);
            JSONObject signed = new JSONObject();
            signed.put("sign", Base64.getEncoder().encodeToString(blocks(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), 117)));
            send(ex, 200, signed.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, new byte[0]);
            } catch (Exception ignored) {
            }
        }
    }

    /** Query, form or JSON parameters; where a sign is sent, its plain text is the parameter set. */
    private void parseParams(Req r, String query, String type) throws Exception {
        parseForm(r.params, query);
        String body = new String(r.body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/json")) {
            r.params.putAll(JSON.parseObject(body));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(r.params, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            parseForm(r.params, body);
        }
        String sign = (String) r.params.remove("sign");
        if (sign != null && !sign.isEmpty()) {
            JSONObject plain = JSON.parseObject(new String(blocks(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(sign), 128), StandardCharsets.UTF_8));
            plain.remove("sign");
            r.params.putAll(plain);
        }
    }

    private static void parseForm(JSONObject into, String s) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1).replace("+", "%2B"), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(JSONObject into, String body, String boundary) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || part.substring(0, head).contains("filename=")) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            into.put(key, part.substring(head + 4, part.length() - 2));
        }
    }

    private byte[] blocks(int mode, byte[] in, int block) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) {
            out.write(c.doFinal(in, i, Math.min(block, in.length - i)));
        }
        return out.toByteArray();
    }

    /** The H5 bundle: dist.zip holds dist/index.html made from h5/index.html beside this file. */
    private byte[] h5(String name) throws Exception {
        byte[] index = Files.readAllBytes(new File(DIR, "h5/index.html").toPath());
        return name.equals("dist.zip") ? zip("dist/index.html", index) : index;
    }

    /** A zip of one file. */
    public static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws Exception {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }
}
