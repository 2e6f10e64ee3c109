// Stand-in server endpoints for materials (素材): the library lists and search, details and play
// history, collect and like, the material basket (素材包, /api/tempMaterial/*), the user's uploads
// and the upload endpoints (/api/common/upload, /api/file/uploadPPT, /api/oss/upload). File types: 0 picture,
// 1 video, 2 PPT, 3 textbook, 5 digital subject, 6 experiment; -1 is a lesson (课件).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.ApiError;
import static server.StandInServer.has;
import static server.StandInServer.num;
import static server.StandInServer.set;
import static server.StandInServer.str;

final class LibraryApi {

    private LibraryApi() {
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    /** The course chain of a node in the shape of the beans' courseChain. */
    static JsonObject courseChain(StandInServer s, String courseId) {
        JsonObject c = new JsonObject();
        String[] keys = {"first", "second", "third", "fourth", "fifth", "parentCourse", "childCourse"};
        List<String> ids = CourseApi.chain(s, courseId);
        for (int i = 0; i < keys.length; i++) {
            JsonObject n = i < ids.size() ? s.nodes.get(ids.get(i)) : null;
            c.addProperty(keys[i] + "Id", n == null ? "" : str(n, "id"));
            c.addProperty(keys[i] + "Name", n == null ? "" : str(n, "name"));
        }
        return c;
    }

    /** The pages of a material (a video or picture is its own single page). */
    static JsonArray pages(JsonObject m) {
        if (m.has("childList") && m.getAsJsonArray("childList").size() > 0) {
            return m.getAsJsonArray("childList");
        }
        JsonObject one = new JsonObject();
        one.addProperty("id", str(m, "id") + "-1");
        one.addProperty("url", str(m, "url"));
        one.addProperty("fileType", num(m, "fileType"));
        JsonArray a = new JsonArray();
        a.add(one);
        return a;
    }

    /** A material as every list and detail answers it, seen by user u (all the names the beans use). */
    static JsonObject record(StandInServer s, JsonObject m, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "cover", "url", "status", "isOpen", "keywords",
                "screenType", "createTime", "userId", "courseId"}) {
            o.addProperty(k, str(m, k));
        }
        String id = str(m, "id");
        JsonArray pages = pages(m);
        StringBuilder urls = new StringBuilder();
        for (JsonElement p : pages) {
            urls.append(urls.length() == 0 ? "" : ",").append(str(p.getAsJsonObject(), "url"));
        }
        boolean collect = has(set(u, "collects"), id);
        boolean like = has(set(u, "likes"), id);
        boolean temp = false;
        for (JsonElement t : set(u, "temp")) {
            temp |= str(t.getAsJsonObject(), "libraryId").equals(id);
        }
        o.addProperty("libraryId", id);
        o.addProperty("materialId", id);
        o.addProperty("fileType", num(m, "fileType"));
        o.addProperty("type", num(m, "fileType"));
        o.addProperty("contentType", num(m, "fileType"));
        o.addProperty("coverUrl", str(m, "cover"));
        o.addProperty("videoUrl", urls.toString());
        o.addProperty("collectNum", num(m, "collectNum"));
        o.addProperty("collectionNum", String.valueOf(num(m, "collectNum")));
        o.addProperty("isCollect", yn(collect));
        o.addProperty("ifCollection", yn(collect));
        o.addProperty("likeNum", num(m, "likeNum"));
        o.addProperty("ifLike", like ? 1 : 0);
        o.addProperty("isTempMaterials", yn(temp));
        o.addProperty("ifTempMaterial", yn(temp));
        o.addProperty("totalCount", pages.size());
        o.add("childList", pages);
        o.add("childVos", pages);
        o.add("courseChain", courseChain(s, str(m, "courseId")));
        JsonObject owner = s.find("users", "userId", str(m, "userId"));
        o.addProperty("name", owner == null ? "" : str(owner, "name"));
        o.addProperty("avatar", owner == null ? "" : str(owner, "avatar"));
        return o;
    }

    /** A material or recording by id (recordings count as videos), or null. */
    static JsonObject thing(StandInServer s, String id) {
        JsonObject m = s.find("materials", "id", id);
        if (m == null && (m = s.find("recordings", "id", id)) != null) {
            m = m.deepCopy();
            m.addProperty("fileType", 1);
        }
        return m;
    }

    static JsonObject mustThing(StandInServer s, String id) {
        JsonObject m = thing(s, id);
        if (m == null) {
            throw new ApiError(500, "素材不存在");
        }
        return m;
    }

    static boolean isPublic(JsonObject m) {
        return str(m, "isOpen").equals("Y") && str(m, "status").equals("2");
    }

    /** Does m pass the list filters (search, fileType, courseId, subjectId, gradeId)? */
    static boolean matches(StandInServer s, JsonObject m, StandInServer.Req r) {
        String q = r.s("search").toLowerCase();
        String type = r.s("fileType");
        String course = str(m, "courseId");
        return (q.isEmpty() || str(m, "title").toLowerCase().contains(q) || str(m, "keywords").toLowerCase().contains(q))
                && (type.isEmpty() || type.equals("-2") || type.equals(String.valueOf(num(m, "fileType"))))
                && CourseApi.under(s, course, r.s("courseId")) && CourseApi.under(s, course, r.s("subjectId"))
                && CourseApi.under(s, course, r.s("gradeId"));
    }

    /** The public library filtered by the request (fileType -1 lists lessons instead). */
    static List<JsonObject> library(StandInServer s, StandInServer.Req r) {
        if (r.s("fileType").equals("-1")) {
            return LessonApi.publicLessons(s, r);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("materials")) {
            if (isPublic(m) && matches(s, m, r)) {
                out.add(record(s, m, r.user));
            }
        }
        return out;
    }

    /** Puts a visit on top of the user's play history. */
    static void visit(StandInServer s, JsonObject u, String thingId, int fileType, String title, String cover) {
        JsonArray visits = set(u, "visits");
        for (int i = visits.size() - 1; i >= 0; i--) {
            if (str(visits.get(i).getAsJsonObject(), "thingId").equals(thingId)) {
                visits.remove(i);
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", s.newId("v"));
        v.addProperty("thingId", thingId);
        v.addProperty("fileType", String.valueOf(fileType));
        v.addProperty("title", title);
        v.addProperty("cover", cover);
        v.addProperty("createTime", StandInServer.now());
        visits.add(v);
    }

    private static List<JsonObject> mine(StandInServer s, StandInServer.Req r, String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list(collection)) {
            if (str(m, "userId").equals(r.uid()) && (collection.equals("recordings") || matches(s, m, r))) {
                out.add(0, collection.equals("recordings") ? record(s, mustThing(s, str(m, "id")), r.user)
                        : record(s, m, r.user));
            }
        }
        return out;
    }

    private static List<JsonObject> collected(StandInServer s, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : set(r.user, "collects")) {
            JsonObject m = thing(s, id.getAsString());
            if (m != null && matches(s, m, r)) {
                out.add(0, record(s, m, r.user));
            }
        }
        return out;
    }

    /** File type from a file name: picture 0, video 1, PPT 2, PDF/textbook 3. */
    static int typeOf(String name) {
        String n = name.toLowerCase();
        return n.matches(".*\\.(mp4|mov|avi|3gp|mkv)$") ? 1 : n.matches(".*\\.(ppt|pptx)$") ? 2
                : n.endsWith(".pdf") ? 3 : 0;
    }

    private static JsonObject newMaterial(StandInServer s, StandInServer.Req r, String title, int type, String url, String cover) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId("l"));
        m.addProperty("title", title);
        m.addProperty("fileType", type);
        m.addProperty("url", url);
        m.addProperty("cover", cover.isEmpty() ? (type == 0 ? url : s.baseUrl() + "/files/cover-" + type + ".png") : cover);
        m.addProperty("courseId", r.s("courseId"));
        m.addProperty("userId", r.uid());
        m.addProperty("collectNum", 0);
        m.addProperty("likeNum", 0);
        m.addProperty("status", "0");
        m.addProperty("isOpen", "N");
        m.addProperty("keywords", "");
        m.addProperty("createTime", StandInServer.now());
        s.arr("materials").add(m);
        return m;
    }

    private static JsonObject myMaterial(StandInServer s, StandInServer.Req r, String id) {
        JsonObject m = s.must("materials", "id", id);
        if (!str(m, "userId").equals(r.uid())) {
            throw new ApiError(500, "只能修改自己的素材");
        }
        return m;
    }

    /** Applies the edit fields a form or a JSON body (SetData) carries. */
    static void edit(StandInServer.Req r, JsonObject o) {
        for (String[] k : new String[][]{{"title", "title"}, {"coverUrl", "cover"}, {"cover", "cover"},
                {"courseId", "courseId"}, {"keyWords", "keywords"}, {"isOpen", "isOpen"}}) {
            if (!r.s(k[0]).isEmpty()) {
                o.addProperty(k[1], r.s(k[0]));
            }
        }
    }

    private static JsonArray temp(StandInServer s, StandInServer.Req r) {
        JsonArray out = new JsonArray();
        JsonArray temp = set(r.user, "temp");
        for (int i = 0; i < temp.size(); i++) {
            JsonObject t = temp.get(i).getAsJsonObject();
            JsonObject m = thing(s, str(t, "libraryId"));
            if (m != null) {
                JsonObject o = record(s, m, r.user);
                o.addProperty("id", str(t, "id"));
                o.addProperty("sort", i);
                out.add(o);
            }
        }
        return out;
    }

    private static void addTemp(StandInServer s, StandInServer.Req r, String libraryId) {
        for (JsonElement t : set(r.user, "temp")) {
            if (str(t.getAsJsonObject(), "libraryId").equals(libraryId)) {
                return;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", s.newId("t"));
        t.addProperty("libraryId", libraryId);
        set(r.user, "temp").add(t);
    }

    private static JsonObject upload(StandInServer s, StandInServer.Req r) {
        Map<String, Object[]> parts = StandInServer.multipart(r);
        Object[] file = parts.get("file");
        if (file == null) {
            throw new ApiError(500, "没有文件");
        }
        Object[] object = parts.get("name");
        String name = object != null ? new String((byte[]) object[1], java.nio.charset.StandardCharsets.UTF_8)
                : file[0] == null ? "file" : (String) file[0];
        JsonObject o = new JsonObject();
        o.addProperty("path", s.store(name, (byte[]) file[1]));
        o.addProperty("url", str(o, "path"));
        o.addProperty("name", name);
        return o;
    }

    static void register(StandInServer s) {
        s.on("/api/index/banner", r -> s.arr("banners"));
        s.on("/api/index/indexLibrary", r -> StandInServer.page(library(s, r), r));
        s.on("/api/index/indexLesson", r -> StandInServer.page(LessonApi.publicLessons(s, r), r));
        s.on("/api/index/libraryStoreList", r -> StandInServer.page(library(s, r), r));
        s.on("/api/library/libraryToLesson", r -> StandInServer.page(library(s, r), r));
        s.on("/api/index/indexSearch", r -> {
            String q = r.s("search");
            if (!q.isEmpty()) {
                JsonArray h = set(r.user, "searches");
                for (int i = h.size() - 1; i >= 0; i--) {
                    if (h.get(i).getAsString().equals(q)) {
                        h.remove(i);
                    }
                }
                h.add(q);
            }
            return StandInServer.page(library(s, r), r);
        });
        s.on("/api/index/userSearchHistory", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : set(r.user, "searches")) {
                JsonObject o = new JsonObject();
                o.addProperty("searchStr", e.getAsString());
                out.add(o);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) {
                newestFirst.add(out.get(i));
            }
            return newestFirst;
        });
        s.on("/api/index/deleteOrClearSearchHistory", r -> {
            JsonArray h = set(r.user, "searches");
            for (int i = h.size() - 1; i >= 0; i--) {
                if (r.s("type").equals("2") || h.get(i).getAsString().equals(r.s("searchStr"))) {
                    h.remove(i);
                }
            }
            r.msg = "历史记录已清除";
            return null;
        });
        s.on("/api/library/libraryDetail", r -> {
            JsonObject m = mustThing(s, r.s("id").isEmpty() ? r.need("libraryId") : r.s("id"));
            visit(s, r.user, str(m, "id"), num(m, "fileType"), str(m, "title"), str(m, "cover"));
            JsonObject o = record(s, m, r.user);
            if (!r.s("id").isEmpty()) {
                // asked by id (the item screen), type is 0 video, 1 picture, 2 other
                int t = num(m, "fileType");
                o.addProperty("type", t == 1 ? 0 : t == 0 ? 1 : 2);
            }
            return o;
        });
        s.on("/api/library/collectOrNot", r -> {
            String id = r.need("id");
            JsonObject m = s.find("materials", "id", id);
            if (m == null) {
                m = s.find("recordings", "id", id);
            }
            if (m == null) {
                return LessonApi.collect(s, r);
            }
            boolean on = StandInServer.toggle(set(r.user, "collects"), id);
            m.addProperty("collectNum", Math.max(0, num(m, "collectNum") + (on ? 1 : -1)));
            r.msg = on ? "收藏成功" : "取消收藏成功";
            return null;
        });
        s.on("/back/materialLibrary/likeIt", r -> like(s, r, true));
        s.on("/back/materialLibrary/notLikeIt", r -> like(s, r, false));
        s.on("/api/user/userVisitorHistory", r -> {
            List<JsonObject> out = new ArrayList<>();
            String type = r.s("fileType");
            for (JsonElement e : set(r.user, "visits")) {
                JsonObject v = e.getAsJsonObject();
                if (type.isEmpty() || type.equals("-2") || type.equals(str(v, "fileType"))) {
                    out.add(0, v);
                }
            }
            return StandInServer.page(out, r);
        });
        // the uploader's page: the public materials of whoever uploaded the material or lesson libraryId
        s.on("/api/library/userLibraryList", r -> {
            JsonObject lesson = s.find("lessons", "id", r.need("libraryId"));
            String owner = str(lesson != null ? lesson : mustThing(s, r.s("libraryId")), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.list("materials")) {
                if (isPublic(m) && str(m, "userId").equals(owner)) {
                    out.add(record(s, m, r.user));
                }
            }
            return StandInServer.page(out, r);
        });
        // the material basket
        s.on("/api/tempMaterial/getList", r -> temp(s, r));
        s.on("/api/tempMaterial/addByMaterialList", r -> {
            String id = r.need("id");
            // the detail screens add a material by the id of its first page ("l1-1")
            if (thing(s, id) == null && id.matches(".+-\\d+") && thing(s, id.replaceAll("-\\d+$", "")) != null) {
                id = id.replaceAll("-\\d+$", "");
            }
            JsonObject lesson = s.find("lessons", "id", id);
            if (thing(s, id) != null && !(r.s("type").equals("2") && lesson != null)) {
                addTemp(s, r, id);
            } else if (lesson != null) {
                for (JsonElement m : set(lesson, "materialIds")) {
                    addTemp(s, r, m.getAsString());
                }
            } else {
                throw new ApiError(500, "素材不存在");
            }
            r.msg = "添加成功";
            return null;
        });
        s.on("/api/tempMaterial/deleteOne", r -> {
            JsonArray temp = set(r.user, "temp");
            for (int i = temp.size() - 1; i >= 0; i--) {
                JsonObject t = temp.get(i).getAsJsonObject();
                if (str(t, "id").equals(r.s("id")) || str(t, "libraryId").equals(r.s("id"))) {
                    temp.remove(i);
                }
            }
            return null;
        });
        s.on("/api/tempMaterial/deleteAll", r -> {
            r.user.add("temp", new JsonArray());
            return null;
        });
        s.on("/api/tempMaterial/updateTempSort", r -> {
            JsonArray temp = set(r.user, "temp");
            int from = r.i("currentIndex", -1);
            int to = r.i("targetIndex", -1);
            if (from < 0 || to < 0 || from >= temp.size() || to >= temp.size()) {
                throw new ApiError(500, "位置不正确");
            }
            JsonElement moved = temp.remove(from);
            List<JsonElement> items = new ArrayList<>();
            temp.forEach(items::add);
            items.add(to, moved);
            JsonArray sorted = new JsonArray();
            items.forEach(sorted::add);
            r.user.add("temp", sorted);
            return null;
        });
        s.on("/api/tempMaterial/tempLibraryDetail", r -> record(s, mustThing(s, r.need("libraryId")), r.user));
        // the user's own materials
        s.on("/api/user/myLibraryList", r -> StandInServer.page(mine(s, r, "materials"), r));
        s.on("/api/library/myLibraryToLesson", r -> StandInServer.page(mine(s, r, "materials"), r));
        s.on("/api/library/myRecordingToLesson", r -> StandInServer.page(mine(s, r, "recordings"), r));
        s.on("/api/library/myCollectLibraryToLesson", r -> StandInServer.page(collected(s, r), r));
        s.on("/api/library/editLibrary", r -> {
            edit(r, myMaterial(s, r, r.need("id")));
            r.msg = "修改成功";
            return null;
        });
        s.on("/api/library/librarySubmit", r -> {
            JsonObject m = myMaterial(s, r, r.need("id"));
            edit(r, m);
            m.addProperty("isOpen", "Y");
            m.addProperty("status", "2");
            r.msg = "提交成功";
            return null;
        });
        s.on("/api/library/delete", r -> {
            for (String id : r.need("ids").split(",")) {
                s.arr("materials").remove(myMaterial(s, r, id.trim()));
            }
            r.msg = "删除成功";
            return null;
        });
        s.on("/api/library/addLibrary", r -> {
            String url = r.need("originUrl");
            String name = url.substring(url.lastIndexOf('/') + 1);
            String title = r.s("title").isEmpty() ? name.replaceAll("^f\\d+-", "") : r.s("title");
            JsonObject m = newMaterial(s, r, title, typeOf(name), url, "");
            r.msg = "上传成功";
            return record(s, m, r.user);
        });
        s.on("/back/materialLibrary/add", r -> {
            String url = r.s("videoUrl").isEmpty() ? r.need("coverUrl") : r.s("videoUrl");
            JsonObject m = newMaterial(s, r, r.need("title"), r.i("type", typeOf(url)), url, r.s("coverUrl"));
            r.msg = "上传成功";
            return record(s, m, r.user);
        });
        s.on("/api/common/upload", r -> upload(s, r));
        // the object upload (the app's AliyunUploadFile): multipart "file" plus the object "name"
        s.on("/api/oss/upload", r -> upload(s, r));
        s.on("/api/file/uploadPPT", r -> {
            // the stored file's URL as its one page
            JsonArray out = new JsonArray();
            out.add(str(upload(s, r), "path"));
            return out;
        });
    }

    private static Object like(StandInServer s, StandInServer.Req r, boolean on) {
        JsonObject m = s.must("materials", "id", r.need("id"));
        JsonArray likes = set(r.user, "likes");
        if (has(likes, r.s("id")) != on) {
            StandInServer.toggle(likes, r.s("id"));
            m.addProperty("likeNum", Math.max(0, num(m, "likeNum") + (on ? 1 : -1)));
        }
        r.msg = on ? "点赞成功" : "取消点赞";
        return null;
    }
}
