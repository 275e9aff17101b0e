// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts (detail, likes, comments, reports, tags, topic
 * picker), posting with photos (RED_ADD_PHOTOS, JSON body) and red packets (amounts, apply,
 * reapply, activate by sharing, open). A red packet's status: 4 approved and waiting to be
 * activated by a share, 1 open to others, 2 all opened, 3 refused (amounts above
 * red_limit_normal need an approved expert).
 */
public class PostApi {

    static void register(FansServer s) {
        s.route("get_photo_detail", PostApi::detail);
        s.route("add_photo_thumb", PostApi::thumb);
        s.route("cancel_photo_thumb", PostApi::cancelThumb);
        s.route("photo_comment_list", PostApi::comments);
        s.route("add_photo_comment", PostApi::addComment);
        s.route("photo_report_list", PostApi::reportList);
        s.route("photo_report", PostApi::report);
        s.route("red_open", PostApi::redOpen);
        s.route("get_more_photo_tags", PostApi::tags);
        s.route("get_photo_topic_list", PostApi::topicList);
        s.route("red_list", PostApi::redList);
        s.route("red_has", PostApi::redHas);
        s.route("red_add_photos", PostApi::addPhotos);
        s.route("red_reapply", PostApi::redReapply);
        s.route("red_photo_detail", PostApi::redDetail);
        s.route("red_activate", PostApi::redActivate);
    }

    // ------------------------------------------------------------------ shared shapes

    /** A post as the feeds list it: first photo, its tag, uploader, like state. */
    static JsonObject item(Store st, Store.Post p, Store.User me) {
        Store.Photo f = p.photos.isEmpty() ? new Store.Photo() : p.photos.get(0);
        Store.User u = st.users.get(p.user_id);
        return Api.obj("id", p.id, "post_id", p.id, "is_activity", 0, "title", p.title,
                "image_url", st.img(f.url), "proportion", f.proportion, "name", f.label,
                "user_id", String.valueOf(p.user_id), "user_name", u.user_name, "headerimg", st.img(u.headerimg),
                "is_praise", p.thumbs.contains(me.id) ? "1" : "0", "praises", p.thumbs.size(),
                "comments", p.comments.size(), "create_time", Store.time(p.time));
    }

    static List<JsonElement> items(Store st, List<Store.Post> posts, Store.User me) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Post p : posts) {
            out.add(item(st, p, me));
        }
        return out;
    }

    /** The posts me may see, newest first, that pass the filter. */
    static List<Store.Post> visible(Store st, Store.User me, Filter f) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : st.posts.values()) {
            if (!p.deleted && st.visible(me, p.user_id) && (f == null || f.keep(p))) {
                out.add(p);
            }
        }
        Collections.reverse(out);
        return out;
    }

    interface Filter {
        boolean keep(Store.Post p);
    }

    static int hot(Store.Post p) {
        long hours = (System.currentTimeMillis() - p.time) / 3600_000L;
        return p.thumbs.size() * 3 + p.comments.size() * 2 + (p.red != null && p.red.status == 1 ? 5 : 0) - (int) (hours / 24);
    }

    static JsonObject comment(Store st, Store.Comment c) {
        Store.User u = st.users.get(c.user_id);
        return Api.obj("id", c.id, "user_id", c.user_id, "user_name", u.user_name, "headerimg", st.img(u.headerimg),
                "comment", c.text, "comment_time", Store.time(c.time), "reply", new JsonArray());
    }

    static JsonObject first(int coins, String what) {
        String msg = "首次" + what + "，获得" + coins + "粉我币奖励";
        return Api.obj("first", coins > 0 ? Api.obj("status", 3, "message", msg) : null);
    }

    static String themesTitle(Store st, Store.Post p) {
        if (p.activity_id > 0 && st.activities.containsKey(p.activity_id)) {
            return st.activities.get(p.activity_id).title;
        }
        Store.Topic t = st.topics.get(p.topic_id);
        return t == null ? "" : t.title;
    }

    static String shareUrl(Store st, Store.Post p) {
        return st.baseUrl + "/share.html?post_id=" + p.id;
    }

    // ------------------------------------------------------------------ detail, likes, comments

    static Object detail(Req q) {
        Store st = q.store;
        Store.Post p = q.post("post_id");
        if (!st.visible(q.me, p.user_id)) {
            throw Api.no("该作品暂时无法查看");
        }
        Store.User u = st.users.get(p.user_id);
        JsonArray images = new JsonArray();
        for (Store.Photo f : p.photos) {
            images.add(Api.obj("image_url", st.img(f.url), "proportion", f.proportion, "label_name", f.label,
                    "label_x", f.x, "label_y", f.y));
        }
        List<JsonElement> cs = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0 && cs.size() < 3; i--) {
            cs.add(comment(st, p.comments.get(i)));
        }
        String isRed = "0";
        String redMsg = "";
        if (p.red != null && (p.red.status == 1 || p.red.status == 2)) {
            if (p.red.opened.containsKey(q.me.id)) {
                isRed = "2";
                redMsg = "您已领取过该红包，获得" + Api.money(p.red.opened.get(q.me.id)) + "元";
            } else if (p.red.status == 2 || p.red.opened.size() >= p.red.num) {
                isRed = "2";
                redMsg = "红包已被抢完";
            } else if (p.user_id == q.me.id) {
                isRed = "2";
                redMsg = "已有" + p.red.opened.size() + "人领取，剩余" + (p.red.num - p.red.opened.size()) + "个";
            } else {
                isRed = "1";
            }
        }
        Store.Photo f0 = p.photos.isEmpty() ? new Store.Photo() : p.photos.get(0);
        return Api.ok(Api.obj("id", p.id, "user_id", String.valueOf(p.user_id), "user_name", u.user_name,
                "headerimg", st.img(u.headerimg), "title", p.title, "type", p.activity_id > 0 ? "1" : "0",
                "themes_id", String.valueOf(p.activity_id > 0 ? p.activity_id : p.topic_id), "themes_title", themesTitle(st, p),
                "praises", p.thumbs.size(), "comments", p.comments.size(), "is_follow", q.me.follows.contains(p.user_id) ? 1 : 0,
                "is_praise", p.thumbs.contains(q.me.id) ? 1 : 0, "is_red", isRed, "is_red_msg", redMsg,
                "share_title", u.user_name + "在粉我分享了照片", "share_content", p.title, "share_url", shareUrl(st, p),
                "share_image", st.img(f0.url), "image", images, "comment_list", Api.arr(cs),
                "city", p.city, "address", p.address, "create_time", Store.time(p.time)));
    }

    static Object thumb(Req q) {
        Store.Post p = q.post("post_id");
        if (p.user_id == q.me.id) {
            throw Api.no("不能给自己的照片点赞");
        }
        if (!q.store.visible(q.me, p.user_id)) {
            throw Api.no("对方已将你拉黑");
        }
        if (!p.thumbs.add(q.me.id)) {
            throw Api.no("您已经赞过了");
        }
        q.store.notice(p.user_id, q.me.id, 1, p.id, "赞了你的照片");
        return Api.ok("点赞成功", first(q.store.first(q.me, "thumb"), "点赞"));
    }

    static Object cancelThumb(Req q) {
        Store.Post p = q.post("post_id");
        if (!p.thumbs.remove(q.me.id)) {
            throw Api.no("您还没有赞过");
        }
        return Api.ok("已取消点赞", null);
    }

    static Object comments(Req q) {
        Store.Post p = q.post("post_id");
        List<JsonElement> all = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Store.Comment c = p.comments.get(i);
            if (q.store.visible(q.me, c.user_id)) {
                all.add(comment(q.store, c));
            }
        }
        return Api.rows(Api.page(all, q.page(), 10));
    }

    static Object addComment(Req q) {
        Store.Post p = q.post("post_id");
        String text = q.s("comment");
        if (text.isEmpty()) {
            throw Api.no("请输入评论内容");
        }
        if (text.length() > 200) {
            throw Api.no("评论不能超过200字");
        }
        Store.User owner = q.store.users.get(p.user_id);
        if (owner != q.me && owner.is_comment == 0) {
            throw Api.no("对方设置了不允许评论");
        }
        if (!q.store.visible(q.me, p.user_id)) {
            throw Api.no("对方已将你拉黑");
        }
        Store.Comment c = new Store.Comment();
        c.id = q.store.id();
        c.user_id = q.me.id;
        c.text = text;
        p.comments.add(c);
        q.store.notice(p.user_id, q.me.id, 2, p.id, "评论了你的照片：" + text);
        return Api.ok("评论成功", first(q.store.first(q.me, "comment"), "评论"));
    }

    static Object reportList(Req q) {
        return Api.ok(q.store.seed.get("report_reasons"));
    }

    static Object report(Req q) {
        Store.Post p = q.post("post_id");
        String reason = null;
        for (JsonElement e : q.store.seed.getAsJsonArray("report_reasons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(q.s("rid"))) {
                reason = e.getAsJsonObject().get("name").getAsString();
            }
        }
        if (reason == null) {
            throw Api.no("请选择举报原因");
        }
        if (p.user_id == q.me.id) {
            throw Api.no("不能举报自己的作品");
        }
        for (JsonObject r : p.reports) {
            if (r.get("user_id").getAsInt() == q.me.id) {
                throw Api.no("您已举报过该作品，我们会尽快处理");
            }
        }
        p.reports.add(Api.obj("user_id", q.me.id, "rid", q.i("rid", 0), "name", reason));
        if (p.reports.size() >= q.store.seed.get("reports_to_block").getAsInt()) {
            q.store.users.get(p.user_id).black_msg = "您的作品被多次举报，暂时无法发布照片";
        }
        return Api.ok("举报成功", null);
    }

    // ------------------------------------------------------------------ tags and topics

    static Object tags(Req q) {
        final Map<String, Integer> used = new HashMap<>();
        for (String t : q.store.tags) {
            used.put(t, 0);
        }
        for (Store.Post p : q.store.posts.values()) {
            for (Store.Photo f : p.photos) {
                if (!f.label.isEmpty()) {
                    used.put(f.label, (used.containsKey(f.label) ? used.get(f.label) : 0) + 1);
                }
            }
        }
        List<String> names = new ArrayList<>(used.keySet());
        Collections.sort(names, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return used.get(b) - used.get(a) != 0 ? used.get(b) - used.get(a) : a.compareTo(b);
            }
        });
        List<JsonElement> out = new ArrayList<>();
        for (String n : names.subList(0, Math.min(20, names.size()))) {
            out.add(Api.obj("name", n, "num", used.get(n)));
        }
        return Api.ok(Api.arr(out));
    }

    static String tabName(Store st, int typeId) {
        for (JsonElement e : st.seed.getAsJsonArray("discover_tabs")) {
            if (e.getAsJsonObject().get("id").getAsInt() == typeId) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The topic types (the Discover categories), each with its topics. */
    static Object topicList(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : q.store.seed.getAsJsonArray("discover_tabs")) {
            int type = e.getAsJsonObject().get("id").getAsInt();
            JsonArray themes = new JsonArray();
            String img = "";
            for (Store.Topic t : q.store.topics.values()) {
                if (t.type_id == type) {
                    themes.add(Api.obj("id", t.id, "title", t.title, "type_id", String.valueOf(t.type_id)));
                    img = img.isEmpty() ? q.store.img(t.img) : img;
                }
            }
            if (themes.size() > 0) {
                out.add(Api.obj("id", type, "title", e.getAsJsonObject().get("name"), "img_url", img, "themes", themes));
            }
        }
        return Api.ok(Api.arr(out));
    }

    // ------------------------------------------------------------------ posting and red packets

    static JsonObject redAmount(Store st, String id) {
        for (JsonElement e : st.seed.getAsJsonArray("red_amounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** May the user apply for this amount: above red_limit_normal only an approved expert may. */
    static boolean allowed(Store st, Store.User u, JsonObject amount) {
        return amount.get("money").getAsDouble() <= st.seed.get("red_limit_normal").getAsDouble() || u.is_daren == 2;
    }

    /** The amounts, each selectable within the user's allowance; the one most posted is hot. */
    static Object redList(Req q) {
        Map<Integer, Integer> used = new HashMap<>();
        int hot = 0;
        for (Store.Post p : q.store.posts.values()) {
            if (p.red != null && p.red.status != 3) {
                used.put(p.red.id, (used.containsKey(p.red.id) ? used.get(p.red.id) : 0) + 1);
                hot = !used.containsKey(hot) || used.get(p.red.id) > used.get(hot) ? p.red.id : hot;
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : q.store.seed.getAsJsonArray("red_amounts")) {
            JsonObject o = e.getAsJsonObject();
            out.add(Api.obj("id", o.get("id"), "amount", Api.money(o.get("money").getAsDouble()), "num", o.get("num"),
                    "is_hot", o.get("id").getAsInt() == hot ? "1" : "0", "is_select", allowed(q.store, q.me, o) ? "1" : "0"));
        }
        JsonObject pages = q.store.seed.getAsJsonObject("pages");
        return Api.ok(Api.obj("list", Api.arr(out), "redinfo", pages.get("redinfo"), "guide", pages.get("red_guide")));
    }

    static Store.Post pendingRed(Store st, Store.User u) {
        for (Store.Post p : st.postsOf(u.id)) {
            if (p.red != null && p.red.status == 4) {
                return p;
            }
        }
        return null;
    }

    /** is_red "1" when the user may attach a red packet to a new post now. */
    static Object redHas(Req q) {
        boolean may = q.me.black_msg.isEmpty() && pendingRed(q.store, q.me) == null;
        return Api.ok(Api.obj("is_red", may ? "1" : "0"));
    }

    /** Reviews a red-packet application: big amounts need an approved expert. */
    static void review(Store st, Store.User u, Store.Post p, JsonObject amount) {
        Store.Red r = p.red;
        r.id = amount.get("id").getAsInt();
        r.money = amount.get("money").getAsDouble();
        r.num = amount.get("num").getAsInt();
        double limit = st.seed.get("red_limit_normal").getAsDouble();
        if (!allowed(st, u, amount)) {
            r.status = 3;
            st.system(u, "您的红包照片申请未通过：" + Api.money(limit) + "元以上的红包需要认证达人才能申请，"
                    + "可以选择较小金额重新申请。", p.id, "");
        } else {
            r.status = 4;
            st.system(u, "您的红包照片申请已通过，分享照片后红包即可激活。", p.id, "");
        }
    }

    /**
     * JSON body from ActivityPhotoSubmit: photos [{src, info, x, y, proportion}], type (0 topic,
     * 1 activity), relation (its id), online ("0" online, "1" offline), detail, is_red, red_id, place.
     */
    static Object addPhotos(Req q) {
        Store st = q.store;
        JsonElement photos = q.json.get("photos");
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) {
            throw Api.no("请至少选择一张照片");
        }
        if (!q.me.black_msg.isEmpty()) {
            throw Api.no(q.me.black_msg);
        }
        if (q.s("detail").isEmpty()) {
            throw Api.no("请输入图片集内容");
        }
        Store.Post p = new Store.Post();
        int type = q.i("type", 0);
        int relation = q.i("relation", 0);
        if (type == 1) {
            Store.Activity a = st.activities.get(relation);
            if (a == null) {
                throw Api.no("活动不存在");
            }
            String add = DiscoverApi.addMsg(st, a, q.me);
            if (!add.isEmpty()) {
                throw Api.no(add);
            }
            p.activity_id = a.id;
            p.type_id = q.i("type_id", 0);
        } else {
            Store.Topic t = st.topics.get(relation);
            if (t == null) {
                throw Api.no("请选择话题");
            }
            p.topic_id = t.id;
            p.type_id = t.type_id;
        }
        JsonObject amount = null;
        if ("1".equals(q.s("is_red"))) {
            amount = redAmount(st, q.s("red_id"));
            if (amount == null) {
                throw Api.no("请选择红包金额");
            }
            if (pendingRed(st, q.me) != null) {
                throw Api.no("您还有未激活的红包照片，请先分享激活");
            }
        }
        p.id = st.id();
        p.user_id = q.me.id;
        p.title = q.s("detail");
        p.is_line = q.i("online", 1);
        p.province = q.s("province");
        p.city = q.s("city");
        p.address = (q.s("city") + q.s("area")).trim();
        p.lat = q.d("lat", 0);
        p.lng = q.d("lon", 0);
        for (JsonElement e : photos.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Store.Photo f = new Store.Photo();
            f.id = st.id();
            f.url = str(o, "src");
            if (f.url.isEmpty()) {
                throw Api.no("照片上传未完成");
            }
            f.label = str(o, "info");
            f.x = str(o, "x").isEmpty() ? "0.5" : str(o, "x");
            f.y = str(o, "y").isEmpty() ? "0.5" : str(o, "y");
            f.proportion = str(o, "proportion").isEmpty() ? "1" : str(o, "proportion");
            p.photos.add(f);
            if (!f.label.isEmpty() && !st.tags.contains(f.label)) {
                st.tags.add(f.label);
            }
        }
        st.posts.put(p.id, p);
        if (amount != null) {
            p.red = new Store.Red();
            p.red.post_id = p.id;
            p.red.user_id = q.me.id;
            review(st, q.me, p, amount);
        }
        return Api.ok("发布成功", Api.obj("post_id", String.valueOf(p.id)));
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    static Store.Post ownRed(Req q) {
        Store.Post p = q.post("post_id");
        if (p.red == null || p.user_id != q.me.id) {
            throw Api.no("红包信息不存在");
        }
        return p;
    }

    static Object redDetail(Req q) {
        Store st = q.store;
        Store.Post p = ownRed(q);
        JsonArray images = new JsonArray();
        for (Store.Photo f : p.photos) {
            images.add(Api.obj("image_url", st.img(f.url), "label_name", f.label));
        }
        Store.Photo f0 = p.photos.get(0);
        JsonObject info = Api.obj("id", p.id, "red_id", p.red.id, "status", p.red.status, "title", p.title,
                "type", p.activity_id > 0 ? "1" : "0", "city", p.city, "is_line", p.is_line == 0 ? 1 : 0,
                "themes_title", themesTitle(st, p), "red_amount", Api.money(p.red.money),
                "surplus", p.red.num - p.red.opened.size(), "image", images);
        JsonObject share = Api.obj("share_title", "我在粉我发了一个红包，快来抢！", "content", p.title,
                "share_url", shareUrl(st, p), "share_image", st.img(f0.url));
        return Api.ok(Api.obj("info", info, "share", share, "guide", st.seed.getAsJsonObject("pages").get("red_guide")));
    }

    static Object redReapply(Req q) {
        Store.Post p = ownRed(q);
        if (p.red.status != 3) {
            throw Api.no("红包申请无需重新提交");
        }
        JsonObject amount = redAmount(q.store, q.s("red_id"));
        if (amount == null) {
            throw Api.no("请选择红包金额");
        }
        review(q.store, q.me, p, amount);
        return p.red.status == 4 ? Api.ok("申请已通过", null) : Api.fail(0, "申请未通过");
    }

    static Object redActivate(Req q) {
        Store.Post p = ownRed(q);
        if (p.red.status != 4) {
            throw Api.no(p.red.status == 3 ? "红包申请未通过" : "红包已激活");
        }
        p.red.status = 1;
        q.store.system(q.me, "您的红包照片已激活，快去看看谁抢到了吧。", p.id, "");
        return Api.ok("红包已激活", null);
    }

    /** Opens a share of the post's red packet: a random part of what is left. */
    static Object redOpen(Req q) {
        Store st = q.store;
        Store.Post p = q.post("post_id");
        Store.Red r = p.red;
        if (r == null || (r.status != 1 && r.status != 2)) {
            throw Api.no("该照片没有红包");
        }
        if (p.user_id == q.me.id) {
            throw Api.no("不能领取自己的红包");
        }
        if (r.opened.containsKey(q.me.id)) {
            throw Api.no("您已领取过该红包");
        }
        int left = r.num - r.opened.size();
        if (r.status == 2 || left <= 0) {
            throw Api.no("红包已被抢完");
        }
        double spent = 0;
        for (double v : r.opened.values()) {
            spent += v;
        }
        int leftCents = (int) Math.round((r.money - spent) * 100);
        int cents = leftCents;
        if (left > 1) {
            cents = Math.max(1, Math.min(leftCents - (left - 1), 1 + st.rnd(Math.max(1, 2 * leftCents / left))));
        }
        double got = cents / 100.0;
        r.opened.put(q.me.id, got);
        if (r.opened.size() >= r.num) {
            r.status = 2;
        }
        st.redMoney(q.me, got, "领取红包");
        st.notice(p.user_id, q.me.id, 1, p.id, "领取了你的照片红包");
        return Api.ok("领取成功", Api.obj("red_amount", Api.money(got)));
    }
}
