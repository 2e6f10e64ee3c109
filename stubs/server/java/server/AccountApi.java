// Stand-in server endpoints for sign-in, versions and agreements, the user's profile, phone
// changes, complaints, the user ad and messages (/api/sign/*, /api/thing/*, /api/user/info...,
// /api/msg/*).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.StandInServer.ApiError;
import static server.StandInServer.set;
import static server.StandInServer.str;

final class AccountApi {

    private static final String[] PROFILE = {"name", "avatar", "sex", "birth", "autograph", "school",
            "province", "city", "area", "sectionId", "gradeId", "subjectId", "materialsId", "sxcId"};
    /** Profile fields that /api/user/info leaves out (the app reads null) while they are unset. */
    private static final List<String> LEFT_OUT_UNSET = Arrays.asList("name", "avatar", "autograph", "school",
            "province", "city", "area");

    private AccountApi() {
    }

    static JsonObject userByPhone(StandInServer s, String phone, boolean create) {
        JsonObject u = s.find("users", "phone", phone);
        if (u == null && create) {
            u = new JsonObject();
            String id = s.newId("u");
            u.addProperty("userId", id);
            u.addProperty("phone", phone);
            u.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("avatar", s.baseUrl() + "/files/avatar-" + id + ".png");
            for (String k : PROFILE) {
                if (!u.has(k)) {
                    u.addProperty(k, "");
                }
            }
            u.addProperty("createTime", StandInServer.now());
            s.arr("users").add(u);
        }
        return u;
    }

    private static String phone(StandInServer.Req r, String key) {
        String phone = r.need(key);
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(500, "手机号格式不正确");
        }
        return phone;
    }

    private static void checkCode(StandInServer s, String phone, String code) {
        if (!s.codeOk(phone, code)) {
            throw new ApiError(500, "验证码错误");
        }
    }

    private static JsonObject tokenResult(StandInServer s, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.issueToken(u));
        o.addProperty("userId", str(u, "userId"));
        return o;
    }

    /** The profile as /api/user/info answers it: fields, chain names and counts. */
    static JsonObject info(StandInServer s, JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("id", str(u, "userId"));
        o.addProperty("token", token == null ? "" : token);
        o.addProperty("phone", str(u, "phone"));
        for (String k : PROFILE) {
            if (!(str(u, k).isEmpty() && LEFT_OUT_UNSET.contains(k))) {
                o.addProperty(k, str(u, k));
            }
        }
        // sex is stored as the code the app sends (1 or 2) and answered as the word it shows
        String sex = str(u, "sex");
        o.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : sex);
        JsonObject chain = new JsonObject();
        String[] ids = {"sectionId", "gradeId", "subjectId", "materialsId", "sxcId"};
        String[] names = {"firstName", "secondName", "thirdName", "fourthName", "fifthName"};
        for (int i = 0; i < ids.length; i++) {
            JsonObject node = s.nodes.get(str(u, ids[i]));
            chain.addProperty(names[i], node == null ? "" : str(node, "name"));
        }
        o.add("chainVo", chain);
        int count = 0;
        for (JsonObject m : s.list("materials")) {
            count += str(m, "userId").equals(str(u, "userId")) ? 1 : 0;
        }
        for (JsonObject l : s.list("lessons")) {
            count += str(l, "userId").equals(str(u, "userId")) ? 1 : 0;
        }
        o.addProperty("count", count);
        return o;
    }

    private static List<JsonObject> messages(StandInServer s, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("messages")) {
            if (str(m, "userId").equals(r.uid())) {
                out.add(0, m);
            }
        }
        return out;
    }

    static void register(StandInServer s) {
        s.on("/api/sign/send", r -> {
            // type 1 sign-in, 2 bind, 3 change phone: one code per phone either way
            s.newCode(phone(r, "phone"));
            r.msg = "验证码已发送";
            return null;
        });
        s.on("/api/sign/in", r -> {
            String phone = phone(r, "phone");
            checkCode(s, phone, r.need("code"));
            r.msg = "登录成功";
            return tokenResult(s, userByPhone(s, phone, true));
        });
        s.on("/api/sign/bindPhone", r -> {
            String phone = phone(r, "phone");
            checkCode(s, phone, r.need("code"));
            JsonObject owner = s.find("users", "phone", phone);
            JsonObject u = r.s("userId").isEmpty() ? null : s.find("users", "userId", r.s("userId"));
            if (u == null) {
                u = userByPhone(s, phone, true);
            } else if (owner != null && owner != u) {
                throw new ApiError(500, "该手机号已被绑定");
            }
            u.addProperty("phone", phone);
            r.msg = "绑定成功";
            return tokenResult(s, u);
        });
        s.on("/api/sign/out", r -> {
            s.dropToken(r.token);
            r.msg = "退出成功";
            return null;
        });
        s.on("/api/thing/getVersion", r -> {
            JsonObject v = s.db.getAsJsonObject("version").deepCopy();
            v.addProperty("url", s.baseUrl() + "/files/app-latest.apk");
            return v;
        });
        s.on("/api/thing/versionControl", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("androidCheck", str(s.db.getAsJsonObject("version"), "androidCheck"));
            return o;
        });
        s.on("/api/thing/checkInvitationCode", r -> {
            JsonArray valid = s.arr("invitationCodes");
            if (!StandInServer.has(valid, r.need("code"))) {
                throw new ApiError(500, "邀请码无效");
            }
            return null;
        });
        // the app asks type 0 for the user agreement and 1 for the privacy policy (stored as 1 and 2)
        s.on("/api/thing/agreement", r -> s.must("agreements", "type", String.valueOf(r.i("type", 0) + 1)));
        s.on("/api/user/info", r -> info(s, r.user, r.token));
        s.on("/api/user/updateInfo", r -> {
            boolean any = false;
            String deepest = "";
            for (String k : CourseApi.USER_KEYS) {
                deepest = r.s(k).isEmpty() ? deepest : r.s(k);
            }
            if (!deepest.isEmpty()) {
                // labels: the whole chain follows the deepest one sent
                CourseApi.setChain(s, r.user, deepest);
                any = true;
            }
            for (String k : PROFILE) {
                if (r.p.containsKey(k) && !Arrays.asList(CourseApi.USER_KEYS).contains(k)) {
                    r.user.addProperty(k, r.s(k));
                    any = true;
                }
            }
            if (!any) {
                throw new ApiError(500, "没有要修改的内容");
            }
            r.msg = "修改成功";
            return null;
        });
        s.on("/api/user/complaint", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId("cp"));
            c.addProperty("userId", r.uid());
            c.addProperty("content", r.need("content"));
            c.addProperty("createTime", StandInServer.now());
            s.arr("complaints").add(c);
            r.msg = "提交成功";
            return null;
        });
        s.on("/api/user/changePhoneByOld", r -> {
            String old = phone(r, "oldPhone");
            if (!old.equals(str(r.user, "phone"))) {
                throw new ApiError(500, "原手机号不正确");
            }
            checkCode(s, old, r.need("code"));
            r.user.addProperty("phoneChangeVerified", true);
            r.msg = "验证成功";
            return null;
        });
        s.on("/api/user/changePhone", r -> {
            String phone = phone(r, "newPhone");
            checkCode(s, phone, r.need("code"));
            r.msg = "更换成功";
            if (phone.equals(str(r.user, "phone"))) {
                return null;
            }
            JsonObject owner = s.find("users", "phone", phone);
            if (owner != null) {
                throw new ApiError(500, "该手机号已被使用");
            }
            if (!r.user.has("phoneChangeVerified")) {
                throw new ApiError(500, "请先验证原手机号");
            }
            r.user.remove("phoneChangeVerified");
            r.user.addProperty("phone", phone);
            return null;
        });
        s.on("/api/user/getUserAd", r -> {
            JsonArray out = new JsonArray();
            JsonArray refused = set(r.user, "refusedAds");
            for (JsonObject ad : s.list("ads")) {
                if (!StandInServer.has(refused, str(ad, "id"))) {
                    out.add(ad);
                }
            }
            return out;
        });
        s.on("/api/user/refuseNext", r -> {
            s.must("ads", "id", r.need("id"));
            JsonArray refused = set(r.user, "refusedAds");
            if (!StandInServer.has(refused, r.s("id"))) {
                refused.add(r.s("id"));
            }
            return null;
        });
        s.on("/api/msg/msgCenter", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : messages(s, r)) {
                JsonObject group = null;
                for (JsonElement g : out) {
                    if (str(g.getAsJsonObject(), "name").equals(str(m, "name"))) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("name", str(m, "name"));
                    group.addProperty("avatar", str(m, "avatar"));
                    group.addProperty("msgTitle", str(m, "msgTitle"));
                    group.addProperty("num", 0);
                    out.add(group);
                }
                if (!m.get("read").getAsBoolean()) {
                    group.addProperty("num", group.get("num").getAsInt() + 1);
                }
            }
            return out;
        });
        s.on("/api/msg/msgList", r -> {
            JsonObject page = StandInServer.page(messages(s, r), r);
            for (JsonElement m : page.getAsJsonArray("records")) {
                m.getAsJsonObject().addProperty("read", true);
            }
            return page;
        });
        s.on("/api/msg/allRead", r -> {
            for (JsonObject m : messages(s, r)) {
                m.addProperty("read", true);
            }
            return null;
        });
        s.on("/api/msg/getNoReadMsgCount", r -> {
            int n = 0;
            for (JsonObject m : messages(s, r)) {
                n += m.get("read").getAsBoolean() ? 0 : 1;
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", n);
            return o;
        });
    }
}
