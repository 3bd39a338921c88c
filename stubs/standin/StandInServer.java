/*
 * Stand-in for the program's outside servers: the login server, the pay centre (billing: a payment
 * stays unpaid), the card-key licence and bind servers (licence: always refused), announcements,
 * the e-mail code and account servers, the update check and its APK, WeChat's QR sign-in (a session,
 * then the code once the QR's confirm address is opened, as a phone would), the AMap web weather API, the
 * lyric servers (Netease, Kugou, Kunyuan shapes), the Deepal-club wallpaper API and the web
 * wallpaper page. One JDK-only HTTP server on 127.0.0.1; HttpConfigs.url routes every address to
 * it as /<original host>/<path> (a port in the host becomes _port). It answers from the files in
 * stubs/standin/data and from what it was sent before (tokens, orders, accounts, mails).
 * Plain sockets rather than com.sun.net.httpserver: the program sends raw UTF-8 in its request
 * lines (mail text, lyric titles), which real servers take and the JDK server refuses.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StandInServer {

    public static final String SERVER_PROPERTY = "meta.server";
    public static final String DATA_PROPERTY = "standin.data";

    private static String base;

    private final Path data;
    private final Map<String, Object> login, pay, notices, update, weather, wallpaper, accountsData;
    private final List<Map<String, Object>> lyrics = new ArrayList<>();
    private final Map<String, Map<String, Object>> scenes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> mails = new ConcurrentHashMap<>();
    private final Map<String, Boolean> vids = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> qrSessions = new ConcurrentHashMap<>();
    private final AtomicInteger nextUser = new AtomicInteger(20001);

    /** Starts the server once a JVM on a free port of 127.0.0.1, sets meta.server and returns its URL. */
    public static synchronized String start() {
        if (base == null) {
            // Each Robolectric sandbox loads this class anew; one server serves them all (the
            // first one's, whose threads outlive its sandbox), so all tests see the same state.
            String running = System.getProperty(SERVER_PROPERTY);
            base = running != null && running.startsWith("http://127.0.0.1:") ? running : open(0);
            System.setProperty(SERVER_PROPERTY, base);
        }
        return base;
    }

    /** java stubs/standin/StandInServer.java [port] [data folder] */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 1) {
            System.setProperty(DATA_PROPERTY, args[1]);
        }
        base = open(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.setProperty(SERVER_PROPERTY, base);
        System.out.println("meta.server=" + base);
        // the server's threads are daemons (tests end without stopping it): keep this one
        Thread.currentThread().join();
    }

    private static String open(int port) {
        try {
            StandInServer standIn = new StandInServer(dataDir());
            ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            ExecutorService workers = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in");
                t.setDaemon(true);
                return t;
            });
            workers.execute(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        workers.execute(() -> standIn.serve(socket));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            return "http://127.0.0.1:" + server.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path dataDir() {
        String given = System.getProperty(DATA_PROPERTY);
        if (given != null) {
            return Paths.get(given);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/standin/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/standin/data not found; set -D" + DATA_PROPERTY);
    }

    @SuppressWarnings("unchecked")
    private StandInServer(Path data) throws IOException {
        this.data = data;
        login = readJson("login.json");
        pay = readJson("pay.json");
        notices = readJson("notice.json");
        update = readJson("update.json");
        weather = readJson("weather.json");
        wallpaper = readJson("wallpaper.json");
        accountsData = readJson("accounts.json");
        for (Object user : (List<Object>) login.get("users")) {
            Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) user);
            users.put(String.valueOf(u.get("code")), u);
            tokens.put(String.valueOf(u.get("token")), u);
        }
        for (Object account : (List<Object>) accountsData.get("accounts")) {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) account);
            accounts.put(String.valueOf(a.get("user")), a);
        }
        try (Stream<Path> files = Files.list(data.resolve("lyrics"))) {
            files.filter(p -> p.toString().endsWith(".lrc")).sorted().forEach(p -> lyrics.add(readLrc(p)));
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static class Request {
        Map<String, String> headers = new LinkedHashMap<>();
        String method;
        String range;
        String host;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Object> json;
        int status = 200;
        String type = "application/json; charset=utf-8";

        String p(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.get(name) != null) {
                Object o = json.get(name);
                v = o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
            }
            return v == null ? "" : v;
        }

        /** An address on this server under the given host, as the stand-in hands out its own files. */
        String own(String host, String path) {
            return "http://" + headers.get("host") + "/" + host + "/" + path;
        }
    }

    /** One request per connection: read it, answer it, close. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Request r = new Request();
            r.method = line[0];
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    r.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
                }
            }
            byte[] body = in.readNBytes(Integer.parseInt(r.headers.getOrDefault("content-length", "0")));
            String target = line[1];
            int question = target.indexOf('?');
            String raw = question < 0 ? target : target.substring(0, question);
            int slash = raw.indexOf('/', 1);
            r.host = decode(slash < 0 ? raw.substring(1) : raw.substring(1, slash));
            r.path = slash < 0 ? "/" : decode(raw.substring(slash)).replaceAll("/{2,}", "/");
            readParams(question < 0 ? null : target.substring(question + 1), r.params);
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.json = asMap(Json.parse(text));
                } else {
                    readParams(text, r.params);
                }
            }
            try {
                Object answer = route(r);
                if (answer == null) {
                    send(out, r, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (answer instanceof Path) {
                    Path file = (Path) answer;
                    byte[] bytes = Files.readAllBytes(file);
                    Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(r.headers.getOrDefault("range", ""));
                    if (range.lookingAt() && Integer.parseInt(range.group(1)) < bytes.length) {
                        // a download resumed from the given byte
                        int from = Integer.parseInt(range.group(1));
                        r.range = "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length;
                        bytes = java.util.Arrays.copyOfRange(bytes, from, bytes.length);
                    }
                    send(out, r, r.range == null ? 200 : 206, contentType(file), bytes);
                } else {
                    String text = answer instanceof String ? (String) answer : Json.write(answer);
                    send(out, r, r.status, r.type, text.getBytes(StandardCharsets.UTF_8));
                }
            } catch (RuntimeException e) {
                send(out, r, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException ignored) {
            // the client went away or sent no HTTP
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private Object route(Request r) throws IOException {
        switch (r.host) {
            case "login.example":
                return login(r);
            case "open.weixin.qq.com":
            case "long.open.weixin.qq.com":
                return wechatQr(r);
            case "www.paycenter.example":
                return payCentre(r);
            case "license.example_9999":
                return licence(r);
            case "bind.example_8562":
                return map("code", 0, "msg", encode("解绑失败，账号未绑定或密码错误"));
            case "notice.example":
                return notice(r);
            case "mail.example":
                return mail(r);
            case "user.example":
                return account(r);
            case "app.updates.example_8562":
                return update(r);
            case "restapi.amap.com":
                return weather(r);
            case "app.deepal-club.example":
            case "wallpaper.deepal-club.example":
                return deepal(r);
            case "wallpaper-server.example_9516":
                return "/".equals(r.path) ? webWallpapers(r) : file(r);
            default:
                Object lyric = lyric(r);
                return lyric != null ? lyric : file(r);
        }
    }

    /** A file of data/files/<host>/<path>, if there is one. */
    private Object file(Request r) {
        Path root = data.resolve("files").normalize();
        Path file = root.resolve(r.host + r.path).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? file : null;
    }

    // ---------------------------------------------------------------- login (WeChat sign-in)

    @SuppressWarnings("unchecked")
    private Object login(Request r) throws IOException {
        switch (r.p("a")) {
            case "getAuthParams": {
                String scene = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String appId = String.valueOf(login.get("appId"));
                scenes.put(scene, new LinkedHashMap<>());
                return map("code", 1, "msg", "success", "data", map(
                        "scene_id", scene,
                        "login_url", r.own("login.example", "index.php?m=api&c=v1.AppLogin&a=qrconnect&scene_id=" + scene),
                        "auth_params", map("appId", appId, "timeStamp", time, "nonceStr", nonce,
                                "signature", sha1(appId + "&" + nonce + "&" + time + "&" + scene),
                                "schemeData", scene, "scope", login.get("scope"))));
            }
            case "authCallback": {
                String code = r.p("code");
                if (code.isEmpty() || scenes.remove(r.p("scene_id")) == null) {
                    return map("code", 0, "msg", "登录失败，二维码已失效", "data", null);
                }
                Map<String, Object> user = users.computeIfAbsent(code, c -> {
                    int id = nextUser.getAndIncrement();
                    return new LinkedHashMap<>(map("code", c, "user_id", String.valueOf(id), "username", "wx" + id,
                            "level_name", "普通用户", "nickname", "微信用户" + id, "head_pic", "static/head.png",
                            "sviptime", 0, "viptime", 0, "level", 1));
                });
                String token = UUID.randomUUID().toString().replace("-", "");
                user.put("token", token);
                tokens.put(token, user);
                return map("code", 1, "msg", "登录成功", "data", userData(r, user));
            }
            case "getUserInfo": {
                Map<String, Object> user = tokens.get(r.p("token"));
                return user == null ? map("code", 0, "msg", "登录已失效，请重新登录", "data", null)
                        : map("code", 1, "msg", "获取成功", "data", userData(r, user));
            }
            case "logout":
                return tokens.remove(r.p("token")) == null ? map("code", 0, "msg", "登录已失效")
                        : map("code", 1, "msg", "退出登录成功");
            case "qrconnect":
                return scenes.containsKey(r.p("scene_id")) ? map("code", 1, "msg", "等待扫码") : map("code", 0, "msg", "二维码已失效");
            default:
                return file(r);
        }
    }

    private Map<String, Object> userData(Request r, Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("code");
        out.put("head_pic", r.own("login.example", String.valueOf(user.get("head_pic"))));
        return out;
    }

    // ---------------------------------------------------------------- WeChat QR sign-in

    /**
     * qrconnect opens a session for the app's appId and gives its uuid and the text of its QR code
     * (this server's confirm address); opening that address stands for scanning and confirming on a
     * phone (an optional code= picks the user). The long poll answers 408 waiting, 404 scanned,
     * 405 with wx_code once confirmed, 402 when the session is over five minutes old.
     */
    private Object wechatQr(Request r) {
        switch (r.path) {
            case "/connect/sdk/qrconnect": {
                if (!r.p("appid").equals(String.valueOf(login.get("appId"))) || r.p("signature").isEmpty()) {
                    return map("errcode", -1, "errmsg", "invalid appid or signature");
                }
                String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                qrSessions.put(uuid, new LinkedHashMap<>(map("state", 408, "time", System.currentTimeMillis())));
                return map("errcode", 0, "errmsg", "ok", "uuid", uuid, "appname", "Meta",
                        "qrcode", map("qrcodeurl", r.own("open.weixin.qq.com", "connect/confirm?uuid=" + uuid)));
            }
            case "/connect/confirm": {
                Map<String, Object> session = qrSessions.get(r.p("uuid"));
                if (session == null) {
                    return map("errcode", 1, "errmsg", "二维码已失效");
                }
                String code = r.p("code");
                session.put("code", code.isEmpty() ? "wxcode-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) : code);
                session.put("state", 404);
                return map("errcode", 0, "errmsg", "已确认登录");
            }
            case "/connect/l/qrconnect": {
                Map<String, Object> session = qrSessions.get(r.p("uuid"));
                if (session == null || System.currentTimeMillis() - (Long) session.get("time") > 5 * 60 * 1000L) {
                    return map("wx_errcode", 402, "wx_code", "");
                }
                int state = (Integer) session.get("state");
                if (state == 404 && !"404".equals(r.p("last"))) {
                    return map("wx_errcode", 404, "wx_code", "");
                }
                if (state == 404) {
                    qrSessions.remove(r.p("uuid"));
                    return map("wx_errcode", 405, "wx_code", session.get("code"));
                }
                return map("wx_errcode", 408, "wx_code", "");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- pay centre (billing: unpaid)

    @SuppressWarnings("unchecked")
    private Object payCentre(Request r) {
        List<Object> packages = (List<Object>) pay.get("packages");
        switch (r.p("a")) {
            case "get_vip_packages":
                return map("code", 1, "msg", "获取成功", "data", packages);
            case "pay": {
                if (!tokens.containsKey(r.p("token"))) {
                    return map("code", 0, "msg", "请先登录", "data", null);
                }
                for (Object o : packages) {
                    Map<String, Object> p = (Map<String, Object>) o;
                    if (r.p("type_id").equals(String.valueOf(((Number) p.get("type_id")).intValue()))) {
                        if (!r.p("total_amount").equals(p.get("price"))) {
                            return map("code", 0, "msg", "订单金额错误", "data", null);
                        }
                        String trade = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                                + (orders.size() + 1000);
                        orders.put(trade, map("type_id", p.get("type_id"), "token", r.p("token"), "status", 1));
                        return map("code", 1, "msg", "下单成功", "data", map("out_trade_no", trade,
                                "qrcode_url", "https://qr.alipay.example/" + trade));
                    }
                }
                return map("code", 0, "msg", "套餐不存在", "data", null);
            }
            case "alipay_check_status": {
                // a stand-in takes no money: every order it knows stays waiting for payment (1)
                Map<String, Object> order = orders.get(r.p("out_trade_no"));
                return order == null ? map("code", 0, "msg", "订单不存在", "data", map("status", 0))
                        : map("code", 1, "msg", "等待支付", "data", map("status", order.get("status")));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- licence (always refused)

    private Object licence(Request r) {
        String kami = r.p("kami");
        switch (r.p("type")) {
            case "kami_login":
                return kami.isEmpty() ? map("code", "11", "msg", "卡密不能为空", "vip_time", "")
                        : map("code", "12", "msg", "卡密不存在或已被使用", "vip_time", "");
            case "imei_relieve":
                return map("code", "13", "msg", "该卡密未绑定本机，无法解绑");
            default:
                return map("code", "0", "msg", "未知请求");
        }
    }

    // ---------------------------------------------------------------- announcement, mail, accounts

    private Object notice(Request r) {
        Object text = notices.get(r.p("appid"));
        return text == null ? map("code", "0", "msg", "暂无公告") : map("code", "3", "msg", text);
    }

    /** Sends (remembers) a mail to the address; the answer is plain text as the code reads it. */
    private Object mail(Request r) {
        r.type = "text/plain; charset=utf-8";
        String address = r.p("adress");
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || r.p("content").isEmpty()) {
            return "发送失败";
        }
        mails.put(address, r.p("content"));
        return "发送成功";
    }

    /** Register and find-back; msg comes URL-encoded, as the code decodes it. */
    private Object account(Request r) {
        String user = r.p("user");
        String pass = r.p("pass");
        if (user.isEmpty() || pass.isEmpty()) {
            return map("code", 0, "msg", encode("账号或密码不能为空"));
        }
        if ("register".equals(r.p("type"))) {
            if (accounts.containsKey(user)) {
                return map("code", 0, "msg", encode("账号已存在"));
            }
            // the app registers without a mailed code (RegisterActivity hides it) and mails the
            // account details afterwards, so the address is not required to have had a mail
            accounts.put(user, map("user", user, "pass", pass, "qq", r.p("qq"), "name", r.p("name"), "imei", r.p("imei")));
            return map("code", 1, "msg", encode("注册成功！"));
        }
        if ("findpass".equals(r.p("type"))) {
            Map<String, Object> account = accounts.get(user);
            if (account == null || !r.p("qq").equals(account.get("qq"))) {
                return map("code", 0, "msg", encode("账号或邮箱错误"));
            }
            account.put("pass", pass);
            return map("code", 1, "msg", encode("修改成功"));
        }
        return null;
    }

    // ---------------------------------------------------------------- update check and APK

    private Object update(Request r) throws IOException {
        if (r.path.startsWith("/api/version")) {
            long latest = ((Number) update.get("versionCode")).longValue();
            long have = r.p("versionCode").matches("\\d+") ? Long.parseLong(r.p("versionCode")) : 0;
            return map("code", have < latest ? 1 : 0, "msg", have < latest ? "发现新版本" : "已是最新版本",
                    "data", map("version", update.get("version"), "versionCode", latest,
                            "updatelog", update.get("updatelog"),
                            "apkurl", r.own("app.updates.example_8562", "apk/" + update.get("apk"))));
        }
        if (r.path.equals("/apk/" + update.get("apk"))) {
            return apkFile();
        }
        return file(r);
    }

    private Path apkFile() {
        return data.resolve("files/app.updates.example_8562/apk/" + update.get("apk"));
    }

    // ---------------------------------------------------------------- AMap web weather

    @SuppressWarnings("unchecked")
    private Object weather(Request r) {
        if (!r.path.equals("/v3/weather/weatherInfo")) {
            return null;
        }
        if (r.p("key").isEmpty()) {
            return map("status", "0", "info", "INVALID_USER_KEY", "infocode", "10001");
        }
        Map<String, Object> city = (Map<String, Object>) weather.get(r.p("city"));
        if (city == null) {
            return map("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
        }
        String report = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> answer = map("status", "1", "count", "1", "info", "OK", "infocode", "10000");
        if ("all".equals(r.p("extensions"))) {
            List<Object> casts = new ArrayList<>();
            LocalDate day = LocalDate.now();
            for (Object c : (List<Object>) city.get("casts")) {
                Map<String, Object> cast = map("date", day.toString(), "week", String.valueOf(day.getDayOfWeek().getValue()));
                cast.putAll((Map<String, Object>) c);
                casts.add(cast);
                day = day.plusDays(1);
            }
            answer.put("forecasts", List.of(map("city", city.get("city"), "adcode", r.p("city"),
                    "province", city.get("province"), "reporttime", report, "casts", casts)));
        } else {
            Map<String, Object> live = map("province", city.get("province"), "city", city.get("city"), "adcode", r.p("city"));
            live.putAll((Map<String, Object>) city.get("live"));
            live.put("reporttime", report);
            answer.put("lives", List.of(live));
        }
        return answer;
    }

    // ---------------------------------------------------------------- lyrics

    private Map<String, Object> readLrc(Path file) {
        try {
            String text = Files.readString(file);
            Map<String, Object> song = map("id", 0, "lrc", text);
            Matcher tag = Pattern.compile("^\\[(ti|ar|al|length):([^\\]]*)\\]", Pattern.MULTILINE).matcher(text);
            while (tag.find()) {
                song.put(tag.group(1), tag.group(2).trim());
            }
            String[] length = String.valueOf(song.getOrDefault("length", "0:0")).split(":");
            song.put("duration", (Long.parseLong(length[0].trim()) * 60 + Long.parseLong(length[1].trim())) * 1000);
            song.put("id", 186000 + lyrics.size() + 1);
            song.put("hash", sha1(file.getFileName().toString()).substring(0, 32).toUpperCase());
            return song;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Songs whose title the keyword holds (or that hold it); an "artist-title" keyword works too. */
    private List<Map<String, Object>> findSongs(String keyword, String artist) {
        String k = keyword.trim().toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> song : lyrics) {
            String title = String.valueOf(song.get("ti")).toLowerCase();
            String ar = String.valueOf(song.get("ar")).toLowerCase();
            boolean titleMatch = !k.isEmpty() && (k.contains(title) || title.contains(k));
            if (titleMatch && (artist.isEmpty() || ar.contains(artist.toLowerCase()) || artist.toLowerCase().contains(ar))) {
                found.add(song);
            }
        }
        return found;
    }

    private Map<String, Object> song(String key, String value) {
        for (Map<String, Object> song : lyrics) {
            if (String.valueOf(song.get(key)).equals(value)) {
                return song;
            }
        }
        return null;
    }

    private Object lyric(Request r) {
        String path = r.path;
        if (path.startsWith("/api/search/get")) {
            List<Object> songs = new ArrayList<>();
            for (Map<String, Object> s : findSongs(r.p("s"), "")) {
                songs.add(map("id", s.get("id"), "name", s.get("ti"), "artists", List.of(map("name", s.get("ar"))),
                        "album", map("name", s.getOrDefault("al", "")), "duration", s.get("duration")));
            }
            return map("code", 200, "result", songs.isEmpty() ? map("songCount", 0) : map("songs", songs, "songCount", songs.size()));
        }
        if (path.startsWith("/api/song/media") || path.startsWith("/api/song/lyric")) {
            Map<String, Object> s = song("id", r.p("id"));
            if (path.startsWith("/api/song/media")) {
                return s == null ? map("code", 200, "nolyric", true) : map("code", 200, "lyric", s.get("lrc"));
            }
            return s == null ? map("code", 200, "nolyric", true)
                    : map("code", 200, "lrc", map("version", 1, "lyric", s.get("lrc")));
        }
        if (path.startsWith("/song_search_v2")) {
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> s : findSongs(r.p("keyword"), "")) {
                lists.add(map("id", s.get("id"), "hash", s.get("hash"), "name", s.get("ti"),
                        "artists", List.of(map("name", s.get("ar"))), "duration", s.get("duration")));
            }
            return map("status", 1, "error_code", 0, "data", map("total", lists.size(), "lists", lists));
        }
        if (path.startsWith("/search") && (r.params.containsKey("keyword") || r.params.containsKey("hash"))) {
            List<Object> candidates = new ArrayList<>();
            Map<String, Object> byHash = song("hash", r.p("hash"));
            List<Map<String, Object>> songs = byHash != null ? List.of(byHash) : findSongs(r.p("keyword"), "");
            String length = r.p("duration").isEmpty() ? r.p("timelength") : r.p("duration");
            for (Map<String, Object> s : songs) {
                // a length given (ms) keeps the songs within 3 s of it
                if (length.matches("\\d+") && Long.parseLong(length) > 0
                        && Math.abs(Long.parseLong(length) - ((Number) s.get("duration")).longValue()) > 3000) {
                    continue;
                }
                candidates.add(map("id", String.valueOf(s.get("id")), "accesskey", sha1("key" + s.get("id")).substring(0, 32).toUpperCase(),
                        "song", s.get("ti"), "singer", s.get("ar"), "duration", s.get("duration")));
            }
            return map("status", 200, "info", "OK", "candidates", candidates);
        }
        if (path.startsWith("/download") && r.params.containsKey("id")) {
            Map<String, Object> s = song("id", r.p("id"));
            String key = r.p("accessKey").isEmpty() ? r.p("accesskey") : r.p("accessKey");
            if (s == null || !sha1("key" + s.get("id")).substring(0, 32).equalsIgnoreCase(key)) {
                return map("status", 404, "info", "no lyric", "content", "");
            }
            // the stand-in keeps plain LRC: it answers fmt=lrc; a KRC request gets the same plain text
            String content = Base64.getEncoder().encodeToString(String.valueOf(s.get("lrc")).getBytes(StandardCharsets.UTF_8));
            return map("status", 200, "info", "OK", "fmt", "lrc", "charset", "utf8", "content", content);
        }
        if (path.endsWith("/lrc") && r.params.containsKey("title")) {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> s : findSongs(r.p("title"), r.p("artist"))) {
                found.add(map("title", s.get("ti"), "artist", s.get("ar"), "lrc", kunyuan(String.valueOf(s.get("lrc")))));
            }
            return found.isEmpty() ? map("code", 404, "msg", "未找到歌词", "data", found) : map("code", 200, "msg", "ok", "data", found);
        }
        return null;
    }

    /** "[01:02.25]Hi" as "[01:02:2500,0]Hi": the Kunyuan time has tenths of a millisecond. */
    private static String kunyuan(String lrc) {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("^\\[(\\d+):(\\d+)\\.(\\d+)\\](.*)$", Pattern.MULTILINE).matcher(lrc);
        while (m.find()) {
            String fraction = (m.group(3) + "000").substring(0, 3);
            out.append('[').append(m.group(1)).append(':').append(m.group(2)).append(':')
                    .append(Integer.parseInt(fraction) * 10).append(",0]").append(m.group(4)).append('\n');
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- Deepal-club wallpapers

    @SuppressWarnings("unchecked")
    private Object deepal(Request r) {
        String host = r.host;
        switch (r.path) {
            case "/user/login":
                for (Object o : (List<Object>) wallpaper.get("accounts")) {
                    Map<String, Object> a = (Map<String, Object>) o;
                    if (r.p("account").equals(a.get("account")) && r.p("password").equals(a.get("password"))) {
                        if (!r.p("vid").isEmpty()) {
                            vids.put(r.p("vid"), true);
                        }
                        return deepalAnswer(true, "0", "", map("session", UUID.randomUUID().toString()));
                    }
                }
                return deepalAnswer(false, "1001", "账号或密码错误", null);
            case "/user/checkVid":
                return r.p("vid").isEmpty() ? deepalAnswer(false, "1002", "车辆未识别", null)
                        : vids.containsKey(r.p("vid")) ? deepalAnswer(true, "0", "", null)
                        : deepalAnswer(false, "1003", "车辆未登录", null);
            case "/category/list": {
                List<Object> list = new ArrayList<>();
                for (Object o : (List<Object>) wallpaper.get("categories")) {
                    Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
                    c.put("cover", r.own(host, "files/" + c.get("cover")));
                    list.add(c);
                }
                return deepalAnswer(true, "0", "", list);
            }
            case "/wallpaper/list": {
                String category = r.p("categoryId");
                String type = r.p("wallpaperType");
                String sortBy = r.p("sortBy").isEmpty() ? "createTime" : r.p("sortBy");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Object o : (List<Object>) wallpaper.get("wallpapers")) {
                    Map<String, Object> w = (Map<String, Object>) o;
                    if (String.valueOf(((Number) w.get("categoryId")).intValue()).equals(category)
                            && (type.isEmpty() || type.equals(String.valueOf(((Number) w.get("wallpaperType")).intValue())))) {
                        all.add(w);
                    }
                }
                Comparator<Map<String, Object>> order = Comparator.comparing(w -> String.valueOf(w.get(sortBy)),
                        Comparator.comparing((String s) -> s.matches("[\\d.]+") ? Double.parseDouble(s) : 0d).thenComparing(s -> s));
                all.sort("false".equals(r.p("sortDesc")) ? order : order.reversed());
                int size = r.p("pageSize").isEmpty() ? 12 : Integer.parseInt(r.p("pageSize"));
                int page = r.p("pageNum").isEmpty() ? 1 : Integer.parseInt(r.p("pageNum"));
                List<Object> records = new ArrayList<>();
                for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                    Map<String, Object> w = new LinkedHashMap<>(all.get(i));
                    w.put("wallpaperUrl", r.own(host, "files/" + w.get("wallpaperUrl")));
                    w.put("previewImgUrl", r.own(host, "files/" + w.get("previewImgUrl")));
                    w.put("uploaderAvatar", r.own(host, "files/" + w.get("uploaderAvatar")));
                    records.add(w);
                }
                return deepalAnswer(true, "0", "", map("records", records, "total", all.size(), "size", size,
                        "current", page, "pages", (all.size() + size - 1) / size));
            }
            case "/wallpaper/addDownloadCnt": {
                String url = r.p("wallpaperUrl");
                for (Object o : (List<Object>) wallpaper.get("wallpapers")) {
                    Map<String, Object> w = (Map<String, Object>) o;
                    if (!url.isEmpty() && url.endsWith("/files/" + w.get("wallpaperUrl"))) {
                        w.put("downloadCnt", ((Number) w.get("downloadCnt")).intValue() + 1);
                        return deepalAnswer(true, "0", "", null);
                    }
                }
                return deepalAnswer(false, "1004", "壁纸不存在", null);
            }
            default:
                return file(r);
        }
    }

    private static Map<String, Object> deepalAnswer(boolean success, String code, String message, Object data) {
        return map("data", data, "result_code", code, "debug_msg", message, "success", success);
    }

    /** The web wallpaper page: one link per video file the server holds. */
    private Object webWallpapers(Request r) throws IOException {
        r.type = "text/html; charset=utf-8";
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>动态壁纸</title></head><body><ul>\n");
        Path dir = data.resolve("files/wallpaper-server.example_9516/video");
        try (Stream<Path> files = Files.list(dir)) {
            files.sorted().forEach(f -> html.append("<li><a href=\"video/").append(f.getFileName())
                    .append("\">").append(f.getFileName()).append("</a></li>\n"));
        }
        return html.append("</ul></body></html>\n").toString();
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> readJson(String name) throws IOException {
        return asMap(Json.parse(Files.readString(data.resolve(name))));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static void readParams(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                into.put(decode(pair), "");
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(OutputStream out, Request r, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 206 ? " Partial Content" : status < 300 ? " OK" : status == 404 ? " Not Found" : " Error") + "\r\n"
                + "Content-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nAccept-Ranges: bytes\r\n"
                + (r.range == null ? "" : "Content-Range: " + r.range + "\r\n") + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(r.method)) {
            out.write(body);
        }
        out.flush();
    }

    /** Just enough JSON for the data files and the request bodies. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object value = j.value();
            j.space();
            if (j.i != text.length()) {
                throw new IllegalArgumentException("JSON: trailing text at " + j.i);
            }
            return value;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            space();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    m.put(key, value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') {
                    throw new IllegalArgumentException("JSON: '}' expected at " + (i - 1));
                }
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') {
                    throw new IllegalArgumentException("JSON: ']' expected at " + (i - 1));
                }
                return l;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return "null".equals(word) ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("JSON: value expected at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) {
                throw new IllegalArgumentException("JSON: '" + c + "' expected at " + (i - 1));
            }
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object v : (List<?>) o) {
                    if (!first) b.append(',');
                    first = false;
                    write(v, b);
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    switch (c) {
                        case '"': b.append("\\\""); break;
                        case '\\': b.append("\\\\"); break;
                        case '\n': b.append("\\n"); break;
                        case '\r': b.append("\\r"); break;
                        case '\t': b.append("\\t"); break;
                        default:
                            if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                            else b.append(c);
                    }
                }
                b.append('"');
            } else if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) {
                b.append(((Double) o).longValue());
            } else {
                b.append(o);
            }
        }
    }
}
