// Stand-in for the app's backend: sign-in (password or QR code), two-step PIN, common tables, organisations, projects
// (list / info / login date), the project licence check (always refused) and templates.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stub.server.Store.obj;
import static stub.server.Store.str;

final class AuthApi extends Api {
    AuthApi(Store st) {
        super(st);
    }

    @Override
    void routes(StubServer s) {
        s.on("api/ios/user_auth", (r, g) -> signIn(r));
        s.on("api/ios/send_device_info", (r, g) -> pin(r));
        s.on("api/ios/qr_sign_in/(\\d+)", (r, g) -> qrSignIn(r, g[1]));
        s.on("api/ios/common_table_record_sum/(\\d+)", (r, g) -> obj("result", "success", "records", commonTable(user(r), g[1], 0).size()));
        s.on("api/ios/sync_common_table/(\\d+)/([^/]*)", (r, g) -> syncCommon(r, g[1], g[2]));
        s.on("api/ios/org", (r, g) -> ok(orgs(user(r))));
        s.on("api/ios/photo_info_label", (r, g) -> labels(r));
        s.on("api/ios/teams", (r, g) -> listReply(commonTable(user(r), "3", 0)));
        s.on("api/ios/tags", (r, g) -> listReply(commonTable(user(r), "4", 0)));
        s.on("api/ios/projects", (r, g) -> projects(r));
        s.on("api/ios/project_info", (r, g) -> {
            JsonObject u = user(r);
            return ok(projectRow(project(r.s("project_id"), u), u));
        });
        s.on("api/ios/project/(\\d+)/login", (r, g) -> loginDate(r, g[1]));
        s.on("api/ios/project_field_value", (r, g) -> {
            JsonObject u = user(r);
            project(r.s("project_id"), u);
            return ok(fieldValues(List.of(r.s("project_id"))));
        });
        s.on("api/ios/check/license/project", (r, g) -> licence(r));
        s.on("api/ios/create_project", (r, g) -> licence(r));
        s.on("api/ios/get_templates/([^/]*)", (r, g) -> {
            user(r);
            return ok(st.seed.getAsJsonObject("templates").deepCopy());
        });
        s.on("api/ios/authorization/projects/(\\d+)", (r, g) -> {
            JsonObject u = user(r);
            project(g[1], u);
            String name = "policy_" + g[1] + "_" + str(u, "id") + ".csv";
            return ok(obj("path", name, "url", "http://" + r.host + "/files/" + name));
        });
        s.on("files/policy_(\\d+)_(\\d+)\\.csv", (r, g) -> policyCsv(g[1], g[2]));
    }

    // ---- sign-in and PIN ----

    private JsonObject signIn(Req r) {
        JsonObject u = user(r);
        String uuid = r.s("uuid");
        boolean twoStep = u.has("two_step") && u.get("two_step").getAsBoolean();
        String replyUuid = uuid;
        if (twoStep && !trusted(u, uuid)) {
            // the device gets an id now; it counts as trusted once the PIN was sent with it
            replyUuid = UUID.randomUUID().toString();
            u.addProperty("pending_uuid", replyUuid);
        } else if (replyUuid.isEmpty()) {
            replyUuid = UUID.randomUUID().toString();
        }
        return extendedUser(u, replyUuid, twoStep);
    }

    private JsonObject pin(Req r) {
        JsonObject u = user(r);
        String uuid = r.s("uuid");
        if (uuid.isEmpty() || !str(u, "pin").equals(r.s("pin"))) throw new ApiError("failed_two_step_auth");
        if (!trusted(u, uuid)) u.getAsJsonArray("devices").add(uuid);
        return extendedUser(u, uuid, u.has("two_step") && u.get("two_step").getAsBoolean());
    }

    /**
     * The sign-in inputs a sign-in QR code stands for (its URL ends in the user's id): e-mail, password and this
     * server's URL as JSON, RSA-encrypted (PKCS#1) with the public key the app sends, Base64.
     */
    private JsonObject qrSignIn(Req r, String userId) throws Exception {
        JsonObject u = userById(userId);
        if (u == null) throw new ApiError("login_error");
        java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                new java.security.spec.X509EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(r.s("public_key"))));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        String inputs = obj("email", str(u, "email"), "password", str(u, "password"), "url", "http://" + r.host + "/").toString();
        return ok(java.util.Base64.getEncoder().encodeToString(cipher.doFinal(inputs.getBytes(StandardCharsets.UTF_8))));
    }

    private static boolean trusted(JsonObject u, String uuid) {
        if (uuid.isEmpty()) return false;
        if (!u.has("devices")) u.add("devices", new JsonArray());
        for (JsonElement e : u.getAsJsonArray("devices")) if (e.getAsString().equals(uuid)) return true;
        return false;
    }

    private JsonObject extendedUser(JsonObject u, String uuid, boolean twoStep) {
        JsonArray prj = new JsonArray();
        for (JsonObject p : userProjects(u)) prj.add(prjRow(p, u));
        JsonObject data = obj("UUID", uuid, "SENDPIN", twoStep ? "true" : "false", "USER", userJson(u), "PRJ", prj,
                "TEAMS", Store.arr(commonTable(u, "3", 0)), "TAGS", Store.arr(commonTable(u, "4", 0)));
        return obj("result", "success", "records", prj.size(), "data", data);
    }

    /** The user record in the UserJson / RLMUser shape (passwords are not sent back). */
    static JsonObject userJson(JsonObject u) {
        JsonObject o = obj("id", u.get("id"), "email", str(u, "email"), "tel", str(u, "tel"), "password", "",
                "remember_token", null, "pre_token", "", "created_at", str(u, "created_at"),
                "update_at", str(u, "updated_at"), "updated_at", str(u, "updated_at"), "deleted_at", "");
        for (String k : new String[]{"user_first_name", "user_last_name", "user_first_name_kana", "user_last_name_kana",
                "company_name", "domain", "is_project_blocked", "end_trial_flg", "pricing_plan", "team_ids"}) {
            o.addProperty(k, str(u, k));
        }
        for (String k : new String[]{"dropbox_token", "org_dropbox_token", "org_dropbox_manage_token", "box_token",
                "org_box_token", "org_box_manage_token"}) {
            o.addProperty(k, str(u, k));
        }
        o.add("company_id", u.get("company_id"));
        o.add("org_id", u.get("org_id"));
        o.add("org_auth", u.get("org_auth"));
        o.addProperty("option_water", Store.lng(u, "option_water"));
        o.addProperty("is_option_water", Store.lng(u, "option_water") == 1);
        o.addProperty("force_logout_interval", Store.lng(u, "force_logout_interval"));
        return o;
    }

    // ---- common tables (1 user, 2 projects, 3 teams, 4 tags, 5 project fields, 6 field values) ----

    private Object syncCommon(Req r, String table, String lastId) {
        JsonObject u = user(r);
        if (table.equals("1")) return ok(userJson(u));
        long last = lastId.matches("\\d+") ? Long.parseLong(lastId) : 0;
        return ok(Store.arr(commonTable(u, table, last)));
    }

    List<JsonObject> commonTable(JsonObject u, String table, long lastId) {
        List<JsonObject> rows = new ArrayList<>();
        String org = str(u, "org_id");
        switch (table) {
            case "1" -> rows.add(userJson(u));
            case "2" -> {
                for (JsonObject p : userProjects(u)) rows.add(projectRow(p, u));
            }
            case "3", "4" -> {
                for (JsonObject t : st.table(table.equals("3") ? "teams" : "tags")) {
                    if (str(t, "org_id").equals(org)) rows.add(obj("id", t.get("id"), "name", str(t, "name"),
                            "created_at", str(t, "created_at"), "updated_at", str(t, "updated_at")));
                }
            }
            case "5" -> {
                for (JsonObject f : st.table("project_custom_fields")) if (str(f, "org_id").equals(org)) rows.add(f);
            }
            case "6" -> {
                List<String> ids = new ArrayList<>();
                for (JsonObject p : userProjects(u)) ids.add(str(p, "id"));
                for (JsonElement v : fieldValues(ids)) rows.add(v.getAsJsonObject());
            }
            default -> { }
        }
        rows.removeIf(o -> Store.lng(o, "id") <= lastId && !table.equals("1"));
        return rows;
    }

    private JsonArray fieldValues(List<String> projectIds) {
        JsonArray a = new JsonArray();
        for (JsonObject v : st.table("project_custom_field_values")) {
            if (!projectIds.contains(str(v, "project_id"))) continue;
            JsonObject o = v.deepCopy();
            o.add("project_custom_field_id", v.get("project_field_id"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject listReply(List<JsonObject> rows) {
        return obj("result", "success", "records", rows.size(), "data", Store.arr(rows));
    }

    private JsonArray orgs(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject o : st.table("organizations")) {
            if (!str(o, "user_ids").matches("(.*[^\\d])?" + str(u, "id") + "([^\\d].*)?")) continue;
            a.add(obj("unique_id", str(o, "org_id") + "_" + str(u, "id"), "org_id", o.get("org_id"),
                    "user_id", str(u, "id"), "company_name", str(o, "company_name"), "kind_code", o.get("kind_code")));
        }
        return a;
    }

    private JsonObject labels(Req r) {
        JsonObject u = user(r);
        JsonObject p = project(r.s("project_id"), u);
        String template = str(p, "photo_label_template_id");
        JsonArray a = new JsonArray();
        for (JsonObject l : st.table("photo_info_labels")) if (str(l, "id").equals(template)) a.add(l.deepCopy());
        return obj("result", "success", "labels", a);
    }

    // ---- projects ----

    /** ProjectJson shape (sign-in "PRJ"): flags as numbers, team/tag ids as "1,2". */
    private JsonObject prjRow(JsonObject p, JsonObject u) {
        JsonObject m = member(p, u);
        JsonObject o = obj("id", p.get("id"), "name", str(p, "name"), "company_id", p.get("company_id"),
                "create_user_id", p.get("create_user_id"), "entry", 1, "user_id", u.get("id"),
                "construction", str(p, "name"), "photo_seq", p.get("photo_seq"), "pricing", p.get("pricing"),
                "authority", m.get("authority"), "participation", m.get("participation"), "org_id", p.get("org_id"),
                "archive_flg", Store.lng(p, "archive_flg"), "end_trial_flg", 0, "is_share_blocked", p.get("is_share_blocked"),
                "team_ids", String.join(",", csv(str(p, "team_ids"))), "tag_ids", String.join(",", csv(str(p, "tag_ids"))));
        for (String k : new String[]{"contractor", "construction_start", "construction_end", "ordering_party",
                "created_at", "updated_at", "address", "dropbox_folder_id", "org_dropbox_folder_id", "org_dropbox_group_id"}) {
            o.addProperty(k, str(p, k));
        }
        return o;
    }

    /** ProjectsResponse / ProjectInfoResponseJson shape: flags as booleans, ids as lists. */
    JsonObject projectRow(JsonObject p, JsonObject u) {
        JsonObject m = member(p, u);
        String pid = str(p, "id");
        long photos = st.of("photo", pid).stream().filter(x -> str(x, "deleted_at").isEmpty()).count();
        JsonObject o = obj("id", p.get("id"), "user_id", u.get("id"), "create_user_id", p.get("create_user_id"),
                "name", str(p, "name"), "photo_count", photos, "participation_count", p.getAsJsonArray("members").size(),
                "authority", str(m, "authority"), "participation", str(m, "participation"),
                "archive_flg", Store.lng(p, "archive_flg") == 1, "end_trial_flg", false,
                "pricing", str(p, "pricing"), "photo_seq", str(p, "photo_seq"),
                "team_ids", strings(csv(str(p, "team_ids"))), "tag_ids", strings(csv(str(p, "tag_ids"))),
                "company_id", p.get("company_id"), "org_id", p.get("org_id"),
                "is_share_blocked", Store.lng(p, "is_share_blocked"), "is_external_app_blocked", Store.lng(p, "is_external_app_blocked"),
                "is_delete_restricted", Store.lng(p, "is_delete_restricted") == 1, "is_disable_plan_draw", Store.lng(p, "is_disable_plan_draw"),
                "is_bim", Store.lng(p, "is_bim"), "photo_label_template_id", Store.lng(p, "photo_label_template_id"),
                "blackboard_template_id", Store.lng(p, "blackboard_template_id"), "custom_info_json", customInfo(pid));
        for (String k : new String[]{"address", "contractor", "ordering_party", "construction_start", "construction_end",
                "created_at", "updated_at", "dropbox_folder_id", "org_dropbox_folder_id", "org_dropbox_group_id",
                "box_folder_id", "org_box_folder_id", "org_box_group_id"}) {
            o.add(k, text(p, k));
        }
        return o;
    }

    /** A text field of the project; a storage folder or group id the project has none of is null, as a server sends it. */
    private static JsonElement text(JsonObject p, String k) {
        return k.endsWith("_id") && str(p, k).isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(str(p, k));
    }

    private JsonArray customInfo(String pid) {
        JsonArray a = new JsonArray();
        for (JsonObject v : st.table("project_custom_field_values")) {
            if (!str(v, "project_id").equals(pid)) continue;
            JsonObject f = st.find("project_custom_fields", str(v, "project_field_id"));
            if (f != null) a.add(obj("item_name", str(f, "name"), "item_detail", str(v, "value")));
        }
        return a;
    }

    private JsonObject projects(Req r) {
        JsonObject u = user(r);
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : userProjects(u)) {
            JsonObject m = member(p, u);
            String pid = str(p, "id");
            if (!contains(str(p, "name"), r.s("project_name"))) continue;
            String word = r.s("free_word");
            if (!word.isEmpty() && !(contains(str(p, "name"), word) || contains(str(p, "address"), word)
                    || contains(str(p, "contractor"), word) || contains(str(p, "ordering_party"), word))) continue;
            if (!r.s("org_id").isEmpty() && !r.s("org_id").equals("0") && !r.s("org_id").equals(str(p, "org_id"))) continue;
            if (!r.s("authority").isEmpty() && !r.s("authority").equals(str(m, "authority"))) continue;
            String end = str(p, "construction_end");
            if (r.s("construction_status").equals("0") && !end.isEmpty() && end.compareTo(today) < 0) continue;
            if (r.s("construction_status").equals("1") && (end.isEmpty() || end.compareTo(today) >= 0)) continue;
            if (!overlaps(r.j("team_id"), csv(str(p, "team_ids")))) continue;
            if (!overlaps(r.j("tag_id"), csv(str(p, "tag_ids")))) continue;
            if (!contains(str(p, "address"), r.s("site_address"))) continue;
            if (!contains(str(p, "contractor"), r.s("contractor"))) continue;
            if (!contains(str(p, "ordering_party"), r.s("ordering_party"))) continue;
            String from = r.s("construction_period_start_date"), to = r.s("construction_period_end_date");
            if (!from.isEmpty() && str(p, "construction_start").compareTo(from) < 0) continue;
            if (!to.isEmpty() && (end.isEmpty() || end.compareTo(to) > 0)) continue;
            if (!customMatch(r.j("custom_search_items"), pid)) continue;
            rows.add(p);
        }
        // sort (the app's SortTypeList, as it orders the downloaded projects): 0 login date desc, 1 login date asc,
        // 2 created desc, 3 created asc, 4 participant count desc, 5 participant count asc
        Comparator<JsonObject> c = switch (r.s("sort")) {
            case "2", "3" -> Comparator.comparing(p -> str(p, "created_at"));
            case "4", "5" -> Comparator.comparingInt(p -> p.getAsJsonArray("members").size());
            default -> Comparator.comparingLong(p -> Store.lng(member(p, u), "login_date"));
        };
        if (List.of("", "0", "2", "4").contains(r.s("sort"))) c = c.reversed();
        rows.sort(c);
        int offset = r.s("offset").matches("\\d+") ? Integer.parseInt(r.s("offset")) : 0;
        int limit = r.s("limit").matches("\\d+") ? Integer.parseInt(r.s("limit")) : 100;
        JsonArray data = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) data.add(projectRow(rows.get(i), u));
        return obj("result", "success", "records", rows.size(), "data", data);
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || value.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static boolean overlaps(JsonElement wanted, List<String> have) {
        if (wanted == null || !wanted.isJsonArray() || wanted.getAsJsonArray().isEmpty()) return true;
        for (JsonElement e : wanted.getAsJsonArray()) if (have.contains(e.getAsString())) return true;
        return false;
    }

    private boolean customMatch(JsonElement items, String pid) {
        if (items == null || !items.isJsonArray()) return true;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            String field = str(it, "id").isEmpty() ? str(it, "project_field_id") : str(it, "id");
            for (JsonObject f : st.table("project_custom_fields")) {
                if (!str(it, "name").isEmpty() && str(f, "name").equals(str(it, "name"))) field = str(f, "id");
            }
            String want = str(it, "value");
            boolean hit = false;
            for (JsonObject v : st.table("project_custom_field_values")) {
                if (str(v, "project_id").equals(pid) && str(v, "project_field_id").equals(field) && contains(str(v, "value"), want)) hit = true;
            }
            if (!hit && !want.isEmpty()) return false;
        }
        return true;
    }

    private JsonObject loginDate(Req r, String pid) {
        JsonObject u = user(r);
        JsonObject m = member(project(pid, u), u);
        String ts = r.s("login_timestamp");
        m.addProperty("login_date", ts.isEmpty() ? String.valueOf(System.currentTimeMillis() / 1000) : ts);
        return ok(Store.now());
    }

    /** The licence check stays in force: there is never a licence left for a new project. */
    private JsonObject licence(Req r) {
        user(r);
        return obj("result", "error", "data", "not_enough_license",
                "license", obj("message", "not_enough_license", "remain_project", 0));
    }

    /** The project's policies for one user: rows with a user_id are that user's own, the others everyone's. */
    private Bin policyCsv(String pid, String uid) {
        StringBuilder b = new StringBuilder("organization,resource,qualifier,permission,result\n");
        for (JsonObject row : st.table("policies")) {
            if (!str(row, "project_id").equals(pid)) continue;
            if (row.has("user_id") && !str(row, "user_id").equals(uid)) continue;
            b.append(str(row, "organization")).append(',').append(str(row, "resource")).append(',')
                    .append(str(row, "qualifier")).append(',').append(str(row, "permission")).append(',')
                    .append(str(row, "result")).append('\n');
        }
        return new Bin(b.toString().getBytes(StandardCharsets.UTF_8), "text/csv; charset=utf-8");
    }
}
