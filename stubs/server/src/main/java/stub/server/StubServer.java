// Stand-in for the app's backend (the real one can't be had).
//
// A small HTTP server on 127.0.0.1 that answers the api/ios/... and api/mobile/... paths the app
// calls, from an in-memory store loaded from src/main/resources/seed.json. What the app sends is
// kept in the store (new ids and timestamps are assigned here) and shows up in later reads, full
// syncs and differential syncs. Images, PDFs and zips are generated on request (see Media).
//
// Run alone:
//   mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.mainClass=stub.server.StubServer -Dexec.args=8080
// then point the app's customApiHost preference at "http://127.0.0.1:8080/".
// In tests: new StubServer(0).start(); ... getPort() ...; stop(). A Box import reads the picked file from the
// folder setBoxFolder names (the app's files dir, folder "box", that the Box stand-in lists).
//
// Seed accounts (seed.json "users"):
//   demo@example.com / demo1234   plain sign-in, member of both projects (admin)
//   pin@example.com  / pin12345   two-step sign-in; PIN 1234 (send_device_info trusts the device)
// A wrong password answers {"result":"error","data":"login_error"}. The project licence check
// (check/license/project) and create_project always refuse with "not_enough_license".
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private record Route(Pattern pattern, Api.H handler) {}

    private final int requestedPort;
    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    /** The Box account's files, where a Box import reads the picked file (the Box stand-in's folder). */
    File boxFolder;

    public StubServer(int port) {
        this.requestedPort = port;
        for (Api api : new Api[]{new AuthApi(store), new SyncApi(store), new PhotoApi(store),
                new PlanTaskApi(store), new MiscApi(store)}) {
            api.routes(this);
        }
    }

    /** Registers a handler for a path regex (matched without the leading "/"; a trailing "/" is optional). */
    void on(String regex, Api.H handler) {
        routes.add(new Route(Pattern.compile(regex + "/?"), handler));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void setBoxFolder(File folder) {
        boxFolder = folder;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            String p = java.net.URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, StandardCharsets.UTF_8);
            Req req = new Req(ex.getRequestMethod(), p, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders().getFirst("Content-Type"), body);
            out = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(p);
                if (!m.matches()) continue;
                String[] g = new String[m.groupCount() + 1];
                for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i) == null ? "" : m.group(i);
                synchronized (store) {
                    out = r.handler.handle(req, g);
                }
                break;
            }
            if (out == null) {
                status = 404;
                out = Store.obj("result", "error", "data", "not_found");
            }
        } catch (Api.ApiError e) {
            out = Store.obj("result", "error", "data", e.code);
        } catch (Exception e) {
            status = 500;
            out = Store.obj("result", "error", "data", "system_error: " + e);
        }
        byte[] bytes;
        String type;
        if (out instanceof Api.Bin b) {
            bytes = b.data();
            type = b.type();
        } else {
            bytes = gson.toJson(out instanceof JsonObject ? out : gson.toJsonTree(out)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        StubServer s = new StubServer(port);
        s.start();
        System.out.println("stub server on http://127.0.0.1:" + s.getPort() + "/");
    }
}
