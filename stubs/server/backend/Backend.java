/*
 * Stand-in for the app's backend service (all the api.* host names are this one service): a small HTTP
 * server on 127.0.0.1 for the tests and the start. The app posts
 * {"param":{METHOD:{...}},"info":{"userid","random"}} to /app and gets
 * {"status":1,"msg":"","data":{METHOD:{"state":int,"msg":String,"data":...}}}. State is kept in memory;
 * the starting data (config, guide pages, catalogue...) is the plain file backend-data.json beside this
 * file, GET /img/NAME.png serves a plain one-colour placeholder picture and the path of get_update's
 * download_url serves placeholder bytes as the app package.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class Backend {

    /** A refused call: a short reply with this state and message and no data. */
    public static final class Fail extends RuntimeException {
        final int state;

        Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    interface Method {
        /** p is the METHOD's request object; user is the caller named by a valid info block, or null. */
        Object call(JsonObject p, User user);
    }

    static final class User {
        int userid;
        String phone;
        String password;
        String random;
        String nickname;
        // Shared by the areas: profile, inviter (0 = none), wallet (balance, gold, points), levels (member 1-4,
        // operator 5+, end times in s), the bound Alipay account ("" when none), when the user registered (s).
        String avatar = "";
        int inviter;
        BigDecimal money = BigDecimal.ZERO;
        int gold;
        int point;
        int groupid = 1;
        long groupidEndTime;
        int operatorGroupid;
        long operatorGroupidEndTime;
        String alipay = "";
        String realName = "";
        long regdate;
    }

    private final Gson gson = new Gson();
    private final Random rnd = new Random();
    private final HttpServer server;
    final JsonObject data;
    private final Map<String, Method> methods = new HashMap<>();
    private final Set<String> loginOnly = new HashSet<>();
    final Map<Integer, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> shownMarks = new HashSet<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private Backend() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/backend/backend-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app", ex -> {
            try {
                app(ex);
            } catch (RuntimeException e) {
                // A fault of the stand-in itself: say so, and answer 500 rather than drop the connection.
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
                ex.close();
            }
        });
        server.createContext("/img/", this::image);
        // The package get_update names (placeholder bytes, not an installable package).
        server.createContext(HttpUrl.parse(str(data.getAsJsonObject("get_update"), "download_url")).encodedPath(),
                ex -> send(ex, "application/vnd.android.package-archive", "app package of the backend stand-in".getBytes(StandardCharsets.UTF_8)));
        server.start();

        on("start_picture", (p, u) -> data.get("start_picture"));
        on("open_picture", (p, u) -> data.get("open_picture"));
        on("config_list", (p, u) -> data.get("config_list"));
        on("get_update", (p, u) -> data.get("get_update"));
        on("alert_info", (p, u) -> {
            // Each markid (the device) is shown the popup once.
            JsonObject popup = data.getAsJsonObject("alert_info").deepCopy();
            popup.addProperty("is_show", shownMarks.add(str(p, "markid")) ? 1 : 0);
            return popup;
        });
        Accounts.register(this);
        Catalogue.register(this);
        Goods.register(this);
        Store.register(this);
        Money.register(this);
        Team.register(this);
        Misc.register(this);
    }

    public static Backend start() throws IOException {
        return new Backend();
    }

    public void stop() {
        server.stop(0);
    }

    /** A client that sends every request, whatever its scheme, host and port, to this server. */
    public OkHttpClient client() {
        int port = server.getAddress().getPort();
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            HttpUrl url = r.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(r.newBuilder().url(url).build());
        }).build();
    }

    /** The METHOD keys received, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** A registered user, as do_register makes one; returns its userid. */
    public synchronized int addUser(String phone, String password) {
        User u = new User();
        u.userid = 100000 + users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.random = newToken();
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.regdate = System.currentTimeMillis() / 1000;
        users.put(u.userid, u);
        return u.userid;
    }

    /** The session token of a user (what a login hands the app). */
    public String token(int userid) {
        return users.get(userid).random;
    }

    /** The last SMS code sent to this phone (what the user reads on the phone). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sets a user's wallet balance (e.g. "100.00"), as earnings credited to it would. */
    public synchronized void setMoney(int userid, String money) {
        users.get(userid).money = new BigDecimal(money);
    }

    /** Sets the app version get_update announces, as a new release would. */
    public synchronized void setAppVersion(String version) {
        data.getAsJsonObject("get_update").addProperty("app_version", version);
    }

    public synchronized String money(int userid) {
        return users.get(userid).money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Runs METHOD as that user (0: nobody) the way a request would, for tests that set up or read
     * the stand-in's state; returns its data, or throws Fail as a refusal.
     */
    public synchronized JsonElement call(String method, int userid, JsonObject p) {
        Object out = methods.get(method).call(p, users.get(userid));
        return out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out);
    }

    void on(String method, Method m) {
        methods.put(method, m);
    }

    Method method(String name) {
        return methods.get(name);
    }

    /** Whether some area has registered this method. */
    boolean has(String method) {
        return methods.containsKey(method);
    }

    /** A web page (GET) at path, such as a sign-in callback a browser opens: query parameters in, HTML out. */
    void page(String path, java.util.function.Function<Map<String, String>, String> html) {
        server.createContext(path, ex -> {
            Map<String, String> query = new HashMap<>();
            HttpUrl url = HttpUrl.parse("http://127.0.0.1" + ex.getRequestURI());
            for (String name : url.queryParameterNames()) {
                query.put(name, url.queryParameter(name));
            }
            String out;
            synchronized (this) {
                out = html.apply(query);
            }
            send(ex, "text/html; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A method that needs a valid info block; otherwise it answers state -2. */
    void onUser(String method, Method m) {
        loginOnly.add(method);
        methods.put(method, m);
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    /** The page-th page (from 1; 0 means 1) of num items (0 means 10). */
    static JsonArray page(List<JsonElement> all, int page, int num) {
        int size = num > 0 ? num : 10;
        int from = (Math.max(page, 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    String newToken() {
        return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
    }

    private User caller(JsonObject info) {
        if (info == null) {
            return null;
        }
        User u = users.get(num(info, "userid"));
        return u != null && u.random.equals(str(info, "random")) ? u : null;
    }

    private void app(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String name = req.getAsJsonObject("param").keySet().iterator().next();
        JsonObject p = req.getAsJsonObject("param").getAsJsonObject(name);
        calls.add(name);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("msg", "");
        JsonObject result = new JsonObject();
        Method m = methods.get(name);
        synchronized (this) {
            User user = caller(req.getAsJsonObject("info"));
            try {
                if (m == null) {
                    throw new Fail(0, "未知的方法");
                }
                if (loginOnly.contains(name) && user == null) {
                    throw new Fail(-2, "授权验证失败");
                }
                Object out = m.call(p, user);
                result.addProperty("state", 1);
                result.addProperty("msg", "成功");
                result.add("data", out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out));
                // Success replies carry this note so that they are never shorter than the
                // length the app's callbacks require before they parse a reply.
                reply.addProperty("note", "reply of the local backend stand-in, sent with every successful call");
            } catch (Fail f) {
                result.addProperty("state", f.state);
                result.addProperty("msg", f.getMessage());
            }
        }
        JsonObject d = new JsonObject();
        d.add(name, result);
        reply.add("data", d);
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath();
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
