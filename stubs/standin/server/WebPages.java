// Stand-in for the app's servers: the web pages the app opens in its web views (card list,
// product pages, order pages, documents), written from the in-memory State.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.ApiServer.Req;
import standin.server.State.User;

import static standin.server.AccountApi.str;

class WebPages {

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** The field of each entry of the seed list, as a list. */
    static String items(State s, String key, String field) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : s.seedList(key)) b.append("<li>").append(esc(str(e.getAsJsonObject(), field))).append("</li>");
        return b.append("</ul>").toString();
    }

    /** The page for r.path, or null when there is none. */
    static String page(ApiServer server, Req r) {
        State s = server.state;
        synchronized (s) {
            User u = r.userOrNull();
            String path = r.path;
            if (path.equals("card/cards")) {
                if (u == null) return html("我的互助卡", "<p>请先登录</p>");
                StringBuilder b = new StringBuilder("<ul>");
                for (State.Card c : s.cardsOf(u.ID)) {
                    b.append("<li>").append(esc(s.people.get(c.peopleID).name)).append(" · ")
                            .append(esc(str(s.product(c.productID), "sologan"))).append(" · 余额 ")
                            .append(String.format("%.2f", c.balance)).append(" · 有效期至 ").append(c.endDate).append("</li>");
                }
                return html("我的互助卡", b.append("</ul>").append(s.cardsOf(u.ID).isEmpty() ? "<p>暂无互助卡</p>" : "").toString());
            }
            if (path.equals("product/view") || path.equals("product/appConfirm")) {
                JsonObject p = s.product(r.i(path.equals("product/view") ? "id" : "productID", 0));
                if (p == null) return html("产品不存在", "");
                return html(str(p, "sologan"), "<p>" + esc(str(p, "target")) + "</p><p>加入金额 " + p.get("baseMoney").getAsDouble()
                        + " 元</p>" + (path.equals("product/appConfirm") ? "<p>" + esc(str(p, "notice")) + "</p><button>同意并加入</button>" : ""));
            }
            if (path.equals("payment/placeOrder") || path.equals("payment/multiCards")) {
                if (u == null) return html("下单", "<p>请先登录</p>");
                return html("确认订单", "<p>类型 " + esc(r.p("type")) + "</p><p>家人 " + esc(r.p("peopleID")) + "</p><p>优惠券 "
                        + esc(r.p("voucherID")) + "</p><p>订单 " + esc(r.p("id")) + "</p><p>爱心罐余额 " + u.balance + " 元</p>");
            }
            if (path.equals("product/customView")) {
                JsonObject c = s.seedById("customs", r.p("key"));
                return c == null ? null : html(str(c, "name"), "<p>" + esc(str(c, "joinAge")) + "</p><p>" + esc(str(c, "des")) + "</p>");
            }
            if (path.equals("product/applyCustom")) return html("提交定制需求", "<form><input name=\"org\"><button>提交</button></form>");
            if (path.equals("user/cardQuit")) return html("退出互助", "<p>如需退出互助计划，请联系客服。</p>");
            if (path.equals("ttk/main") || path.equals("ttk/help")) {
                JsonObject c = s.seedById("courses", r.p("id"));
                return html(c == null ? "健康课堂" : str(c, "title"), c == null ? "<p>帮助中心</p>" : "<p>" + esc(str(c, "des")) + "</p>");
            }
            if (path.startsWith("doc/")) {
                String[] part = path.split("/");
                JsonObject p = part.length > 2 ? s.product(Integer.parseInt(part[1].replaceAll("\\D", "0"))) : null;
                return p == null ? null : html(str(p, "sologan") + " · " + part[2], "<p>" + esc(str(p, "target")) + "</p>");
            }
            if (path.equals("redpack") || path.equals("package/take")) return html("领取", "<p>请在应用中打开</p>");
            if (path.equals("site/packageReadme")) return html("礼包规则", "<p>每人可领取一个，金额随机且不低于10元。</p>");
            if (path.equals("site/helloE")) return html("什么是区块链", "<p>区块链是多方共同记账、写入后不可篡改的账本，互助卡的加入与扣款都记在链上。</p>");
            if (path.equals("site/blockchain")) {
                return html("区块链公示", "<p>已上链互助卡 " + s.cards.size() + " 张</p>" + (u == null ? "" : "<p>您的地址 " + esc(u.bubiAddress) + "</p>"));
            }
            if (path.equals("user/share")) return html("邀请有礼", u == null ? "<p>请先登录</p>" : "<p>您的邀请码 " + esc(u.ID) + "</p>");
            if (path.equals("ttk/health")) return html("健康", items(s, "courses", "title"));
            if (path.equals("ttk/doctor")) return html("健康咨询", items(s, "teachers", "name"));
            if (path.equals("donate/list")) return html("互助公示", "<p>已有 " + (s.seed.get("donationBaseNum").getAsInt() + s.cards.size()) + " 人加入互助</p>");
            if (path.equals("donate/view")) return html("公示详情", "<p>第 " + esc(r.p("id")) + " 期</p><p>互助金累计 " + s.seed.get("donationBaseMoney").getAsDouble() + " 元</p>");
            if (path.equals("card/donateList")) {
                State.Card c = s.cards.get(r.p("id"));
                if (c == null) return html("互助记录", "<p>互助卡不存在</p>");
                StringBuilder b = new StringBuilder("<ul>");
                for (java.util.Map<String, Object> t : c.records) b.append("<li>").append(esc(t.get("comment") + " " + t.get("hzMoney") + " " + t.get("createDate"))).append("</li>");
                return html("互助记录", b.append("</ul>").toString());
            }
            if (path.equals("product/prodDocViewer")) {
                JsonObject p = s.product(r.i("id", 0));
                return html(p == null ? "条款" : str(p, "sologan") + " 条款", p == null ? "<p>互助计划条款</p>" : "<p>" + esc(str(p, "target")) + "</p>");
            }
            if (path.equals("payment/ddk")) {
                if (u == null) return html("自动续费", "<p>请先登录</p>");
                return html("自动续费", "<p>互助卡 " + s.cardsOf(u.ID).size() + " 张</p><p>爱心罐余额 " + u.balance + " 元</p>");
            }
            if (path.equals("user/medals")) {
                if (u == null) return html("我的勋章", "<p>请先登录</p>");
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonElement e : s.seedList("medals")) {
                    JsonObject o = e.getAsJsonObject();
                    boolean got = AccountApi.earned(s, u, o);
                    if (got) u.medalsSeen.add(o.get("ID").getAsInt());
                    b.append("<li>勋章 ").append(o.get("ID").getAsInt()).append(got ? " 已获得" : " 未获得").append("</li>");
                }
                return html("我的勋章", b.append("</ul>").toString());
            }
            if (path.equals("user/pointsConvert")) return html("积分兑换", u == null ? "<p>请先登录</p>" : "<p>您的积分 " + u.point + "</p>");
            if (path.equals("site/safeGift")) return html("平安保障", "<p>加入互助计划即可领取一份保障礼包。</p>");
            if (path.equals("site/welfare")) return html("公益服务", items(s, "products", "sologan"));
            if (path.equals("site/farmAid")) return html("助农", "<p>购买农户的产品，帮助他们增收。</p>");
            if (path.equals("ttk/view") || path.equals("ttk/orgPage") || path.equals("ttk/teacherPage")) {
                String key = path.equals("ttk/view") ? "courses" : path.equals("ttk/orgPage") ? "orgs" : "teachers";
                JsonObject o = s.seedById(key, r.p("id"));
                if (o == null) return null;
                return html(str(o, o.has("title") ? "title" : "name"), "<p>" + esc(str(o, o.has("des") ? "des" : "goodAt")) + "</p>");
            }
            return null;
        }
    }
}
