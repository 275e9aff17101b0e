// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * News (friends, greetings, notices, system notices, read
 * marks), chats and their coins (CHAT_START: the first free_chats greetings a user starts are
 * free, then each costs chat_coins, paid to the receiver when they reply, unless the receiver
 * turned "聊天收取粉我币" off), search and rank lists, the signed-in user (GET_USER), sign-in, and
 * the expert type / school lists.
 */
public class NewsApi {

    static void register(FansServer s) {
        s.route("get_user_friend", NewsApi::friends);
        s.route("chat_start_friend", NewsApi::chatStartFriend);
        s.route("reply_chat_normal", NewsApi::replyChatNormal);
        s.route("get_user_hi_chat", NewsApi::hiChats);
        s.route("add_news_read", NewsApi::read);
        s.route("reply_chat", NewsApi::replyChat);
        s.route("get_user_notice", NewsApi::notices);
        s.route("get_system_notice", NewsApi::systemNotices);
        s.route("get_search_result", NewsApi::search);
        s.route("get_search_more_topic", NewsApi::searchTopics);
        s.route("get_search_more_user", NewsApi::searchUsers);
        s.route("get_search_rank", NewsApi::rank);
        s.route("get_user", NewsApi::getUser);
        s.route("user_signin", NewsApi::signIn);
        s.route("daren_get_type", NewsApi::darenTypes);
        s.route("daren_get_school", NewsApi::schools);
        s.route("chat_start", NewsApi::chatStart);
    }

    /** Unread notices plus unread greetings. */
    static int unread(Store st, Store.User me) {
        int n = 0;
        for (Store.Notice x : st.notices) {
            if (x.user_id == me.id && !x.read && st.visible(me, x.from_id)) {
                n++;
            }
        }
        for (Store.Chat c : st.chats) {
            if (c.to_id == me.id && !c.friend && !c.read && st.visible(me, c.from_id)) {
                n++;
            }
        }
        return n;
    }

    static boolean friends(Store.User a, Store.User b) {
        return a.follows.contains(b.id) && b.follows.contains(a.id);
    }

    static Object friends(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.User u : q.store.users.values()) {
            if (u != q.me && friends(q.me, u) && q.store.visible(q.me, u.id)) {
                Store.Chat c = friendChat(q.store, q.me, u, false);
                out.add(Api.obj("to_id", u.id, "user_id", u.id, "user_name", u.user_name, "headerimg", q.store.img(u.headerimg),
                        "autograph", u.autograph, "create_time", c == null ? "" : Store.time(c.time)));
            }
        }
        return Api.ok(Api.arr(Api.page(out, q.page(), 20)));
    }

    static Store.Chat friendChat(Store st, Store.User a, Store.User b, boolean create) {
        for (Store.Chat c : st.chats) {
            if (c.friend && ((c.from_id == a.id && c.to_id == b.id) || (c.from_id == b.id && c.to_id == a.id))) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Store.Chat c = new Store.Chat();
        c.id = st.id();
        c.from_id = a.id;
        c.to_id = b.id;
        c.friend = true;
        c.replied = true;
        st.chats.add(c);
        return c;
    }

    static Object chatStartFriend(Req q) {
        Store.User u = q.user("to_id");
        if (!friends(q.me, u)) {
            throw Api.no("你们还不是好友");
        }
        if (!q.store.visible(q.me, u.id)) {
            throw Api.no("对方已将你拉黑");
        }
        return Api.ok(Api.obj("chat_id", friendChat(q.store, q.me, u, true).id));
    }

    /** A chat by its id, or by the id of the chat notice that points at it. */
    static Store.Chat chat(Store st, int id) {
        for (Store.Chat c : st.chats) {
            if (c.id == id) {
                return c;
            }
        }
        for (Store.Notice n : st.notices) {
            if (n.id == id && n.type == 4) {
                return chat(st, n.post_id);
            }
        }
        return null;
    }

    /** Called for each message sent: the receiver gets (or refreshes) a chat notice. */
    static Object replyChatNormal(Req q) {
        Store.User to = q.user("to_id");
        if (!q.store.visible(q.me, to.id)) {
            throw Api.no("对方已将你拉黑");
        }
        Store.Chat c = chat(q.store, q.i("chat_id", -1));
        int chatId = c == null ? friendChat(q.store, q.me, to, true).id : c.id;
        if (c != null) {
            c.messages.add(q.me.id + ":" + System.currentTimeMillis());
        }
        for (Store.Notice n : q.store.notices) {
            if (n.type == 4 && n.user_id == to.id && n.from_id == q.me.id && n.post_id == chatId && !n.read) {
                n.time = System.currentTimeMillis();
                return Api.ok(null);
            }
        }
        q.store.notice(to.id, q.me.id, 4, chatId, "给你发来了新消息");
        return Api.ok(null);
    }

    static Object hiChats(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (int i = q.store.chats.size() - 1; i >= 0; i--) {
            Store.Chat c = q.store.chats.get(i);
            if (c.to_id == q.me.id && !c.friend && q.store.visible(q.me, c.from_id)) {
                Store.User u = q.store.users.get(c.from_id);
                Store.Post p = q.store.posts.get(c.post_id);
                String title = p == null ? "打了个招呼" : "在照片《" + p.title + "》下打了个招呼";
                out.add(Api.obj("id", c.id, "user_id", u.id, "user_name", u.user_name, "headerimg", q.store.img(u.headerimg),
                        "title", title, "post_id", c.post_id, "is_read", c.read ? 1 : 0, "coin", c.coins,
                        "create_time", Store.time(c.time)));
            }
        }
        return Api.ok(Api.arr(Api.page(out, q.page(), 10)));
    }

    /** type 1 marks a greeting read, otherwise a notice; answers the unread count left. */
    static Object read(Req q) {
        int id = q.i("id", -1);
        boolean found = false;
        if (q.i("type", 0) == 1) {
            Store.Chat c = chat(q.store, id);
            if (c != null && c.to_id == q.me.id) {
                c.read = true;
                found = true;
            }
        } else {
            for (Store.Notice n : q.store.notices) {
                if (n.id == id && n.user_id == q.me.id) {
                    n.read = true;
                    found = true;
                }
            }
        }
        if (!found) {
            throw Api.no("消息不存在");
        }
        return Api.ok(unread(q.store, q.me));
    }

    /** The receiver answers a greeting: the coins paid for it go to them, once. */
    static Object replyChat(Req q) {
        Store st = q.store;
        Store.Chat c = chat(st, q.i("chat_id", -1));
        if (c == null) {
            throw Api.no("会话不存在");
        }
        if (c.to_id != q.me.id || c.replied) {
            return Api.ok(Api.obj("first", null));
        }
        c.replied = true;
        c.read = true;
        int got = 0;
        if (c.coins > 0) {
            st.coins(q.me, c.coins, "回复打招呼收入");
            got += c.coins;
        }
        got += st.first(q.me, "reply");
        String msg = "回复成功，获得" + got + "粉我币";
        return Api.ok(Api.obj("first", got > 0 ? Api.obj("status", 3, "message", msg) : null));
    }

    static JsonObject noticeJson(Store st, Store.Notice n) {
        Store.User from = st.users.get(n.from_id);
        Store.Post p = n.type == 4 ? null : st.posts.get(n.post_id);
        String topic = "";
        String label = "";
        if (p != null) {
            topic = PostApi.themesTitle(st, p);
            label = p.photos.isEmpty() ? "" : p.photos.get(0).label;
        }
        return Api.obj("id", n.id, "type", n.type, "from_id", n.from_id,
                "user_name", from == null ? "粉我小助手" : from.user_name,
                "headerimg", st.img(from == null ? "/oss/fansme/seed/avatar_default.png" : from.headerimg),
                "content", n.content, "create_time", Store.time(n.time), "post_id", String.valueOf(n.post_id),
                "image_url", st.img(n.image), "name", label, "sub_title", topic.isEmpty() ? n.sub_title : "#" + topic,
                "is_read", n.read ? 1 : 0);
    }

    static List<Store.Notice> mine(Store st, Store.User me) {
        List<Store.Notice> out = new ArrayList<>();
        for (Store.Notice n : st.notices) {
            if (n.user_id == me.id && st.visible(me, n.from_id)) {
                out.add(n);
            }
        }
        Collections.sort(out, new Comparator<Store.Notice>() {
            @Override
            public int compare(Store.Notice a, Store.Notice b) {
                return a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id;
            }
        });
        return out;
    }

    static Object notices(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Notice n : Api.page(mine(q.store, q.me), q.page(), 10)) {
            out.add(noticeJson(q.store, n));
        }
        return Api.ok(Api.arr(out));
    }

    /** content_type 1 carries a picture URL in content; post_id is the red-bag post it is about. */
    static Object systemNotices(Req q) {
        List<JsonElement> out = new ArrayList<>();
        List<Store.Notice> sys = new ArrayList<>();
        for (Store.Notice n : mine(q.store, q.me)) {
            if (n.type == 5) {
                sys.add(n);
            }
        }
        for (Store.Notice n : Api.page(sys, q.page(), 10)) {
            n.read = true;
            out.add(Api.obj("id", n.id, "content_type", n.content_type,
                    "content", n.content_type == 1 ? q.store.img(n.image) : n.content,
                    "create_time", Store.time(n.time), "post_id", String.valueOf(n.post_id)));
        }
        return Api.ok(Api.arr(out));
    }

    static List<Store.Topic> topicsLike(Store st, String s) {
        List<Store.Topic> out = new ArrayList<>();
        for (Store.Topic t : AccountApi.hotTopics(st)) {
            if (!s.isEmpty() && (t.title.contains(s) || t.info.contains(s))) {
                out.add(t);
            }
        }
        return out;
    }

    static List<Store.User> usersLike(Store st, Store.User me, String s) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : AccountApi.popular(st, me)) {
            if (!s.isEmpty() && (u.user_name.contains(s) || String.valueOf(u.id).equals(s))) {
                out.add(u);
            }
        }
        return out;
    }

    static JsonObject userItem(Store st, Store.User u, Store.User me) {
        return Api.obj("id", u.id, "user_id", u.id, "user_name", u.user_name, "headerimg", st.img(u.headerimg),
                "autograph", u.autograph, "fans", st.fans(u.id), "is_follow", me.follows.contains(u.id) ? 1 : 0);
    }

    static JsonObject topicItem(Store st, Store.Topic t, Store.User me) {
        JsonObject o = AccountApi.topic(st, t, me);
        o.addProperty("img_url", st.img(t.img));
        return o;
    }

    static Object search(Req q) {
        String s = q.s("title");
        List<JsonElement> themes = new ArrayList<>();
        for (Store.Topic t : topicsLike(q.store, s)) {
            if (themes.size() < 3) {
                themes.add(topicItem(q.store, t, q.me));
            }
        }
        List<JsonElement> users = new ArrayList<>();
        for (Store.User u : usersLike(q.store, q.me, s)) {
            if (users.size() < 3) {
                users.add(userItem(q.store, u, q.me));
            }
        }
        return Api.ok(Api.obj("themes", Api.arr(themes), "users", Api.arr(users)));
    }

    static Object searchTopics(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.Topic t : topicsLike(q.store, q.s("title"))) {
            out.add(topicItem(q.store, t, q.me));
        }
        return Api.ok(Api.arr(Api.page(out, q.page(), 10)));
    }

    static Object searchUsers(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.User u : usersLike(q.store, q.me, q.s("title"))) {
            out.add(userItem(q.store, u, q.me));
        }
        return Api.ok(Api.arr(Api.page(out, q.page(), 10)));
    }

    /** Rank lists: type 2 by fans, 3 by posts, anything else by likes received. */
    static Object rank(Req q) {
        final Store st = q.store;
        final int type = q.i("type_id", 1);
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (!u.user_name.isEmpty() && st.visible(q.me, u.id)) {
                users.add(u);
            }
        }
        Collections.sort(users, new Comparator<Store.User>() {
            int score(Store.User u) {
                return type == 2 ? st.fans(u.id) : type == 3 ? st.postsOf(u.id).size() : st.praises(u.id);
            }

            @Override
            public int compare(Store.User a, Store.User b) {
                return score(b) != score(a) ? score(b) - score(a) : a.id - b.id;
            }
        });
        List<JsonElement> out = new ArrayList<>();
        for (Store.User u : users.subList(0, Math.min(20, users.size()))) {
            JsonObject o = userItem(st, u, q.me);
            o.addProperty("praises", st.praises(u.id));
            o.addProperty("rank", out.size() + 1);
            out.add(o);
        }
        return Api.ok(Api.arr(out));
    }

    static Object getUser(Req q) {
        return Api.ok(AccountApi.userData(q.store, q.me, q.s("token")));
    }

    static Object signIn(Req q) {
        String today = Store.today();
        if (q.me.signDays.contains(today)) {
            throw Api.no("今天已经签到过了");
        }
        q.me.signDays.add(today);
        int c = q.store.seed.get("sign_coins").getAsInt();
        q.store.coins(q.me, c, "每日签到");
        int extra = q.store.first(q.me, "sign");
        String msg = "签到成功，获得" + (c + extra) + "粉我币" + (extra > 0 ? "（含首次签到奖励" + extra + "粉我币）" : "");
        return Api.ok("签到成功", Api.obj("first", Api.obj("status", 3, "message", msg)));
    }

    static Object idNames(Store st, String key) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            out.add(Api.obj("id", o.get("id").getAsString(), "name", o.get("name")));
        }
        return Api.ok(Api.arr(out));
    }

    static Object darenTypes(Req q) {
        return idNames(q.store, "daren_types");
    }

    static Object schools(Req q) {
        return idNames(q.store, "schools");
    }

    /** How many greetings the user has started (friend chats do not count). */
    static int started(Store st, Store.User me) {
        int n = 0;
        for (Store.Chat c : st.chats) {
            if (c.from_id == me.id && !c.friend) {
                n++;
            }
        }
        return n;
    }

    /**
     * Starts a greeting about a post: is_free is the number this one would be; up to free_chats
     * it is free, after that chat_coins are taken (enough 0 and no chat when the coins are short).
     */
    static Object chatStart(Req q) {
        Store st = q.store;
        Store.User to = q.user("to_uid");
        if (to == q.me) {
            throw Api.no("不能和自己聊天");
        }
        if (!st.visible(q.me, to.id)) {
            throw Api.no("对方已将你拉黑");
        }
        int postId = q.i("post_id", 0);
        for (Store.Chat c : st.chats) {
            if (c.from_id == q.me.id && c.to_id == to.id && !c.friend) {
                return Api.ok(Api.obj("chat_id", String.valueOf(c.id), "is_free", 0, "enough", 1));
            }
        }
        int n = started(st, q.me) + 1;
        int price = to.is_coin == 1 && n > st.seed.get("free_chats").getAsInt() ? st.seed.get("chat_coins").getAsInt() : 0;
        if (price > q.me.coins) {
            return Api.ok("粉我币不足，打招呼需要" + price + "粉我币", Api.obj("chat_id", "", "is_free", n, "enough", 0));
        }
        Store.Chat c = new Store.Chat();
        c.id = st.id();
        c.from_id = q.me.id;
        c.to_id = to.id;
        c.post_id = postId;
        c.coins = price;
        st.chats.add(c);
        if (price > 0) {
            st.coins(q.me, -price, "发起聊天");
        }
        int free = st.seed.get("free_chats").getAsInt();
        String msg = n == free ? "这是最后一次免费打招呼，之后每次打招呼需要" + st.seed.get("chat_coins").getAsInt() + "粉我币" : "成功";
        return Api.ok(msg, Api.obj("chat_id", String.valueOf(c.id), "is_free", price > 0 || n <= free ? n : 0, "enough", 1));
    }
}
