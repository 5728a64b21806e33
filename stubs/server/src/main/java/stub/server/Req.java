// Stand-in for the app's backend: one parsed HTTP request (JSON, url-encoded or multipart body).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {
    final String method;
    final String[] seg;          // path segments without the leading "/", empty ones kept
    final String host;           // "127.0.0.1:PORT" as the client addressed us
    final Map<String, String> p = new HashMap<>();
    final Map<String, byte[]> parts = new HashMap<>();
    JsonObject json = new JsonObject();

    Req(String method, String path, String query, String host, String contentType, byte[] body) {
        this.method = method;
        this.host = host;
        String s = path.startsWith("/") ? path.substring(1) : path;
        this.seg = s.split("/", -1);
        if (query != null) form(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            multipart(body, contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                        JsonElement v = en.getValue();
                        if (v.isJsonPrimitive()) p.put(en.getKey(), v.getAsString());
                        else if (!v.isJsonNull()) p.put(en.getKey(), v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON: no parameters
            }
        }
    }

    /** Segment i of the path, "" when absent. */
    String seg(int i) {
        return i < seg.length ? seg[i] : "";
    }

    /** First non-empty parameter among the names, "" when none. */
    String s(String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    boolean has(String name) {
        return p.containsKey(name);
    }

    /** A parameter holding JSON text (a multipart field or a nested JSON body value). */
    JsonElement j(String name) {
        if (json.has(name) && !json.get(name).isJsonPrimitive()) return json.get(name);
        String v = p.get(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void form(String q) {
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(b, headEnd + 4, data, 0, data.length);
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            parts.put(name, data);
            p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int k = 0; k < pat.length; k++) if (b[i + k] != pat[k]) continue outer;
            return i;
        }
        return -1;
    }
}
