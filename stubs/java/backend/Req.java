// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One parsed request (query, form or JSON body params,
 * the JSON body itself, and the signed-in user when the endpoint checks the token).
 */
public class Req {

    final Map<String, String> p = new HashMap<>();
    JsonObject json;
    Store store;
    Store.User me;

    /** A param, "" when absent. */
    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    /** A list param: a JSON array in the body, else a comma-separated form value. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = json == null ? null : json.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
            return out;
        }
        for (String x : s(k).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** Page number the app sends (1-based; 0 or absent reads as 1). */
    int page() {
        return Math.max(1, i("page", 1));
    }

    /** A required user by id param, else refused. */
    Store.User user(String k) {
        Store.User u = store.users.get(i(k, -1));
        if (u == null) {
            throw new Api.Refused(0, "用户不存在");
        }
        return u;
    }

    Store.Post post(String k) {
        Store.Post t = store.posts.get(i(k, -1));
        if (t == null || t.deleted) {
            throw new Api.Refused(0, "作品不存在");
        }
        return t;
    }
}
