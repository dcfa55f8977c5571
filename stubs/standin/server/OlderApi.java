// Stand-in for the app's servers: the calls of the older screens (activitys/ through api.ApiService):
// a product's joined users and comments, the coverage and red-packet records, a family member's
// products and registration with nickname, mobile and code.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.ApiServer.ApiError;
import standin.server.State.Card;
import standin.server.State.Person;
import standin.server.State.User;

import static standin.server.AccountApi.m;
import static standin.server.AccountApi.str;

class OlderApi {

    /** "30万" as yuan. */
    static double yuan(String money) {
        if (money.endsWith("万")) return Double.parseDouble(money.substring(0, money.length() - 1)) * 10000;
        return money.isEmpty() ? 0 : Double.parseDouble(money);
    }

    static void register(ApiServer server) {
        State s = server.state;

        server.on("api/productJoinUsers", r -> {
            int productID = r.i("productID", 0);
            List<Card> cards = new ArrayList<>();
            synchronized (s) {
                for (Card c : s.cards.values()) if (c.productID == productID) cards.add(0, c);
            }
            Set<String> seen = new LinkedHashSet<>();
            List<Object> users = new ArrayList<>();
            for (Card c : cards) {
                User u = s.users.get(c.userID);
                if (u != null && seen.add(u.ID)) users.add(m("nickname", u.nickname, "headimgurl", u.headimgurl, "created", c.startDate));
            }
            return m("users", ShopApi.page(users, r.i("page", 1)));
        });

        server.on("api/productComments", r -> {
            int productID = r.i("productID", 0);
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> c : s.comments) if (c.get("productID").equals(productID)) list.add(c);
            }
            return m("productcomments", ShopApi.page(list, r.i("page", 1)));
        });

        server.on("api/postComment", r -> {
            User u = r.user();
            int productID = r.i("productID", 0), parentID = r.i("parentID", 0);
            String content = r.p("content");
            if (s.product(productID) == null) throw new ApiError("计划不存在");
            if (content.isEmpty()) throw new ApiError("评论内容不能为空");
            synchronized (s) {
                if (parentID == 0) {
                    s.comments.add(0, m("id", s.nextId(), "productID", productID, "nickname", u.nickname,
                            "headimgurl", u.headimgurl, "content", content, "created", State.now(), "subcomments", new ArrayList<>()));
                    return new ApiServer.Ok("评论成功", null);
                }
                for (Map<String, Object> c : s.comments) {
                    if (c.get("id").equals(parentID) && c.get("productID").equals(productID)) {
                        ((List<Object>) c.get("subcomments")).add(m("nickname", u.nickname, "content", content));
                        return new ApiServer.Ok("回复成功", null);
                    }
                }
            }
            throw new ApiError("评论不存在");
        });

        // Each of the user's cards raised the coverage by its product's maximum.
        server.on("api/baoeTranses", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Card c : s.cardsOf(u.ID)) {
                JsonObject p = s.product(c.productID);
                if (p == null) continue;
                list.add(0, m("baoe", yuan(str(p, "maxMoney")), "desc", "加入" + str(p, "sologan"), "created", c.startDate));
            }
            return m("baoeTranses", list);
        });

        server.on("api/redPackTakenList", r -> {
            User u = r.user();
            double total = 0;
            for (Map<String, Object> t : u.redPacks) total += (Double) t.get("amt");
            return m("redPackTotalAmt", total, "redPacks", u.redPacks);
        });

        // The products the member has no card of yet.
        server.on("api/familyProducts", r -> {
            User u = r.user();
            Person p = s.people.get(r.i("peopleID", 0));
            if (p == null || p.deleted || !p.userID.equals(u.ID)) throw new ApiError("家人不存在");
            List<Object> products = new ArrayList<>();
            for (JsonElement e : s.seedList("products")) {
                if (s.cardOf(p.ID, e.getAsJsonObject().get("ID").getAsInt()) == null) products.add(e);
            }
            return m("products", products);
        });

        server.on("api/register", r -> {
            String mobile = r.p("mobile");
            if (r.p("nickname").isEmpty()) throw new ApiError("昵称不能为空");
            if (r.p("checkCode").isEmpty()) throw new ApiError("验证码不能为空");
            if (s.userByMobile(mobile) != null) throw new ApiError("该手机号已注册");
            AccountApi.checkSms(s, mobile, r.p("checkCode"));
            User u = s.newUser(mobile, null);
            u.nickname = r.p("nickname");
            return AccountApi.login(s, u);
        });
    }
}
