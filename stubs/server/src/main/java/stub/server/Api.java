// Stand-in for the app's backend: what every group of handlers shares (auth checks, replies).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

abstract class Api {
    /** Ends a request with {"result":"error","data":code}, the shape the app's parsers read. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code) {
            super(code);
            this.code = code;
        }
    }

    /** A binary reply. */
    record Bin(byte[] data, String type) {}

    interface H {
        Object handle(Req r, String[] g) throws Exception;
    }

    final Store st;

    Api(Store st) {
        this.st = st;
    }

    abstract void routes(StubServer s);

    static JsonObject ok(Object data) {
        return Store.obj("result", "success", "data", data);
    }

    static JsonObject ok() {
        return Store.obj("result", "success");
    }

    /** The user whose e-mail and password the request carries; login_error otherwise. */
    JsonObject user(Req r) {
        String mail = r.s("user_email", "mailAddress", "userEmail", "email");
        String pass = r.s("user_pass", "password", "userPass", "pass");
        for (JsonObject u : st.table("users")) {
            if (Store.str(u, "email").equalsIgnoreCase(mail) && Store.str(u, "password").equals(pass)) return u;
        }
        throw new ApiError("login_error");
    }

    /** The member row of user u in project p, or null. */
    static JsonObject member(JsonObject p, JsonObject u) {
        if (p == null || !p.has("members")) return null;
        for (JsonElement e : p.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "user_id").equals(Store.str(u, "id"))) return m;
        }
        return null;
    }

    /** The project the user may work in: do_not_project / not_participation otherwise. */
    JsonObject project(String pid, JsonObject u) {
        JsonObject p = st.find("projects", pid.replaceAll("\\D", ""));
        if (p == null) throw new ApiError("do_not_project");
        if (member(p, u) == null) throw new ApiError("not_participation");
        return p;
    }

    List<JsonObject> userProjects(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.table("projects")) if (member(p, u) != null) out.add(p);
        return out;
    }

    static String userName(JsonObject u) {
        return (Store.str(u, "user_last_name") + " " + Store.str(u, "user_first_name")).trim();
    }

    JsonObject userById(String id) {
        return st.find("users", id);
    }

    /** Copies the named request parameters into row (numeric text becomes a number). */
    static void copy(Req r, JsonObject row, String... names) {
        for (String n : names) if (r.has(n)) row.add(n, Store.num(r.p.get(n)));
    }

    /** Copies the named request parameters as text. */
    static void copyText(Req r, JsonObject row, String... names) {
        for (String n : names) if (r.has(n)) row.addProperty(n, r.p.get(n));
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String x : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) out.add(x);
        return out;
    }

    static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(Store.num(s));
        return a;
    }
}
