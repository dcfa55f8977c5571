// Stand-in for the app's servers: products and plans, cards and balances, vouchers, orders and
// payment state (billing paths only make payment parameters; an order is paid only through
// paymentByBalance or a test's own call), love jar, red packets and gift packages.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.server.ApiServer.ApiError;
import standin.server.ApiServer.Ok;
import standin.server.ApiServer.Raw;
import standin.server.ApiServer.Req;
import standin.server.State.Card;
import standin.server.State.Order;
import standin.server.State.Pack;
import standin.server.State.Person;
import standin.server.State.User;
import standin.server.State.Voucher;

import static standin.server.AccountApi.m;
import static standin.server.AccountApi.str;

class ShopApi {

    static List<Object> extraProds(State s, JsonObject product) {
        List<Object> list = new ArrayList<>();
        if (!product.has("extraProducts")) return list;
        for (JsonElement e : product.getAsJsonArray("extraProducts")) {
            JsonObject x = s.product(e.getAsInt());
            if (x != null) {
                list.add(m("productID", x.get("ID").getAsInt(), "productSologan", str(x, "sologan"),
                        "productTarget", str(x, "target"), "productType", x.get("type").getAsInt(),
                        "productBaseMoney", x.get("baseMoney").getAsDouble()));
            }
        }
        return list;
    }

    static JsonObject product(State s, int id) {
        JsonObject p = s.product(id);
        if (p == null) throw new ApiError("产品不存在");
        return p;
    }

    static Map<String, Object> cardView(State s, Card c) {
        JsonObject p = s.product(c.productID);
        Person person = s.people.get(c.peopleID);
        Map<String, Object> view = m("ID", c.ID, "cardID", c.ID, "status", c.status, "statusSFZ", person.idCard.isEmpty() ? 0 : 1,
                "startDate", c.startDate, "endDate", c.endDate, "hzBalance", c.balance, "balance", c.balance,
                "productID", c.productID, "productSologan", str(p, "sologan"), "sologan", str(p, "sologan"),
                "productType", p.get("type").getAsInt(), "productBaseMoney", p.get("baseMoney").getAsDouble(),
                "productAnnualMoney", p.has("annualMoney") ? p.get("annualMoney").getAsDouble() : 0,
                "imgURL", str(p, "imgURL"), "baoe", str(p, "maxMoney"), "peopleID", c.peopleID,
                "peopleName", person.name, "idCard", person.idCard, "policyNo", c.policyNo,
                "productWatchingDays", p.has("watchingDays") ? p.get("watchingDays").getAsInt() : 0,
                "joinStatus", 1, "paymentStatus", 1, "annualDate", c.endDate,
                "watchingData", m("joinDays", (int) ((System.currentTimeMillis() - c.joined) / 86400000L),
                        "text", "观察期", "desc", "观察期" + (p.has("watchingDays") ? p.get("watchingDays").getAsInt() : 0) + "天"),
                "endDateDesc", m("buyStatus", "1", "endDesc", "有效期至" + c.endDate, "direct_status", 0, "renew17Status", false));
        // the member's cards of the product's bound products, one bound-card slot each, in order
        String[] slots = {"bdmyztc", "bdhzys", "bdqmys"};
        JsonArray bound = p.has("bindProducts") ? p.getAsJsonArray("bindProducts") : new JsonArray();
        for (int i = 0; i < bound.size() && i < slots.length; i++) {
            Card b = s.cardOf(c.peopleID, bound.get(i).getAsInt());
            view.put(slots[i], b != null);
            if (b != null) view.put(slots[i] + "Card", cardView(s, b));
        }
        return view;
    }

    static Map<String, Object> voucherView(Voucher v) {
        return m("voucherID", v.voucherID, "money", v.money, "minMoney", v.minMoney, "title", v.title,
                "desc", v.desc, "expireDate", v.expireDate, "useUrl", v.useUrl, "useLimit", "满" + v.minMoney + "元可用",
                "message", "");
    }

    static Order order(State s, User u, String id) {
        Order o = s.orders.get(id);
        if (o == null || !o.userID.equals(u.ID)) throw new ApiError("订单不存在");
        if (o.paid) throw new ApiError("订单已支付");
        return o;
    }

    /** Marks the order paid: takes the love-jar part, uses the vouchers and applies each item. */
    static void markPaid(State s, Order o, String by) {
        if (o == null) throw new IllegalArgumentException("no such order");
        synchronized (s) {
            if (o.paid) return;
            User u = s.users.get(o.userID);
            if (o.balanceMoney > 0) {
                u.balance -= o.balanceMoney / 100.0;
                s.addTrans(u, -o.balanceMoney / 100.0, "订单" + o.order_no + "使用爱心罐");
            }
            o.paid = true;
            o.paidBy = by;
            for (JsonObject item : o.items) {
                if (item.has("vouchers")) {
                    for (JsonElement v : item.getAsJsonArray("vouchers")) {
                        Voucher voucher = s.vouchers.get(v.getAsString());
                        if (voucher != null) voucher.status = 1;
                    }
                }
                apply(s, u, o, item);
            }
            s.addMessage(u.ID, 0, "支付成功", "订单" + o.order_no + "已支付", "");
            System.out.println("Order " + o.order_id + " paid (" + by + ")");
        }
    }

    private static void apply(State s, User u, Order o, JsonObject item) {
        int money = item.has("money") ? (int) Math.round(item.get("money").getAsDouble()) : 0;
        if ("package".equals(o.kind)) {
            Pack p = s.packs.get(str(item, "packageID"));
            if (p != null) p.orderID = o.order_id;
            return;
        }
        if ("ttk_ticket".equals(o.kind)) {
            u.tickets.add(item.get("id").getAsInt());
            return;
        }
        JsonObject ext = item.has("extend") ? item.getAsJsonObject("extend") : new JsonObject();
        Card card = null;
        if (!str(ext, "cardID").isEmpty()) card = s.cards.get(str(ext, "cardID"));
        int productID = ext.has("productID") ? ext.get("productID").getAsInt() : 0;
        int peopleID = ext.has("peopleID") ? ext.get("peopleID").getAsInt() : 0;
        if (card == null && productID > 0) card = s.cardOf(peopleID, productID);
        if (card == null && productID > 0 && s.people.containsKey(peopleID)) {
            card = new Card();
            card.ID = String.valueOf(s.nextId());
            card.userID = u.ID;
            card.peopleID = peopleID;
            card.productID = productID;
            card.startDate = State.today(0);
            card.endDate = State.today(365);
            card.policyNo = "P" + card.ID;
            s.cards.put(card.ID, card);
            u.point += 10;
        }
        if (item.has("bindProducts") && productID > 0) {
            for (JsonElement b : item.getAsJsonArray("bindProducts")) {
                JsonObject bound = new JsonObject(), bext = new JsonObject();
                bext.addProperty("productID", Integer.parseInt(str(b.getAsJsonObject(), "id")));
                bext.addProperty("peopleID", peopleID);
                bound.add("extend", bext);
                apply(s, u, o, bound);
            }
        }
        if (card != null) {
            card.balance += money / 100.0;
            if (card.status == 1) card.status = 2;
            card.records.add(0, m("comment", "充值", "createDate", State.now(), "hzMoney", String.format("+%.2f", money / 100.0)));
        }
    }

    static void register(ApiServer server) {
        State s = server.state;

        server.on("api/indexProdList", r -> {
            Map<String, Object> home = m("special", new ArrayList<>(), "main", new ArrayList<>(), "extra", new ArrayList<>(),
                    "custome", s.seedList("homeCustome"));
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("homeSection")) continue;
                ((List<Object>) home.get(str(p, "homeSection"))).add(m("productID", p.get("ID").getAsString(), "goType", p.has("goType") ? p.get("goType").getAsInt() : 0,
                        "targetUrl", server.baseUrl() + "product/view?id=" + p.get("ID").getAsInt(), "productLogo", str(p, "imgURL"),
                        "sologan", str(p, "sologan"), "desc", str(p, "target"), "notice", str(p, "notice"), "btn", m("text", "立即加入")));
            }
            double money = s.seed.get("donationBaseMoney").getAsDouble();
            for (Order o : s.orders.values()) if (o.paid) money += o.orderTotal / 100.0;
            home.put("descNumber", m("donationTotalMoney", String.format("%.2f", money),
                    "donationTotalNum", String.valueOf(s.seed.get("donationBaseNum").getAsInt() + s.cards.size())));
            return home;
        });

        server.on("api/productView", r -> {
            int id = r.i("id", 0);
            JsonObject p = product(s, id);
            int members = 0;
            boolean hasCard = false;
            User u = r.userOrNull();
            for (Card c : s.cards.values()) {
                if (c.productID != id) continue;
                members++;
                hasCard |= u != null && c.userID.equals(u.ID);
            }
            String share = server.baseUrl() + "product/view?id=" + id;
            return m("product", m("ID", id, "type", p.get("type").getAsInt(), "sologan", str(p, "sologan"), "target", str(p, "target"),
                    "baseMoney", p.get("baseMoney").getAsDouble(), "bannerImgURL", str(p, "imgURL"),
                    "donationMoney", str(p, "donationMoney"), "helpedNumber", String.valueOf(p.get("helpedNumber").getAsInt() + members),
                    "hasCard", hasCard, "shareWXTitle", str(p, "sologan"), "shareWXContent", str(p, "target"),
                    "shareWXImgURL", str(p, "imgURL"), "shareWXURL", share, "productViews", p.get("productViews")));
        });

        server.on("api/customList", r -> {
            int page = Math.max(0, r.i("p", 0)), size = Math.max(1, r.i("l", 10));
            JsonArray all = s.seedList("customs");
            List<Object> list = new ArrayList<>();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) list.add(all.get(i));
            return m("customs", list);
        });

        server.on("api/productDocumentUrls", r -> {
            int id = r.i("id", 0);
            product(s, id);
            String base = server.baseUrl() + "doc/" + id + "/";
            return m("urls", m("article", base + "article", "detail", base + "detail", "target", base + "target",
                    "userQA", base + "userQA", "annual", base + "annual", "desc", base + "desc", "jkcn", base + "jkcn",
                    "fwsm", base + "fwsm"));
        });

        server.on("api/peopleAddProduct", r -> {
            User u = r.user();
            Person p = AccountApi.person(s, u, r.i("peopleID", -1));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedList("products")) {
                JsonObject x = e.getAsJsonObject();
                if (s.cardOf(p.ID, x.get("ID").getAsInt()) != null) continue;
                list.add(m("ID", x.get("ID").getAsInt(), "sologan", str(x, "sologan"), "target", str(x, "target"),
                        "type", x.get("type").getAsInt(), "baseMoney", x.get("baseMoney").getAsDouble(),
                        "annualMoney", x.has("annualMoney") ? x.get("annualMoney").getAsDouble() : 0));
            }
            return m("products", list);
        });

        server.on("api/cardList", r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : s.cardsOf(r.user().ID)) list.add(cardView(s, c));
            return m("cards", list);
        });

        server.on("api/peopleCard", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Card c : s.cardsOfPerson(AccountApi.person(s, u, r.i("peopleID", -1)).ID)) {
                list.add(m("cardID", c.ID, "status", c.status, "sologan", str(s.product(c.productID), "sologan")));
            }
            return list;
        });

        server.on("api/cardView", r -> {
            Card c = s.cards.get(r.p("id"));
            if (c == null || !c.userID.equals(r.user().ID)) throw new ApiError("卡不存在");
            Map<String, Object> card = cardView(s, c);
            List<Object> docs = new ArrayList<>();
            for (String doc : new String[]{"detail", "target", "annual"}) {
                String url = server.baseUrl() + "doc/" + c.productID + "/" + doc;
                docs.add(m("text", doc, "extra", url, "download", m("type", 1, "title", doc, "name", c.productID + "-" + doc,
                        "time", c.startDate, "url", url)));
            }
            return m("card", card, "group1", m("data", docs));
        });

        server.on("api/monthFeeNotice", r -> {
            User u = r.user();
            String upgrade = "";
            JsonObject p = s.product(r.i("productID", 0));
            if (p != null && p.has("upgradeTo")) {
                JsonObject to = s.product(p.get("upgradeTo").getAsInt());
                if (to != null && s.cardOf(r.i("peopleID", 0), to.get("ID").getAsInt()) == null) upgrade = "1";
            }
            if (upgrade.isEmpty() && p != null && p.has("annualMoney") && p.get("annualMoney").getAsDouble() > 0) upgrade = "0";
            return m("upgrade", upgrade, "userID", u.ID);
        });

        server.on("api/orderRecord", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Order o : s.orders.values()) {
                if (!o.userID.equals(u.ID)) continue;
                list.add(0, m("comment", o.kind + " " + o.order_no + (o.paid ? " 已支付" : " 未支付"), "createDate", o.created,
                        "hzMoney", String.format("%.2f", o.orderTotal / 100.0)));
            }
            return m("lists", page(list, r.i("page", 1)), "hzMoneyTranses", new ArrayList<>());
        });

        server.on("api/cardBalance", r -> {
            Card c = s.cards.get(r.p("id"));
            if (c == null || !c.userID.equals(r.user().ID)) throw new ApiError("卡不存在");
            return m("lists", new ArrayList<>(), "hzMoneyTranses", page(new ArrayList<Object>(c.records), r.i("page", 1)),
                    "balance", c.balance);
        });

        server.on("api/userBalance", r -> {
            User u = r.user();
            return m("balance", u.balance, "moneyTranses", page(new ArrayList<Object>(u.trans), r.i("page", 1)));
        });

        server.on("api/userVouchers", r -> {
            User u = r.user();
            double money = r.d("money", -1);
            String today = State.today(0);
            List<Object> available = new ArrayList<>(), used = new ArrayList<>(), expired = new ArrayList<>(), disabled = new ArrayList<>();
            for (Voucher v : s.vouchers.values()) {
                if (!v.userID.equals(u.ID)) continue;
                if (v.status == 0 && v.expireDate.compareTo(today) < 0) v.status = 2;
                Map<String, Object> view = voucherView(v);
                if (!r.p("pid").isEmpty()) view.put("useLimit", r.p("pid")); // the asked products it applies to
                if (v.status == 1) used.add(view);
                else if (v.status == 2) expired.add(view);
                else if (money >= 0 && money < v.minMoney) {
                    view.put("message", "未满" + v.minMoney + "元");
                    disabled.add(view);
                } else available.add(view);
            }
            return m("availableVouchers", available, "usedVouchers", used, "expiredVouchers", expired, "disableVouchers", disabled);
        });

        server.on("api/useVoucher", r -> {
            User u = r.user();
            Voucher v = s.vouchers.get(r.p("id"));
            if (v == null || !v.userID.equals(u.ID) || v.status != 0) throw new ApiError("优惠券不可用");
            List<Object> products = new ArrayList<>(), cards = new ArrayList<>();
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                products.add(m("ID", p.get("ID").getAsInt(), "baseMoney", p.get("baseMoney").getAsDouble(), "type", p.get("type").getAsInt(),
                        "annualMoney", p.has("annualMoney") ? p.get("annualMoney").getAsDouble() : 0, "activityNo", 0,
                        "sologan", str(p, "sologan"), "target", str(p, "target")));
            }
            for (Card c : s.cardsOf(u.ID)) {
                Person p = s.people.get(c.peopleID);
                JsonObject pr = s.product(c.productID);
                cards.add(m("sologan", str(pr, "sologan"), "productID", c.productID, "cardID", c.ID, "idCard", p.idCard,
                        "name", p.name, "productBaseMoney", pr.get("baseMoney").getAsDouble(), "productType", pr.get("type").getAsInt(),
                        "balance", c.balance, "peopleID", p.ID, "status", c.status,
                        "productAnnualMoney", pr.has("annualMoney") ? pr.get("annualMoney").getAsDouble() : 0));
            }
            return m("products", products, "cards", cards);
        });

        server.on("api/getBindProduct", r -> {
            r.user();
            JsonObject p = product(s, r.i("productID", 0));
            List<Object> list = new ArrayList<>();
            if (p.has("bindProducts")) {
                for (JsonElement e : p.getAsJsonArray("bindProducts")) {
                    JsonObject b = s.product(e.getAsInt());
                    boolean has = s.cardOf(r.i("peopleID", 0), b.get("ID").getAsInt()) != null;
                    list.add(m("id", b.get("ID").getAsString(), "sologan", str(b, "sologan"), "desc", str(b, "target"),
                            "descColor", "#999999", "baseMoney", b.get("baseMoney").getAsDouble(), "disabled", has,
                            "descUrl", server.baseUrl() + "product/view?id=" + b.get("ID").getAsInt(),
                            "checked", r.p("refProductID").equals(b.get("ID").getAsString())));
                }
            }
            return m("bindProducts", list);
        });

        server.on("api/payChannel", r -> {
            JsonObject p = r.i("productID", 0) > 0 ? product(s, r.i("productID", 0)) : null;
            JsonElement ch = p != null && p.has("payChannels") ? p.get("payChannels") : s.seed.get("payChannels");
            return m("channels", ch);
        });

        server.on("api/createOrder", r -> {
            User u = r.user();
            JsonElement body = r.json();
            JsonArray items = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            if (items.size() == 0) throw new ApiError("订单内容为空");
            Order o = newOrder(s, u, "card");
            List<Object> subs = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                int money = it.has("money") ? (int) Math.round(it.get("money").getAsDouble()) : 0;
                int balance = it.has("balanceMoney") ? it.get("balanceMoney").getAsInt() : 0;
                int coupon = 0;
                if (it.has("vouchers")) {
                    for (JsonElement v : it.getAsJsonArray("vouchers")) {
                        Voucher voucher = s.vouchers.get(v.getAsString());
                        if (voucher == null || !voucher.userID.equals(u.ID) || voucher.status != 0) throw new ApiError("优惠券不可用");
                        coupon += (int) Math.round(voucher.money * 100);
                    }
                }
                if (money <= 0) throw new ApiError("金额不正确");
                JsonObject ext = it.has("extend") ? it.getAsJsonObject("extend") : new JsonObject();
                int productID = ext.has("productID") ? ext.get("productID").getAsInt() : 0;
                int peopleID = ext.has("peopleID") ? ext.get("peopleID").getAsInt() : 0;
                if (!str(ext, "cardID").isEmpty()) {
                    Card c = s.cards.get(str(ext, "cardID"));
                    if (c == null || !c.userID.equals(u.ID)) throw new ApiError("卡不存在");
                    productID = c.productID;
                    peopleID = c.peopleID;
                } else if (productID > 0) {
                    AccountApi.person(s, u, peopleID);
                }
                JsonObject p = productID > 0 ? product(s, productID) : null;
                Person person = s.people.get(peopleID);
                coupon = Math.min(coupon, money);
                o.orderTotal += money;
                o.couponMoney += coupon;
                o.balanceMoney += balance;
                o.items.add(it);
                subs.add(m("productID", productID, "productSologan", p == null ? "" : str(p, "sologan"), "amount", money - coupon - balance,
                        "balanceMoney", balance, "couponMoney", coupon,
                        "peopleInfo", m("peopleName", person == null ? "" : person.name, "peopleIdCard", person == null ? "" : person.idCard)));
            }
            if (o.balanceMoney / 100.0 > u.balance) throw new ApiError("爱心罐余额不足");
            o.amount = o.orderTotal - o.couponMoney - o.balanceMoney;
            if (o.amount < 0) throw new ApiError("金额不正确");
            return m("orderData", m("order_id", o.order_id, "order_no", o.order_no, "payApp", o.payApp, "amount", o.amount,
                    "balanceTotal", (int) Math.round(u.balance * 100), "couponMoney", o.couponMoney, "orderTotal", o.orderTotal,
                    "balanceMoney", o.balanceMoney, "subOrders", subs));
        });

        server.on("api/paymentByBalance", r -> {
            User u = r.user();
            Order o = order(s, u, r.p("orderID"));
            int need = o.amount + o.balanceMoney;
            if (need / 100.0 > u.balance) throw new ApiError("爱心罐余额不足");
            o.balanceMoney = need;
            o.amount = 0;
            markPaid(s, o, "balance");
            return new Ok("支付成功", null);
        });

        server.on("api/wcPayment", r -> {
            User u = r.user();
            JsonObject p = r.json().getAsJsonObject();
            Order o = order(s, u, str(p, "order_id"));
            if (!str(p, "order_no").isEmpty() && !str(p, "order_no").equals(o.order_no)) throw new ApiError("订单号不匹配");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String prepay = "wx" + o.order_no + nonce.substring(0, 8);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // This sign is only the hex of a Java string hash, not the MD5 or HMAC-SHA256
            // signature WeChat Pay puts on app payment parameters, and the prepayid is made up
            // locally rather than issued by WeChat Pay, so the real WeChat SDK would not accept
            // these parameters.
            return m("apiParameters", m("appid", "wx-" + (str(p, "payApp").isEmpty() ? o.payApp : str(p, "payApp")),
                    "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", ts, "sign", Integer.toHexString((prepay + nonce + ts + o.amount).hashCode()).toUpperCase(),
                    "amount", o.amount));
        });

        server.on("api/alipayPayment", r -> {
            User u = r.user();
            Order o = order(s, u, r.p("orderID"));
            if (!r.p("orderNo").isEmpty() && !r.p("orderNo").equals(o.order_no)) throw new ApiError("订单号不匹配");
            String body = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.order_no + "&total_amount="
                    + String.format("%.2f", o.amount / 100.0) + "&subject=" + o.kind + "&timestamp=" + State.now().replace(' ', '+');
            // Alipay signs an app-payment order string with an RSA key, but here the sign is only
            // the hex of the body's Java string hash, so the real Alipay SDK would reject the
            // string.
            return body + "&sign=" + Integer.toHexString(body.hashCode());
        });

        server.on("api/pingxxPayment", r -> {
            User u = r.user();
            Order o = order(s, u, r.p("orderID"));
            String channel = r.p("channel").isEmpty() ? "wx" : r.p("channel");
            return new Raw(server.gson.toJson(m("id", "ch_" + o.order_no, "object", "charge", "livemode", false, "paid", false,
                    "channel", channel, "order_no", o.order_no, "amount", o.amount, "currency", "cny", "subject", o.kind,
                    "credential", m("object", "credential", channel, m("orderInfo", "standin-" + o.order_no)))), "application/json");
        });

        server.on("api/multiCardList", r -> {
            User u = r.user();
            List<Object> groups = new ArrayList<>();
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                List<Object> cards = new ArrayList<>();
                for (Card c : s.cardsOf(u.ID)) {
                    if (c.productID != p.get("ID").getAsInt()) continue;
                    Person person = s.people.get(c.peopleID);
                    cards.add(m("cardID", c.ID, "peopleID", String.valueOf(c.peopleID), "peopleName", person.name, "idCard", person.idCard,
                            "totalMoney", p.get("baseMoney").getAsDouble(), "sologan", str(p, "sologan"), "selected", false));
                }
                if (!cards.isEmpty()) groups.add(m("productName", str(p, "sologan"), "cards", cards, "selectAll", false));
            }
            return groups;
        });

        server.on("api/redPacket", r -> {
            User u = r.user();
            Order o = s.orders.get(r.p("orderID"));
            if (o == null || !o.userID.equals(u.ID)) throw new ApiError("订单不存在");
            if (!o.paid) throw new ApiError("订单未支付");
            double money = Math.max(1, o.orderTotal / 1000) ;
            u.redPack += money;
            u.redPacks.add(0, m("amt", money, "desc", "分享红包", "created", State.now()));
            return m("type", r.p("actionType"), "shareTitle", "我领到了" + money + "元红包", "desc", "一起来加入吧",
                    "imgUrl", server.baseUrl() + "static/redpack.png", "lineLink", server.baseUrl() + "redpack?order=" + o.order_id,
                    "banners", s.seedList("banners"));
        });

        server.on("api/redPakCashout", r -> {
            User u = r.user();
            if (u.redPack <= 0) throw new ApiError("暂无可提现的红包");
            u.balance += u.redPack;
            s.addTrans(u, u.redPack, "红包提现");
            u.redPack = 0;
            return new Ok("提现成功，已存入爱心罐", null);
        });

        server.on("api/packageList", r -> {
            User u = r.user();
            List<Object> on = new ArrayList<>(), end = new ArrayList<>();
            for (Pack p : s.packs.values()) {
                if (!p.userID.equals(u.ID) || p.orderID == null) continue;
                (p.taken.size() >= p.totalNum ? end : on).add(packView(p));
            }
            return m("onPackages", on, "endPackages", end);
        });

        server.on("api/packageView", r -> {
            Pack p = s.packs.get(r.p("id"));
            if (p == null || p.orderID == null) throw new ApiError("套餐不存在");
            return m("endStatus", p.taken.size() >= p.totalNum ? 1 : 0, "package", packView(p), "takenCards", p.taken,
                    "share", m("shareWXTitle", "送你一份" + p.productSologan, "shareWXContent", p.comment,
                            "shareWXURL", server.baseUrl() + "package/take?id=" + p.ID, "shareWXImgURL", "", "shareText", p.comment,
                            "shareImgURL", ""));
        });

        server.on("api/selectProduct", r -> {
            List<Object> products = new ArrayList<>();
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("giftable") && p.get("giftable").getAsBoolean()) {
                    products.add(m("ID", p.get("ID").getAsInt(), "sologan", str(p, "sologan"), "check", products.isEmpty()));
                }
            }
            return m("products", products);
        });

        server.on("api/packageOrderCreate", r -> {
            User u = r.user();
            JsonObject p = product(s, r.i("productID", 0));
            int num = r.i("totalNum", 0);
            double amt = r.d("totalAmt", 0);
            if (num <= 0 || amt <= 0) throw new ApiError("请选择份数和金额");
            Pack pack = new Pack();
            pack.ID = String.valueOf(s.nextId());
            pack.userID = u.ID;
            pack.productID = p.get("ID").getAsInt();
            pack.productSologan = str(p, "sologan");
            pack.totalNum = num;
            pack.totalAmt = amt;
            pack.themeID = r.i("themeID", 0);
            pack.comment = r.p("comment");
            pack.type = r.p("activityNo");
            pack.senderName = r.p("field1");
            pack.senderTitle = r.p("field2");
            s.packs.put(pack.ID, pack);
            Order o = newOrder(s, u, "package");
            o.orderTotal = o.amount = (int) Math.round(amt * 100);
            JsonObject item = new JsonObject();
            item.addProperty("packageID", pack.ID);
            item.addProperty("money", o.amount);
            o.items.add(item);
            return m("display", m("money", amt, "productName", pack.productSologan, "productSologan", pack.productSologan,
                    "totalAmt", String.valueOf(amt), "totalNum", String.valueOf(num), "balanceMoney", 0, "balanceTotal", u.balance),
                    "order", m("order_ID", o.order_id, "order_no", o.order_no, "payApp", o.payApp, "totalAmt", String.valueOf(amt),
                            "packageID", pack.ID, "amount", o.amount, "channel", s.seed.get("payChannels"),
                            "charge_param", m("order_ID", o.order_id, "order_no", o.order_no)));
        });
    }

    static Map<String, Object> packView(Pack p) {
        return m("ID", p.ID, "name", p.productSologan, "productSologan", p.productSologan, "target", p.comment,
                "totalNum", String.valueOf(p.totalNum), "takenNum", String.valueOf(p.taken.size()), "totalAmt", p.totalAmt,
                "status", p.orderID == null ? "0" : "1", "type", p.type.isEmpty() ? "0" : p.type, "themeID", p.themeID);
    }

    static Order newOrder(State s, User u, String kind) {
        Order o = new Order();
        o.order_id = String.valueOf(s.nextId());
        o.order_no = "NO" + System.currentTimeMillis() + o.order_id;
        o.userID = u.ID;
        o.kind = kind;
        o.created = State.now();
        s.orders.put(o.order_id, o);
        return o;
    }

    static List<Object> page(List<Object> all, int page) {
        int size = 10, from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
