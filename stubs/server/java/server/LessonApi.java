// Stand-in server endpoints for lessons (课件: an ordered list of materials) and drafts:
// /api/lesson/*, /api/drafts/*, /api/user/myLessonList, /api/user/myCollectLessonList.
// addLesson, /api/drafts/addLessonDrafts, lessonSubmit and editLesson take the app's JSON body (SetData).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.ApiError;
import static server.StandInServer.has;
import static server.StandInServer.num;
import static server.StandInServer.set;
import static server.StandInServer.str;

final class LessonApi {

    private LessonApi() {
    }

    static JsonObject record(StandInServer s, JsonObject l, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "cover", "status", "isOpen", "keywords", "createTime", "userId", "courseId"}) {
            o.addProperty(k, str(l, k));
        }
        boolean collect = has(set(u, "lessonCollects"), str(l, "id"));
        int n = set(l, "materialIds").size();
        o.addProperty("lessonId", str(l, "id"));
        o.addProperty("libraryId", str(l, "id"));
        o.addProperty("coverUrl", str(l, "cover"));
        o.addProperty("fileType", -1);
        o.addProperty("type", -1);
        o.addProperty("collectNum", num(l, "collectNum"));
        o.addProperty("collectionNum", String.valueOf(num(l, "collectNum")));
        o.addProperty("isCollect", LibraryApi.yn(collect));
        o.addProperty("ifCollection", LibraryApi.yn(collect));
        o.addProperty("libraryNum", n);
        o.addProperty("totalCount", n);
        o.addProperty("totalContentPage", n);
        o.add("courseChain", LibraryApi.courseChain(s, str(l, "courseId")));
        JsonObject owner = s.find("users", "userId", str(l, "userId"));
        o.addProperty("name", owner == null ? "" : str(owner, "name"));
        o.addProperty("avatar", owner == null ? "" : str(owner, "avatar"));
        return o;
    }

    static List<JsonObject> publicLessons(StandInServer s, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.list("lessons")) {
            if (!l.get("draft").getAsBoolean() && LibraryApi.isPublic(l) && matches(s, l, r)) {
                out.add(record(s, l, r.user));
            }
        }
        return out;
    }

    private static boolean matches(StandInServer s, JsonObject l, StandInServer.Req r) {
        String q = r.s("search").toLowerCase();
        String c = str(l, "courseId");
        return (q.isEmpty() || str(l, "title").toLowerCase().contains(q) || str(l, "keywords").toLowerCase().contains(q))
                && CourseApi.under(s, c, r.s("courseId")) && CourseApi.under(s, c, r.s("subjectId"))
                && CourseApi.under(s, c, r.s("gradeId"));
    }

    static Object collect(StandInServer s, StandInServer.Req r) {
        JsonObject l = s.must("lessons", "id", r.need("id"));
        boolean on = StandInServer.toggle(set(r.user, "lessonCollects"), r.s("id"));
        l.addProperty("collectNum", Math.max(0, num(l, "collectNum") + (on ? 1 : -1)));
        r.msg = on ? "收藏成功" : "取消收藏成功";
        return null;
    }

    private static List<JsonObject> mine(StandInServer s, StandInServer.Req r, boolean drafts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.list("lessons")) {
            if (str(l, "userId").equals(r.uid()) && l.get("draft").getAsBoolean() == drafts) {
                out.add(0, record(s, l, r.user));
            }
        }
        return out;
    }

    private static JsonObject mustMine(StandInServer s, StandInServer.Req r, String id) {
        JsonObject l = s.must("lessons", "id", id);
        if (!str(l, "userId").equals(r.uid())) {
            throw new ApiError(500, "只能修改自己的课件");
        }
        return l;
    }

    /** The material ids of the body's materialLibraryIds (each a Subject: libraryId, else id). */
    private static JsonArray materials(StandInServer s, StandInServer.Req r) {
        JsonArray ids = new JsonArray();
        if (r.body.has("materialLibraryIds") && r.body.get("materialLibraryIds").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("materialLibraryIds")) {
                JsonObject o = e.getAsJsonObject();
                String id = str(o, "libraryId").isEmpty() ? str(o, "id") : str(o, "libraryId");
                LibraryApi.mustThing(s, id);
                ids.add(id);
            }
        }
        return ids;
    }

    private static Object save(StandInServer s, StandInServer.Req r, boolean draft) {
        JsonArray ids = materials(s, r);
        if (ids.size() == 0) {
            throw new ApiError(500, "请选择素材");
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", s.newId("k"));
        l.addProperty("title", r.s("title").isEmpty() ? "未命名课件" : r.s("title"));
        l.addProperty("cover", str(LibraryApi.thing(s, ids.get(0).getAsString()), "cover"));
        l.addProperty("userId", r.uid());
        l.addProperty("courseId", "");
        l.add("materialIds", ids);
        l.addProperty("isOpen", "N");
        l.addProperty("status", "0");
        l.addProperty("keywords", "");
        l.addProperty("collectNum", 0);
        l.addProperty("draft", draft);
        l.addProperty("createTime", StandInServer.now());
        LibraryApi.edit(r, l);
        s.arr("lessons").add(l);
        r.msg = draft ? "已存入草稿箱" : "保存成功";
        return record(s, l, r.user);
    }

    private static void deleteMine(StandInServer s, StandInServer.Req r, String ids) {
        for (String id : ids.split(",")) {
            s.arr("lessons").remove(mustMine(s, r, id.trim()));
        }
        r.msg = "删除成功";
    }

    static void register(StandInServer s) {
        s.on("/api/user/myLessonList", r -> StandInServer.page(mine(s, r, false), r));
        s.on("/api/drafts/list", r -> StandInServer.page(mine(s, r, true), r));
        s.on("/api/user/myCollectLessonList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : set(r.user, "lessonCollects")) {
                JsonObject l = s.find("lessons", "id", id.getAsString());
                if (l != null) {
                    out.add(0, record(s, l, r.user));
                }
            }
            return StandInServer.page(out, r);
        });
        s.on("/api/lesson/collectOrNot", r -> collect(s, r));
        s.on("/api/lesson/getCourseDetails", r -> {
            JsonObject l = s.must("lessons", "id", r.need("id"));
            JsonObject o = record(s, l, r.user);
            o.addProperty("courseTitle", str(l, "title"));
            JsonArray list = new JsonArray();
            JsonArray ids = set(l, "materialIds");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject m = LibraryApi.thing(s, ids.get(i).getAsString());
                if (m != null) {
                    JsonObject rec = LibraryApi.record(s, m, r.user);
                    rec.addProperty("sort", i);
                    list.add(rec);
                }
            }
            o.add("materialList", list);
            LibraryApi.visit(s, r.user, str(l, "id"), -1, str(l, "title"), str(l, "cover"));
            return o;
        });
        s.on("/api/lesson/addLesson", r -> save(s, r, false));
        s.on("/api/drafts/addLessonDrafts", r -> save(s, r, true));
        s.on("/api/lesson/editLesson", r -> {
            LibraryApi.edit(r, mustMine(s, r, r.need("id")));
            r.msg = "修改成功";
            return null;
        });
        s.on("/api/lesson/lessonSubmit", r -> {
            JsonObject l = mustMine(s, r, r.need("id"));
            LibraryApi.edit(r, l);
            JsonArray ids = materials(s, r);
            if (ids.size() > 0) {
                l.add("materialIds", ids);
            }
            l.addProperty("draft", false);
            l.addProperty("isOpen", "Y");
            l.addProperty("status", "2");
            r.msg = "提交成功";
            return null;
        });
        s.on("/api/lesson/deleteLesson", r -> {
            deleteMine(s, r, r.need("ids"));
            return null;
        });
        s.on("/api/drafts/delete", r -> {
            // Ids that are not the user's drafts (a basket row's id after a save) delete nothing.
            for (String id : r.need("ids").split(",")) {
                JsonObject l = s.find("lessons", "id", id.trim());
                if (l != null && str(l, "userId").equals(r.uid()) && l.get("draft").getAsBoolean()) {
                    s.arr("lessons").remove(l);
                }
            }
            r.msg = "删除成功";
            return null;
        });
    }
}
