// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on a loopback port serving the paths
 * AppNetConstant names ("/" + the constant's lower-case name), the OSS object uploads and the
 * stored images, the web pages and the upgrade check. Answers are {"status","msg","data"}; every
 * endpoint except codes, logins, register and pages checks user_id + token (status -2 when the
 * token is not the user's). All state lives in {@link Store}; handlers run under its lock.
 */
public class FansServer {

    /** One endpoint: reads the request, works on the store, returns the answer (envelope or raw). */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public FansServer() {
        this(new Store());
    }

    public FansServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        DiscoverApi.register(this);
        NewsApi.register(this);
        PostApi.register(this);
        UserApi.register(this);
    }

    /** Adds an endpoint that checks user_id + token. */
    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Adds an endpoint that anyone may call (codes, logins, pages). */
    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return this.port;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
        this.port = http.getAddress().getPort();
        store.baseUrl = url();
        return this.port;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return port;
    }

    /** The base address the app's fansme.server property should hold. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public Store store() {
        return store;
    }

    /** The last verification code made for the mobile (null if none is pending). */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** The current login token of the account with this mobile (null when logged out). */
    public String tokenOf(String mobile) {
        return store.tokenOf(mobile);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String name = path.startsWith("/") ? path.substring(1) : path;
            if ("PUT".equals(method) || path.startsWith("/oss/") || path.endsWith(".html") || path.endsWith(".apk")
                    || (!routes.containsKey(name) && "GET".equals(method) && OssApi.isObjectPath(store, path))) {
                OssApi.serveRaw(store, ex, method, path, body);
                return;
            }
            Handler h = routes.get(name);
            Object out;
            if (h == null) {
                sendJson(ex, 404, Api.fail(0, "没有这个接口: " + path));
                return;
            }
            Req q = parse(ex, body);
            synchronized (store) {
                if (!open.contains(name)) {
                    q.me = store.auth(q.s("user_id"), q.s("token"));
                }
                if (!open.contains(name) && q.me == null) {
                    out = Api.fail(-2, "登录已过期，请重新登录");
                } else {
                    try {
                        out = h.handle(q);
                    } catch (Api.Refused r) {
                        out = Api.fail(r.status, r.getMessage());
                    }
                }
            }
            sendJson(ex, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 200, Api.fail(0, "服务器错误"));
        } finally {
            ex.close();
        }
    }

    /** Query string, form body or JSON body (its top-level values also land in the params). */
    private Req parse(HttpExchange ex, byte[] body) throws IOException {
        Req q = new Req();
        q.store = store;
        form(ex.getRequestURI().getRawQuery(), q.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if ((type != null && type.contains("json")) || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    q.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : q.json.entrySet()) {
                        if (en.getValue().isJsonPrimitive()) {
                            q.p.put(en.getKey(), en.getValue().getAsString());
                        }
                    }
                }
            }
        } else if (!text.isEmpty()) {
            form(text, q.p);
        }
        if (q.json == null) {
            q.json = new JsonObject();
        }
        return q;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void sendJson(HttpExchange ex, int code, Object out) throws IOException {
        String json = out instanceof String ? (String) out : GSON.toJson(out);
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    /** Starts on the port in args[0], else system property fansme.port, else 8088. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("fansme.port", 8088);
        FansServer s = new FansServer();
        s.start(port);
        System.out.println("fansme backend stand-in on " + s.url());
    }
}
