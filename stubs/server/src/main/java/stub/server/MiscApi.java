// Stand-in for the app's backend: shares, field reports and their PDFs, process charts, BIM
// files, blackboard layouts and annotations, the water master data and the water-works edits.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.Store.obj;
import static stub.server.Store.str;

final class MiscApi extends Api {
    /** The text fields of the report template's form PDF (and of a report made from it). */
    private static final List<String> FORM_FIELDS = List.of("site_name", "weather", "inspector");
    private final PhotoApi photos;

    MiscApi(Store st) {
        super(st);
        photos = new PhotoApi(st);
    }

    @Override
    void routes(StubServer s) {
        s.on("api/ios/get_share_groups/(\\d+)", (r, g) -> shareGroups(r, g[1]));
        s.on("api/ios/get_share_detail/(\\d+)", (r, g) -> shareDetail(r, g[1]));
        s.on("api/ios/get_share_info/(\\d+)", (r, g) -> {
            JsonObject sh = share(r, g[1]);
            return ok(obj("share_link", link(r, sh), "share_pass", str(sh, "share_pass")));
        });
        s.on("api/ios/update_share_info/(\\d+)", (r, g) -> {
            JsonObject sh = share(r, g[1]);
            if (r.has("share_status")) sh.add("share_status", Store.num(r.s("share_status")));
            if (r.has("expire_date")) sh.addProperty("close_date", r.s("expire_date").equals("indefinite") ? "" : r.s("expire_date"));
            if (r.has("share_pass")) sh.addProperty("share_pass", r.s("share_pass"));
            sh.addProperty("updated_at", Store.now());
            return ok();
        });
        s.on("api/ios/create_share/(\\d+)", (r, g) -> createShare(r, g[1]));
        s.on("api/ios/get_share_paint_photo/(\\d+)/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            return new Bin(Media.png(640, 480, Long.parseLong(g[2]), "paint " + g[2]), "image/png");
        });
        s.on("api/ios/(\\d+)/field_reports", (r, g) -> {
            auth(r, g[1]);
            return ok(Store.arr(st.of("field_report", g[1])));
        });
        s.on("api/ios/(\\d+)/field_reports/_save_pdf", (r, g) -> saveReport(r, g[1]));
        s.on("api/ios/(\\d+)/field_reports/(\\d+)/_get_pdf", (r, g) -> {
            auth(r, g[1]);
            JsonObject fr = row("field_report", g[1], g[2]);
            byte[] pdf = st.files.get("report/" + g[2]);
            // a report not saved since it was made is its template's form
            return new Bin(pdf != null ? pdf : Media.formPdf(str(fr, "name"), FORM_FIELDS), "application/pdf");
        });
        s.on("api/ios/(\\d+)/field_report_templates/(\\d+)/_get_pdf", (r, g) -> {
            auth(r, g[1]);
            JsonObject t = row("field_report_templates", g[1], g[2]);
            return new Bin(Media.formPdf(str(t, "name"), FORM_FIELDS), "application/pdf");
        });
        s.on("api/ios/(\\d+)/charts/_list", (r, g) -> {
            auth(r, g[1]);
            return ok(Store.arr(st.of("charts", g[1])));
        });
        s.on("api/ios/(\\d+)/charts/(\\d+)", (r, g) -> chart(r, g[1], g[2]));
        s.on("api/ios/download_bim/(\\d+)/(\\d+)", (r, g) -> {
            auth(r, g[1]);
            JsonObject b = row("bims", g[1], g[2]);
            String ifc = "ISO-10303-21;\nHEADER;\nFILE_NAME('" + str(b, "original_name") + "');\nENDSEC;\nDATA;\nENDSEC;\nEND-ISO-10303-21;\n";
            return new Bin(ifc.getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        });
        s.on("files/bim_(\\d+)\\.png", (r, g) -> new Bin(Media.png(200, 150, Long.parseLong(g[1]), "BIM"), "image/png"));
        s.on("api/ios/blackboard_layout", (r, g) -> layouts(r));
        s.on("api/ios/get_standard_blackboard_annotation_value", (r, g) -> annotations(r));
        s.on("api/ios/send_annotation_value", (r, g) -> {
            JsonObject u = auth(r, r.s("project_id"));
            JsonElement list = r.j("annotations");
            st.insert("photo_annotations", r.s("project_id"), obj("photo_id", Store.num(r.s("photo_id")), "user_id", u.get("id"),
                    "annotations", list == null ? new JsonArray() : list));
            return obj("result", "success");
        });
        s.on("api/mobile/check_master_update", (r, g) -> {
            user(r);
            JsonElement c = r.j("content");
            String token = c != null && c.isJsonObject() ? str(c.getAsJsonObject(), "token") : "";
            return obj("result", "success", "message", "", "data", obj("water", !md5(masterZip()).equals(token)));
        });
        s.on("api/mobile/get_master_update", (r, g) -> {
            user(r);
            return new Bin(masterZip(), "application/zip");
        });
        s.on("api/mobile/update_water_splice/(\\d+)", (r, g) -> {
            JsonObject d = data(r, g[1]);
            JsonObject sp = row("water_splice", g[1], str(d, "id"));
            for (String k : new String[]{"splice_template_id", "junction_object_id", "pipe_view_id", "flags", "checked_at"}) {
                if (d.has(k)) sp.add(k, numeric(d.get(k)));
            }
            sp.addProperty("seq_number", Store.lng(sp, "seq_number") + 1);
            st.touch("water_splice", sp);
            return ok(sp.deepCopy());
        });
        s.on("api/mobile/update_water_splice_check_item_result/(\\d+)", (r, g) -> {
            JsonObject d = data(r, g[1]);
            JsonObject c = row("water_splice_check_item_result", g[1], str(d, "id"));
            if (d.has("status")) c.add("status", d.get("status"));
            if (d.has("string_description")) c.add("string_description", d.get("string_description"));
            st.touch("water_splice_check_item_result", c);
            return ok(obj("id", c.get("id"), "status", c.get("status"), "updated_at", str(c, "updated_at")));
        });
        s.on("api/mobile/add_water_splice_comment/(\\d+)", (r, g) -> ok(spliceComment(r, g[1], false)));
        s.on("api/mobile/add_water_splice_photo/(\\d+)", (r, g) -> ok(spliceComment(r, g[1], true)));
        s.on("api/mobile/delete_water_splice_comment/(\\d+)", (r, g) -> {
            JsonObject d = data(r, g[1]);
            st.remove("water_splice_comment", row("water_splice_comment", g[1], str(d, "id")));
            return ok(obj("id", Store.lng(d, "id")));
        });
        s.on("api/mobile/create_water_iron_pipe/(\\d+)", (r, g) -> createPipes(r, g[1]));
        s.on("api/mobile/update_water_iron_pipe/(\\d+)", (r, g) -> {
            JsonObject d = data(r, g[1]);
            JsonObject p = row("water_iron_pipe", g[1], str(d, "id"));
            for (String k : new String[]{"x", "y", "angle", "angle_user_input", "angle_opposite", "angle_choice", "flags", "length", "installed_at"}) {
                if (d.has(k)) p.add(k, numeric(d.get(k)));
            }
            p.addProperty("seq_number", Store.lng(p, "seq_number") + 1);
            st.touch("water_iron_pipe", p);
            return ok(p.deepCopy());
        });
        s.on("api/mobile/delete_water_iron_pipe/(\\d+)", (r, g) -> {
            JsonObject d = data(r, g[1]);
            JsonObject p = row("water_iron_pipe", g[1], str(d, "id"));
            String pid = str(p, "id");
            for (JsonObject j : new ArrayList<>(st.of("water_junction_object", g[1]))) {
                if (str(j, "iron_pipe_id").equals(pid)) st.remove("water_junction_object", j);
            }
            st.remove("water_iron_pipe", p);
            return ok(obj("id", Store.lng(d, "id")));
        });
    }

    private JsonObject auth(Req r, String project) {
        JsonObject u = user(r);
        project(project, u);
        return u;
    }

    private JsonObject row(String table, String project, String id) {
        JsonObject o = st.find(table, id);
        if (o == null || !str(o, "project_id").equals(project)) throw new ApiError("do_not_exist_data");
        return o;
    }

    /** The "data" object of a water request, after the credential and project checks. */
    private JsonObject data(Req r, String project) {
        auth(r, project);
        JsonElement d = r.j("data");
        if (d == null || !d.isJsonObject()) throw new ApiError("invalid_parameter");
        return d.getAsJsonObject();
    }

    // ---- shares ----

    private JsonObject share(Req r, String project) {
        auth(r, project);
        return row("shares", project, r.s("share_group_id"));
    }

    private JsonObject shareGroups(Req r, String project) {
        auth(r, project);
        JsonArray a = new JsonArray();
        for (JsonObject sh : st.of("shares", project)) {
            JsonArray ids = sh.getAsJsonArray("photo_ids");
            a.add(obj("id", sh.get("id"), "user_id", sh.get("user_id"), "p_id", ids.isEmpty() ? null : ids.get(0),
                    "user_name", str(sh, "user_name"), "open_date", dateTime(sh, "open_date", "00:00:00"),
                    "close_date", dateTime(sh, "close_date", "23:59:59"),
                    "title", str(sh, "title"), "share_status", sh.get("share_status")));
        }
        return ok(a);
    }

    /** A share date as the app reads it ("yyyy-MM-dd HH:mm:ss"); a stored day gets the given time, no date is null. */
    private static String dateTime(JsonObject sh, String key, String time) {
        String d = str(sh, key);
        if (d.isEmpty()) return null;
        return d.length() == 10 ? d + " " + time : d;
    }

    private JsonObject shareDetail(Req r, String project) {
        JsonObject sh = share(r, project);
        JsonArray photosOut = new JsonArray();
        int n = 0;
        for (JsonElement id : sh.getAsJsonArray("photo_ids")) {
            JsonObject p = st.find("photo", id.getAsString());
            if (p == null) continue;
            photosOut.add(obj("id", Store.lng(sh, "id") * 1000 + (++n), "p_id", p.get("id"), "file", str(p, "file"), "comment", str(p, "title")));
        }
        return ok(obj("comment", str(sh, "comment"), "photo", photosOut));
    }

    private JsonObject createShare(Req r, String project) {
        JsonObject u = auth(r, project);
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String k = e.getKey();
            if (k.matches("(photos?|p_ids?|photo_ids?)(\\[.*)?") && !k.endsWith("[comment]")) ids.addAll(csv(e.getValue()));
        }
        if (ids.isEmpty()) throw new ApiError("invalid_parameter");
        String pass = r.s("share_pass", "password", "pass");
        JsonObject sh = obj("user_id", u.get("id"), "user_name", userName(u), "title", r.s("title"), "comment", r.s("comment"),
                "open_date", Store.now().substring(0, 10), "close_date", r.s("expire_date", "date", "close_date"),
                "share_status", 1, "share_pass", pass, "photo_ids", strings(ids));
        st.insert("shares", project, sh);
        return ok(obj("url", link(r, sh), "pass", pass, "id", str(sh, "id")));
    }

    /** The public address of a share (the viewer itself is not part of this stand-in). */
    private static String link(Req r, JsonObject sh) {
        return "http://" + r.host + "/share/" + UUID.nameUUIDFromBytes(("share-" + str(sh, "id")).getBytes(StandardCharsets.UTF_8));
    }

    // ---- field reports ----

    private JsonObject saveReport(Req r, String project) {
        JsonObject u = auth(r, project);
        JsonObject fr = Store.isNewId(r.s("id")) ? null : row("field_report", project, r.s("id"));
        if (fr == null) {
            fr = obj("user_id", u.get("id"), "user_name", userName(u));
            st.insert("field_report", project, fr);
        } else {
            st.touch("field_report", fr);
        }
        fr.add("template_id", Store.num(r.s("template_id")));
        fr.addProperty("name", r.s("name"));
        fr.addProperty("output_at", Store.now());
        fr.addProperty("s3_file_path", "field_reports/" + project + "/" + str(fr, "id") + ".pdf");
        fr.addProperty("form_data_list", r.s("form_data_list"));
        if (r.parts.containsKey("pdf")) st.files.put("report/" + str(fr, "id"), r.parts.get("pdf"));
        return ok(fr.deepCopy());
    }

    // ---- charts ----

    private JsonObject chart(Req r, String project, String id) {
        auth(r, project);
        JsonObject c = row("charts", project, id);
        List<JsonObject> labels = byChart("chart_labels", id);
        JsonArray frames = new JsonArray();
        for (JsonObject f : byChart("chart_label_frames", id)) {
            JsonObject fo = f.deepCopy();
            JsonArray l = new JsonArray();
            for (JsonObject x : labels) if (str(x, "frame_id").equals(str(f, "id"))) l.add(x.deepCopy());
            fo.add("labels", l);
            frames.add(fo);
        }
        JsonObject data = obj("charts", c.deepCopy(), "chart_contents", Store.arr(byChart("chart_contents", id)),
                "chart_label_frames", frames, "chart_labels", Store.arr(labels), "chart_lines", Store.arr(byChart("chart_lines", id)),
                "comment", str(c, "comment"));
        return ok(data);
    }

    private List<JsonObject> byChart(String table, String chartId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table(table)) if (str(o, "chart_id").equals(chartId)) out.add(o);
        return out;
    }

    // ---- blackboards ----

    private JsonObject layouts(Req r) {
        JsonObject p = project(r.s("project_id"), user(r));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : st.table("blackboard_layouts")) {
            if (str(l, "blackboard_template_id").equals(str(p, "blackboard_template_id"))) rows.add(l);
        }
        return ok(page(rows, r));
    }

    private JsonObject annotations(Req r) {
        project(r.s("project_id"), user(r));
        List<JsonObject> rows = st.of("standard_annotations", r.s("project_id"));
        JsonArray a = page(rows, r);
        long offset = r.s("offset").matches("\\d+") ? Long.parseLong(r.s("offset")) : 0;
        return obj("result", "success", "annotation_value_list", a, "is_last", offset + a.size() >= rows.size());
    }

    private static JsonArray page(List<JsonObject> rows, Req r) {
        int offset = r.s("offset").matches("\\d+") ? Integer.parseInt(r.s("offset")) : 0;
        int limit = r.s("limit").matches("\\d+") ? Integer.parseInt(r.s("limit")) : rows.size();
        JsonArray a = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) a.add(rows.get(i).deepCopy());
        return a;
    }

    // ---- water ----

    /** The master data as the app unpacks it: water_data/data/NAME.json for each master array. */
    private byte[] masterZip() {
        Map<String, byte[]> z = new LinkedHashMap<>();
        // folder entries first, as an archiver writes them: the app makes the folders from them
        for (String dir : new String[]{"water_data/", "water_data/data/", "water_data/iron_pipe/"}) z.put(dir, new byte[0]);
        for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("water_master").entrySet()) {
            z.put("water_data/data/" + e.getKey() + ".json", e.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }
        // The pipe symbols the app draws: water_data/iron_pipe/IMAGE_PATH.svg
        for (JsonElement e : st.seed.getAsJsonObject("water_master").getAsJsonArray("water_iron_pipe_symbols")) {
            JsonObject sym = e.getAsJsonObject();
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + str(sym, "width") + "\" height=\"" + str(sym, "height")
                    + "\"><rect width=\"100%\" height=\"100%\" fill=\"#3060c0\"/></svg>";
            z.put("water_data/iron_pipe/" + str(sym, "image_path") + ".svg", svg.getBytes(StandardCharsets.UTF_8));
        }
        return Media.zip(z);
    }

    private static String md5(byte[] b) {
        try {
            String hex = new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)).toString(16);
            return "0".repeat(32 - hex.length()) + hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject spliceComment(Req r, String project, boolean withPhoto) {
        JsonObject d = data(r, project);
        JsonObject splice = row("water_splice", project, str(d, "splice_id"));
        JsonObject c = obj("user_id", str(d, "user_id"), "user_name", str(d, "user_name"), "splice_id", splice.get("id"),
                "comment", withPhoto ? null : str(d, "comment"), "photo_id", null,
                "splice_check_item_result_id", Store.num(str(d, "splice_check_item_result_id")));
        JsonObject photo = null;
        if (withPhoto && d.has("photo_data") && d.get("photo_data").isJsonObject()) {
            JsonObject pd = d.getAsJsonObject("photo_data");
            JsonObject form = pd.has("info") ? pd.getAsJsonObject("info").deepCopy() : new JsonObject();
            form.add("pictures", pd.has("pictures") ? pd.get("pictures") : new JsonObject());
            Req photoReq = new Req("POST", "", null, r.host, "application/json", form.toString().getBytes(StandardCharsets.UTF_8));
            photo = photos.create(photoReq, project, user(r));
            c.add("photo_id", photo.get("id"));
        }
        st.insert("water_splice_comment", project, c);
        JsonObject out = c.deepCopy();
        if (withPhoto) out.add("photo", photo == null ? null : photo.deepCopy());
        return out;
    }

    /** New iron pipes with their connections, splices, check results, junctions and comments. */
    private JsonObject createPipes(Req r, String project) {
        JsonObject d = data(r, project);
        JsonObject u = user(r);
        Map<String, String> ids = new HashMap<>(); // ids the app sent -> ids given here
        JsonArray out = new JsonArray();
        List<JsonObject[]> links = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("water_iron_pipe")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject pipe = copyFields(in, "iron_pipe_template_id", "pipe_view_id", "x", "y", "angle", "angle_user_input",
                    "angle_opposite", "angle_choice", "flags", "length", "installed_at");
            pipe.addProperty("seq_number", 1);
            st.insert("water_iron_pipe", project, pipe);
            ids.put(str(in, "id"), str(pipe, "id"));
            JsonObject res = pipe.deepCopy();
            res.add("water_junction_object", children(project, in, "water_junction_object", ids, links,
                    "iron_pipe_id", "splice_template_id", "flags", "x", "y"));
            res.add("water_splice", one(children(project, in, "water_splice", ids, links,
                    "splice_template_id", "junction_object_id", "pipe_view_id", "flags", "checked_at")));
            res.add("water_connection", one(children(project, in, "water_connection", ids, links, "source_id", "target_id")));
            res.add("water_splice_check_item_result", children(project, in, "water_splice_check_item_result", ids, links,
                    "splice_id", "splice_check_item_id", "status", "string_description", "float_description"));
            JsonArray comments = children(project, in, "water_splice_comment", ids, links,
                    "user_id", "user_name", "splice_id", "comment", "photo_id", "splice_check_item_result_id");
            for (JsonElement c : comments) if (str(c.getAsJsonObject(), "user_id").isEmpty()) c.getAsJsonObject().add("user_id", u.get("id"));
            res.add("water_splice_comment", comments);
            out.add(res);
        }
        // references between rows sent together point at the new ids
        for (JsonObject[] l : links) {
            for (String k : new String[]{"iron_pipe_id", "junction_object_id", "source_id", "target_id", "splice_id", "splice_check_item_result_id"}) {
                String old = str(l[0], k);
                if (ids.containsKey(old)) {
                    l[0].add(k, Store.num(ids.get(old)));
                    l[1].add(k, Store.num(ids.get(old)));
                }
            }
        }
        return ok(obj("water_iron_pipe", out));
    }

    private JsonArray children(String project, JsonObject in, String key, Map<String, String> ids, List<JsonObject[]> links, String... fields) {
        JsonArray out = new JsonArray();
        if (!in.has(key) || in.get(key).isJsonNull()) return out;
        JsonElement v = in.get(key);
        JsonArray list = v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
        if (v.isJsonObject()) list.add(v);
        for (JsonElement e : list) {
            JsonObject src = e.getAsJsonObject();
            JsonObject row = copyFields(src, fields);
            if (key.equals("water_splice")) row.addProperty("seq_number", 1);
            st.insert(key, project, row);
            ids.put(str(src, "id"), str(row, "id"));
            JsonObject copy = row.deepCopy();
            links.add(new JsonObject[]{row, copy});
            out.add(copy);
        }
        return out;
    }

    /** "12" becomes 12; other values stay as sent. */
    private static JsonElement numeric(JsonElement v) {
        if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("-?\\d{1,18}")) {
            return Store.num(v.getAsString());
        }
        return v;
    }

    private static JsonElement one(JsonArray a) {
        return a.isEmpty() ? null : a.get(0);
    }

    private static JsonObject copyFields(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement v = src.get(f);
            o.add(f, numeric(v));
        }
        return o;
    }
}
