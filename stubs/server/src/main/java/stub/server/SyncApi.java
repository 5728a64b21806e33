// Stand-in for the app's backend: the project download (record sums and table pages by table id),
// the operation id a full sync ends on, and the differential sync computed from the operation log.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Store.obj;
import static stub.server.Store.str;

final class SyncApi extends Api {
    /** Server table id -> store table name (the key the differential sync uses for it). */
    static final Map<String, String> TABLES = new LinkedHashMap<>();

    static {
        String[] t = {"1", "c", "2", "kt", "3", "kc", "4", "ks", "7", "kn", "8", "lc", "9", "floor", "10", "x", "11", "y",
                "12", "plan", "13", "pp", "14", "photo", "16", "bb", "17", "plan_f", "18", "plan_layers", "19", "plan_drawing",
                "20", "tasks", "21", "task_comments", "22", "task_checklists", "23", "plan_v", "25", "task_categories",
                "26", "task_checklists_templates", "27", "inspections", "28", "field_report_templates", "29", "field_report",
                "31", "attr_sub_company", "32", "attr_room_name", "33", "attr_notice", "36", "bims", "37", "task_field_reports",
                "38", "attr_object", "39", "attr_problem", "40", "water_pipe_view", "41", "water_iron_pipe",
                "42", "water_connection", "43", "water_splice", "44", "water_splice_comment",
                "45", "water_splice_check_item_result", "46", "water_junction_object"};
        for (int i = 0; i < t.length; i += 2) TABLES.put(t[i], t[i + 1]);
    }

    private static final int DIFF_PAGE = 1000;

    SyncApi(Store st) {
        super(st);
    }

    @Override
    void routes(StubServer s) {
        s.on("api/ios/get_currentOperationId/(\\d+)", (r, g) -> {
            project(g[1], user(r));
            return ok(obj("table", "operations", "id", String.valueOf(st.opSeq)).toString());
        });
        s.on("api/ios/get_tableRecordSum/(\\d+)/(\\d+)", (r, g) -> {
            project(g[1], user(r));
            return obj("result", "success", "records", rows(g[1], g[2]).size());
        });
        s.on("api/ios/sync_table/(\\d+)/(\\d+)/([^/]*)", (r, g) -> syncTable(r, g[1], g[2], r.s("last_id").isEmpty() ? g[3] : r.s("last_id")));
        s.on("api/ios/sync_photoruction/(\\d+)/([^/]*)/([^/]*)", (r, g) -> differential(r, g[1],
                r.has("lastSyncOperationTable") ? r.p.get("lastSyncOperationTable") : g[2],
                r.has("lastSyncOperationId") ? r.p.get("lastSyncOperationId") : g[3]));
    }

    private List<JsonObject> rows(String project, String tableId) {
        String name = TABLES.get(tableId);
        if (name == null) throw new ApiError("invalid_table");
        List<JsonObject> rows = st.of(name, project);
        rows.sort(Comparator.comparingLong(o -> Store.lng(o, "id")));
        return rows;
    }

    private JsonObject syncTable(Req r, String project, String tableId, String lastId) {
        project(project, user(r));
        long last = lastId.matches("\\d+") ? Long.parseLong(lastId) : 0;
        int limit = r.s("limit").matches("\\d+") ? Integer.parseInt(r.s("limit")) : 10000;
        JsonArray values = new JsonArray();
        for (JsonObject o : rows(project, tableId)) {
            if (Store.lng(o, "id") <= last) continue;
            if (values.size() >= limit) break;
            values.add(view(r, TABLES.get(tableId), o));
        }
        return obj("result", "success", "values", values);
    }

    /** A row as the app reads it: tasks carry their checklists, BIM rows a thumbnail address. */
    JsonObject view(Req r, String table, JsonObject row) {
        JsonObject o = row.deepCopy();
        if (table.equals("tasks")) {
            List<JsonObject> cl = new ArrayList<>();
            for (JsonObject c : st.table("task_checklists")) if (str(c, "task_id").equals(str(row, "id"))) cl.add(c);
            cl.sort(Comparator.comparingLong(c -> Store.lng(c, "sort")));
            o.add("checklists", Store.arr(cl));
        }
        if (table.equals("bims")) o.addProperty("thumbnail", "http://" + r.host + "/files/bim_" + str(row, "id") + ".png");
        return o;
    }

    private JsonObject differential(Req r, String project, String lastTable, String lastId) {
        project(project, user(r));
        if (lastTable.isEmpty() || !lastId.matches("\\d+")) {
            return obj("result", "success", "syncOperationTable", "init", "syncOperationId", "0");
        }
        long last = Long.parseLong(lastId);
        List<Store.Op> page = new ArrayList<>();
        for (Store.Op op : st.ops) {
            if (op.seq() > last && op.project().equals(project) && page.size() < DIFF_PAGE) page.add(op);
        }
        if (page.isEmpty()) return obj("result", "success", "syncOperationTable", lastTable, "syncOperationId", lastId);
        Map<String, Set<String>> touched = new LinkedHashMap<>();
        for (Store.Op op : page) touched.computeIfAbsent(op.table(), k -> new LinkedHashSet<>()).add(op.id());
        JsonObject out = obj("result", "success", "syncOperationTable", "operations",
                "syncOperationId", String.valueOf(page.get(page.size() - 1).seq()));
        for (String table : TABLES.values()) {
            if (table.equals("task_checklists")) continue; // they travel inside "tasks"
            JsonArray u = new JsonArray();
            List<String> d = new ArrayList<>();
            for (String id : touched.getOrDefault(table, Set.of())) {
                JsonObject row = st.find(table, id);
                if (row != null) u.add(view(r, table, row));
                else d.add(id);
            }
            String del = String.join(",", d);
            if (del.isEmpty() && table.equals("bims")) del = "0"; // the BIM reader needs a number here
            out.add(table, obj("U", u, "D", del));
        }
        return out;
    }
}
