package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replacement for the app's own server (the one UrlConfig points at), on the JDK's HttpServer. It
 * serves one device on 127.0.0.1 and keeps its state in memory. Every reply is the envelope
 * {code, message, data}: code 200 with the data, or an error code with the message (in data too).
 * The money calls' RSA "param" cannot be read here (no private key): it is stored as is, and
 * those replies come from the server's own state. Settings (system properties): read at start,
 * cleaning.onShelf (true/false, default false) and cleaning.payoutSeconds (after which a
 * withdrawal counts as paid, default 600); read at each update check, cleaning.release (the version
 * offered for update, default none), cleaning.releaseNotes, cleaning.releaseForce (true/false) and
 * cleaning.releaseApk (the file offered, default a small generated package). Usage: java server.AppServer [port] (default 8990).
 */
public class AppServer {

    public static final int DEFAULT_PORT = 8990;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final boolean onShelf = Boolean.getBoolean("cleaning.onShelf");
    private final long payoutMillis = Long.getLong("cleaning.payoutSeconds", 600) * 1000;

    /** Records per path: members, app adds, logs, wallpaper and facility reports, feedback, rewards. */
    private final Map<String, List<Map<String, String>>> records = new LinkedHashMap<>();
    /** Uploaded files by name, served under /files/ (as is the release package). */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Map<String, String>> withdrawals = new ArrayList<>();
    private Map<String, String> coupon;
    private int lastId;

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("AppServer on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the records stored for a path, e.g. "/log/add". */
    public synchronized List<Map<String, String>> records(String path) {
        return new ArrayList<>(records.getOrDefault(path, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/files/".length()));
            }
            String release = System.getProperty("cleaning.release");
            if (file == null && release != null && path.equals("/files/" + releaseFile(release))) {
                String apk = System.getProperty("cleaning.releaseApk");
                file = apk != null ? Files.readAllBytes(Paths.get(apk)) : releasePackage(release);
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, file == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                    file == null ? new byte[0] : file);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();
        Map<String, Object> reply;
        try {
            readParams(exchange, body, params, uploads);
            synchronized (this) {
                reply = reply(path, params, uploads, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            }
        } catch (RuntimeException e) {
            reply = fail(400, "请求错误：" + e);
        }
        int status = (Integer) reply.get("code") == 404 ? 404 : 200;
        System.out.println("AppServer: " + exchange.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + reply.get("code"));
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> reply(String path, Map<String, String> params, Map<String, byte[]> uploads, String base) {
        switch (path) {
            case "/app/newVersion":
                return ok(update(base));
            case "/app/channel":
                return ok(object("onShelf", onShelf));
            case "/member/init":
                return memberInit(params);
            case "/app/add":
            case "/log/add":
            case "/app/wallpaper":
            case "/app/facility":
            case "/complaint/save":
                return params.isEmpty() ? fail(400, "参数为空") : ok(store(path, params));
            case "/file/upload":
                return upload(uploads, base);
            case "/red/pachV3":
            case "/red/coupon":
            case "/red/rechargePop":
            case "/red/recharge":
            case "/red/withdrawal":
                return params.get("param") == null ? fail(400, "参数错误") : money(path, params.get("param"));
            case "/red/withdrawal/list":
                return withdrawalList(params);
            default:
                return fail(404, "接口不存在：" + path);
        }
    }

    /** The release on offer (the setting as it is now), or "notNeedUpdate" when none is set. */
    private Map<String, Object> update(String base) {
        String release = System.getProperty("cleaning.release");
        if (release == null) {
            return object("isNeedUpdate", "notNeedUpdate", "isForceUpdate", "notForceUpdate");
        }
        return object("isNeedUpdate", "needUpdate",
                "isForceUpdate", Boolean.getBoolean("cleaning.releaseForce") ? "forceUpdate" : "notForceUpdate",
                "lastAppVersion", release,
                "updateContent", System.getProperty("cleaning.releaseNotes", "版本" + release + "已发布"),
                "downloadUrl", base + "files/" + releaseFile(release));
    }

    private static String releaseFile(String release) {
        return "cleaning-" + release + ".apk";
    }

    /** Registers the device by its uniqueId, or answers the member already registered. */
    private Map<String, Object> memberInit(Map<String, String> params) {
        String uniqueId = params.get("uniqueId");
        if (uniqueId == null) {
            return fail(400, "缺少uniqueId");
        }
        for (Map<String, String> member : records("/member/init")) {
            if (uniqueId.equals(member.get("uniqueId"))) {
                return ok(member);
            }
        }
        return ok(store("/member/init", params));
    }

    private Map<String, String> store(String path, Map<String, String> params) {
        Map<String, String> record = new LinkedHashMap<>(params);
        record.put("id", String.valueOf(++lastId));
        record.put("createTime", now(System.currentTimeMillis()));
        records.computeIfAbsent(path, key -> new ArrayList<>()).add(record);
        return record;
    }

    private Map<String, Object> upload(Map<String, byte[]> uploads, String base) {
        if (uploads.isEmpty()) {
            return fail(400, "没有上传文件");
        }
        String url = null;
        for (Map.Entry<String, byte[]> upload : uploads.entrySet()) {
            String name = (++lastId) + "-" + upload.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, upload.getValue());
            url = url == null ? base + "files/" + name : url;
        }
        return ok(object("urlFullPath", url));
    }

    /** The money calls, answered from the server's state; param is kept with what it caused. */
    private Map<String, Object> money(String path, String param) {
        long now = System.currentTimeMillis();
        if (coupon != null && now > Long.parseLong(coupon.get("expires"))) {
            coupon = null;
        }
        switch (path) {
            case "/red/pachV3":
                // A draw: a withdrawal chance while there is none, otherwise cash.
                Map<String, String> reward = reward(path, param, coupon == null ? "coupon" : "redpach",
                        coupon == null ? amount(30, 100) : amount(1, 30));
                if (coupon == null) {
                    coupon = new LinkedHashMap<>();
                    coupon.put("id", reward.get("id"));
                    coupon.put("uniqueId", lastMember());
                    coupon.put("amount", reward.get("amount"));
                    coupon.put("expires", String.valueOf(now + 24 * 3600 * 1000L));
                    coupon.put("expirationTime", now(now + 24 * 3600 * 1000L));
                }
                return ok(object("type", reward.get("type"), "amount", reward.get("amount")));
            case "/red/coupon":
                return ok(coupon);
            case "/red/withdrawal":
                if (coupon == null) {
                    return fail(400, "暂无可提现的机会");
                }
                Map<String, String> withdrawal = new LinkedHashMap<>();
                withdrawal.put("id", String.valueOf(++lastId));
                withdrawal.put("couponId", coupon.get("id"));
                withdrawal.put("amount", coupon.get("amount"));
                withdrawal.put("time", String.valueOf(now));
                withdrawal.put("timeStr", now(now));
                withdrawal.put("param", param);
                withdrawals.add(withdrawal);
                coupon = null;
                return ok(object("id", withdrawal.get("id"), "amount", withdrawal.get("amount"), "status", "init"));
            default:
                // Rewards whose amount the client chose and encrypted: kept, amount unknown.
                return ok(object("id", reward(path, param, "redpack_v2", null).get("id")));
        }
    }

    private Map<String, String> reward(String path, String param, String type, String amount) {
        Map<String, String> reward = new LinkedHashMap<>();
        reward.put("type", type);
        reward.put("amount", amount);
        reward.put("param", param);
        return store(path, reward);
    }

    /** One page of withdrawals, newest first; each is "init" until payoutSeconds have passed. */
    private Map<String, Object> withdrawalList(Map<String, String> params) {
        if (params.get("uniqueId") == null) {
            return fail(400, "缺少uniqueId");
        }
        int pageNo = Math.max(1, Integer.parseInt(params.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(params.getOrDefault("pageSize", "10")));
        long now = System.currentTimeMillis();
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = withdrawals.size() - 1, index = 0; i >= 0; i--, index++) {
            Map<String, String> withdrawal = withdrawals.get(i);
            sum = sum.add(new BigDecimal(withdrawal.get("amount")));
            if (index >= (pageNo - 1) * pageSize && index < pageNo * pageSize) {
                boolean paid = now - Long.parseLong(withdrawal.get("time")) >= payoutMillis;
                page.add(object("id", withdrawal.get("id"), "amount", withdrawal.get("amount"),
                        "timeStr", withdrawal.get("timeStr"), "status", paid ? "success" : "init"));
            }
        }
        return ok(object("sumAmount", sum.setScale(2).toPlainString(),
                "list", object("records", page, "total", withdrawals.size(), "pageNo", pageNo, "pageSize", pageSize)));
    }

    private String lastMember() {
        List<Map<String, String>> members = records.get("/member/init");
        return members == null ? null : members.get(members.size() - 1).get("uniqueId");
    }

    /** A random amount between min and max fen, as yuan text ("0.35"). */
    private String amount(int minFen, int maxFen) {
        return BigDecimal.valueOf(minFen + random.nextInt(maxFen - minFen + 1), 2).toPlainString();
    }

    private byte[] releasePackage(String release) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("cleaning " + release + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static Map<String, Object> ok(Object data) {
        return object("code", 200, "message", "success", "data", data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return object("code", code, "message", message, "data", message);
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Query params, then the body's: a JSON object, a form, or multipart fields and files. */
    private void readParams(HttpExchange exchange, byte[] body, Map<String, String> params, Map<String, byte[]> uploads)
            throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            // ISO-8859-1 maps bytes to chars one to one, so file contents survive the split.
            String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String filename = attribute(head, "filename");
                if (filename != null) {
                    uploads.put(filename, content);
                } else if (attribute(head, "name") != null) {
                    params.put(attribute(head, "name"), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String attribute(String head, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
