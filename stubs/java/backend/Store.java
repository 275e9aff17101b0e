// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Its whole state in memory (accounts, sessions, codes,
 * follows, topics, posts and photos, likes, comments, reports, blacklist, chats, notices, red
 * packets, ledgers, expert applications, stored OSS objects), filled from /seed.json. The server
 * runs every handler under this object's lock; the public methods here are for tests.
 */
public class Store {

    /** An account. */
    public static class User {
        public int id;
        public String mobile = "", password = "", user_name = "", headerimg = "", autograph = "", birthday = "";
        public int sex;
        public String openid = "";
        public int coins;
        public double redMoney;
        public int is_comment = 1, is_coin = 1;
        public int is_daren;
        public String daren_no = "", daren_name = "";
        public int grow;
        public String rtoken = "";
        public String black_msg = "";
        public long created = System.currentTimeMillis();
        public final List<Integer> hobbies = new ArrayList<>();
        public final LinkedHashSet<Integer> topics = new LinkedHashSet<>();
        public final LinkedHashSet<Integer> follows = new LinkedHashSet<>();
        /** Blacklisted users: entry id -> user id. */
        public final LinkedHashMap<Integer, Integer> blacks = new LinkedHashMap<>();
        public final List<Integer> navigation = new ArrayList<>();
        public final Set<String> signDays = new LinkedHashSet<>();
        /** First-time rewards already given ("follow", "thumb", "comment", ...). */
        public final Set<String> firsts = new LinkedHashSet<>();
        public JsonObject daren;
    }

    public static class Topic {
        public int id, type_id;
        public String title = "", info = "", img = "";
        public int is_official;
        public long created = System.currentTimeMillis();
    }

    /** A photo of a post with its one tag (label at x, y) and the frame proportion the app sent. */
    public static class Photo {
        public int id;
        public String url = "", label = "", x = "0.5", y = "0.5", proportion = "1";
    }

    public static class Comment {
        public int id, user_id;
        public String text = "";
        public long time = System.currentTimeMillis();
    }

    public static class Red {
        public int id, post_id, user_id, num;
        public double money;
        /** 0 waiting for activation (share), 1 open to all, 2 all opened, 3 refused. */
        public int status;
        public final LinkedHashMap<Integer, Double> opened = new LinkedHashMap<>();
        public long time = System.currentTimeMillis();
    }

    public static class Post {
        public int id, user_id, topic_id, activity_id, type_id;
        public int is_line = 1;
        public String title = "", address = "", city = "", province = "";
        public double lat, lng;
        public long time = System.currentTimeMillis();
        public boolean deleted;
        public final List<Photo> photos = new ArrayList<>();
        public final LinkedHashSet<Integer> thumbs = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public Red red;
    }

    public static class Activity {
        public int id, user_id;
        public String title = "", info = "", img = "", address = "", start = "", end = "";
    }

    /** A notice shown under News: 1 like, 2 comment, 3 greeting chat, 4 chat, 5 system. */
    public static class Notice {
        public int id, user_id, from_id, type, post_id, content_type;
        public String content = "", sub_title = "", image = "";
        public boolean read;
        public long time = System.currentTimeMillis();
    }

    /** A chat: a greeting (paid or free) from one user to another, about a post. */
    public static class Chat {
        public int id, from_id, to_id, post_id, coins;
        public boolean replied, read;
        public boolean friend;
        public final List<String> messages = new ArrayList<>();
        public long time = System.currentTimeMillis();
    }

    /** A ledger line (coins or red-packet money). */
    public static class Record {
        public int id, user_id;
        public String title = "";
        public double amount;
        public long time = System.currentTimeMillis();
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, Topic> topics = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Chat> chats = new ArrayList<>();
    public final List<Record> coinRecords = new ArrayList<>();
    public final List<Record> redRecords = new ArrayList<>();
    public final List<Record> withdrawals = new ArrayList<>();
    public final List<JsonObject> darenApplications = new ArrayList<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    public final List<String> tags = new ArrayList<>();
    public final Map<String, String> codes = new HashMap<>();
    public final JsonObject seed;
    public String baseUrl = "http://127.0.0.1:8088";

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public Store() {
        seed = readSeed();
        load();
    }

    public synchronized int id() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- public reads for tests

    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized String tokenOf(String mobile) {
        User u = byMobile(mobile);
        if (u == null) {
            return null;
        }
        String last = null;
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == u.id) {
                last = e.getKey();
            }
        }
        return last;
    }

    public synchronized int coinsOf(String mobile) {
        User u = byMobile(mobile);
        return u == null ? 0 : u.coins;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized List<Post> postsOf(int userId) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.user_id == userId && !p.deleted) {
                out.add(p);
            }
        }
        return out;
    }

    public synchronized List<Notice> noticesOf(int userId) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : notices) {
            if (n.user_id == userId) {
                out.add(n);
            }
        }
        return out;
    }

    public synchronized double redMoneyOf(String mobile) {
        User u = byMobile(mobile);
        return u == null ? 0 : u.redMoney;
    }

    /** The bytes stored under an OSS object key (e.g. the imgName the app uploaded), or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    /** Signs in the account with this mobile (as a login would) and returns the new token. */
    public synchronized String login(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : newToken(u);
    }

    // ---------------------------------------------------------------- sessions and codes

    synchronized User auth(String userId, String token) {
        Integer id = tokens.get(token);
        if (id == null || !String.valueOf(id).equals(userId)) {
            return null;
        }
        return users.get(id);
    }

    synchronized String newToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    synchronized String newCode(String mobile) {
        String c = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, c);
        System.err.println("[fansme backend] verification code for " + mobile + ": " + c);
        return c;
    }

    /** Checks a code once: it is used up whether or not it matched. */
    synchronized boolean useCode(String mobile, String code) {
        String c = codes.remove(mobile);
        return c != null && c.equals(code);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    int rnd(int n) {
        return random.nextInt(n);
    }

    synchronized User newUser(String mobile) {
        User u = new User();
        u.id = id();
        u.mobile = mobile;
        u.rtoken = "rong-" + u.id + "-" + hex(6);
        u.coins = seed.get("new_user_coins").getAsInt();
        u.headerimg = "/oss/fansme/seed/avatar_default.png";
        for (JsonElement t : seed.getAsJsonArray("discover_tabs")) {
            u.navigation.add(t.getAsJsonObject().get("id").getAsInt());
        }
        users.put(u.id, u);
        for (JsonElement e : seed.getAsJsonArray("system_notices")) {
            JsonObject o = e.getAsJsonObject();
            system(u, o.get("title").getAsString() + "：" + o.get("content").getAsString(), 0,
                    o.has("image") ? "/oss/fansme/" + o.get("image").getAsString() : "");
        }
        return u;
    }

    // ---------------------------------------------------------------- shared state changes

    /** Adds a notice for a user (not for one's own actions). */
    Notice notice(int to, int from, int type, int postId, String content) {
        Notice n = new Notice();
        n.id = id();
        n.user_id = to;
        n.from_id = from;
        n.type = type;
        n.post_id = postId;
        n.content = content;
        Post p = posts.get(postId);
        if (p != null && !p.photos.isEmpty()) {
            n.image = p.photos.get(0).url;
            n.sub_title = p.title;
        }
        if (to != from) {
            notices.add(n);
        }
        return n;
    }

    /** A system notice (News type 5); image, when given, makes it a picture notice. */
    Notice system(User u, String content, int postId, String image) {
        Notice n = new Notice();
        n.id = id();
        n.user_id = u.id;
        n.type = 5;
        n.post_id = postId;
        n.content = content;
        n.content_type = image.isEmpty() ? 0 : 1;
        n.image = image;
        notices.add(n);
        return n;
    }

    /** Whether me may see things of the other user (no blacklist either way). */
    boolean visible(User me, int other) {
        return !blocked(me.id, other) && !blocked(other, me.id);
    }

    /** Changes a user's coins and writes the ledger line. */
    void coins(User u, int delta, String title) {
        u.coins += delta;
        Record r = new Record();
        r.id = id();
        r.user_id = u.id;
        r.title = title;
        r.amount = delta;
        coinRecords.add(r);
    }

    void redMoney(User u, double delta, String title) {
        u.redMoney = Math.round((u.redMoney + delta) * 100) / 100.0;
        Record r = new Record();
        r.id = id();
        r.user_id = u.id;
        r.title = title;
        r.amount = delta;
        redRecords.add(r);
    }

    /** Gives a first-time reward once per kind; returns the coins given (0 when already given). */
    int first(User u, String kind) {
        JsonObject rules = seed.getAsJsonObject("first_rewards");
        if (!rules.has(kind) || u.firsts.contains(kind)) {
            return 0;
        }
        u.firsts.add(kind);
        int c = rules.get(kind).getAsInt();
        coins(u, c, rules.has(kind + "_title") ? rules.get(kind + "_title").getAsString() : "首次奖励");
        return c;
    }

    boolean blocked(int owner, int other) {
        User u = users.get(owner);
        return u != null && u.blacks.containsValue(other);
    }

    int fans(int userId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    int praises(int userId) {
        int n = 0;
        for (Post p : postsOf(userId)) {
            n += p.thumbs.size();
        }
        return n;
    }

    /** Full URL of an image: seed images are stored as server paths. */
    String img(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("/") ? baseUrl + path : path;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---------------------------------------------------------------- seed

    private static JsonObject readSeed() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("system_notices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("image")) {
                objects.put(o.get("image").getAsString(), png(o.get("color").getAsString()));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            JsonObject o = e.getAsJsonObject();
            Topic t = new Topic();
            t.id = o.get("id").getAsInt();
            t.title = o.get("title").getAsString();
            t.info = o.get("info").getAsString();
            t.is_official = o.get("is_official").getAsInt();
            t.type_id = o.get("type_id").getAsInt();
            t.img = "/oss/fansme/seed/topic_" + t.id + ".png";
            objects.put("seed/topic_" + t.id + ".png", png(o.get("color").getAsString()));
            topics.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.add(e.getAsString());
        }
        objects.put("seed/avatar_default.png", png("#c8c8c8"));
        Map<String, User> byMobile = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("mobile").getAsString());
            u.password = o.get("password").getAsString();
            u.user_name = o.get("user_name").getAsString();
            u.autograph = o.get("autograph").getAsString();
            u.birthday = o.get("birthday").getAsString();
            u.sex = o.get("sex").getAsInt();
            u.coins = o.get("coins").getAsInt();
            u.redMoney = o.get("red_money").getAsDouble();
            u.headerimg = "/oss/fansme/seed/avatar_" + u.id + ".png";
            objects.put("seed/avatar_" + u.id + ".png", png(o.get("color").getAsString()));
            for (JsonElement t : o.getAsJsonArray("topics")) {
                u.topics.add(t.getAsInt());
            }
            for (JsonElement t : o.getAsJsonArray("hobbies")) {
                u.hobbies.add(t.getAsInt());
            }
            byMobile.put(u.mobile, u);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement f : o.getAsJsonArray("follows")) {
                byMobile.get(o.get("mobile").getAsString()).follows.add(byMobile.get(f.getAsString()).id);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("id").getAsInt();
            a.title = o.get("title").getAsString();
            a.info = o.get("info").getAsString();
            a.address = o.get("address").getAsString();
            a.start = o.get("start").getAsString();
            a.end = o.get("end").getAsString();
            a.user_id = byMobile.get(o.get("user").getAsString()).id;
            a.img = "/oss/fansme/seed/activity_" + a.id + ".png";
            objects.put("seed/activity_" + a.id + ".png", png(o.get("color").getAsString()));
            activities.put(a.id, a);
        }
        long t0 = System.currentTimeMillis() - 3600_000L * seed.getAsJsonArray("posts").size();
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.id = id();
            p.user_id = byMobile.get(o.get("user").getAsString()).id;
            p.title = o.get("title").getAsString();
            p.topic_id = o.get("topic").getAsInt();
            p.activity_id = o.get("activity").getAsInt();
            p.type_id = p.topic_id > 0 ? topics.get(p.topic_id).type_id : o.get("type_id").getAsInt();
            p.is_line = o.get("is_line").getAsInt();
            p.city = o.get("city").getAsString();
            p.province = o.get("province").getAsString();
            p.address = o.get("address").getAsString();
            p.time = t0 += 3600_000L;
            for (JsonElement ph : o.getAsJsonArray("photos")) {
                JsonObject po = ph.getAsJsonObject();
                Photo f = new Photo();
                f.id = id();
                f.url = "/oss/fansme/seed/photo_" + f.id + ".png";
                objects.put("seed/photo_" + f.id + ".png", png(po.get("color").getAsString()));
                f.label = po.get("tag").getAsString();
                f.x = po.get("x").getAsString();
                f.y = po.get("y").getAsString();
                p.photos.add(f);
            }
            for (JsonElement l : o.getAsJsonArray("thumbs")) {
                p.thumbs.add(byMobile.get(l.getAsString()).id);
            }
            for (JsonElement c : o.getAsJsonArray("comments")) {
                JsonObject co = c.getAsJsonObject();
                Comment cm = new Comment();
                cm.id = id();
                cm.user_id = byMobile.get(co.get("user").getAsString()).id;
                cm.text = co.get("text").getAsString();
                cm.time = p.time + 60_000L;
                p.comments.add(cm);
            }
            if (o.has("red") && o.get("red").isJsonObject()) {
                JsonObject ro = o.getAsJsonObject("red");
                Red r = new Red();
                r.id = ro.get("red_id").getAsInt();
                r.post_id = p.id;
                r.user_id = p.user_id;
                r.money = ro.get("money").getAsDouble();
                r.num = ro.get("num").getAsInt();
                r.status = 1;
                p.red = r;
            }
            posts.put(p.id, p);
        }
        objects.put("app/fansme.apk", apk());
    }

    /** The latest app version from the seed. */
    JsonObject version() {
        return seed.getAsJsonObject("app_version");
    }

    private byte[] apk() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream z = new ZipOutputStream(out);
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(FansServer.GSON.toJson(version()).getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
            byte[] fill = new byte[version().get("apk_size").getAsInt()];
            random.nextBytes(fill);
            z.putNextEntry(new ZipEntry("assets/fill.bin"));
            z.write(fill);
            z.closeEntry();
            z.close();
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96x96 PNG in one colour shading to white toward the bottom right. */
    static byte[] png(String color) {
        int c = Integer.parseInt(color.substring(1), 16);
        int w = 96;
        byte[] raw = new byte[w * (1 + w * 3)];
        int k = 0;
        for (int y = 0; y < w; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                int f = (x + y) * 100 / (2 * w);
                for (int s = 16; s >= 0; s -= 8) {
                    int v = (c >> s) & 0xff;
                    raw[k++] = (byte) (v + (255 - v) * f / 100);
                }
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, 0, 4);
    }
}
