// Stand-in server endpoints for classes (班级) and sharing to them, the classroom screen link
// (/api/link/*, scanQrCode, launch: the screen itself is not rebuilt, the server keeps each user's
// last action and answers it back) and screen recordings (/api/userRecording/*, myRecordList).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.ApiError;
import static server.StandInServer.has;
import static server.StandInServer.set;
import static server.StandInServer.str;

final class ClassApi {

    private ClassApi() {
    }

    private static JsonObject view(JsonObject c, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("classId", str(c, "classId"));
        o.addProperty("id", str(c, "classId"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("avatar", str(c, "avatar"));
        o.addProperty("qrCode", str(c, "qrCode"));
        o.addProperty("isMine", LibraryApi.yn(str(c, "ownerId").equals(str(u, "userId"))));
        o.addProperty("number", set(c, "members").size());
        return o;
    }

    private static JsonObject mustClass(StandInServer s, String id, JsonObject u, boolean owner) {
        JsonObject c = s.must("classes", "classId", id);
        if (owner ? !str(c, "ownerId").equals(str(u, "userId")) : !has(set(c, "members"), str(u, "userId"))) {
            throw new ApiError(500, owner ? "只有班级管理员可以操作" : "你不在该班级中");
        }
        return c;
    }

    /** The user's classroom-screen state, created logged out. */
    private static JsonObject link(JsonObject u) {
        if (!u.has("link")) {
            JsonObject detail = new JsonObject();
            for (String k : new String[]{"id", "type", "contentType", "coverUrl"}) {
                detail.addProperty(k, "");
            }
            detail.addProperty("page", "0");
            JsonObject l = new JsonObject();
            l.addProperty("actionType", "");
            l.addProperty("loginStatus", "0");
            l.addProperty("msgID", "");
            l.add("detail", detail);
            u.add("link", l);
        }
        return u.getAsJsonObject("link");
    }

    private static Object launch(StandInServer.Req r, String type) {
        JsonObject l = link(r.user);
        if (!str(l, "loginStatus").equals("1")) {
            throw new ApiError(500, "请先扫码登录大屏");
        }
        JsonObject d = l.getAsJsonObject("detail");
        d.addProperty("id", r.need("id"));
        d.addProperty("type", type);
        d.addProperty("page", "0");
        l.addProperty("actionType", "1");
        l.addProperty("msgID", String.valueOf(System.currentTimeMillis()));
        r.msg = "投放成功";
        return null;
    }

    private static List<JsonObject> recordings(StandInServer s, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("recordings")) {
            if (str(m, "userId").equals(r.uid())) {
                out.add(0, m);
            }
        }
        return out;
    }

    private static JsonObject recording(StandInServer s, StandInServer.Req r, String url) {
        for (JsonObject m : recordings(s, r)) {
            if (str(m, "url").equals(url)) {
                return m;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId("r"));
        m.addProperty("userId", r.uid());
        m.addProperty("title", "录制 " + StandInServer.now());
        m.addProperty("url", url);
        m.addProperty("cover", s.baseUrl() + "/files/cover-recording.png");
        m.addProperty("courseId", "");
        m.addProperty("status", "0");
        m.addProperty("createTime", StandInServer.now());
        s.arr("recordings").add(m);
        return m;
    }

    static void register(StandInServer s) {
        StandInServer.Route classes = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.list("classes")) {
                if (has(set(c, "members"), r.uid())) {
                    out.add(view(c, r.user));
                }
            }
            return StandInServer.page(out, r);
        };
        s.on("/api/majorClass/myClassList", classes);
        s.on("/api/majorClass/classList", classes); // the classes screen's name for the same list
        s.on("/api/majorClass/add", r -> {
            JsonObject c = new JsonObject();
            String id = s.newId("c");
            c.addProperty("classId", id);
            c.addProperty("name", r.need("name"));
            c.addProperty("avatar", r.s("avatar").isEmpty() ? s.baseUrl() + "/files/class-" + id + ".png" : r.s("avatar"));
            c.addProperty("ownerId", r.uid());
            c.addProperty("qrCode", s.baseUrl() + "/files/qr-" + id + ".png");
            c.addProperty("createTime", StandInServer.now());
            set(c, "members").add(r.uid());
            s.arr("classes").add(c);
            r.msg = "创建成功";
            return view(c, r.user);
        });
        s.on("/api/majorClass/edit", r -> {
            JsonObject c = mustClass(s, r.need("classId"), r.user, true);
            if (!r.s("name").isEmpty()) {
                c.addProperty("name", r.s("name"));
            }
            if (!r.s("avatar").isEmpty()) {
                c.addProperty("avatar", r.s("avatar"));
            }
            r.msg = "修改成功";
            return view(c, r.user);
        });
        s.on("/api/majorClass/delete", r -> {
            s.arr("classes").remove(mustClass(s, r.need("classId"), r.user, true));
            r.msg = "删除成功";
            return null;
        });
        s.on("/api/majorClass/join", r -> {
            JsonObject c = s.must("classes", "classId", r.need("classId"));
            if (!has(set(c, "members"), r.uid())) {
                set(c, "members").add(r.uid());
            }
            r.msg = "加入成功";
            return view(c, r.user);
        });
        s.on("/api/majorClass/classDetail", r -> {
            JsonObject c = mustClass(s, r.need("classId"), r.user, false);
            JsonArray users = new JsonArray();
            for (JsonElement id : set(c, "members")) {
                JsonObject u = s.find("users", "userId", id.getAsString());
                if (u != null) {
                    JsonObject o = new JsonObject();
                    boolean owner = str(c, "ownerId").equals(str(u, "userId"));
                    o.addProperty("userId", str(u, "userId"));
                    o.addProperty("name", str(u, "name"));
                    o.addProperty("avatar", str(u, "avatar"));
                    o.addProperty("isOwner", LibraryApi.yn(owner));
                    o.addProperty("role", owner ? 1 : 0);
                    users.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("info", view(c, r.user));
            o.add("users", users);
            return o;
        });
        s.on("/api/majorClass/removeStudent", r -> {
            JsonObject c = mustClass(s, r.need("classId"), r.user, true);
            String student = r.need("studentId");
            if (student.equals(str(c, "ownerId"))) {
                throw new ApiError(500, "不能移除班级管理员");
            }
            JsonArray members = set(c, "members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getAsString().equals(student)) {
                    members.remove(i);
                }
            }
            r.msg = "移除成功";
            return null;
        });
        s.on("/api/majorClass/thingPushToClass", r -> {
            for (String classId : r.need("classIds").split(",")) {
                JsonObject c = mustClass(s, classId.trim(), r.user, false);
                for (String thingId : r.need("thingIds").split(",")) {
                    JsonObject m = LibraryApi.thing(s, thingId.trim());
                    JsonObject l = m == null ? s.must("lessons", "id", thingId.trim()) : null;
                    JsonObject p = new JsonObject();
                    p.addProperty("id", s.newId("p"));
                    p.addProperty("thingId", thingId.trim());
                    p.addProperty("userId", r.uid());
                    p.addProperty("type", r.s("type"));
                    p.addProperty("fileType", m == null ? -1 : StandInServer.num(m, "fileType"));
                    p.addProperty("title", str(m == null ? l : m, "title"));
                    p.addProperty("cover", str(m == null ? l : m, "cover"));
                    p.addProperty("createTime", StandInServer.now());
                    p.add("to", set(c, "members").deepCopy());
                    set(c, "pushes").add(p);
                }
            }
            r.msg = "分享成功";
            return null;
        });
        s.on("/api/majorClass/getPushListInfo", r -> {
            JsonObject c = mustClass(s, r.need("majorClassId"), r.user, false);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : set(c, "pushes")) {
                JsonObject p = e.getAsJsonObject();
                // what the member pushed, or what was pushed to the class while the member was in it
                if (r.s("userId").isEmpty() || str(p, "userId").equals(r.s("userId")) || has(set(p, "to"), r.s("userId"))) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("id", str(p, "thingId"));
                    out.add(0, o);
                }
            }
            return StandInServer.page(out, r);
        });
        s.on("/api/user/shareCallBack", r -> {
            String id = r.need("thingId");
            JsonObject m = LibraryApi.thing(s, id);
            JsonObject t = m != null ? m : s.must("lessons", "id", id);
            t.addProperty("shareNum", StandInServer.num(t, "shareNum") + 1);
            return null;
        });
        // the classroom screen
        s.on("/api/link/sendAction", r -> {
            JsonObject action = JsonParser.parseString(r.need("action")).getAsJsonObject();
            JsonObject l = link(r.user);
            for (String k : action.keySet()) {
                if (k.equals("detail") && action.get(k).isJsonObject()) {
                    // the screen keeps its item: blank fields (the opening command, the end of
                    // class) leave the stored ones
                    for (String d : action.getAsJsonObject(k).keySet()) {
                        JsonElement v = action.getAsJsonObject(k).get(d);
                        if (!v.isJsonNull() && !v.getAsString().isEmpty()) {
                            l.getAsJsonObject("detail").add(d, v);
                        }
                    }
                } else if (!k.equals("loginStatus") || str(action, k).equals("0")) {
                    // only scanQrCode signs the screen in; a command may end the class
                    l.add(k, action.get(k));
                }
            }
            if (str(l, "actionType").equals("4")) {
                l.addProperty("loginStatus", "0");
            }
            return null;
        });
        s.on("/api/link/receiveAction", r -> link(r.user));
        s.on("/api/user/scanQrCode", r -> {
            if (r.s("code").isEmpty()) {
                throw new ApiError(20002, "请扫描大屏上的二维码");
            }
            JsonObject l = link(r.user);
            l.addProperty("screen", r.s("code"));
            l.addProperty("loginStatus", "1");
            l.addProperty("actionType", "3");
            r.msg = "登录成功";
            return null;
        });
        s.on("/api/course/launch", r -> launch(r, "0"));
        s.on("/back/materialLibrary/launch", r -> launch(r, "1"));
        // recordings
        s.on("/api/userRecording/add", r -> recording(s, r, r.need("url")));
        s.on("/api/library/userRecording", r -> {
            JsonObject m = recording(s, r, r.need("url"));
            LibraryApi.edit(r, m);
            r.msg = "保存成功";
            return m;
        });
        s.on("/api/user/myRecordList", r -> StandInServer.page(recordings(s, r), r));
        s.on("/api/userRecording/getListByTime", r -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject m : recordings(s, r)) {
                String day = str(m, "createTime").split(" ")[0];
                JsonObject group = days.isEmpty() ? null : days.get(days.size() - 1);
                if (group == null || !str(group, "createTime").equals(day)) {
                    group = new JsonObject();
                    group.addProperty("createTime", day);
                    days.add(group);
                }
                set(group, "content").add(m);
            }
            return StandInServer.page(days, r).get("records");
        });
        s.on("/api/userRecording/recordingMyLibraryList", r -> {
            JsonArray urls = new JsonArray();
            for (JsonObject m : s.list("materials")) {
                if (str(m, "userId").equals(r.uid()) && StandInServer.num(m, "fileType") == 0) {
                    urls.add(str(m, "url"));
                }
            }
            return urls;
        });
        s.on("/api/userRecording/delete", r -> {
            for (String id : r.need("ids").split(",")) {
                JsonObject m = s.must("recordings", "id", id.trim());
                if (!str(m, "userId").equals(r.uid())) {
                    throw new ApiError(500, "只能删除自己的录制");
                }
                s.arr("recordings").remove(m);
            }
            r.msg = "删除成功";
            return null;
        });
    }
}
