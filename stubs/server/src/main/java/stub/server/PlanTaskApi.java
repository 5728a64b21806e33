// Stand-in for the app's backend: plan images / tile zips / PDFs, plan drawings (memos), sheets
// (layers), ruler baselines, plan uploads from Box or Dropbox (the picked PDF's first page becomes
// the plan's picture), tasks with their comments, checklists, field-report links and member list.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.obj;
import static stub.server.Store.str;

final class PlanTaskApi extends Api {
    private static final int BIG_W = 1200, BIG_H = 900;
    private static final String[][] TASK_ATTRS = {{"attr_sub_company_id", "attr_sub_company_value", "attr_sub_company"},
            {"attr_room_name_id", "attr_room_name_value", "attr_room_name"}, {"attr_object_id", "attr_object_value", "attr_object"},
            {"attr_problem_id", "attr_problem_value", "attr_problem"}};

    private final PhotoApi photos;

    PlanTaskApi(Store st) {
        super(st);
        photos = new PhotoApi(st);
    }

    @Override
    void routes(StubServer s) {
        s.on("api/ios/get_plan/(\\d+)/(\\d+)", (r, g) -> planImage(r, g[1], g[2]));
        s.on("api/ios/get_plan_all/(\\d+)/(\\d+)", (r, g) -> planZip(r, g[1], g[2]));
        s.on("api/ios/create/plan_pdf2/(\\d+)", (r, g) -> planPdf(r, g[1]));
        s.on("api/ios/create_memo/(\\d+)", (r, g) -> {
            JsonObject u = auth(r, g[1]);
            JsonObject row = obj("user_id", u.get("id"), "plan_id", Store.num(r.s("plan_id")), "layer_id", Store.num(r.s("layer_id")));
            copyText(r, row, "category", "type", "properties", "geometry");
            return ok(Store.lng(st.insert("plan_drawing", g[1], row), "id"));
        });
        s.on("api/ios/edit_memo/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject row = row("plan_drawing", g[1], r.s("id"));
            copyText(r, row, "category", "type", "properties", "geometry");
            st.touch("plan_drawing", row);
            return ok(str(row, "id"));
        });
        s.on("api/ios/delete_memo/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            st.remove("plan_drawing", row("plan_drawing", g[1], r.s("id")));
            return ok(r.s("id"));
        });
        s.on("api/ios/create_layer/(\\d+)", (r, g) -> {
            JsonObject u = auth(r, g[1]);
            JsonObject plan = row("plan", g[1], r.s("plan_id"));
            JsonObject row = obj("plan_id", plan.get("id"), "floor_id", plan.get("floor_id"), "name", r.s("name"),
                    "authority", Store.num(r.s("authority")), "user_id", u.get("id"), "user_name", userName(u), "inspection_id", null);
            return ok(str(st.insert("plan_layers", g[1], row), "id"));
        });
        s.on("api/ios/edit_layer/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject row = row("plan_layers", g[1], r.s("id"));
            copyText(r, row, "name");
            copy(r, row, "authority");
            st.touch("plan_layers", row);
            return ok(str(row, "id"));
        });
        s.on("api/ios/delete_layer/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject layer = row("plan_layers", g[1], r.s("id"));
            for (JsonObject d : new ArrayList<>(st.of("plan_drawing", g[1]))) {
                if (str(d, "layer_id").equals(str(layer, "id"))) st.remove("plan_drawing", d);
            }
            st.remove("plan_layers", layer);
            return ok(r.s("id"));
        });
        s.on("api/ios/edit/plan/ruler_baseline/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject plan = row("plan", g[1], r.s("plan_id"));
            plan.addProperty("ruler_baseline", r.s("ruler_baseline"));
            st.touch("plan", plan);
            return ok(plan.deepCopy());
        });
        s.on("api/ios/(box|dropbox)/upload_file/(\\d+)", (r, g) -> {
            JsonObject u = auth(r, g[2]);
            String name = r.s("name").isEmpty() ? "plan.pdf" : r.s("name");
            String title = name.replaceAll("\\.[^.]*$", "");
            // the conversion: the picked file's first page, drawn as the plan's picture
            byte[] page = Media.pdfPage(download(r, g[1], s.boxFolder), BIG_W);
            // the imported file's row in the top folder level (file_flg 1), which the plan list shows
            JsonObject file = st.insert("plan_f", g[2], obj("user_id", u.get("id"), "folder_name", title, "parent_id", null, "file_flg", 1));
            JsonObject plan = obj("name", title, "file", name, "floor_id", null, "folder_id", file.get("id"),
                    "x_baseline", "", "y_baseline", "", "x_baseline_direction", 0, "y_baseline_direction", 0,
                    "status", 2, "page", 1, "conv_result_path", "", "ruler_baseline", "", "source", g[1]);
            st.insert("plan", g[2], plan);
            st.files.put("plan/" + str(plan, "id"), page);
            st.insert("plan_layers", g[2], obj("plan_id", plan.get("id"), "floor_id", null, "name", "Default sheet", "authority", 1,
                    "user_id", u.get("id"), "user_name", userName(u), "inspection_id", null));
            return ok(str(plan, "id"));
        });
        s.on("api/ios/create_task/(\\d+)", (r, g) -> saveTask(r, g[1], null));
        s.on("api/ios/edit_task/(\\d+)", (r, g) -> saveTask(r, g[1], r.s("id")));
        s.on("api/ios/delete_task/(\\d+)", (r, g) -> deleteTask(r, g[1]));
        s.on("api/ios/create/task_comments/comment/(\\d+)", (r, g) -> {
            JsonObject u = auth(r, g[1]);
            return ok(str(comment(g[1], u, r.s("task_id"), r.s("comment"), r.s("task_checklist_id"), null), "id"));
        });
        s.on("api/ios/edit/task_comments/comment/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject c = row("task_comments", g[1], r.s("id"));
            c.addProperty("comment", r.s("comment"));
            st.touch("task_comments", c);
            return ok(str(c, "id"));
        });
        s.on("api/ios/delete/task_comments/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            st.remove("task_comments", row("task_comments", g[1], r.s("id")));
            return ok(r.s("id"));
        });
        s.on("api/ios/create/task_comments/new_photo/(\\d+)", (r, g) -> {
            JsonObject u = auth(r, g[1]);
            row("tasks", g[1], r.s("task_id"));
            JsonObject photo = photos.create(r, g[1], u);
            JsonObject c = comment(g[1], u, r.s("task_id"), "", r.s("task_checklist_id"), str(photo, "id"));
            return ok(obj("task_comments_id", str(c, "id"), "photo", photo.deepCopy()));
        });
        s.on("api/ios/edit/task_checklist/(\\d+)", (r, g) -> checklists(r, g[1]));
        s.on("api/ios/create/task_field_report/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject task = row("tasks", g[1], r.s("task_id"));
            row("field_report", g[1], r.s("field_report_id"));
            st.insert("task_field_reports", g[1], obj("task_id", task.get("id"), "field_report_id", Store.num(r.s("field_report_id"))));
            JsonArray a = new JsonArray();
            for (JsonObject l : st.of("task_field_reports", g[1])) if (str(l, "task_id").equals(str(task, "id"))) a.add(l.deepCopy());
            return ok(a);
        });
        s.on("api/ios/delete/task_field_report/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            st.remove("task_field_reports", row("task_field_reports", g[1], r.s("id")));
            return ok(r.s("id"));
        });
        s.on("api/ios/get/task_members_list/(\\d+)", (r, g) -> {
            JsonObject p = project(g[1], user(r));
            JsonArray a = new JsonArray();
            int sort = 1;
            for (JsonElement e : p.getAsJsonArray("members")) {
                JsonObject u = userById(str(e.getAsJsonObject(), "user_id"));
                if (u != null) a.add(obj("id", u.get("id"), "name", userName(u), "sort", sort++));
            }
            return ok(a);
        });
    }

    private JsonObject auth(Req r, String project) {
        JsonObject u = user(r);
        project(project, u);
        return u;
    }

    /** A row of a project table, or do_not_exist_data. */
    private JsonObject row(String table, String project, String id) {
        JsonObject o = st.find(table, id);
        if (o == null || !str(o, "project_id").equals(project)) throw new ApiError("do_not_exist_data");
        return o;
    }

    /** The picked file as the server fetches it: a Dropbox direct link, or a file of the Box account (its id is its path there). */
    private static byte[] download(Req r, String source, File box) throws IOException {
        try (InputStream in = source.equals("box") ? new FileInputStream(new File(box, r.s("file_id")))
                : URI.create(r.s("link")).toURL().openStream()) {
            return in.readAllBytes();
        }
    }

    // ---- plan files ----

    /** An imported plan's picture is its converted page; the seed's plans are drawn here. */
    private Bin planImage(Req r, String project, String planId) {
        auth(r, project);
        JsonObject plan = row("plan", project, planId);
        String label = str(plan, "name") + version(r);
        byte[] page = st.files.get("plan/" + str(plan, "id"));
        if (r.s("dpi").isEmpty()) {
            return page == null ? new Bin(Media.png(240, 180, Store.lng(plan, "id"), label), "image/png") : new Bin(Media.thumbnail(page, 240), "image/jpeg");
        }
        return new Bin(page == null ? Media.png(BIG_W, BIG_H, Store.lng(plan, "id"), label) : page, "image/png");
    }

    private String version(Req r) {
        JsonObject v = st.find("plan_v", r.s("planVersion"));
        return v == null ? "" : " v" + str(v, "version_num");
    }

    /** The tile archive: "divinfo" with "400,W,H" and tiles "400/ROW-COLUMN.png" (an imported plan's: its page's quarters). */
    private Bin planZip(Req r, String project, String planId) throws IOException {
        auth(r, project);
        JsonObject plan = row("plan", project, planId);
        byte[] converted = st.files.get("plan/" + str(plan, "id"));
        BufferedImage page = converted == null ? null : Media.read(converted);
        int w = page == null ? BIG_W : page.getWidth(), h = page == null ? BIG_H : page.getHeight();
        Map<String, byte[]> z = new LinkedHashMap<>();
        z.put("divinfo", ("400," + w + "," + h).getBytes());
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                z.put("400/" + row + "-" + col + ".png", page != null
                        ? Media.write(page.getSubimage(col * w / 2, row * h / 2, (col + 1) * w / 2 - col * w / 2, (row + 1) * h / 2 - row * h / 2), "png")
                        : Media.png(BIG_W / 2, BIG_H / 2, Store.lng(plan, "id") + row * 2 + col, str(plan, "name") + version(r)));
            }
        }
        return new Bin(Media.zip(z), "application/zip");
    }

    private Bin planPdf(Req r, String project) {
        auth(r, project);
        JsonObject plan = st.find("plan", r.s("plan_id"));
        if (plan == null || !str(plan, "project_id").equals(project)) throw new ApiError("do_not_exist_task_pdf_failed");
        List<String> ids = csv(r.s("task_ids"));
        for (Map.Entry<String, String> e : r.p.entrySet()) if (e.getKey().startsWith("tasks[")) ids.add(e.getValue());
        JsonElement list = r.j("tasks");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        List<String> lines = new ArrayList<>();
        for (JsonObject t : st.of("tasks", project)) {
            if (!str(t, "plan_id").equals(str(plan, "id"))) continue;
            if (!ids.isEmpty() && !ids.contains(str(t, "id"))) continue;
            lines.add("#" + str(t, "numeric_label") + " " + str(t, "title") + " (status " + str(t, "status") + ")");
        }
        return new Bin(Media.pdf(str(plan, "name"), lines), "application/pdf");
    }

    // ---- tasks ----

    private JsonObject saveTask(Req r, String project, String id) {
        JsonObject u = auth(r, project);
        JsonObject t;
        if (id == null) {
            long n = st.of("tasks", project).stream().filter(x -> str(x, "plan_id").equals(r.s("plan_id"))).count();
            t = obj("user_id", u.get("id"), "parent_id", null, "chart_id", null, "inspection_flg", null, "rank", "",
                    "numeric_label", String.valueOf(n + 1));
            st.insert("tasks", project, t);
        } else {
            t = row("tasks", project, id);
        }
        copy(r, t, "plan_id", "layer_id", "status", "task_type", "blackboard_id", "chart_content_id", "parent_id");
        copyText(r, t, "type", "properties", "geometry", "x_point", "y_point", "title", "mark", "end_at", "start_at",
                "quantity", "note", "rank");
        // the app sends an unset point or date as an empty field; the server keeps it as null
        for (String n : new String[]{"x_point", "y_point", "end_at", "start_at"}) {
            if (t.has(n) && !t.get(n).isJsonNull() && t.get(n).getAsString().isEmpty()) t.add(n, JsonNull.INSTANCE);
        }
        JsonObject layer = st.find("plan_layers", str(t, "layer_id"));
        if (layer != null && !str(layer, "inspection_id").isEmpty()) t.addProperty("inspection_flg", 1);
        JsonObject content = st.find("chart_contents", str(t, "chart_content_id"));
        if (content != null) t.add("chart_id", content.get("chart_id"));
        if (r.has("members")) {
            JsonArray m = new JsonArray();
            int sort = 1;
            for (String uid : csv(r.s("members").replace('|', ','))) {
                JsonObject mu = userById(uid);
                if (mu != null) m.add(obj("id", mu.get("id"), "name", userName(mu), "sort", sort++));
            }
            t.add("members", m);
        }
        for (String[] a : TASK_ATTRS) {
            if (!r.has(a[0])) continue;
            String aid = r.s(a[0]);
            if (Store.isNewId(aid) && !r.s(a[1]).isEmpty()) aid = attr(project, a[2], r.s(a[1]));
            t.add(a[0], Store.num(aid));
        }
        JsonObject category = null;
        if (r.has("category_id")) {
            String cid = r.s("category_id");
            category = st.find("task_categories", cid);
            if (category == null && !r.s("category_text").isEmpty()) {
                category = st.insert("task_categories", project, obj("user_id", u.get("id"),
                        "text", r.s("category_text"), "color", r.s("category_color")));
            }
            t.add("category_id", category == null ? null : category.get("id"));
        }
        if (id != null) st.touch("tasks", t);
        JsonObject task = t.deepCopy();
        if (!task.has("members")) task.add("members", new JsonArray());
        return ok(obj("task", task, "task_category", category == null ? null : category.deepCopy()));
    }

    private String attr(String project, String table, String value) {
        for (JsonObject v : st.of(table, project)) if (str(v, "value").equals(value)) return str(v, "id");
        return str(st.insert(table, project, obj("value", value)), "id");
    }

    private JsonObject deleteTask(Req r, String project) {
        auth(r, project);
        JsonObject t = row("tasks", project, r.s("id"));
        String tid = str(t, "id");
        for (String table : new String[]{"task_comments", "task_checklists", "task_field_reports"}) {
            for (JsonObject o : new ArrayList<>(st.of(table, project))) if (str(o, "task_id").equals(tid)) st.remove(table, o);
        }
        for (JsonObject o : st.of("tasks", project)) {
            if (str(o, "parent_id").equals(tid)) {
                o.add("parent_id", null);
                st.touch("tasks", o);
            }
        }
        st.remove("tasks", t);
        return ok(tid);
    }

    private JsonObject comment(String project, JsonObject u, String taskId, String text, String checklistId, String photoId) {
        JsonObject task = row("tasks", project, taskId);
        JsonObject c = obj("task_id", task.get("id"), "user_id", u.get("id"), "user_name", userName(u), "comment", text,
                "task_checklist_id", Store.num(checklistId), "photo_id", Store.num(photoId));
        st.insert("task_comments", project, c);
        st.touch("tasks", task);
        return c;
    }

    /** Upserts the sent checklist rows of a task; ids with "N" are new and get renew_ids entries. */
    private JsonObject checklists(Req r, String project) {
        JsonObject u = auth(r, project);
        JsonObject task = row("tasks", project, r.s("task_id"));
        String tid = str(task, "id");
        for (String id : csv(r.s("delete_checklist_ids"))) {
            JsonObject c = st.find("task_checklists", id);
            if (c != null && str(c, "task_id").equals(tid)) st.remove("task_checklists", c);
        }
        JsonObject renew = new JsonObject();
        JsonElement list = r.j("checklists");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String id = str(in, "id");
                JsonObject c = Store.isNewId(id) ? null : st.find("task_checklists", id);
                String before = c == null ? "0" : str(c, "status");
                if (c == null) {
                    c = obj("task_id", task.get("id"), "user_id", u.get("id"), "checked_at", null);
                    st.insert("task_checklists", project, c);
                    if (!id.isEmpty()) renew.addProperty(id, str(c, "id"));
                } else {
                    st.touch("task_checklists", c);
                }
                for (String k : new String[]{"status", "sort", "check_sign"}) if (in.has(k)) c.addProperty(k, Store.lng(in, k));
                for (String k : new String[]{"title", "reference_value", "input_value"}) if (in.has(k)) c.add(k, in.get(k));
                if (!str(c, "status").equals(before)) c.addProperty("checked_at", Store.now());
            }
        }
        st.touch("tasks", task);
        JsonArray all = new JsonArray();
        for (JsonObject c : st.of("task_checklists", project)) if (str(c, "task_id").equals(tid)) all.add(c.deepCopy());
        return ok(obj("checklists", all, "renew_ids", renew));
    }
}
