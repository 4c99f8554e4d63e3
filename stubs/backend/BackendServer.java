/*
 * Stands in for the app maker's backend, which cannot be had, replaced for this machine: a small
 * working server on loopback (default http://127.0.0.1:8185/) that serves the REST API the app's
 * Retrofit interfaces call (/Account/API/..., /Apps/API/...), the pages its WebViews show
 * (/AppView/...), the older generation's .php endpoints (/JSON/...), and a stand-in for the Tap
 * payment provider (/tap/...). It keeps what is posted, per account and shop, and computes its
 * answers from it (Store, ShopApi, Reports, LegacyPhp, Pages); data is kept in memory and, when
 * -Dbackend.dir=<folder> is set, as JSON in that folder. Licence, payment, renewal and card-save
 * requests always refuse (packages and unpaid invoices are only listed): nothing here grants a
 * licence or marks anything paid.
 *
 * Start: java backend.BackendServer [port]   (or BackendServer.start(port) / stop() in-process)
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    final Store store;
    final AccountApi accountApi;
    final ShopApi shopApi;
    final Reports reports;
    final Pages pages;
    final LegacyPhp legacy;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        String dir = System.getProperty("backend.dir");
        store = new Store(dir == null || dir.trim().isEmpty() ? null : new File(dir.trim()));
        accountApi = new AccountApi(this);
        shopApi = new ShopApi(this);
        reports = new Reports(this);
        pages = new Pages(this);
        legacy = new LegacyPhp(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8185;
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        String dir = System.getProperty("backend.dir");
        System.out.println("backend: replacement server on http://127.0.0.1:" + server.getPort() + "/ (data "
                + (dir == null ? "in memory only" : "in " + new File(dir).getAbsolutePath()) + ")");
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (store) {
            store.saveIfDirty();
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- request handling

    private void serve(HttpExchange ex) {
        Res res;
        try {
            Req r = Req.read(ex);
            synchronized (store) {
                try {
                    res = route(r);
                } finally {
                    store.saveIfDirty();
                }
            }
        } catch (ApiError e) {
            res = e.toRes();
        } catch (Exception e) {
            e.printStackTrace();
            res = new ApiError(500, 0, "Internal server error: " + e).toRes();
        }
        try {
            byte[] body = res.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            for (Map.Entry<String, String> h : res.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Res route(Req r) throws ApiError {
        String a = r.seg(0);
        if (a.isEmpty() && r.segs.size() <= 1) {
            return Res.html(200, Pages.page("POS backend (stand-in)", "<p>The replacement backend of this machine is running.</p>"));
        }
        if ("Account".equals(a) && "API".equals(r.seg(1))) {
            return accountApi.account(r);
        }
        if ("Apps".equals(a) && "API".equals(r.seg(1))) {
            String area = r.seg(2);
            if ("Account".equals(area) || "TapTokens".equals(area)) {
                return accountApi.apps(r);
            }
            if ("Reports".equals(area)) {
                return reports.handle(r);
            }
            return shopApi.handle(r);
        }
        if ("AppView".equals(a)) {
            return pages.appView(r);
        }
        if ("tap".equals(a)) {
            return accountApi.tap(r);
        }
        if ("JSON".equalsIgnoreCase(a) || r.last().endsWith(".php")) {
            return legacy.php(r);
        }
        if ("Billing".equals(a) && "addnew".equals(r.seg(1))) {
            return legacy.billingAddnew(r);
        }
        if ("Permission".equals(a) || "CashieButton".equals(a) || "BillgCount".equals(a) || "Client".equals(a)) {
            throw new ApiError(410, 0, "This endpoint of the first API generation is retired");
        }
        throw new ApiError(404, 0, "No such endpoint: " + r.path);
    }

    // ---- sessions and shops

    /** The session of the request's Bearer token, or 401. */
    JsonObject auth(Req r) throws ApiError {
        String token = bare(r.header("Authorization"));
        JsonObject s = token == null ? null : sessionOf(token);
        if (s == null) {
            throw new ApiError(401, 401, "Session expired or invalid token");
        }
        return s;
    }

    JsonObject sessionOf(String token) {
        token = bare(token);
        if (token == null) {
            return null;
        }
        JsonElement e = store.sessions().get(token);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String bare(String token) {
        if (token == null) {
            return null;
        }
        String t = token.trim();
        while (t.regionMatches(true, 0, "Bearer", 0, 6)) {
            t = t.substring(6).trim();
        }
        return t.isEmpty() ? null : t;
    }

    JsonObject accountOf(JsonObject session) {
        return Store.findById(store.accounts(), Store.intv(session, "accountId", -1));
    }

    /** The shop named by ShopId in the path (or given), which must belong to the session's account. */
    JsonObject shopOf(JsonObject session, int shopId) throws ApiError {
        JsonObject shop = Store.findById(store.shops(), shopId);
        if (shop == null) {
            throw new ApiError(404, 0, "Shop " + shopId + " not found");
        }
        if (Store.intv(shop, "accountId", -1) != Store.intv(session, "accountId", -2)) {
            throw new ApiError(403, 0, "Shop " + shopId + " does not belong to this account");
        }
        return shop;
    }

    JsonObject shopOf(Req r, JsonObject session) throws ApiError {
        return shopOf(session, r.intParam("ShopId"));
    }

    List<JsonObject> shopsOfAccount(int accountId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : store.shops()) {
            if (Store.intv(e.getAsJsonObject(), "accountId", -1) == accountId) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    // ---- request / response / error

    static final class Req {
        String method;
        String path;
        List<String> segs = new ArrayList<>();
        /** Key/value pairs of the path after the action (ShopId/1/DeviceId/x/...). */
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        String body;
        HttpExchange ex;
        private JsonElement json;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            r.path = raw;
            String[] parts = raw.split("/", -1);
            for (int i = 1; i < parts.length; i++) {
                r.segs.add(decode(parts[i]));
            }
            int start = "Apps".equals(r.seg(0)) ? 4 : 3;
            for (int i = start; i + 1 < r.segs.size(); i += 2) {
                r.p.put(r.segs.get(i), r.segs.get(i + 1));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return r;
        }

        /** Percent-decoding of one path segment ('+' stays '+'). */
        static String decode(String s) {
            try {
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    into.put(k, v);
                } catch (Exception ignored) {
                }
            }
        }

        String seg(int i) {
            return i < segs.size() ? segs.get(i) : "";
        }

        String last() {
            for (int i = segs.size() - 1; i >= 0; i--) {
                if (!segs.get(i).isEmpty()) {
                    return segs.get(i);
                }
            }
            return "";
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String param(String k) {
            return p.get(k);
        }

        int intParam(String k) throws ApiError {
            String v = p.get(k);
            try {
                return Integer.parseInt(v.trim());
            } catch (RuntimeException e) {
                throw new ApiError(400, 0, "Bad path value " + k + "=" + v);
            }
        }

        /** The body as JSON; JsonNull when empty. */
        JsonElement json() throws ApiError {
            if (json == null) {
                String b = body == null ? "" : body.trim();
                if (b.isEmpty()) {
                    json = JsonNull.INSTANCE;
                } else {
                    try {
                        json = JsonParser.parseString(b);
                    } catch (RuntimeException e) {
                        throw new ApiError(400, 0, "Body is not JSON");
                    }
                }
            }
            return json;
        }

        JsonObject jsonObject() throws ApiError {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray jsonArray() throws ApiError {
            JsonElement e = json();
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** Form fields of the body (urlencoded), or the members of a JSON object body, plus the query. */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>(query);
            String b = body == null ? "" : body.trim();
            if (b.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(b).getAsJsonObject();
                    for (String k : o.keySet()) {
                        m.put(k, Store.str(o, k, ""));
                    }
                } catch (RuntimeException ignored) {
                }
            } else {
                parseForm(b, m);
            }
            return m;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json;charset=UTF-8", Store.GSON.toJson(e == null ? JsonNull.INSTANCE : e));
        }

        static Res ok(JsonElement e) {
            return json(200, e);
        }

        static Res html(int status, String html) {
            return new Res(status, "text/html;charset=UTF-8", html);
        }
    }

    /** An error answered as ErrorObject {errorNumber, message, errors[]}. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final int errorNumber;
        final List<String> errors = new ArrayList<>();

        ApiError(int status, int errorNumber, String message) {
            super(message);
            this.status = status;
            this.errorNumber = errorNumber;
        }

        Res toRes() {
            JsonObject o = new JsonObject();
            o.addProperty("errorNumber", errorNumber);
            o.addProperty("message", getMessage());
            JsonArray a = new JsonArray();
            for (String s : errors) {
                a.add(s);
            }
            o.add("errors", a);
            return Res.json(status, o);
        }
    }
}
