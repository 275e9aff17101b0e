// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * People (profiles, their photos, similar users,
 * blacklist), own profile and privacy settings, the expert ("daren") area and application, and
 * the wallet (coin and red-packet records, withdrawals of coins and of red-packet money).
 */
public class UserApi {

    static void register(FansServer s) {
        s.route("user_get_friend", UserApi::profile);
        s.route("get_user_friend_photo", UserApi::photos);
        s.route("get_user_similar", UserApi::similar);
        s.route("black_add", UserApi::blackAdd);
        s.route("black_list", UserApi::blackList);
        s.route("black_remove", UserApi::blackRemove);
        s.route("user_set_info", UserApi::setInfo);
        s.route("user_set_comment", UserApi::setComment);
        s.route("user_set_chatcoin", UserApi::setChatCoin);
        s.route("user_daren", UserApi::daren);
        s.route("daren_reload", UserApi::darenReload);
        s.route("daren_apply", UserApi::darenApply);
        s.route("get_coin_recore", UserApi::coinRecords);
        s.route("red_get_record", UserApi::redRecords);
        s.route("user_can_tixian", UserApi::canTixian);
        s.route("get_coin_config", UserApi::coinConfig);
        s.route("user_tixian", UserApi::tixian);
        s.route("red_take_money", UserApi::takeRed);
    }

    // ------------------------------------------------------------------ people

    static Object profile(Req q) {
        Store st = q.store;
        Store.User u = q.user("fid");
        if (st.blocked(u.id, q.me.id)) {
            throw Api.no("对方已将你拉黑");
        }
        JsonArray images = new JsonArray();
        List<Store.Post> posts = st.postsOf(u.id);
        for (int i = posts.size() - 1; i >= 0 && images.size() < 9; i--) {
            images.add(Api.obj("post_id", posts.get(i).id, "image_url", st.img(posts.get(i).photos.get(0).url)));
        }
        return Api.ok(Api.obj("id", u.id, "user_id", u.id, "user_name", u.user_name, "headerimg", st.img(u.headerimg),
                "autograph", u.autograph, "num", String.valueOf(u.id), "fans", st.fans(u.id), "praises", st.praises(u.id),
                "follows", u.follows.size(), "is_follow", q.me.follows.contains(u.id) ? 1 : 0,
                "is_black", st.blocked(q.me.id, u.id) ? 1 : 0, "daren_name", u.daren_name, "grow_name", growName(st, u),
                "images", images));
    }

    static Object photos(Req q) {
        Store.User u = q.user("uid");
        if (!q.store.visible(q.me, u.id)) {
            throw Api.no("对方已将你拉黑");
        }
        List<Store.Post> posts = q.store.postsOf(u.id);
        Collections.reverse(posts);
        List<JsonElement> out = new ArrayList<>();
        for (Store.Post p : Api.page(posts, q.page(), 12)) {
            out.add(Api.obj("post_id", p.id, "id", p.id, "image_url", q.store.img(p.photos.get(0).url), "title", p.title));
        }
        return Api.ok(Api.arr(out));
    }

    /** Users sharing hobbies or topics with the one shown, most in common first. */
    static Object similar(Req q) {
        final Store.User u = q.user("fid");
        List<Store.User> all = new ArrayList<>();
        for (Store.User x : AccountApi.popular(q.store, q.me)) {
            if (x != u && common(x, u) > 0) {
                all.add(x);
            }
        }
        Collections.sort(all, (a, b) -> common(b, u) - common(a, u));
        List<JsonElement> out = new ArrayList<>();
        for (Store.User x : all.subList(0, Math.min(20, all.size()))) {
            out.add(NewsApi.userItem(q.store, x, q.me));
        }
        return Api.ok(Api.arr(out));
    }

    static int common(Store.User a, Store.User b) {
        int n = 0;
        for (int h : a.hobbies) {
            n += b.hobbies.contains(h) ? 1 : 0;
        }
        for (int t : a.topics) {
            n += b.topics.contains(t) ? 1 : 0;
        }
        return n;
    }

    /** Blacklisting also ends the follows between the two. */
    static Object blackAdd(Req q) {
        Store.User u = q.user("to_uid");
        if (u == q.me) {
            throw Api.no("不能拉黑自己");
        }
        if (q.me.blacks.containsValue(u.id)) {
            throw Api.no("已在黑名单中");
        }
        q.me.blacks.put(q.store.id(), u.id);
        q.me.follows.remove(u.id);
        u.follows.remove(q.me.id);
        return Api.ok("已加入黑名单", null);
    }

    static Object blackList(Req q) {
        List<JsonElement> out = new ArrayList<>();
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(q.me.blacks.entrySet());
        Collections.reverse(entries);
        for (Map.Entry<Integer, Integer> e : entries) {
            Store.User u = q.store.users.get(e.getValue());
            out.add(Api.obj("id", e.getKey(), "user_id", u.id, "user_name", u.user_name, "headerimg", q.store.img(u.headerimg),
                    "autograph", u.autograph));
        }
        return Api.ok(Api.arr(Api.page(out, q.page(), 20)));
    }

    static Object blackRemove(Req q) {
        if (q.me.blacks.remove(q.i("id", -1)) == null) {
            throw Api.no("该用户不在黑名单中");
        }
        return Api.ok("已移出黑名单", null);
    }

    // ------------------------------------------------------------------ own settings

    static Object setInfo(Req q) {
        String name = q.s("user_name");
        if (name.length() < 2 || name.length() > 8) {
            throw Api.no("请输入2-8个字符的昵称");
        }
        for (Store.User x : q.store.users.values()) {
            if (x != q.me && x.user_name.equals(name)) {
                throw Api.no("该昵称已被使用");
            }
        }
        if (q.s("autograph").length() > 30) {
            throw Api.no("个性签名不能超过30字");
        }
        String birthday = q.s("birthday").replace(".", "-");
        if (!birthday.isEmpty() && (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}") || birthday.compareTo(Store.today()) > 0)) {
            throw Api.no("生日格式错误");
        }
        q.me.user_name = name;
        q.me.autograph = q.s("autograph");
        q.me.birthday = birthday;
        if (q.has("headerimg")) {
            String img = q.s("headerimg");
            q.me.headerimg = img.startsWith(q.store.baseUrl + "/") ? img.substring(q.store.baseUrl.length()) : img;
        }
        return Api.ok("修改成功", null);
    }

    static int flag(Req q, String k) {
        String v = q.s(k);
        if (!"0".equals(v) && !"1".equals(v)) {
            throw Api.no("参数错误");
        }
        return Integer.parseInt(v);
    }

    static Object setComment(Req q) {
        q.me.is_comment = flag(q, "is_comment");
        return Api.ok("设置成功", null);
    }

    static Object setChatCoin(Req q) {
        q.me.is_coin = flag(q, "is_coin");
        return Api.ok("设置成功", null);
    }

    // ------------------------------------------------------------------ expert area

    /** Growth: likes received, posts, sign-in days and fans. */
    static int growth(Store st, Store.User u) {
        return st.praises(u.id) * 2 + st.postsOf(u.id).size() * 5 + u.signDays.size() * 2 + st.fans(u.id) * 3;
    }

    static int level(Store st, Store.User u) {
        int g = growth(st, u);
        int lv = 0;
        for (JsonElement e : st.seed.getAsJsonArray("grow_levels")) {
            if (g >= e.getAsJsonObject().get("min").getAsInt()) {
                lv++;
            }
        }
        return lv;
    }

    /** The crown name shown on Mine; none at the first level. */
    static String growName(Store st, Store.User u) {
        int lv = level(st, u);
        return lv <= 1 ? "" : st.seed.getAsJsonArray("grow_levels").get(lv - 1).getAsJsonObject().get("name").getAsString();
    }

    static Object daren(Req q) {
        Store st = q.store;
        JsonArray levels = st.seed.getAsJsonArray("grow_levels");
        int lv = level(st, q.me);
        int next = lv < levels.size() ? levels.get(lv).getAsJsonObject().get("min").getAsInt() : 0;
        String nextName = lv < levels.size() ? "下一级：" + levels.get(lv).getAsJsonObject().get("name").getAsString()
                + "（还需" + (next - growth(st, q.me)) + "成长值）" : "已达最高等级";
        return Api.ok(Api.obj("daren_id", q.me.is_daren == 2 ? q.me.id : 0, "grow_id", lv, "user_name", q.me.user_name,
                "is_daren", q.me.is_daren, "headerimg", st.img(q.me.headerimg), "is_app_daren", q.me.daren == null ? 0 : 1,
                "level", lv, "next_level", nextName, "head_frame", "", "now_num", growth(st, q.me), "next_num", next,
                "level_info", st.seed.getAsJsonObject("pages").get("guide")));
    }

    static Object darenReload(Req q) {
        return Api.ok(q.me.daren);
    }

    static String names(Store st, String key, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonElement e : st.seed.getAsJsonArray(key)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    out.add(e.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(",", out);
    }

    /** The stored object behind an image URL of this server, or null. */
    static byte[] object(Store st, String url) {
        int i = url.indexOf("/oss/");
        if (i < 0) {
            return null;
        }
        String path = url.substring(i);
        try {
            return st.objects.get(OssApi.key(path));
        } catch (Exception e) {
            return null;
        }
    }

    /** Checks the form; the ID photos must be uploaded images, else the application is refused. */
    static Object darenApply(Req q) {
        Store st = q.store;
        if (q.me.is_daren == 2) {
            throw Api.no("您已经是认证达人");
        }
        String types = names(st, "daren_types", q.s("daren_types"));
        String school = names(st, "schools", q.s("school_id"));
        if (q.s("true_name").length() < 2) {
            throw Api.no("请填写真实姓名");
        }
        if (!q.s("contact").matches("1\\d{10}")) {
            throw Api.no("联系电话格式错误");
        }
        if (types.isEmpty()) {
            throw Api.no("请选择达人类型");
        }
        if (!q.s("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw Api.no("请填写出生日期");
        }
        if (q.s("daren_idcard_front").isEmpty() || q.s("daren_idcard_back").isEmpty()) {
            throw Api.no("请上传身份证正反面照片");
        }
        String sex = q.s("daren_sex");
        q.me.daren = Api.obj("true_name", q.s("true_name"), "birthday", q.s("birthday"),
                "daren_sex", "1".equals(sex) || "男".equals(sex) ? 1 : 2, "contact", q.s("contact"),
                "daren_types", q.s("daren_types"), "type_name", types, "school_id", q.s("school_id"), "school_name", school,
                "daren_idcard_front", q.s("daren_idcard_front"), "daren_idcard_back", q.s("daren_idcard_back"));
        st.darenApplications.add(q.me.daren);
        byte[] front = object(st, q.s("daren_idcard_front"));
        byte[] back = object(st, q.s("daren_idcard_back"));
        if (front == null || back == null || front.length == 0 || back.length == 0) {
            q.me.is_daren = 4;
            q.me.daren_no = "身份证照片无效，请重新上传后再次申请";
            st.system(q.me, "您的达人认证未通过：" + q.me.daren_no, 0, "");
        } else {
            q.me.is_daren = 2;
            q.me.daren_name = types.split(",")[0];
            q.me.daren_no = "达人编号：FW" + q.me.id;
            st.system(q.me, "恭喜，您的达人认证已通过，成为" + q.me.daren_name + "。", 0, "");
        }
        return Api.ok("提交成功", null);
    }

    // ------------------------------------------------------------------ wallet

    static List<Store.Record> records(List<Store.Record> all, Store.User me, int page) {
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record r : all) {
            if (r.user_id == me.id) {
                mine.add(r);
            }
        }
        Collections.reverse(mine);
        return Api.page(mine, page, 15);
    }

    static Object coinRecords(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Record r : records(q.store.coinRecords, q.me, q.page())) {
            out.add(Api.obj("id", r.id, "info", r.title, "num", (int) Math.abs(r.amount), "pay_type", r.amount >= 0 ? 0 : 1,
                    "create_time", r.time / 1000));
        }
        return Api.rows(out);
    }

    static Object redRecords(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Record r : records(q.store.redRecords, q.me, q.page())) {
            out.add(Api.obj("id", r.id, "info", r.title, "amount", Api.money(Math.abs(r.amount)),
                    "pay_type", r.amount >= 0 ? 0 : 1,
                    "create_time", Store.time(r.time)));
        }
        return Api.rows(out);
    }

    static int minCoins(Store st) {
        return st.seed.get("min_tixian_coins").getAsInt();
    }

    static Object canTixian(Req q) {
        if (q.me.coins < minCoins(q.store)) {
            throw Api.no("粉我币满" + minCoins(q.store) + "才可以提现");
        }
        return Api.ok(null);
    }

    static Object coinConfig(Req q) {
        double rate = 1.0 / q.store.seed.get("coin_rate").getAsInt();
        return Api.ok(Api.obj("capital", String.valueOf(rate), "mycapital", String.valueOf(q.me.coins),
                "tip", q.store.seed.get("tixian_tip")));
    }

    static void withdrawal(Store st, Store.User u, String what, double amount) {
        Store.Record r = new Store.Record();
        r.id = st.id();
        r.user_id = u.id;
        r.title = what;
        r.amount = amount;
        st.withdrawals.add(r);
        st.system(u, "您的" + what + "申请已提交，" + Api.money(amount) + "元将在1-3个工作日内到账。", 0, "");
    }

    /** money: the coins to withdraw. */
    static Object tixian(Req q) {
        int coins;
        try {
            coins = Integer.parseInt(q.s("money"));
        } catch (NumberFormatException e) {
            throw Api.no("请输入整数粉我币");
        }
        if (coins < minCoins(q.store)) {
            throw Api.no("单次最少提现" + minCoins(q.store) + "粉我币");
        }
        if (coins > q.me.coins) {
            throw Api.no("粉我币余额不足");
        }
        q.store.coins(q.me, -coins, "提现");
        withdrawal(q.store, q.me, "粉我币提现", coins / (double) q.store.seed.get("coin_rate").getAsInt());
        return Api.ok("提现成功", null);
    }

    /** money: the red-packet money (yuan) to withdraw. */
    static Object takeRed(Req q) {
        double money = q.d("money", -1);
        double min = q.store.seed.get("red_tixian_min").getAsDouble();
        if (money < min) {
            throw Api.no("单次最少提现" + Api.money(min) + "元");
        }
        if (money > q.me.redMoney + 1e-9) {
            throw Api.no("红包余额不足");
        }
        money = Math.round(money * 100) / 100.0;
        q.store.redMoney(q.me, -money, "红包提现");
        withdrawal(q.store, q.me, "红包提现", money);
        return Api.ok("提现成功", null);
    }
}
