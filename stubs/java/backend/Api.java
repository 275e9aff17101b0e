// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers the endpoint classes share (the
 * {"status","msg","data"} envelope, JSON building and paging).
 */
public class Api {

    /** Thrown by an endpoint to answer with a status other than 1 and a message. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Refused no(String msg) {
        return new Refused(0, msg);
    }

    static JsonObject ok(Object data) {
        return env(1, "成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        return env(1, msg, data);
    }

    static JsonObject fail(int status, String msg) {
        return env(status, msg, null);
    }

    static JsonObject env(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        return FansServer.GSON.toJsonTree(v);
    }

    /** Builds an object from key/value pairs: obj("id", 1, "name", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonPrimitive str(Object v) {
        return new JsonPrimitive(String.valueOf(v));
    }

    /** One page of a list: page is 1-based. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * One page of a list whose screen reads null data as its end (comments, activities, coin and
     * red-packet records): an empty page answers null.
     */
    static JsonObject rows(List<? extends JsonElement> page) {
        return ok(page.isEmpty() ? null : arr(page));
    }

    /** Money as the app shows it: two decimals. */
    static String money(double v) {
        return String.format("%.2f", v);
    }
}
