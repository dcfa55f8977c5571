// Stand-in for the app's servers: the in-memory state (users, codes, people, cards, orders, ...)
// behind ApiServer, seeded from seed.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {

    public static class User {
        public String ID, nickname = "", mobile = "", token, headimgurl = "", name = "", idCard = "",
                openid, password, privateKey = "", bubiAddress = "";
        public int statusMobile, statusSFZ, peopleID, point;
        public double balance, redPack;
        public List<String> tag = new ArrayList<>();
        public Map<String, Object> emergency = new LinkedHashMap<>();
        public List<Integer> followTeachers = new ArrayList<>(), followOrgs = new ArrayList<>(), followCourses = new ArrayList<>();
        public List<Integer> tickets = new ArrayList<>();
        public Set<Integer> medalsSeen = new HashSet<>();
        public List<Map<String, Object>> trans = new ArrayList<>();
        public Map<String, Integer> steps = new LinkedHashMap<>();
        public List<Map<String, Object>> redPacks = new ArrayList<>(); // red packets taken: amt, desc, created
    }

    public static class Person {
        public int ID;
        public String userID, name = "", idCard = "", relationship = "我", phone = "", address = "";
        public int relationshipCode;
        public boolean deleted;
    }

    public static class Card {
        public String ID, userID, policyNo;
        public int peopleID, productID, status = 1;
        public double balance;
        public String startDate, endDate;
        public long joined = System.currentTimeMillis();
        public List<Map<String, Object>> records = new ArrayList<>();
    }

    public static class Order {
        public String order_id, order_no, userID, payApp = "jktapp", kind;
        public int amount, balanceMoney, couponMoney, orderTotal;
        public boolean paid;
        public String paidBy, created;
        public List<JsonObject> items = new ArrayList<>();
    }

    public static class Voucher {
        public String voucherID, userID, title, desc, expireDate, useUrl = "";
        public double money, minMoney;
        public int status; // 0 available, 1 used, 2 expired
    }

    public static class Message {
        public int ID;
        public String userID, title, content, url, date;
        public int type;
        public boolean read;
    }

    public static class Pack {
        public String ID, userID, orderID, type, productSologan;
        public int productID, totalNum, themeID;
        public double totalAmt;
        public String comment;
        public String senderName = "", senderTitle = "";
        public List<Map<String, Object>> taken = new ArrayList<>();
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();      // token -> user ID
    public final Map<String, String> imageCodes = new LinkedHashMap<>();  // image token -> code
    public final Map<String, String[]> smsCodes = new LinkedHashMap<>();  // mobile -> {code, millis}
    public final Map<String, String> smsTokens = new LinkedHashMap<>();   // sms token -> mobile
    public final Map<String, Integer> failedLogins = new LinkedHashMap<>();
    public final Map<Integer, Person> people = new LinkedHashMap<>();
    public final Map<String, Card> cards = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, Pack> packs = new LinkedHashMap<>();
    public final List<JsonObject> events = new ArrayList<>();
    public final List<JsonObject> devices = new ArrayList<>();
    public final List<Object[]> feedback = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>(); // product comments, newest first
    public boolean alwaysNeedImageCode;
    public long codeLifeMillis = 5 * 60 * 1000;
    int nextId = 1000;

    public State(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads seed.json from the path, else the classpath, else stubs/standin/server/; "{base}" becomes baseUrl. */
    public static JsonObject loadSeed(String path, String baseUrl) throws Exception {
        Reader reader;
        if (path != null && Files.exists(Paths.get(path))) {
            reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
        } else {
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in == null && Files.exists(Paths.get("stubs/standin/server/seed.json"))) {
                in = Files.newInputStream(Paths.get("stubs/standin/server/seed.json"));
            }
            if (in == null) throw new IllegalStateException("seed.json not found");
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        StringBuilder text = new StringBuilder();
        try (Reader r = reader) {
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) text.append(buf, 0, n);
        }
        return new JsonParser().parse(text.toString().replace("{base}", baseUrl)).getAsJsonObject();
    }

    synchronized int nextId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    public JsonArray seedList(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject seedObject(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The seeded item of a list whose "ID" equals id, or null. */
    public JsonObject seedById(String key, String id) {
        for (JsonElement e : seedList(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ID") && o.get("ID").getAsString().equals(id)) return o;
        }
        return null;
    }

    public JsonObject product(int id) {
        return seedById("products", String.valueOf(id));
    }

    // ---- users and codes

    public synchronized String newImageCode(String token) {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(token, code);
        return code;
    }

    public synchronized String newSmsCode(String mobile, String kind) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println((kind.equals("voice") ? "Voice" : "SMS") + " code for " + mobile + ": " + code);
        System.out.flush();
        return code;
    }

    /** Null when the code is right (and then used up), otherwise the reason. */
    public synchronized String checkSmsCode(String mobile, String code) {
        String[] known = smsCodes.get(mobile);
        if (known == null) return "请先获取验证码";
        if (System.currentTimeMillis() - Long.parseLong(known[1]) > codeLifeMillis) {
            smsCodes.remove(mobile);
            return "验证码已过期，请重新获取";
        }
        if (!known[0].equals(code)) return "验证码错误";
        smsCodes.remove(mobile);
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User newUser(String mobile, String openid) {
        User u = new User();
        u.ID = String.valueOf(nextId());
        u.mobile = mobile == null ? "" : mobile;
        u.statusMobile = mobile == null ? 0 : 1;
        u.openid = openid;
        u.nickname = mobile == null ? "微信用户" + u.ID : "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.bubiAddress = "bubi" + Integer.toHexString(u.ID.hashCode()) + "a1";
        u.privateKey = UUID.randomUUID().toString().replace("-", "");
        u.tag.add("user");
        users.put(u.ID, u);
        Person self = new Person();
        self.ID = nextId();
        self.userID = u.ID;
        self.relationship = "我";
        self.phone = u.mobile;
        people.put(self.ID, self);
        u.peopleID = self.ID;
        for (JsonElement e : seedList("newUserVouchers")) {
            JsonObject o = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.voucherID = String.valueOf(nextId());
            v.userID = u.ID;
            v.title = o.get("title").getAsString();
            v.desc = o.get("desc").getAsString();
            v.money = o.get("money").getAsDouble();
            v.minMoney = o.get("minMoney").getAsDouble();
            v.expireDate = today(o.get("days").getAsInt());
            vouchers.put(v.voucherID, v);
        }
        addMessage(u.ID, 0, "欢迎加入", "您已注册成功，欢迎使用。", "");
        return u;
    }

    public synchronized String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.token = token;
        tokens.put(token, u.ID);
        return token;
    }

    public synchronized Message addMessage(String userID, int type, String title, String content, String url) {
        Message m = new Message();
        m.ID = nextId();
        m.userID = userID;
        m.type = type;
        m.title = title;
        m.content = content;
        m.url = url;
        m.date = now();
        messages.add(m);
        return m;
    }

    public synchronized List<Person> peopleOf(String userID) {
        List<Person> list = new ArrayList<>();
        for (Person p : people.values()) if (userID.equals(p.userID) && !p.deleted) list.add(p);
        return list;
    }

    public synchronized List<Card> cardsOf(String userID) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards.values()) if (userID.equals(c.userID)) list.add(c);
        return list;
    }

    public synchronized List<Card> cardsOfPerson(int peopleID) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards.values()) if (c.peopleID == peopleID) list.add(c);
        return list;
    }

    public synchronized Card cardOf(int peopleID, int productID) {
        for (Card c : cards.values()) if (c.peopleID == peopleID && c.productID == productID) return c;
        return null;
    }

    public synchronized void addTrans(User u, double money, String desc) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("money", String.format("%+.2f", money));
        t.put("comment", desc);
        t.put("createDate", now());
        u.trans.add(0, t);
    }
}
