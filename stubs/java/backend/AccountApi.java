// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Accounts (codes, logins, register, WeChat, nickname,
 * onboarding topics / accounts / hobbies, binding, password, logout, guide and about pages).
 * Logins answer UserBean: status 1 ready, 3 the account still needs its nickname (onboarding).
 */
public class AccountApi {

    static void register(FansServer s) {
        s.open("get_code", AccountApi::getCode);
        s.open("login_verify", AccountApi::loginVerify);
        s.open("login_password", AccountApi::loginPassword);
        s.open("register", AccountApi::register);
        s.open("login_wx", AccountApi::loginWx);
        s.route("login_set_nick_name", AccountApi::setNickName);
        s.route("get_recommend_themes", AccountApi::recommendThemes);
        s.route("add_topic", AccountApi::addTopic);
        s.route("get_recommend_users", AccountApi::recommendUsers);
        s.route("get_hobby", AccountApi::getHobby);
        s.route("modify_hobby", AccountApi::modifyHobby);
        s.route("bind_phone", AccountApi::bindPhone);
        s.route("bind_wx", AccountApi::bindWx);
        s.route("user_set_pwd", AccountApi::setPwd);
        s.route("logout", AccountApi::logout);
        s.route("user_guide", AccountApi::guide);
        s.route("user_about_fansme", AccountApi::about);
    }

    static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    /** type 0 login, 1 register, 2 bind phone. */
    static Object getCode(Req q) {
        String m = q.s("mobile");
        if (!isMobile(m)) {
            throw Api.no("手机号格式错误");
        }
        Store.User u = q.store.byMobile(m);
        int type = q.i("type", 0);
        if (type == 1 && u != null) {
            throw Api.no("该手机号已注册，请直接登录");
        }
        if (type == 2 && u != null) {
            throw Api.no("该手机号已绑定其他账号");
        }
        q.store.newCode(m);
        return Api.ok("验证码已发送", null);
    }

    static Object loginVerify(Req q) {
        String m = q.s("mobile");
        if (!isMobile(m)) {
            throw Api.no("手机号格式错误");
        }
        if (!q.store.useCode(m, q.s("code"))) {
            throw Api.no("验证码错误或已失效");
        }
        Store.User u = q.store.byMobile(m);
        if (u == null) {
            u = q.store.newUser(m);
        }
        return login(q.store, u);
    }

    static Object loginPassword(Req q) {
        Store.User u = q.store.byMobile(q.s("mobile"));
        if (u == null) {
            throw Api.no("该手机号未注册");
        }
        if (u.password.isEmpty()) {
            throw Api.no("尚未设置密码，请使用验证码登录");
        }
        if (!u.password.equals(q.s("password"))) {
            throw Api.no("密码错误");
        }
        return login(q.store, u);
    }

    static Object register(Req q) {
        String m = q.s("mobile");
        if (!isMobile(m)) {
            throw Api.no("手机号格式错误");
        }
        if (q.store.byMobile(m) != null) {
            throw Api.no("该手机号已注册，请直接登录");
        }
        if (!q.store.useCode(m, q.s("code"))) {
            throw Api.no("验证码错误或已失效");
        }
        Store.User u = q.store.newUser(m);
        u.user_name = "粉我" + m.substring(7);
        return Api.ok("注册成功", userData(q.store, u, q.store.newToken(u)));
    }

    static Object loginWx(Req q) {
        String openid = q.s("openid");
        if (openid.isEmpty()) {
            throw Api.no("微信授权失败");
        }
        Store.User u = null;
        for (Store.User x : q.store.users.values()) {
            if (openid.equals(x.openid)) {
                u = x;
            }
        }
        if (u == null) {
            u = q.store.newUser("");
            u.openid = openid;
            u.sex = q.i("sex", 0);
            if (q.has("headimgurl")) {
                u.headerimg = q.s("headimgurl");
            }
        }
        return login(q.store, u);
    }

    /** Status 1 for a ready account, 3 while it has no nickname yet. */
    static Object login(Store st, Store.User u) {
        JsonObject data = userData(st, u, st.newToken(u));
        return u.user_name.isEmpty() ? Api.env(3, "请完善资料", data) : Api.ok("登录成功", data);
    }

    static Object setNickName(Req q) {
        String name = q.s("user_name");
        if (name.length() < 2 || name.length() > 8) {
            throw Api.no("请输入2-8个字符的昵称");
        }
        for (Store.User x : q.store.users.values()) {
            if (x != q.me && x.user_name.equals(name)) {
                throw Api.no("该昵称已被使用");
            }
        }
        q.me.user_name = name;
        return Api.ok("设置成功", null);
    }

    static JsonObject topic(Store st, Store.Topic t, Store.User me) {
        return Api.obj("id", t.id, "themes_id", t.id, "title", t.title, "type_id", String.valueOf(t.type_id),
                "info", t.info, "image_url", st.img(t.img),
                "is_official", t.is_official, "is_sub", me != null && me.topics.contains(t.id) ? 1 : 0,
                "count", subscribers(st, t.id), "post_count", postCount(st, t.id));
    }

    static int subscribers(Store st, int topicId) {
        int n = 0;
        for (Store.User u : st.users.values()) {
            if (u.topics.contains(topicId)) {
                n++;
            }
        }
        return n;
    }

    static int postCount(Store st, int topicId) {
        int n = 0;
        for (Store.Post p : st.posts.values()) {
            if (p.topic_id == topicId && !p.deleted) {
                n++;
            }
        }
        return n;
    }

    /** Topics ordered by subscribers, official ones first. */
    static List<Store.Topic> hotTopics(final Store st) {
        List<Store.Topic> all = new ArrayList<>(st.topics.values());
        Collections.sort(all, new Comparator<Store.Topic>() {
            @Override
            public int compare(Store.Topic a, Store.Topic b) {
                if (a.is_official != b.is_official) {
                    return b.is_official - a.is_official;
                }
                return (subscribers(st, b.id) + postCount(st, b.id)) - (subscribers(st, a.id) + postCount(st, a.id));
            }
        });
        return all;
    }

    static Object recommendThemes(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Topic t : hotTopics(q.store)) {
            out.add(topic(q.store, t, q.me));
        }
        return Api.ok(Api.arr(out));
    }

    /** JSON body {"themes_id":["3","7"]} from onboarding, or a form themes_id from the topic screens. */
    static Object addTopic(Req q) {
        List<String> ids = q.list("themes_id");
        if (ids.isEmpty()) {
            throw Api.no("请选择话题");
        }
        for (String id : ids) {
            if (!q.store.topics.containsKey(Integer.parseInt(id))) {
                throw Api.no("话题不存在");
            }
        }
        for (String id : ids) {
            q.me.topics.add(Integer.parseInt(id));
        }
        return Api.ok("订阅成功", null);
    }

    static Object recommendUsers(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.User u : popular(q.store, q.me)) {
            if (out.size() >= 10) {
                break;
            }
            List<JsonElement> images = new ArrayList<>();
            for (Store.Post p : q.store.postsOf(u.id)) {
                if (images.size() < 3) {
                    images.add(Api.obj("id", p.id, "image_url", q.store.img(p.photos.get(0).url)));
                }
            }
            out.add(Api.obj("id", u.id, "user_id", u.id, "user_name", u.user_name, "autograph", u.autograph,
                    "headimgurl", q.store.img(u.headerimg), "headerimg", q.store.img(u.headerimg),
                    "image", Api.arr(images), "isConcern", q.me.follows.contains(u.id)));
        }
        return Api.ok(Api.arr(out));
    }

    /** Other named users, not blacklisted either way, most fans and posts first. */
    static List<Store.User> popular(final Store st, Store.User me) {
        List<Store.User> all = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u != me && !u.user_name.isEmpty() && !st.blocked(me.id, u.id) && !st.blocked(u.id, me.id)) {
                all.add(u);
            }
        }
        Collections.sort(all, new Comparator<Store.User>() {
            @Override
            public int compare(Store.User a, Store.User b) {
                return (st.fans(b.id) * 3 + st.postsOf(b.id).size()) - (st.fans(a.id) * 3 + st.postsOf(a.id).size());
            }
        });
        return all;
    }

    static Object getHobby(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : q.store.seed.getAsJsonArray("hobbies")) {
            JsonObject h = e.getAsJsonObject();
            int id = h.get("id").getAsInt();
            out.add(Api.obj("id", id, "name", h.get("name"), "sort", id, "status", 1, "create_time", 1546300800,
                    "is_choose", q.me.hobbies.contains(id) ? 1 : 0));
        }
        return Api.ok(Api.arr(out));
    }

    static String hobbyName(Store st, int id) {
        for (JsonElement e : st.seed.getAsJsonArray("hobbies")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** JSON body {"hobby_id":["5","2"]}. */
    static Object modifyHobby(Req q) {
        List<String> ids = q.list("hobby_id");
        if (ids.isEmpty()) {
            throw Api.no("请至少选择一个爱好");
        }
        List<Integer> chosen = new ArrayList<>();
        for (String id : ids) {
            if (hobbyName(q.store, Integer.parseInt(id)) == null) {
                throw Api.no("爱好不存在");
            }
            chosen.add(Integer.parseInt(id));
        }
        q.me.hobbies.clear();
        q.me.hobbies.addAll(chosen);
        return Api.ok("保存成功", null);
    }

    static Object bindPhone(Req q) {
        String m = q.s("mobile");
        if (!isMobile(m)) {
            throw Api.no("手机号格式错误");
        }
        Store.User other = q.store.byMobile(m);
        if (other != null && other != q.me) {
            throw Api.no("该手机号已绑定其他账号");
        }
        if (!q.store.useCode(m, q.s("code"))) {
            throw Api.no("验证码错误或已失效");
        }
        q.me.mobile = m;
        return Api.ok("绑定成功", null);
    }

    static Object bindWx(Req q) {
        String openid = q.s("openid");
        if (openid.isEmpty()) {
            throw Api.no("微信授权失败");
        }
        for (Store.User x : q.store.users.values()) {
            if (x != q.me && openid.equals(x.openid)) {
                throw Api.no("该微信已绑定其他账号");
            }
        }
        q.me.openid = openid;
        return Api.ok("绑定成功", userData(q.store, q.me, q.s("token")));
    }

    static Object setPwd(Req q) {
        String p = q.s("password");
        if (p.length() < 6 || p.length() > 18) {
            throw Api.no("请输入6-18位密码");
        }
        if (!p.equals(q.s("confirm_password"))) {
            throw Api.no("两次输入的密码不一致");
        }
        q.me.password = p;
        return Api.ok("密码设置成功", null);
    }

    static Object logout(Req q) {
        q.store.tokens.remove(q.s("token"));
        return Api.ok("已退出登录", null);
    }

    static Object guide(Req q) {
        return Api.ok(q.store.seed.getAsJsonObject("pages").get("guide"));
    }

    static Object about(Req q) {
        return Api.ok(q.store.seed.getAsJsonObject("pages").get("about").getAsString()
                .replace("{version}", q.store.version().get("version_name").getAsString()));
    }

    /** The id of the user's post whose red packet waits for sharing, "0" when none. */
    static String pendingRedPost(Store st, Store.User u) {
        for (Store.Post p : st.postsOf(u.id)) {
            if (p.red != null && p.red.status == 4) {
                return String.valueOf(p.id);
            }
        }
        return "0";
    }

    /** The UserBean data of an account as its owner sees it (token is the caller's session). */
    static JsonObject userData(Store st, Store.User u, String token) {
        List<String> hobby = new ArrayList<>();
        for (int h : u.hobbies) {
            hobby.add(hobbyName(st, h));
        }
        JsonArray images = new JsonArray();
        List<Store.Post> mine = st.postsOf(u.id);
        for (int i = mine.size() - 1; i >= 0 && images.size() < 3; i--) {
            Store.Post p = mine.get(i);
            images.add(Api.obj("post_id", p.id, "image_url", st.img(p.photos.get(0).url)));
        }
        return Api.obj("id", u.id, "token", token, "rtoken", u.rtoken, "mobile", u.mobile, "user_name", u.user_name,
                "headerimg", st.img(u.headerimg), "autograph", u.autograph, "birthday", u.birthday, "sex", u.sex,
                "num", String.valueOf(u.id), "is_wx", u.openid.isEmpty() ? 0 : 1,
                "is_daren", u.is_daren, "daren_no", u.daren_no, "daren_name", u.daren_name,
                "grow_name", UserApi.growName(st, u), "grow_url", "",
                "praises", st.praises(u.id), "fans", st.fans(u.id), "is_sign", u.signDays.contains(Store.today()) ? 1 : 0,
                "hobby", String.join(",", hobby), "post_id", pendingRedPost(st, u), "post_images", images,
                "black_msg", u.black_msg, "capital", u.coins, "red_menoy", Api.money(u.redMoney),
                "is_comment", u.is_comment, "is_coin", u.is_coin);
    }
}
