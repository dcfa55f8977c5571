// Stand-in for the app's servers: banners, launch ad, app version, messages, step totals, the
// health courses/teachers/organisations with follows and tickets, and the event tracker.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.server.ApiServer.ApiError;
import standin.server.ApiServer.Ok;
import standin.server.ApiServer.Req;
import standin.server.State.User;

import static standin.server.AccountApi.m;
import static standin.server.AccountApi.str;

class ContentApi {

    // ---- event tracker: POST <trackerUrl> registers a device, POST <trackerUrl>pv?ts= stores events

    static String trackDevice(Req r) {
        State s = r.state;
        synchronized (s) {
            JsonElement body = r.json();
            if (!body.isJsonObject()) return "{\"success\":false}";
            String session = "ts" + s.nextId();
            body.getAsJsonObject().addProperty("tjSessionID", session);
            s.devices.add(body.getAsJsonObject());
            return "{\"success\":true,\"tjSessionID\":\"" + session + "\"}";
        }
    }

    static String trackEvents(Req r) {
        State s = r.state;
        synchronized (s) {
            String ts = r.p("ts");
            boolean known = false;
            for (JsonObject d : s.devices) known |= ts.equals(str(d, "tjSessionID"));
            JsonElement body = r.json();
            if (!known || !body.isJsonArray()) return "{\"success\":false}";
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject ev = e.getAsJsonObject();
                ev.addProperty("session", ts);
                s.events.add(ev);
            }
            return "{\"success\":true,\"tjSessionID\":\"" + ts + "\"}";
        }
    }

    // ---- health content views

    static JsonObject find(State s, String list, String id) {
        JsonObject o = s.seedById(list, id);
        if (o == null) throw new ApiError("内容不存在");
        return o;
    }

    static int count(State s, String what, int id) {
        int n = 0;
        for (User u : s.users.values()) {
            List<Integer> l = what.equals("teacher") ? u.followTeachers : what.equals("org") ? u.followOrgs
                    : what.equals("course") ? u.followCourses : u.tickets;
            if (l.contains(id)) n++;
        }
        return n;
    }

    static Map<String, Object> course(State s, JsonObject c, User u) {
        int id = c.get("ID").getAsInt();
        JsonObject t = s.seedById("teachers", str(c, "teacherID"));
        return m("ID", str(c, "ID"), "title", str(c, "title"), "des", str(c, "des"), "eventDate", str(c, "eventDate"),
                "countDown", str(c, "eventDate"), "imageFileName", str(c, "imageFileName"), "priceNow", str(c, "priceNow"),
                "priceOriginal", str(c, "priceOriginal"), "teacherName", t == null ? "" : str(t, "name"),
                "joinedUserNumber", String.valueOf(c.get("joined").getAsInt() + count(s, "ticket", id)),
                "questionNum", str(c, "questionNum"), "isBuy", u != null && u.tickets.contains(id));
    }

    static Map<String, Object> teacher(State s, JsonObject t, User u) {
        int id = t.get("ID").getAsInt();
        return m("ID", str(t, "ID"), "name", str(t, "name"), "hospitalName", str(t, "hospitalName"), "section", str(t, "section"),
                "jobTitle", str(t, "jobTitle"), "goodAt", str(t, "goodAt"), "sex", str(t, "sex"), "imageFileName", str(t, "imageFileName"),
                "personIntro", str(t, "personIntro"), "jobSchedule", str(t, "jobSchedule"), "notice", str(t, "notice"),
                "attentionCounts", String.valueOf(t.get("fans").getAsInt() + count(s, "teacher", id)),
                "isAttention", u != null && u.followTeachers.contains(id));
    }

    static Map<String, Object> org(State s, JsonObject o) {
        int events = 0;
        for (JsonElement c : s.seedList("courses")) if (str(c.getAsJsonObject(), "orgID").equals(str(o, "ID"))) events++;
        return m("ID", str(o, "ID"), "name", str(o, "name"), "des", str(o, "des"), "imgFileName", str(o, "imgFileName"),
                "logoImgFileName", str(o, "logoImgFileName"), "eventsNum", String.valueOf(events));
    }

    static Map<String, Object> advice(State s, JsonObject a) {
        JsonObject t = s.seedById("teachers", str(a, "teacherID"));
        List<Object> titles = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("titles")) titles.add(m("title", e.getAsString()));
        return m("ttkTeacherID", str(a, "teacherID"), "name", str(t, "name"), "imageFileName", str(t, "imageFileName"),
                "hospital", str(t, "hospitalName"), "section", str(t, "section"), "userNum", str(a, "userNum"), "title", titles);
    }

    static List<Object> courses(State s, User u, String key, String value) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.seedList("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (key == null || str(c, key).equals(value)) list.add(course(s, c, u));
        }
        return list;
    }

    static List<Object> news(State s, String key, String value) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.seedList("news")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, key).equals(value)) list.add(m("title", str(n, "title"), "des", str(n, "des"),
                    "imgFileName", str(n, "imgFileName"), "url", str(n, "url")));
        }
        return list;
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The step record sent by addBbsjStep: AES (ECB, PKCS5) with the user ID as key, Base64; plain JSON also taken. */
    static JsonObject stepRecord(String data, String userId) {
        try {
            if (data.trim().startsWith("{")) return new JsonParser().parse(data).getAsJsonObject();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(userId.getBytes("UTF-8"), 16), "AES"));
            String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), "UTF-8");
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError("步数数据无法解析");
        }
    }

    static Map<String, Object> stepInfo(State s, User u) {
        List<Object> record = new ArrayList<>();
        for (Map.Entry<String, Integer> e : u.steps.entrySet()) record.add(m("date", e.getKey(), "step", e.getValue()));
        return m("minStep", s.seed.get("minStep").getAsString(), "record", record);
    }

    static void register(ApiServer server) {
        State s = server.state;

        server.on("api/getAndroidLaunch", r -> m("ad", s.seedObject("launchAd")));

        server.on("api/getBanner", r -> {
            JsonArray list = s.seedList(r.p("type").equals("mine") ? "mineBanners" : "banners");
            return m("banners", list);
        });

        server.on("api/joinNum", r -> {
            int n = s.seed.get("donationBaseNum").getAsInt() + s.cards.size();
            return m("totalNumber", String.valueOf(n));
        });

        server.on("api/androidversion", r -> {
            JsonObject v = s.seedObject("appVersion");
            int code = r.i("versionCode", 0);
            boolean up = code < v.get("versionCode").getAsInt();
            return m("version", m("msg", str(v, "msg"), "link", str(v, "link"), "isUpgrade", up,
                    "forceUpgrade", up && code < v.get("minVersionCode").getAsInt()),
                    "dialog", s.seed.get("adDialog"), "dialog2", s.seed.get("adDialog2"));
        });

        server.on("api/cancerAppPackage", r -> {
            User u = r.userOrNull();
            List<String> list = new ArrayList<>();
            for (JsonElement e : s.seedList("cancerPackages")) list.add(e.getAsString());
            if (u != null) s.addMessage(u.ID, 0, "已关闭推荐", "您已关闭首页推荐", "");
            return list;
        });

        server.on("api/getMessage", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (State.Message msg : s.messages) {
                if (msg.userID.equals(u.ID)) list.add(0, m("ID", msg.ID, "title", msg.title, "content", msg.content,
                        "createDate", msg.date, "goType", msg.type, "url", msg.url, "read", msg.read));
            }
            return ShopApi.page(list, r.i("page", 1));
        });

        server.on("api/messageDetail", r -> {
            User u = r.user();
            for (State.Message msg : s.messages) {
                if (msg.ID == r.i("ID", -1) && msg.userID.equals(u.ID)) {
                    msg.read = true;
                    return new ArrayList<>(Arrays.asList(msg.title, msg.content));
                }
            }
            throw new ApiError("消息不存在");
        });

        server.on("api/getBbsjTotalStep", r -> {
            User u = r.user();
            int total = 0;
            for (int n : u.steps.values()) total += n;
            List<Object> list = new ArrayList<>();
            list.add(m("step", String.valueOf(total), "days", String.valueOf(u.steps.size()),
                    "money", String.format("%.2f", total / 10000.0)));
            return list;
        });

        server.on("api/getBbsjStepInfo", r -> stepInfo(s, r.user()));

        server.on("api/addBbsjStep", r -> {
            User u = r.user();
            JsonObject rec = stepRecord(r.p("data"), u.ID);
            if (!str(rec, "token").isEmpty()
                    && !str(rec, "token").equals(md5(str(rec, "day") + md5(str(rec, "date") + u.ID) + "SIGN_SALT_PLACEHOLDER"))) {
                throw new ApiError("签名错误");
            }
            int count;
            try {
                count = Integer.parseInt(str(rec, "count"));
            } catch (NumberFormatException e) {
                throw new ApiError("步数不正确");
            }
            u.steps.put(str(rec, "date"), count);
            return stepInfo(s, u);
        });

        server.on("api/getAndroidSet", r -> {
            JsonObject sets = s.seedObject("androidSet");
            String brand = r.p("deviceCode").toLowerCase();
            return sets.has(brand) ? sets.get(brand) : sets.get("default");
        });

        // ---- health

        server.on("api/yizhuIndex", r -> {
            User u = r.userOrNull();
            List<Object> teachers = new ArrayList<>(), loves = new ArrayList<>(), yizhus = new ArrayList<>();
            for (JsonElement e : s.seedList("teachers")) teachers.add(teacher(s, e.getAsJsonObject(), u));
            for (JsonElement e : s.seedList("advices")) yizhus.add(advice(s, e.getAsJsonObject()));
            for (JsonElement e : s.seedList("courses")) {
                JsonObject c = e.getAsJsonObject();
                loves.add(m("ID", str(c, "ID"), "title", str(c, "title"), "imageFileName", str(c, "imageFileName")));
            }
            return m("banners", s.seedList("healthBanners"), "teachers", teachers, "events", courses(s, u, null, null),
                    "subjects", s.seedList("subjects"), "loves", loves, "yizhus", yizhus);
        });

        server.on("api/yizhuView", r -> {
            User u = r.userOrNull();
            JsonObject c = find(s, "courses", r.p("id"));
            JsonObject t = s.seedById("teachers", str(c, "teacherID"));
            JsonObject o = s.seedById("orgs", str(c, "orgID"));
            return m("event", course(s, c, u), "ttkTeacher", t == null ? null : teacher(s, t, u), "ttkOrg", o == null ? null : org(s, o));
        });

        server.on("api/yizhuFocus", r -> {
            User u = r.user();
            String type = r.p("type");
            int id = r.i("typeID", -1);
            List<Integer> list;
            if (type.equals("1")) {
                find(s, "teachers", String.valueOf(id));
                list = u.followTeachers;
            } else if (type.equals("2")) {
                find(s, "orgs", String.valueOf(id));
                list = u.followOrgs;
            } else {
                find(s, "courses", String.valueOf(id));
                list = u.followCourses;
            }
            boolean follow = r.p("focus").equals("1");
            list.remove(Integer.valueOf(id));
            if (follow) list.add(id);
            return new Ok(follow ? "关注成功" : "已取消关注", null);
        });

        server.on("api/yizhuBuyTicket", r -> {
            User u = r.user();
            JsonObject c = find(s, "courses", r.p("id"));
            int id = c.get("ID").getAsInt();
            if (c.get("priceNow").getAsDouble() <= 0) {
                if (!u.tickets.contains(id)) u.tickets.add(id);
                return new Ok("报名成功", null);
            }
            if (u.tickets.contains(id)) throw new ApiError("您已购买该课程");
            return course(s, c, u);
        });

        server.on("api/yizhuCreateOrder", r -> {
            User u = r.user();
            JsonObject t = r.json().getAsJsonObject();
            JsonObject c = find(s, "courses", str(t, "id"));
            if (u.tickets.contains(c.get("ID").getAsInt())) throw new ApiError("您已购买该课程");
            State.Order o = ShopApi.newOrder(s, u, "ttk_ticket");
            o.orderTotal = o.amount = (int) Math.round(c.get("priceNow").getAsDouble() * 100);
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("ID").getAsInt());
            item.addProperty("money", o.amount);
            o.items.add(item);
            return m("orderID", o.order_id, "orderNo", o.order_no);
        });

        server.on("api/yizhuEventList", r -> {
            User u = r.userOrNull();
            List<Object> list = new ArrayList<>();
            for (Object c : courses(s, u, null, null)) {
                Map<?, ?> cm = (Map<?, ?>) c;
                int id = Integer.parseInt((String) cm.get("ID"));
                if (r.p("type").equals("2") && (u == null || !u.tickets.contains(id) && !u.followCourses.contains(id))) continue;
                list.add(c);
            }
            return ShopApi.page(list, r.i("page", 1));
        });

        server.on("api/walkman/cateView", r -> m("events", ShopApi.page(courses(s, r.userOrNull(), "cateID", r.p("id")), r.i("page", 1))));

        server.on("api/yizhuYizhuList", r -> {
            User u = r.userOrNull();
            if (r.p("type").equals("2")) {
                List<Object> mine = new ArrayList<>();
                for (Object c : courses(s, u, null, null)) {
                    int id = Integer.parseInt((String) ((Map<?, ?>) c).get("ID"));
                    if (u != null && u.followCourses.contains(id)) mine.add(c);
                }
                return ShopApi.page(mine, r.i("page", 1));
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedList("advices")) list.add(advice(s, e.getAsJsonObject()));
            return ShopApi.page(list, r.i("page", 1));
        });

        server.on("api/yizhuTeacherList", r -> {
            User u = r.userOrNull();
            boolean mine = r.p("type").equals("1") || r.p("type").equals("2");
            if (mine && u == null) r.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedList("teachers")) {
                JsonObject t = e.getAsJsonObject();
                if (!mine || u.followTeachers.contains(t.get("ID").getAsInt())) list.add(teacher(s, t, u));
            }
            return ShopApi.page(list, r.i("page", 1));
        });

        server.on("api/yizhuOrgList", r -> {
            User u = r.userOrNull();
            boolean mine = r.p("type").equals("1") || r.p("type").equals("2");
            if (mine && u == null) r.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedList("orgs")) {
                JsonObject o = e.getAsJsonObject();
                if (!mine || u.followOrgs.contains(o.get("ID").getAsInt())) list.add(org(s, o));
            }
            return ShopApi.page(list, r.i("page", 1));
        });

        server.on("api/yizhuOrgPage", r -> {
            User u = r.userOrNull();
            JsonObject o = find(s, "orgs", r.p("id"));
            List<Object> teachers = new ArrayList<>();
            for (JsonElement e : s.seedList("teachers")) {
                if (str(e.getAsJsonObject(), "orgID").equals(r.p("id"))) teachers.add(teacher(s, e.getAsJsonObject(), u));
            }
            return m("ttkOrg", org(s, o), "ttkTeachers", teachers, "ttkEvents", courses(s, u, "orgID", r.p("id")),
                    "orgMedias", news(s, "orgID", r.p("id")));
        });

        server.on("api/yizhuTeacherPage", r -> {
            User u = r.userOrNull();
            JsonObject t = find(s, "teachers", r.p("id"));
            List<Object> orgs = new ArrayList<>();
            JsonObject o = s.seedById("orgs", str(t, "orgID"));
            if (o != null) orgs.add(org(s, o));
            return m("teacher", teacher(s, t, u), "events", courses(s, u, "teacherID", r.p("id")),
                    "yizhus", courses(s, u, "teacherID", r.p("id")), "orgs", orgs, "medias", news(s, "teacherID", r.p("id")));
        });
    }
}
