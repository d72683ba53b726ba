// Stand-in for the app's API server (the one AntiqueApi/ApiClient talk to), which cannot be had: a small working
// replacement on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 only. It answers the app's POST form calls at
// "/?mod=…&act=…&do=…" with {"code":1,"data":…}, or with another code and a message in "data" when the call is unknown,
// a parameter is missing, the sign (as RequestSigner makes it) is wrong, or the request is refused. Its data is its
// own: the antiques of antiques.json (beside this file) laid on consecutive days ending AFTER days after the server's
// today, with statuses by date, view and bid counts, login codes, user ids and bids kept in memory. It also serves
// the pictures and description images it names, as small plain JPEGs it draws (/img/<aid>-<n>.jpg, /img/<aid>-d<n>.jpg).
// Run alone: ApiServer PORT [VERSION] (version for getversioncode, default 4). In tests: ApiServer.start(0, 4).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    static final String SALT = "SIGN_SALT_PLACEHOLDER";
    static final String SEED = "stubs/apiserver/antiques.json";
    /** How many antiques lie after today; the rest of the seed lies before it. */
    static final int AFTER = 2;
    static final int FIRST_AID = 101;
    /** Picture n of an antique (/img/AID-n.jpg) or image n of its description (/img/AID-dn.jpg). */
    static final Pattern IMAGE = Pattern.compile("/img/(\\d+)-(d?)([1-9])\\.jpg");

    /** Each call's parameters besides timestamp and from; a trailing "?" marks one the client may leave out (null). */
    static final Map<String, List<String>> CALLS = new HashMap<String, List<String>>();
    static {
        CALLS.put("antique/daily/getMonthBoundary", Arrays.<String>asList());
        CALLS.put("antique/daily/getTodayDataList", Arrays.<String>asList());
        CALLS.put("antique/daily/getAntiqueInfo", Arrays.asList("date", "slide?"));
        CALLS.put("antique/daily/getMonthDataList", Arrays.asList("date"));
        CALLS.put("antique/detail/getStatistics", Arrays.asList("aid"));
        CALLS.put("account/login/getVerifyCode", Arrays.asList("mobile"));
        CALLS.put("account/login/checkVerifyCode", Arrays.asList("mobile", "code", "mtype", "token?"));
        CALLS.put("bid/price/givePrice", Arrays.asList("mobile", "aid", "price"));
        CALLS.put("bid/price/getUserRecentGivePrice", Arrays.asList("mobile", "aid"));
        CALLS.put("app/info/getversioncode", Arrays.<String>asList());
    }

    /** One antique of the seed file. */
    static class Item {
        String Name, DynastyDetail, Remarks, Price;
        JsonObject DynastyID;
        List<String> Desc;
        int Pics, Bidders, PVNum;
    }

    /** A refused request: answered with this code (not 1) and the message as data. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final int version;
    private final List<Item> items;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<Integer, Integer> views = new HashMap<Integer, Integer>();              // aid → views counted here
    private final Map<String, String> codes = new HashMap<String, String>();                  // mobile → pending login code
    private final Map<String, Integer> uids = new HashMap<String, Integer>();                 // mobile → uid
    private final Map<Integer, Map<Integer, Object[]>> bids = new HashMap<Integer, Map<Integer, Object[]>>(); // aid → uid → {price, time}
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();

    private ApiServer(int port, int version) throws IOException {
        this.version = version;
        try (Reader reader = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            items = gson.fromJson(reader, new TypeToken<List<Item>>() {}.getType());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static ApiServer start(int port, int version) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        ApiServer server = new ApiServer(port, version);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The login code last sent to this number (also printed on stdout), or null. */
    public synchronized String verifyCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 4);
        System.out.println("ApiServer: " + server.base + "/ (version " + server.version + ")");
        Thread.currentThread().join();
    }

    private static InputStream openSeed() throws IOException {
        File file = new File(SEED);
        InputStream in = file.isFile() ? new FileInputStream(file) : ApiServer.class.getResourceAsStream("antiques.json");
        if (in == null) throw new IOException("seed not found: " + file.getAbsolutePath());
        return in;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher img = IMAGE.matcher(path);
            Item it = img.matches() ? item(img.group(1)) : null;
            if (it != null && Integer.parseInt(img.group(3)) <= (img.group(2).isEmpty() ? it.Pics : it.Desc.size())) {
                send(ex, 200, "image/jpeg", image(path, Integer.parseInt(img.group(1)), !img.group(2).isEmpty(), Integer.parseInt(img.group(3))));
            } else if (!path.equals("/") || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
                Map<String, String> params = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                Object data;
                int code = 1;
                try {
                    data = call(query.get("mod") + "/" + query.get("act") + "/" + query.get("do"), params);
                } catch (ApiError e) {
                    code = e.code;
                    data = e.getMessage();
                }
                Map<String, Object> reply = new LinkedHashMap<String, Object>();
                reply.put("code", code);
                reply.put("data", data);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The client signs the values of all its parameters ordered by name, a null one printed as "null", but sends
     * only the non-null ones: so the sign is checked over the sent parameters plus the call's absent ones as null.
     */
    static String sign(Map<String, String> params, List<String> known) {
        TreeMap<String, String> signed = new TreeMap<String, String>(params);
        signed.remove("sign");
        for (String name : known) {
            if (!signed.containsKey(name.replace("?", ""))) signed.put(name.replace("?", ""), null);
        }
        StringBuilder values = new StringBuilder();
        for (String value : signed.values()) values.append(value);
        return md5(md5(values.toString()) + SALT);
    }

    // ---- calls ----

    private Object call(String name, Map<String, String> p) throws ApiError {
        List<String> params = CALLS.get(name);
        if (params == null) throw new ApiError(404, "未知接口：" + name);
        List<String> known = new ArrayList<String>(params);
        known.addAll(Arrays.asList("timestamp", "from"));
        for (String param : known) {
            if (!param.endsWith("?") && p.get(param) == null) throw new ApiError(2, "缺少参数：" + param);
        }
        if (p.get("sign") == null) throw new ApiError(2, "缺少参数：sign");
        if (!sign(p, known).equals(p.get("sign"))) throw new ApiError(3, "签名错误");
        switch (name) {
            case "antique/daily/getMonthBoundary":
                return Arrays.asList(YearMonth.from(dateOf(0)).toString(), YearMonth.from(dateOf(items.size() - 1)).toString());
            case "antique/daily/getTodayDataList":
                return around(index(LocalDate.now()));
            case "antique/daily/getAntiqueInfo":
                return around(index(parseDate(p.get("date"))));
            case "antique/daily/getMonthDataList":
                return month(p.get("date"));
            case "antique/detail/getStatistics": {
                int i = requireItem(p.get("aid"));
                views.put(aid(i), views(i) + 1);
                return antique(i);
            }
            case "account/login/getVerifyCode":
                return sendCode(p.get("mobile"));
            case "account/login/checkVerifyCode":
                return login(p.get("mobile"), p.get("code"), p.get("mtype"));
            case "bid/price/givePrice":
                return givePrice(p.get("mobile"), p.get("aid"), p.get("price"));
            case "bid/price/getUserRecentGivePrice":
                return recentPrice(p.get("mobile"), p.get("aid"));
            default: { // app/info/getversioncode
                Map<String, Object> update = new LinkedHashMap<String, Object>();
                update.put("version", version);
                update.put("url", base + "/download/latest.apk");
                return update;
            }
        }
    }

    private Object sendCode(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) throw new ApiError(0, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("ApiServer: 验证码 " + mobile + " → " + code);
        String requestId = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("err_code", 0);
        result.put("model", requestId);
        result.put("success", true);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("result", result);
        reply.put("request_id", requestId);
        return reply;
    }

    private Object login(String mobile, String code, String mtype) throws ApiError {
        if (!"1".equals(mtype)) throw new ApiError(0, "不支持的登录方式");
        if (!code.equals(codes.get(mobile))) throw new ApiError(0, "验证码错误或已失效");
        codes.remove(mobile);
        Map<String, Object> auth = new LinkedHashMap<String, Object>();
        auth.put("uid", uid(mobile));
        return auth;
    }

    private Object givePrice(String mobile, String aid, String price) throws ApiError {
        int i = requireItem(aid);
        if (!status(i).equals("1")) throw new ApiError(0, "该拍品不在竞拍中");
        long amount;
        try {
            amount = Long.parseLong(price);
        } catch (NumberFormatException e) {
            throw new ApiError(0, "出价格式不正确");
        }
        if (amount <= 0) throw new ApiError(0, "出价必须大于0");
        bidsOf(i).put(uid(mobile), new Object[]{amount, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
        return "出价成功";
    }

    private Object recentPrice(String mobile, String aid) throws ApiError {
        int i = requireItem(aid);
        Object[] bid = bidsOf(i).get(uid(mobile));
        Map<String, Object> price = new LinkedHashMap<String, Object>();
        price.put("UID", uid(mobile));
        price.put("AID", aid(i));
        price.put("GivePrice", bid == null ? 0 : bid[0]);
        price.put("UpdateTime", bid == null ? "" : bid[1]);
        return price;
    }

    private List<Object> month(String text) throws ApiError {
        YearMonth month;
        try {
            month = YearMonth.parse(text);
        } catch (RuntimeException e) {
            throw new ApiError(0, "日期格式不正确：" + text);
        }
        List<Object> list = new ArrayList<Object>();
        for (int i = items.size() - 1; i >= 0; i--) { // newest first
            if (YearMonth.from(dateOf(i)).equals(month)) {
                Map<String, Object> a = antique(i);
                a.put("CoverPic", pic(i, 1));
                list.add(a);
            }
        }
        return list;
    }

    // ---- data ----

    private LocalDate dateOf(int i) {
        return LocalDate.now().plusDays(i - (items.size() - 1 - AFTER));
    }

    private static long seconds(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private int index(LocalDate date) throws ApiError {
        long i = ChronoUnit.DAYS.between(dateOf(0), date);
        if (i < 0 || i >= items.size()) throw new ApiError(0, "该日期没有拍品：" + date);
        return (int) i;
    }

    private static LocalDate parseDate(String text) throws ApiError {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new ApiError(0, "日期格式不正确：" + text);
        }
    }

    private static int aid(int i) {
        return FIRST_AID + i;
    }

    private Item item(String aid) {
        try {
            int i = Integer.parseInt(aid) - FIRST_AID;
            return i >= 0 && i < items.size() ? items.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int requireItem(String aid) throws ApiError {
        if (item(aid) == null) throw new ApiError(0, "拍品不存在：" + aid);
        return Integer.parseInt(aid) - FIRST_AID;
    }

    private int uid(String mobile) {
        Integer uid = uids.get(mobile);
        if (uid == null) uids.put(mobile, uid = 10001 + uids.size());
        return uid;
    }

    private Map<Integer, Object[]> bidsOf(int i) {
        if (!bids.containsKey(aid(i))) bids.put(aid(i), new HashMap<Integer, Object[]>());
        return bids.get(aid(i));
    }

    private int views(int i) {
        Integer n = views.get(aid(i));
        return n == null ? 0 : n;
    }

    private String pic(int i, int n) {
        return base + "/img/" + aid(i) + "-" + n + ".jpg";
    }

    /** 1 auctioning (today), 3 sold / 4 unsold (past, by whether anyone bid), 5 not started (future). */
    private String status(int i) {
        int cmp = dateOf(i).compareTo(LocalDate.now());
        return cmp == 0 ? "1" : cmp > 0 ? "5" : bidders(i) > 0 ? "3" : "4";
    }

    private int bidders(int i) {
        return items.get(i).Bidders + bidsOf(i).size();
    }

    private List<Object> around(int i) {
        List<Object> list = new ArrayList<Object>();
        for (int k = Math.max(0, i - 1); k <= Math.min(items.size() - 1, i + 1); k++) list.add(antique(k));
        return list;
    }

    private Map<String, Object> link(int i) {
        Item it = items.get(i);
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("AID", aid(i));
        a.put("Date", dateOf(i).toString());
        a.put("Timestamp", seconds(dateOf(i)));
        a.put("Name", it.Name);
        a.put("DynastyDetail", it.DynastyDetail);
        a.put("DynastyID", it.DynastyID);
        return a;
    }

    private Map<String, Object> antique(int i) {
        Item it = items.get(i);
        Map<String, Object> a = link(i);
        a.remove("Timestamp");
        a.put("DateTimestamp", seconds(dateOf(i)));
        a.put("Remarks", it.Remarks);
        a.put("Price", it.Price);
        StringBuilder desc = new StringBuilder();
        for (int n = 1; n <= it.Desc.size(); n++) {
            desc.append("<p>").append(it.Desc.get(n - 1)).append("</p><p><img src=\"")
                    .append(base).append("/img/").append(aid(i)).append("-d").append(n).append(".jpg\"/></p>");
        }
        a.put("Desc", desc.toString());
        List<String> pics = new ArrayList<String>();
        for (int n = 1; n <= it.Pics; n++) pics.add(pic(i, n));
        a.put("Pics", String.join(",", pics));
        a.put("BidStatus", status(i));
        a.put("PriceTag", dateOf(i).equals(LocalDate.now()));
        a.put("PVNum", it.PVNum + views(i));
        a.put("FavoriteNum", String.valueOf(bidders(i)));
        a.put("PraiseNum", "0");
        a.put("CommentNum", "0");
        a.put("StockNum", "1");
        a.put("Status", "4");
        a.put("BuyMode", "1");
        a.put("LeftEnd", i == 0);
        a.put("RightEnt", i == items.size() - 1);
        if (i > 0) a.put("PreDate", link(i - 1));
        if (i < items.size() - 1) a.put("NextDate", link(i + 1));
        return a;
    }

    /** A plain picture: a tinted background (one hue per antique) with a darker shape; photos tall, description images wide. */
    private byte[] image(String path, int aid, boolean desc, int n) {
        byte[] bytes = images.get(path);
        if (bytes != null) return bytes;
        int w = desc ? 640 : 480, h = desc ? 400 : 640;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = ((aid - FIRST_AID) * 37 % 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.25f, desc ? 0.85f : 0.92f - 0.08f * n));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.45f));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        images.put(path, bytes = out.toByteArray());
        return bytes;
    }
}
