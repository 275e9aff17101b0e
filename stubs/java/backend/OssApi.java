// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The Aliyun OSS object uploads and reads, the web pages (/eula.html, /privacy.html, a post's
 * /share.html) and the apk the upgrade check points at. The OSS Android SDK 2.9.5 builds its URL
 * from the endpoint's scheme, host and port only (the "/oss" path of the endpoint is dropped): for
 * a custom host (AppConfig names the loopback endpoint "localhost") it sends PUT /&lt;object&gt;; for an
 * IP host it would send PUT //&lt;object&gt;, which the JDK server cannot route. /fansme/&lt;object&gt; and
 * /oss/fansme/&lt;object&gt; are taken too; images are read back from OSS_URL =
 * BASE_URL/oss/fansme/&lt;object&gt;. (The JDK server sends the ETag header as "Etag", which the SDK's
 * case-sensitive lookup misses: the upload still succeeds, with a null ETag in the result.)
 */
public class OssApi {

    static final String BUCKET = "fansme";

    /** Object key of a request path, whichever of the address forms it uses. */
    static String key(String path) throws IOException {
        String p = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        for (String pre : new String[]{"/oss/" + BUCKET + "/", "/oss/", "/" + BUCKET + "/", "/"}) {
            if (p.startsWith(pre)) {
                return p.substring(pre.length());
            }
        }
        return p;
    }

    static boolean isObjectPath(Store st, String path) throws IOException {
        synchronized (st) {
            return st.objects.containsKey(key(path));
        }
    }

    /** PUT stores an object (200 with an ETag); GET/HEAD read objects, pages and the apk. */
    static void serveRaw(Store st, HttpExchange ex, String method, String path, byte[] body) throws IOException {
        if ("PUT".equals(method)) {
            String key = key(path);
            synchronized (st) {
                st.objects.put(key, body);
            }
            System.err.println("[fansme backend] stored object " + key + " (" + body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            FansServer.send(ex, 200, null, new byte[0]);
            return;
        }
        if (path.equals("/eula.html") || path.equals("/privacy.html")) {
            String name = path.substring(1, path.indexOf('.'));
            String html = st.seed.getAsJsonObject("pages").get(name).getAsString();
            FansServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/share.html")) {
            String q = ex.getRequestURI().getQuery();
            String html;
            synchronized (st) {
                String id = q == null ? "" : q.replaceAll("\\D", "");
                Store.Post p = id.isEmpty() ? null : st.posts.get(Integer.parseInt(id));
                html = p == null ? "<html><body><p>作品不存在</p></body></html>"
                        : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h3>"
                        + st.users.get(p.user_id).user_name + "：" + p.title + "</h3><img width=\"100%\" src=\""
                        + st.img(p.photos.get(0).url) + "\"><p>打开粉我，发现更多照片</p></body></html>";
            }
            FansServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (st) {
            data = st.objects.get(key(path));
        }
        if (data == null) {
            FansServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "image/png" : "image/jpeg";
        ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
        FansServer.send(ex, 200, type, data);
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                s.append(String.format("%02X", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
