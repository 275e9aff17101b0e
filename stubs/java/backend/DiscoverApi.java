// Stand-in for the app's backend server (package backend), run on a loopback port.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The Discover tab (unread badge, category tabs and their
 * order, subscribed topics, followed users, hot and followed feeds, activities, category feeds by
 * city, topic detail) and the upgrade check (get_version, see AppUpgradeManager).
 */
public class DiscoverApi {

    static void register(FansServer s) {
        s.route("get_news_count", DiscoverApi::newsCount);
        s.route("get_discover_other_tabs", DiscoverApi::tabs);
        s.route("set_navigation", DiscoverApi::setNavigation);
        s.route("get_subscribe_topic", DiscoverApi::subscribeTopic);
        s.route("cancel_add_topic", DiscoverApi::cancelTopic);
        s.route("get_subscribe_follow", DiscoverApi::subscribeFollow);
        s.route("add_follow_account", DiscoverApi::follow);
        s.route("cancel_follow_account", DiscoverApi::unfollow);
        s.route("get_subscribe_recommend_hot", DiscoverApi::hot);
        s.route("get_subscribe_recommend_follow", DiscoverApi::followFeed);
        s.route("get_discover_activity", DiscoverApi::activities);
        s.route("get_discover_activity_detail", DiscoverApi::activityDetail);
        s.route("get_activity_detail_photos", DiscoverApi::activityPhotos);
        s.route("get_discover_other", DiscoverApi::other);
        s.route("subscribe_topic_detail", DiscoverApi::topicDetail);
        s.route("subscribe_topic_more", DiscoverApi::topicMore);
        s.route("get_version", DiscoverApi::version);
    }

    static Object newsCount(Req q) {
        return Api.ok(NewsApi.unread(q.store, q.me));
    }

    static Object tabs(Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (int id : q.me.navigation) {
            out.add(Api.obj("id", String.valueOf(id), "title", PostApi.tabName(q.store, id)));
        }
        return Api.ok(Api.arr(out));
    }

    /** JSON body {"navigation":[{"id":"3","title":"萌宠"},…]}: the new order of the category tabs. */
    static Object setNavigation(Req q) {
        JsonElement nav = q.json.get("navigation");
        if (nav == null || !nav.isJsonArray()) {
            throw Api.no("导航数据错误");
        }
        Set<Integer> order = new LinkedHashSet<>();
        for (JsonElement e : nav.getAsJsonArray()) {
            int id = Integer.parseInt(e.getAsJsonObject().get("id").getAsString());
            if (PostApi.tabName(q.store, id).isEmpty()) {
                throw Api.no("导航不存在");
            }
            order.add(id);
        }
        if (!order.containsAll(q.me.navigation) || order.size() != q.me.navigation.size()) {
            throw Api.no("导航数据错误");
        }
        q.me.navigation.clear();
        q.me.navigation.addAll(order);
        return Api.ok("保存成功", null);
    }

    static JsonObject topic(Store st, Store.Topic t, Store.User me) {
        JsonObject o = AccountApi.topic(st, t, me);
        o.addProperty("sub_title", t.info);
        o.addProperty("content", t.info);
        o.addProperty("img_url", st.img(t.img));
        o.addProperty("is_default", String.valueOf(t.is_official));
        return o;
    }

    static Object subscribeTopic(Req q) {
        List<JsonElement> mine = new ArrayList<>();
        List<JsonElement> more = new ArrayList<>();
        for (Store.Topic t : AccountApi.hotTopics(q.store)) {
            (q.me.topics.contains(t.id) ? mine : more).add(topic(q.store, t, q.me));
        }
        return Api.ok(Api.obj("mythemes", Api.arr(mine), "themes", Api.arr(more)));
    }

    static Object cancelTopic(Req q) {
        Store.Topic t = q.store.topics.get(q.i("themes_id", -1));
        if (t == null) {
            throw Api.no("话题不存在");
        }
        if (t.is_official == 1) {
            throw Api.no("官方话题无法取消订阅");
        }
        if (!q.me.topics.remove(t.id)) {
            throw Api.no("您还没有订阅该话题");
        }
        return Api.ok("已取消订阅", null);
    }

    static JsonObject user(Store st, Store.User u, Store.User me) {
        List<Store.Post> posts = st.postsOf(u.id);
        List<JsonElement> images = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0 && images.size() < 3; i--) {
            images.add(Api.obj("post_id", posts.get(i).id, "image_url", st.img(posts.get(i).photos.get(0).url)));
        }
        return Api.obj("id", u.id, "user_id", u.id, "user_name", u.user_name, "headerimg", st.img(u.headerimg),
                "autograph", u.autograph, "fans", st.fans(u.id), "praises", st.praises(u.id), "num", posts.size(),
                "is_follow", me.follows.contains(u.id) ? 1 : 0, "concern", me.follows.contains(u.id), "image", Api.arr(images));
    }

    /** follow=1 shows only the users followed; otherwise suggestions come too. */
    static Object subscribeFollow(Req q) {
        List<JsonElement> mine = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(q.me.follows);
        Collections.reverse(ids);
        for (int id : ids) {
            Store.User u = q.store.users.get(id);
            if (u != null && q.store.visible(q.me, id)) {
                mine.add(user(q.store, u, q.me));
            }
        }
        List<JsonElement> more = new ArrayList<>();
        if (!"1".equals(q.s("follow"))) {
            for (Store.User u : AccountApi.popular(q.store, q.me)) {
                if (!q.me.follows.contains(u.id) && more.size() < 10) {
                    more.add(user(q.store, u, q.me));
                }
            }
        }
        return Api.ok(Api.obj("myfollow", Api.arr(mine), "users", Api.arr(more)));
    }

    static Object follow(Req q) {
        Store.User u = q.user("follow_user_id");
        if (u == q.me) {
            throw Api.no("不能关注自己");
        }
        if (q.store.blocked(u.id, q.me.id)) {
            throw Api.no("对方已将你拉黑，无法关注");
        }
        if (!q.me.follows.add(u.id)) {
            throw Api.no("您已经关注了TA");
        }
        q.store.notice(u.id, q.me.id, 3, 0, "关注了你");
        return Api.ok("关注成功", PostApi.first(q.store.first(q.me, "follow"), "关注"));
    }

    static Object unfollow(Req q) {
        Store.User u = q.user("follow_user_id");
        if (!q.me.follows.remove(u.id)) {
            throw Api.no("您还没有关注TA");
        }
        return Api.ok("已取消关注", null);
    }

    static JsonObject activityItem(Store st, Store.Activity a) {
        Store.Post last = null;
        for (Store.Post p : st.posts.values()) {
            if (p.activity_id == a.id && !p.deleted) {
                last = p;
            }
        }
        Store.User org = st.users.get(a.user_id);
        return Api.obj("id", a.id, "is_activity", 1, "title", a.title, "image_url", st.img(a.img), "proportion", "1",
                "name", "活动", "user_id", String.valueOf(a.user_id), "user_name", org.user_name, "is_praise", "0",
                "last_image", last == null ? "" : st.img(last.photos.get(0).url));
    }

    /** Hot feed: posts by likes, comments, open red packets and age, an activity after every fourth. */
    static Object hot(Req q) {
        final Store st = q.store;
        List<Store.Post> posts = PostApi.visible(st, q.me, null);
        Collections.sort(posts, new Comparator<Store.Post>() {
            @Override
            public int compare(Store.Post a, Store.Post b) {
                return PostApi.hot(b) != PostApi.hot(a) ? PostApi.hot(b) - PostApi.hot(a) : b.id - a.id;
            }
        });
        List<JsonElement> all = new ArrayList<>();
        List<Store.Activity> acts = new ArrayList<>(st.activities.values());
        for (Store.Post p : posts) {
            all.add(PostApi.item(st, p, q.me));
            if (all.size() % 5 == 4 && !acts.isEmpty()) {
                all.add(activityItem(st, acts.remove(0)));
            }
        }
        for (Store.Activity a : acts) {
            all.add(activityItem(st, a));
        }
        int size = 10;
        List<JsonElement> page = Api.page(all, q.page(), size);
        return Api.ok(Api.obj("list", Api.arr(page), "offset", (q.page() - 1) * size + page.size()));
    }

    static Object followFeed(final Req q) {
        List<Store.Post> posts = PostApi.visible(q.store, q.me, new PostApi.Filter() {
            @Override
            public boolean keep(Store.Post p) {
                return q.me.follows.contains(p.user_id);
            }
        });
        return Api.ok(Api.obj("list", Api.arr(Api.page(PostApi.items(q.store, posts, q.me), q.page(), 10)), "first", null));
    }

    static int joined(Store st, Store.Activity a) {
        Set<Integer> users = new LinkedHashSet<>();
        for (Store.Post p : st.posts.values()) {
            if (p.activity_id == a.id && !p.deleted) {
                users.add(p.user_id);
            }
        }
        return users.size();
    }

    /** Why the user may not join the activity now ("" when they may). */
    static String addMsg(Store st, Store.Activity a, Store.User me) {
        if (a.end.compareTo(Store.today()) < 0) {
            return "活动已结束";
        }
        if (a.start.compareTo(Store.today()) > 0) {
            return "活动尚未开始";
        }
        for (Store.Post p : st.postsOf(me.id)) {
            if (p.activity_id == a.id) {
                return "您已经参加过该活动了";
            }
        }
        return "";
    }

    static JsonObject activity(Store st, Store.Activity a, Store.User me) {
        Store.User org = st.users.get(a.user_id);
        String add = addMsg(st, a, me);
        return Api.obj("id", a.id, "title", a.title, "type_title", "活动", "content", a.info, "image_url", st.img(a.img),
                "num", joined(st, a), "start_time", a.start, "end_time", a.end, "address", a.address,
                "user_id", a.user_id, "user_name", org.user_name, "headerimg", st.img(org.headerimg),
                "is_follow", me.follows.contains(a.user_id) ? 1 : 0, "is_default", 0,
                "is_add", add.isEmpty() ? "0" : "1", "add_msg", add);
    }

    static Object activities(Req q) {
        List<JsonElement> all = new ArrayList<>();
        List<Store.Activity> acts = new ArrayList<>(q.store.activities.values());
        Collections.reverse(acts);
        for (Store.Activity a : acts) {
            all.add(activity(q.store, a, q.me));
        }
        return Api.rows(Api.page(all, q.page(), Math.max(1, q.i("limit", 10))));
    }

    static Store.Activity act(Req q) {
        Store.Activity a = q.store.activities.get(q.i("id", -1));
        if (a == null) {
            throw Api.no("活动不存在");
        }
        return a;
    }

    static Object activityDetail(Req q) {
        return Api.ok(activity(q.store, act(q), q.me));
    }

    static Object activityPhotos(Req q) {
        final Store.Activity a = act(q);
        List<Store.Post> posts = PostApi.visible(q.store, q.me, new PostApi.Filter() {
            @Override
            public boolean keep(Store.Post p) {
                return p.activity_id == a.id;
            }
        });
        List<JsonElement> out = Api.page(PostApi.items(q.store, posts, q.me), q.page(), 10);
        for (JsonElement e : out) {
            // the grid shows the uploader's avatar and name (the bean has no user_name)
            e.getAsJsonObject().add("name", e.getAsJsonObject().get("user_name"));
        }
        return Api.ok(Api.arr(out));
    }

    static String city(String c) {
        return c.replace("市", "").trim();
    }

    /** A category tab's feed: is_line 0 online posts, 1 offline posts in the given city. */
    static Object other(final Req q) {
        final int type = q.i("type_id", 0);
        final int line = q.i("is_line", 0);
        final String city = city(q.s("city"));
        List<Store.Post> posts = PostApi.visible(q.store, q.me, new PostApi.Filter() {
            @Override
            public boolean keep(Store.Post p) {
                return p.type_id == type && p.is_line == line && (line == 0 || city.isEmpty() || city(p.city).equals(city));
            }
        });
        List<JsonElement> out = new ArrayList<>();
        for (Store.Post p : Api.page(posts, q.page(), Math.max(1, q.i("limit", 10)))) {
            JsonObject o = PostApi.item(q.store, p, q.me);
            o.add("image", Api.obj("image_url", o.get("image_url"), "name", o.get("name"), "proportion", o.get("proportion")));
            out.add(o);
        }
        return Api.ok(Api.arr(out));
    }

    static Store.Topic topicOf(Req q) {
        Store.Topic t = q.store.topics.get(q.i("id", -1));
        if (t == null) {
            throw Api.no("话题不存在");
        }
        return t;
    }

    static Object topicDetail(Req q) {
        Store.Topic t = topicOf(q);
        JsonObject o = topic(q.store, t, q.me);
        o.addProperty("type_title", PostApi.tabName(q.store, t.type_id));
        o.addProperty("num", AccountApi.subscribers(q.store, t.id));
        o.addProperty("is_themes", q.me.topics.contains(t.id) ? 1 : 0);
        return Api.ok(o);
    }

    static Object topicMore(Req q) {
        final Store.Topic t = topicOf(q);
        List<Store.Post> posts = PostApi.visible(q.store, q.me, new PostApi.Filter() {
            @Override
            public boolean keep(Store.Post p) {
                return p.topic_id == t.id;
            }
        });
        return Api.ok(Api.arr(Api.page(PostApi.items(q.store, posts, q.me), q.page(), 10)));
    }

    /** The upgrade check of AppUpgradeManager: the latest version and where its apk is. */
    static Object version(Req q) {
        JsonObject v = q.store.version();
        int size = q.store.objects.get("app/fansme.apk").length;
        return Api.ok(Api.obj("version_code", v.get("version_code"), "version_name", v.get("version_name"),
                "size", String.format("%.2fM", size / 1048576.0), "content", v.get("content"),
                "url", q.store.baseUrl + "/app/fansme.apk"));
    }
}
