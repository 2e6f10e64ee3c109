// Stand-in server endpoints for the course tree: stage (学段) > grade > subject > textbook >
// volume > chapter > section, kept nested under "majors" in the store
// (/api/major/*, /api/majorGrade/*, /api/courseCatalogue/*, /api/sign/bindMajor, /api/user/userCourseTree).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.StandInServer.ApiError;
import static server.StandInServer.str;

final class CourseApi {

    /** The user's profile key for each tree level 1..5. */
    static final String[] USER_KEYS = {"sectionId", "gradeId", "subjectId", "materialsId", "sxcId"};

    private CourseApi() {
    }

    private static void index(StandInServer s, JsonArray level, String parent, int depth) {
        for (JsonElement e : level) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("level", depth);
            s.nodes.put(str(n, "id"), n);
            if (parent != null) {
                s.parents.put(str(n, "id"), parent);
            }
            index(s, StandInServer.set(n, "childList"), str(n, "id"), depth + 1);
        }
    }

    static int level(StandInServer s, String id) {
        JsonObject n = s.nodes.get(id);
        return n == null ? 0 : n.get("level").getAsInt();
    }

    /** Ids from the root down to id (empty for an unknown id). */
    static List<String> chain(StandInServer s, String id) {
        List<String> out = new ArrayList<>();
        for (String at = id; at != null && s.nodes.containsKey(at); at = s.parents.get(at)) {
            out.add(0, at);
        }
        return out;
    }

    /** True when node id is ancestor or the node itself (an empty ancestor matches everything). */
    static boolean under(StandInServer s, String id, String ancestor) {
        return ancestor.isEmpty() || chain(s, id).contains(ancestor);
    }

    private static List<JsonObject> children(StandInServer s, String id) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject n = s.nodes.get(id);
        if (n != null) {
            for (JsonElement c : n.getAsJsonArray("childList")) {
                out.add(c.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> atLevel(StandInServer s, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.nodes.values()) {
            if (n.get("level").getAsInt() == level) {
                out.add(n);
            }
        }
        return out;
    }

    /** A node as the lists answer it, with its children one level deep (depth more levels in all). */
    static JsonObject view(StandInServer s, JsonObject n, int depth) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(n, "id"));
        o.addProperty("name", str(n, "name"));
        o.addProperty("title", str(n, "title"));
        o.addProperty("sort", StandInServer.num(n, "sort"));
        o.addProperty("parentId", s.parents.getOrDefault(str(n, "id"), ""));
        JsonArray kids = new JsonArray();
        if (depth > 0) {
            for (JsonObject c : children(s, str(n, "id"))) {
                kids.add(view(s, c, depth - 1));
            }
        }
        o.add("childList", kids);
        return o;
    }

    private static JsonArray views(StandInServer s, List<JsonObject> list, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject n : list) {
            out.add(view(s, n, depth));
        }
        return out;
    }

    /** Points the user's labels at node id: its chain, then the first choice below it down to level 5. */
    static void setChain(StandInServer s, JsonObject user, String id) {
        if (!s.nodes.containsKey(id)) {
            throw new ApiError(500, "课程不存在");
        }
        List<String> ids = chain(s, id);
        while (ids.size() < USER_KEYS.length && !children(s, ids.get(ids.size() - 1)).isEmpty()) {
            ids.add(str(children(s, ids.get(ids.size() - 1)).get(0), "id"));
        }
        for (int i = 0; i < USER_KEYS.length; i++) {
            user.addProperty(USER_KEYS[i], i < ids.size() ? ids.get(i) : "");
        }
    }

    /** Nodes of the given level under the subject named like subjectId, within gradeId when given. */
    private static List<JsonObject> sameSubject(StandInServer s, String subjectId, String gradeId, int level) {
        JsonObject subject = s.nodes.get(subjectId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : atLevel(s, level)) {
            List<String> c = chain(s, str(n, "id"));
            JsonObject sub = c.size() > 2 ? s.nodes.get(c.get(2)) : null;
            if ((subject == null || sub != null && str(sub, "name").equals(str(subject, "name")))
                    && under(s, str(n, "id"), gradeId)) {
                out.add(n);
            }
        }
        return out;
    }

    static void register(StandInServer s) {
        index(s, s.arr("majors"), null, 1);
        s.on("/api/major/majorStep", r -> {
            int step = r.i("step", 0);
            String parent = r.s("parentId");
            if (step == 0) {
                // no step: the subjects, once per name
                List<JsonObject> subjects = new ArrayList<>();
                Set<String> names = new HashSet<>();
                for (JsonObject n : atLevel(s, 3)) {
                    if (names.add(str(n, "name"))) {
                        subjects.add(n);
                    }
                }
                return views(s, subjects, 1);
            }
            if (parent.isEmpty() || step == 1) {
                return views(s, atLevel(s, step), 1);
            }
            if (level(s, parent) != step - 1) {
                return new JsonArray();
            }
            return views(s, children(s, parent), 1);
        });
        s.on("/api/major/majorCourseTree", r -> views(s, atLevel(s, 1), 2));
        s.on("/api/sign/bindMajor", r -> {
            String id = r.need("majorId");
            if (level(s, id) != 3) {
                throw new ApiError(500, "请选择学科");
            }
            setChain(s, r.user, id);
            r.msg = "绑定成功";
            return null;
        });
        s.on("/api/user/userCourseTree", r -> {
            setChain(s, r.user, r.need("id"));
            return null;
        });
        s.on("/api/majorGrade/getListByGradeId", r -> {
            List<JsonObject> grades = new ArrayList<>();
            for (JsonObject sub : sameSubject(s, r.need("subjectId"), "", 3)) {
                grades.add(s.nodes.get(s.parents.get(str(sub, "id"))));
            }
            return views(s, grades, 0);
        });
        s.on("/api/courseCatalogue/getTreeList", r ->
                views(s, sameSubject(s, r.need("subjectId"), r.s("gradeId"), 6), 1));
    }
}
