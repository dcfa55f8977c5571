// Stand-in for the app's servers: sign-in, codes, passwords, mobile and ID verification, people
// (family members) and the "mine" data.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.ApiServer.ApiError;
import standin.server.ApiServer.Ok;
import standin.server.ApiServer.Req;
import standin.server.State.Person;
import standin.server.State.User;

class AccountApi {

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void checkMobile(String mobile) {
        if (mobile.isEmpty()) throw new ApiError("手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
    }

    static void checkSms(State s, String mobile, String code) {
        checkMobile(mobile);
        String why = s.checkSmsCode(mobile, code);
        if (why != null) throw new ApiError(why);
    }

    static boolean validIdCard(String id) {
        return id.matches("\\d{17}[\\dXx]");
    }

    static Map<String, Object> userView(State s, User u) {
        int cards = s.cardsOf(u.ID).size();
        int coupons = 0;
        for (State.Voucher v : s.vouchers.values()) if (u.ID.equals(v.userID) && v.status == 0) coupons++;
        return m("ID", u.ID, "nickname", u.nickname, "mobile", u.mobile, "token", u.token,
                "headimgurl", u.headimgurl, "statusMobile", u.statusMobile, "statusSFZ", u.statusSFZ,
                "resetPassword", u.password == null, "tag", u.tag, "cardNum", cards,
                "familyNum", s.peopleOf(u.ID).size(), "couponNum", coupons, "balance", u.balance,
                "redPack", u.redPack, "point", String.valueOf(u.point), "peopleID", u.peopleID, "name", u.name,
                "idCard", u.idCard, "privateKey", u.privateKey, "bubiAddress", u.bubiAddress,
                "userEmergency", u.emergency);
    }

    static Map<String, Object> login(State s, User u) {
        String token = s.newToken(u);
        return m("token", token, "user", userView(s, u));
    }

    static Map<String, Object> personView(State s, Person p, int productID) {
        boolean hasCard = false, hasMainCard = false;
        for (State.Card c : s.cards.values()) {
            if (c.peopleID != p.ID) continue;
            hasCard = true;
            if (productID > 0 && c.productID == productID) hasMainCard = true;
        }
        JsonObject product = productID > 0 ? s.product(productID) : null;
        String why = "";
        if (product != null && hasMainCard) why = "已加入该计划";
        else if (product != null && p.idCard.isEmpty()) why = "请先完善身份证信息";
        Map<String, Object> v = m("ID", p.ID, "name", p.name, "idCard", p.idCard,
                "relationship", p.relationship, "relationshipCode", p.relationshipCode,
                "idCardStatus", !p.idCard.isEmpty(), "hasCard", hasCard, "hasMainCard", hasMainCard,
                "allow", why.isEmpty(), "message", why, "phone", p.phone, "address", p.address,
                "cardNum", s.cardsOfPerson(p.ID).size(), "status", p.idCard.isEmpty() ? 15 : 1);
        if (product != null) {
            v.put("productID", productID);
            v.put("productTarget", str(product, "target"));
            v.put("productSologan", str(product, "sologan"));
            v.put("productBaseMoney", product.get("baseMoney").getAsDouble());
            v.put("productType", product.get("type").getAsInt());
            v.put("extraProds", ShopApi.extraProds(s, product));
        }
        return v;
    }

    static Map<String, Object> familyView(State s, Person p) {
        double qy = 0;
        for (State.Card c : s.cardsOfPerson(p.ID)) qy += c.balance;
        User u = s.users.get(p.userID);
        return m("ID", p.ID, "name", p.name, "idCard", p.idCard, "idCardStatus", p.idCard.isEmpty() ? 0 : 1,
                "relation", p.relationshipCode, "relationship", p.relationship, "hasCard", s.cardsOfPerson(p.ID).isEmpty() ? 0 : 1,
                "headimgurl", p.ID == u.peopleID ? u.headimgurl : "", "totalQY", qy);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A medal is earned with its points or its number of cards. */
    static boolean earned(State s, User u, JsonObject medal) {
        return u.point >= medal.get("points").getAsInt() || s.cardsOf(u.ID).size() >= medal.get("cards").getAsInt();
    }

    static Person person(State s, User u, int id) {
        Person p = s.people.get(id);
        if (p == null || p.deleted || !u.ID.equals(p.userID)) throw new ApiError("家人不存在");
        return p;
    }

    static String relationName(int code) {
        String[] names = {"我", "父亲", "母亲", "爱人", "儿子", "女儿", "其他", "兄弟", "姐妹", "祖父", "祖母"};
        return code >= 0 && code < names.length ? names[code] : "其他";
    }

    static void setRelation(Person p, String rel) {
        if (rel.isEmpty()) return;
        try {
            p.relationshipCode = Integer.parseInt(rel);
            p.relationship = relationName(p.relationshipCode);
        } catch (NumberFormatException e) {
            p.relationship = rel;
        }
    }

    static void setIdCard(State s, User u, Person p, String name, String idCard) {
        if (!idCard.isEmpty()) {
            if (!validIdCard(idCard)) throw new ApiError("身份证号码格式不正确");
            for (Person other : s.peopleOf(u.ID)) {
                if (other != p && idCard.equalsIgnoreCase(other.idCard)) throw new ApiError("该身份证已添加");
            }
            p.idCard = idCard.toUpperCase();
        }
        if (!name.isEmpty()) p.name = name;
        if (p.ID == u.peopleID) {
            u.name = p.name;
            u.idCard = p.idCard;
            u.statusSFZ = p.idCard.isEmpty() ? 0 : 1;
        }
    }

    static void register(ApiServer server) {
        State s = server.state;

        server.on("api/needInputVerify", r -> {
            int need = s.alwaysNeedImageCode || r.p("type").equals("userLogin")
                    && s.failedLogins.getOrDefault("all", 0) >= 3 ? 1 : 0;
            return m("need", need, "needVerify", need); // NeedImageCodeData reads need, LoginPresenterImpl.VerifyStatus needVerify
        });

        Handler2 sendCode = (r, kind) -> {
            String mobile = r.p("mobile");
            checkMobile(mobile);
            String image = s.imageCodes.get(r.p("token"));
            if (s.alwaysNeedImageCode || !r.p("verify").isEmpty()) {
                if (image == null || !image.equalsIgnoreCase(r.p("verify"))) {
                    throw new ApiError("图形验证码错误", ApiServer.CODE_NEED_VERIFY);
                }
                s.imageCodes.remove(r.p("token"));
            }
            s.newSmsCode(mobile, kind);
            return new Ok(kind.equals("voice") ? "语音验证码已发送，请注意接听" : "验证码已发送", m("need", 0));
        };
        server.on("api/generateCode", r -> sendCode.handle(r, "sms"));
        server.on("api/generateVoice", r -> sendCode.handle(r, "voice"));

        server.on("api/mobileLogin", r -> {
            String mobile = r.p("mobile");
            if (r.p("checkCode").isEmpty()) throw new ApiError("验证码不能为空");
            checkSms(s, mobile, r.p("checkCode"));
            User u = s.userByMobile(mobile);
            if (u == null) {
                if (r.p("resetPassword").equals("1")) throw new ApiError("该手机号尚未注册");
                u = s.newUser(mobile, null);
            }
            Map<String, Object> out = login(s, u);
            // resetPassword=1 asks to sign in for setting a new password
            if (r.p("resetPassword").equals("1")) ((Map<String, Object>) out.get("user")).put("resetPassword", true);
            return out;
        });

        server.on("api/userLogin", r -> {
            if (s.alwaysNeedImageCode || s.failedLogins.getOrDefault("all", 0) >= 3) {
                String image = s.imageCodes.remove(r.p("token"));
                if (image == null || !image.equalsIgnoreCase(r.p("verify"))) {
                    throw new ApiError("图形验证码错误", ApiServer.CODE_NEED_VERIFY);
                }
            }
            User u = s.userByMobile(r.p("username"));
            if (u == null || u.password == null || !u.password.equals(r.p("password"))) {
                s.failedLogins.merge("all", 1, Integer::sum);
                throw new ApiError("用户名或密码错误");
            }
            s.failedLogins.remove("all");
            return login(s, u);
        });

        server.on("api/wechatLogin", r -> {
            if (r.p("openid").isEmpty() || r.p("token").isEmpty()) throw new ApiError("微信授权失败");
            User u = null;
            for (User x : s.users.values()) if (r.p("openid").equals(x.openid)) u = x;
            if (u == null) u = s.newUser(null, r.p("openid"));
            return login(s, u);
        });

        server.on("api/validateCode", r -> {
            checkSms(s, r.p("mobile"), r.p("checkCode"));
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            s.smsTokens.put(token, r.p("mobile"));
            return m("smsToken", token);
        });

        server.on("api/validatePassword", r -> {
            User u = r.user();
            if (r.p("password").isEmpty()) throw new ApiError("密码不能为空");
            if (u.password == null || !u.password.equals(r.p("password"))) throw new ApiError("密码错误");
            return new ArrayList<String>();
        });

        server.on("api/updatePassword", r -> {
            User u = r.user();
            String pw = r.p("newPassword");
            if (pw.length() < 6) throw new ApiError("密码至少6位");
            u.password = pw;
            return new Ok("密码设置成功", null);
        });

        server.on("api/updateMobile", r -> {
            User u = r.user();
            String mobile = r.p("mobile");
            checkSms(s, mobile, r.p("checkCode"));
            if (!r.p("smsToken").isEmpty() && s.smsTokens.remove(r.p("smsToken")) == null) {
                throw new ApiError("请重新验证原手机号");
            }
            User other = s.userByMobile(mobile);
            if (other != null && other != u) throw new ApiError("该手机号已被其他账号绑定");
            u.mobile = mobile;
            u.statusMobile = 1;
            s.people.get(u.peopleID).phone = mobile;
            return new Ok("手机号验证成功", userView(s, u));
        });

        server.on("api/addPeople", r -> {
            User u = r.user();
            String name = r.p("name"), idCard = r.p("idCard"), rel = r.p("relationShip");
            if (name.isEmpty()) throw new ApiError("姓名不能为空");
            if (!r.p("noIdCard").equals("1") && idCard.isEmpty()) throw new ApiError("身份证号不能为空");
            Person p;
            if (rel.equals("0")) {
                p = s.people.get(u.peopleID);
            } else {
                p = new Person();
                p.ID = s.nextId();
                p.userID = u.ID;
                setRelation(p, rel.isEmpty() ? "6" : rel);
            }
            setIdCard(s, u, p, name, idCard);
            s.people.put(p.ID, p);
            return new Ok("保存成功", m("peopleID", p.ID));
        });

        server.on("api/updatePeople", r -> {
            User u = r.user();
            Person p = person(s, u, r.i("id", -1));
            if (r.p("delete").equals("1")) {
                if (p.ID == u.peopleID) throw new ApiError("不能删除本人");
                if (!s.cardsOfPerson(p.ID).isEmpty()) throw new ApiError("该家人已加入计划，不能删除");
                p.deleted = true;
                return new Ok("删除成功", null);
            }
            setRelation(p, r.p("relationship").isEmpty() ? r.p("relationShip") : r.p("relationship"));
            setIdCard(s, u, p, r.p("name"), r.p("idCard"));
            return new Ok("保存成功", null);
        });

        server.on("api/updateInvitePeople", r -> {
            User u = r.user();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String id = str(o, "id");
                Person p;
                if (!id.isEmpty() && s.people.containsKey(Integer.parseInt(id))) {
                    p = person(s, u, Integer.parseInt(id));
                } else {
                    p = new Person();
                    p.ID = s.nextId();
                    p.userID = u.ID;
                    s.people.put(p.ID, p);
                }
                setRelation(p, str(o, "relationship"));
                if (!str(o, "phone").isEmpty()) p.phone = str(o, "phone");
                if (!str(o, "address").isEmpty()) p.address = str(o, "address");
                setIdCard(s, u, p, str(o, "name"), str(o, "idCard"));
            }
            return new Ok("保存成功", null);
        });

        server.on("api/getPeopleList", r -> {
            User u = r.user();
            int pid = r.i("pid", 0);
            List<Object> list = new ArrayList<>(), family = new ArrayList<>();
            double total = 0;
            for (Person p : s.peopleOf(u.ID)) {
                list.add(personView(s, p, pid));
                family.add(familyView(s, p));
            }
            for (State.Card c : s.cardsOf(u.ID)) total += c.balance;
            return m("peopleList", list, "peoples", family, "totalQY", total);
        });

        server.on("api/getMine", r -> {
            User u = r.user();
            return m("user", userView(s, u));
        });

        server.on("api/emDetail", r -> r.user().emergency);

        server.on("api/saveEmergency", r -> {
            User u = r.user();
            u.emergency.putAll(r.params);
            u.emergency.remove("v");
            return new Ok("保存成功", u.emergency);
        });

        server.on("api/updateNickname", r -> {
            User u = r.user();
            if (r.p("nickname").isEmpty()) throw new ApiError("昵称不能为空");
            u.nickname = r.p("nickname");
            return new Ok("保存成功", null);
        });
        server.on("api/updateEmail", r -> {
            r.user().emergency.put("email", r.p("email"));
            return new Ok("保存成功", null);
        });
        server.on("api/updateAddress", r -> {
            s.people.get(r.user().peopleID).address = r.p("address");
            return new Ok("保存成功", null);
        });
        server.on("api/applyFeedback", r -> {
            User u = r.userOrNull();
            s.feedback.add(new Object[]{u == null ? null : u.ID, r.p("type"), r.p("comment"), State.now()});
            return new Ok("提交成功", null);
        });

        server.on("api/uploadHeadimg", r -> {
            User u = r.user();
            if (r.files.isEmpty()) throw new ApiError("请选择图片");
            u.headimgurl = server.baseUrl() + "static/head/" + u.ID + "-" + s.nextId() + ".png";
            return new Ok(u.headimgurl, null);
        });

        server.on("api/getMedals", r -> {
            User u = r.user();
            List<Object> medals = new ArrayList<>();
            int have = 0, wait = 0;
            for (JsonElement e : s.seedList("medals")) {
                JsonObject o = e.getAsJsonObject();
                boolean got = earned(s, u, o), seen = u.medalsSeen.contains(o.get("ID").getAsInt());
                // 2: earned and seen on the medals page, 1: earned and waiting to be seen, 0: not earned
                medals.add(m("status", got ? (seen ? 2 : 1) : 0, "icon_a", str(o, "icon_a"), "icon_g", str(o, "icon_g")));
                have += got ? 1 : 0;
                wait += got && !seen ? 1 : 0;
            }
            return m("medalsData", m("have", have, "wait", wait, "iconPre", server.baseUrl() + "static/medal/", "medals", medals));
        });

        server.on("api/needRemind", r -> {
            User u = r.user();
            List<Object> due = new ArrayList<>();
            for (State.Card c : s.cardsOf(u.ID)) {
                if (c.endDate.compareTo(State.today(30)) <= 0) {
                    due.add(m("cardID", c.ID, "peopleName", s.people.get(c.peopleID).name, "endDate", c.endDate));
                }
            }
            return m("need", due.isEmpty() ? 0 : 1, "cards", due, "info", due.isEmpty() ? null : m("img", "", "link", server.baseUrl() + "card/cards",
                    "remind1", "您有" + due.size() + "张卡即将到期", "remind2", "到期日 " + ((Map<?, ?>) due.get(0)).get("endDate"), "remind3", "请及时续费"));
        });
    }

    interface Handler2 {
        Object handle(Req r, String kind) throws Exception;
    }
}
