// Stand-in for the app's backend: the in-memory store, loaded from seed.json, with ids, timestamps
// and an operation log that the differential sync reads.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** One change to a project table: the differential sync sends what changed after a seq. */
    record Op(long seq, String project, String table, String id, boolean deleted) {}

    final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    final List<Op> ops = new ArrayList<>();
    long opSeq = 1000;
    /** Uploaded or generated binaries: "photo/ID/org", "photo/ID/bb", "ref/NAME", "report/ID" ... */
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing or broken", e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) rows.add(el.getAsJsonObject());
        }
        JsonObject pt = seed.has("project_tables") ? seed.getAsJsonObject("project_tables") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : pt.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) rows.add(el.getAsJsonObject());
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : table(table)) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    /** Rows of a project table for one project; rows without project_id belong to every project. */
    List<JsonObject> of(String table, String project) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            String p = str(o, "project_id");
            if (p.isEmpty() || p.equals(project)) out.add(o);
        }
        return out;
    }

    /**
     * New rows are numbered from here on: the app numbers its own unsent rows (field reports) 1, 2, ... and rewrites
     * links by that number once the server's id comes back, so no server id may be one of those small numbers.
     */
    static final long FIRST_NEW_ID = 1001;

    long nextId(String table) {
        long max = lastIds.getOrDefault(table, FIRST_NEW_ID - 1);
        for (JsonObject o : table(table)) max = Math.max(max, lng(o, "id"));
        lastIds.put(table, max + 1);
        return max + 1;
    }

    /** Adds a row with a new id and timestamps; logs it for the differential sync. */
    JsonObject insert(String table, String project, JsonObject row) {
        String now = now();
        row.addProperty("id", nextId(table));
        if (project != null) row.add("project_id", num(project));
        if (!row.has("created_at") || row.get("created_at").isJsonNull()) row.addProperty("created_at", now);
        row.addProperty("updated_at", now);
        table(table).add(row);
        log(table, project, str(row, "id"), false);
        return row;
    }

    void touch(String table, JsonObject row) {
        row.addProperty("updated_at", now());
        log(table, str(row, "project_id"), str(row, "id"), false);
    }

    void remove(String table, JsonObject row) {
        table(table).remove(row);
        log(table, str(row, "project_id"), str(row, "id"), true);
    }

    void log(String table, String project, String id, boolean deleted) {
        ops.add(new Op(++opSeq, project == null ? "" : project, table, id, deleted));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- small JSON helpers shared by the handlers ----

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number when the text is numeric, else the text itself; "" becomes JSON null. */
    static JsonElement num(String s) {
        if (s == null || s.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
        if (s.matches("-?\\d{1,18}")) return new JsonPrimitive(Long.parseLong(s));
        return new JsonPrimitive(s);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof List<?> l) {
            JsonArray a = new JsonArray();
            for (Object x : l) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o.deepCopy());
        return a;
    }

    static boolean isNewId(String id) {
        return id == null || !id.matches("\\d+");
    }
}
