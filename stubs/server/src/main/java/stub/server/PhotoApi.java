// Stand-in for the app's backend: photo upload, edit, trash / restore / eliminate, photo and
// reference image downloads, and deleting photo attribute values.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

import static stub.server.Store.obj;
import static stub.server.Store.str;

final class PhotoApi extends Api {
    /** Photo attribute pairs: id field, value field, attribute table, parent id field. */
    private static final String[][] ATTRS = {{"c_id", "c_value", "c", null}, {"kt_id", "kt_value", "kt", null},
            {"kc_id", "kc_value", "kc", "kt_id"}, {"ks_id", "ks_value", "ks", "kc_id"}, {"kn_id", "kn_value", "kn", null},
            {"lc_id", "lc_value", "lc", null}, {"pp_id", "pp_value", "pp", null}, {"floor_id", "floor_value", "floor", null},
            {"x_id", "x_value", "x", null}, {"y_id", "y_value", "y", null}};
    private static final String[] TEXT = {"title", "shooting_date", "shooting_date_s", "kouji_class_yobi", "kouji_value",
            "description", "photographer", "builder", "contractor", "p_x_point", "p_y_point", "r_title", "r_info_yobi"};

    PhotoApi(Store st) {
        super(st);
    }

    @Override
    void routes(StubServer s) {
        s.on("api/ios/update_photo/(\\d+)", (r, g) -> {
            JsonObject u = user(r);
            project(g[1], u);
            return ok(create(r, g[1], u));
        });
        s.on("api/ios/edit_photo/(\\d+)", (r, g) -> edit(r, g[1]));
        s.on("api/ios/delete_photo/(\\d+)", (r, g) -> trash(r, g[1], true));
        s.on("api/ios/restore_photo/(\\d+)", (r, g) -> trash(r, g[1], false));
        s.on("api/ios/eliminate_photo/(\\d+)", (r, g) -> eliminate(r, g[1]));
        s.on("api/ios/get_photo/(\\d+)/([^/]+)/(\\d+)", (r, g) -> photoFile(r, g[1], g[2].replaceAll("\\D", ""), g[3]));
        s.on("api/ios/get_reference/(\\d+)/([^/]+)", (r, g) -> {
            project(g[1], user(r));
            JsonObject p = photo(g[1], g[2].replaceAll("\\D", ""));
            return refFile(str(p, "r_file"));
        });
        s.on("api/ios/get_referenceFromName/(\\d+)", (r, g) -> {
            project(g[1], user(r));
            if (r.s("r_file").isEmpty()) throw new ApiError("do_not_exist_file");
            return refFile(r.s("r_file"));
        });
        s.on("api/ios/update_photo_attribute/(\\d+)", (r, g) -> deleteValues(r, g[1]));
    }

    private JsonObject photo(String project, String id) {
        JsonObject p = st.find("photo", id);
        if (p == null || !str(p, "project_id").equals(project)) throw new ApiError("do_not_exist_photo");
        return p;
    }

    /** A new photo from an upload form (update_photo, task comment photos). */
    JsonObject create(Req r, String project, JsonObject u) {
        JsonObject prj = st.find("projects", project);
        long serial = Store.lng(prj, "photo_seq") + 1;
        prj.addProperty("photo_seq", serial);
        JsonObject row = obj("user_id", u.get("id"), "company_id", u.get("company_id"), "serial_no", serial,
                "req_flg", 0, "freq_flg", 0, "deleted_at", null, "bb_file", null, "r_file", null, "r_file_org", null,
                "r_file_info_yobi", null, "plan_id", null, "plan_name", null, "plan_file_id", null, "plan_file_name", null,
                "plan_folder_parent_id", null);
        for (String[] a : ATTRS) row.add(a[0], null);
        for (String[] a : ATTRS) row.add(a[1], null);
        for (String k : TEXT) row.addProperty(k, "");
        st.insert("photo", project, row);
        apply(r, project, row, true, List.of());
        row.addProperty("file", "photo_" + str(row, "id") + ".jpg");
        row.addProperty("file_org", "photo_" + str(row, "id") + "_org.jpg");
        return row;
    }

    /** Writes the form fields and pictures of a create or edit onto the photo row. */
    private void apply(Req r, String project, JsonObject row, boolean clearEmpty, List<String> clear) {
        for (String[] a : ATTRS) {
            if (!r.has(a[0]) && !r.has(a[1])) continue;
            String id = r.s(a[0]), value = r.s(a[1]);
            if (Store.isNewId(id) && !value.isEmpty()) id = attribute(project, a, value, row);
            if (!id.isEmpty() || clearEmpty || clear.contains(a[0])) {
                row.add(a[0], Store.num(id));
                JsonObject v = st.find(a[2], id);
                row.add(a[1], v == null ? null : v.get("value"));
            }
        }
        for (String k : TEXT) {
            if (r.has(k) && (!r.s(k).isEmpty() || clearEmpty || clear.contains(k))) row.addProperty(k, r.s(k));
        }
        if (r.has("plan_id") && (!r.s("plan_id").isEmpty() || clearEmpty || clear.contains("plan_id"))) {
            row.add("plan_id", Store.num(r.s("plan_id")));
            JsonObject plan = st.find("plan", r.s("plan_id"));
            row.add("plan_name", plan == null ? null : plan.get("name"));
            JsonObject file = plan == null ? null : st.find("plan_f", str(plan, "folder_id"));
            row.add("plan_file_id", file == null ? null : file.get("id"));
            row.add("plan_file_name", file == null ? null : file.get("folder_name"));
            row.add("plan_folder_parent_id", file == null ? null : file.get("parent_id"));
        }
        String id = str(row, "id");
        JsonElement pics = r.j("pictures");
        if (pics != null && pics.isJsonObject()) {
            JsonObject pj = pics.getAsJsonObject();
            byte[] org = b64(str(pj, "org")), bb = b64(str(pj, "bb")), ref = b64(str(pj, "ref"));
            if (org != null) st.files.put("photo/" + id + "/org", org);
            if (bb != null) {
                st.files.put("photo/" + id + "/bb", bb);
                row.addProperty("bb_file", "photo_" + id + "_bb.jpg");
            }
            if (ref != null) {
                String name = "ref_" + id + ".jpg";
                st.files.put("ref/" + name, ref);
                row.addProperty("r_file", name);
                row.addProperty("r_file_org", name);
            }
        }
        if (!r.s("r_file").isEmpty()) row.addProperty("r_file", r.s("r_file"));
        if (clear.contains("r_file")) {
            row.add("r_file", null);
            row.add("r_file_org", null);
        }
        row.addProperty("r_file_info_yobi", str(row, "r_info_yobi"));
    }

    /** Finds an attribute value of the project by text, or adds it (the id the photo then points at). */
    private String attribute(String project, String[] a, String value, JsonObject photo) {
        for (JsonObject v : st.of(a[2], project)) {
            if (str(v, "value").equals(value) && str(v, "deleted_at").isEmpty()) return str(v, "id");
        }
        JsonObject v = obj("value", value, "deleted_at", null);
        if (a[3] != null) v.add(a[3], photo.has(a[3]) ? photo.get(a[3]) : null);
        return str(st.insert(a[2], project, v), "id");
    }

    private static byte[] b64(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject edit(Req r, String project) {
        project(project, user(r));
        List<String> ids = csv(r.s("p_id", "id"));
        List<String> clear = csv(r.s("deleteFlg"));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject row = photo(project, id);
            apply(r, project, row, false, clear);
            st.touch("photo", row);
            out.add(row.deepCopy());
        }
        return ok(out);
    }

    private JsonObject trash(Req r, String project, boolean delete) {
        project(project, user(r));
        int changed = 0;
        for (String id : csv(r.s("p_id"))) {
            JsonObject row = st.find("photo", id);
            if (row == null || !str(row, "project_id").equals(project)) continue;
            if (delete == str(row, "deleted_at").isEmpty()) changed++;
            row.addProperty("deleted_at", delete ? Store.now() : null);
            st.touch("photo", row);
        }
        if (!delete && changed == 0) throw new ApiError("failed_restore_photos");
        return ok(String.valueOf(changed));
    }

    private JsonObject eliminate(Req r, String project) {
        project(project, user(r));
        int n = 0;
        for (String id : csv(r.s("p_id"))) {
            JsonObject row = st.find("photo", id);
            if (row == null || !str(row, "project_id").equals(project)) continue;
            st.remove("photo", row);
            st.files.keySet().removeIf(k -> k.startsWith("photo/" + id + "/"));
            n++;
        }
        return ok(String.valueOf(n));
    }

    /** type 1: original, 3: with blackboard (original when there is none), 2: thumbnail. */
    private Bin photoFile(Req r, String project, String id, String type) {
        project(project, user(r));
        JsonObject p = photo(project, id);
        byte[] org = st.files.get("photo/" + id + "/org");
        if (org == null) org = Media.jpeg(640, 480, Store.lng(p, "id"), str(p, "title"));
        byte[] bytes = switch (type) {
            case "3" -> st.files.getOrDefault("photo/" + id + "/bb", org);
            case "2" -> Media.thumbnail(org, 160);
            default -> org;
        };
        return new Bin(bytes, bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? "image/png" : "image/jpeg");
    }

    private Bin refFile(String name) {
        if (name.isEmpty()) throw new ApiError("do_not_exist_file");
        byte[] b = st.files.get("ref/" + name);
        return b != null ? new Bin(b, "image/jpeg") : new Bin(Media.png(400, 300, name.hashCode() & 0xff, name), "image/png");
    }

    /** Marks (or with restore=true clears) deleted_at on the listed attribute values. */
    private JsonObject deleteValues(Req r, String project) {
        project(project, user(r));
        JsonElement d = r.j("data");
        boolean restore = r.s("restore").equals("true");
        String[][] keys = {{"p_class", "c"}, {"p_kouji_type", "kt"}, {"p_kouji_class", "kc"}, {"p_kouji_sub", "ks"},
                {"p_kouji_name", "kn"}, {"p_large_class", "lc"}, {"p_x_street", "x"}, {"p_y_street", "y"},
                {"floor", "floor"}, {"p_place", "pp"}};
        if (d == null || !d.isJsonObject()) throw new ApiError("invalid_parameter");
        for (String[] k : keys) {
            for (String id : csv(str(d.getAsJsonObject(), k[0]))) {
                JsonObject v = st.find(k[1], id);
                if (v == null || !str(v, "project_id").equals(project)) continue;
                v.addProperty("deleted_at", restore ? null : Store.now());
                st.touch(k[1], v);
            }
        }
        return ok();
    }
}
