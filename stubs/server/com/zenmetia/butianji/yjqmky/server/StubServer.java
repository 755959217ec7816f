// Stand-in for the app's backend server (Constants.BaseURL and the paths the app's code calls; the
// README's Stand-ins section names it), which cannot be had here. A JDK HttpServer on a free
// loopback port that keeps orders in memory and computes every answer from the request and the
// stored order (Analysis). It is the billing side too: every order stays unpaid; only test code may
// answer paid, by subclassing and overriding isPaid.
package com.zenmetia.butianji.yjqmky.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** The version code /api/version offers; the app (versionCode 1) updates when this is higher. */
    public volatile int latestVersion = 1;

    private static final String[] FIELDS = {"goods_flag", "is_born", "surname", "sex", "birthday"};
    /** Current and original price per product. */
    private static final Map<String, String[]> PRICES = new HashMap<>();

    static {
        PRICES.put("yjqm", new String[]{"19.9", "99.0"});
        PRICES.put("bzqm", new String[]{"29.9", "128.0"});
    }

    private HttpServer http;
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger();

    /** Starts the given stand-in (e.g. a test's subclass) on a free loopback port. */
    public static <T extends StubServer> T start(T server) {
        StubServer s = server;
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The billing answer: no order is ever paid here. */
    protected boolean isPaid(String orderId) {
        return false;
    }

    /** A copy of a stored order's fields (as posted, plus order_no, created_at and phone), or null. */
    public synchronized Map<String, String> order(String orderId) {
        Map<String, String> o = orders.get(orderId);
        return o == null ? null : new LinkedHashMap<>(o);
    }

    /** Copies of the posted complaints, oldest first. */
    public synchronized List<Map<String, String>> complaints() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : complaints) list.add(new LinkedHashMap<>(c));
        return list;
    }

    /**
     * Stores an order from the fields /api/order takes and returns its new number; throws
     * IllegalArgumentException with the answer's message when a field is missing or wrong.
     */
    public synchronized String createOrder(Map<String, String> form) {
        for (String f : FIELDS) {
            if (empty(form.get(f))) throw new IllegalArgumentException("缺少参数：" + f);
        }
        if (!PRICES.containsKey(form.get("goods_flag"))) throw new IllegalArgumentException("未知的商品：" + form.get("goods_flag"));
        if (!form.get("is_born").matches("[01]")) throw new IllegalArgumentException("出生状态不正确");
        if (!form.get("sex").matches("[01]")) throw new IllegalArgumentException("性别不正确");
        if (!Analysis.knownSurname(form.get("surname"))) throw new IllegalArgumentException("暂不支持该姓氏");
        if (Analysis.parseBirthday(form.get("birthday")) == null) throw new IllegalArgumentException("出生时间格式不正确");
        String orderNo = form.get("goods_flag") + System.currentTimeMillis() + String.format("%04d", sequence.incrementAndGet());
        Map<String, String> o = new LinkedHashMap<>();
        for (String f : new String[]{"channel", "token", "goods_flag", "is_born", "surname", "sex", "birthday"}) {
            o.put(f, form.get(f) == null ? "" : form.get(f).trim());
        }
        o.put("order_no", orderNo);
        o.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.put("phone", "");
        orders.put(orderNo, o);
        return orderNo;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                p.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/download/app.apk")) {
                send(exchange, 200, apk(), "application/vnd.android.package-archive");
                return;
            }
            JsonObject answer;
            try {
                answer = answer(path, p);
            } catch (RuntimeException e) {
                send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                return;
            }
            if (answer == null) {
                send(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            } else {
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return p;
    }

    /** The JSON answer of a path, or null for an unknown path. */
    private JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "/api/banner-names":
                return ok(Analysis.banner());
            case "/api/check-bjx":
                if (empty(p.get("surname"))) return fail("请输入姓氏");
                return Analysis.knownSurname(p.get("surname")) ? ok(null) : fail("暂不支持该姓氏");
            case "/api/order":
                return newOrder(p);
            case "/api/bind-identity":
                return bind(p);
            case "/api/order-list":
                return orderList(p);
            case "/api/query-order": {
                Map<String, String> o = order(p.get("order_id"));
                if (o == null) return fail("订单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("is_pay", payText(o));
                return ok(data);
            }
            case "/api/u-query": {
                Map<String, String> o = order(p.get("order_id"));
                if (o == null) return fail("订单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("is_pay", isPaid(o.get("order_no")) ? "1" : "0");
                data.addProperty("phone", o.get("phone"));
                return ok(data);
            }
            case "/api/complain":
                return complain(p);
            case "/pay/wx-pay":
                return pay(p);
            case "/api/detail":
                return detail(p);
            case "/api/get-name-js": {
                Map<String, String> o = order(p.get("order_no"));
                if (o == null) return fail("订单不存在");
                Analysis.Name name = new Analysis(o.get("order_no"), o).name(p.get("name"));
                return name == null ? fail("暂无该名字的解析") : ok(name.detail());
            }
            case "/api/version": {
                if (empty(p.get("version")) || !p.get("version").matches("\\d+")) return fail("缺少参数：version");
                JsonObject data = new JsonObject();
                data.addProperty("version", String.valueOf(latestVersion));
                data.addProperty("down_url", url() + "/download/app.apk");
                return ok(data);
            }
            default:
                return null;
        }
    }

    private JsonObject newOrder(Map<String, String> p) {
        String orderNo;
        try {
            orderNo = createOrder(p);
        } catch (IllegalArgumentException e) {
            return fail(e.getMessage());
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_no", orderNo);
        data.addProperty("channel", order(orderNo).get("channel"));
        return ok(data);
    }

    private synchronized JsonObject bind(Map<String, String> p) {
        Map<String, String> o = orders.get(p.get("order_id"));
        if (o == null) return fail("订单不存在");
        String phone = p.get("phone") == null ? "" : p.get("phone").trim();
        if (!phone.matches("1[3-9]\\d{9}")) return fail("手机号格式不正确");
        o.put("phone", phone);
        return ok(null);
    }

    private synchronized JsonObject orderList(Map<String, String> p) {
        String token = p.get("token");
        if (empty(token)) return fail("缺少参数：token");
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail("查询类型不正确");
        int page;
        try {
            page = empty(p.get("page")) ? 1 : Integer.parseInt(p.get("page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) return fail("页码不正确");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> o : orders.values()) {
            boolean mine = token.equals(o.get(type.equals("1") ? "token" : "phone"));
            if (mine && (empty(p.get("goods_flag")) || p.get("goods_flag").equals(o.get("goods_flag")))) found.add(o);
        }
        Collections.reverse(found); // newest first
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 5; i < Math.min(found.size(), page * 5); i++) {
            Map<String, String> o = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("order_no", o.get("order_no"));
            row.addProperty("is_pay", payText(o));
            row.addProperty("surname", o.get("surname"));
            row.addProperty("created_at", o.get("created_at"));
            row.addProperty("price", PRICES.get(o.get("goods_flag"))[0]);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(found.size()));
        data.add("order_list", list);
        return ok(data);
    }

    private synchronized JsonObject complain(Map<String, String> p) {
        if (empty(p.get("content"))) return fail("请填写反馈内容");
        complaints.add(new LinkedHashMap<>(p));
        return ok(null);
    }

    private JsonObject pay(Map<String, String> p) {
        Map<String, String> o = order(p.get("order_id"));
        if (o == null) return fail("订单不存在");
        String orderNo = o.get("order_no");
        Analysis a = new Analysis(orderNo, o);
        String[] price = PRICES.get(o.get("goods_flag"));
        JsonObject data = new JsonObject();
        data.addProperty("total_fee", price[0]);
        data.addProperty("old_price", price[1]);
        // the free part of the chart, in the NameAnalysisContentInfo and OrderConfirmContentInfo shapes
        JsonObject content = new JsonObject();
        List<Analysis.Name> names = a.names();
        chart(a, names, content);
        JsonArray xmtj = new JsonArray();
        xmtj.add(names.get(0).xmtj());
        content.add("xmtj", xmtj);
        JsonObject userInfo = a.payUserInfo();
        userInfo.addProperty("content", content.toString());
        data.add("user_info", userInfo);
        // WeChat pay request parameters, made up per order
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject js = new JsonObject();
        js.addProperty("appid", "YOUR_WECHAT_APP_ID");
        js.addProperty("partnerid", "1900000000");
        // The prepay id is built from the MD5 of the order number, with no call to WeChat Pay,
        // whose APP payment takes a prepay id issued by its unified order API; the same order
        // therefore always gets the same prepay id here.
        js.addProperty("prepayid", "wx" + md5(orderNo).substring(0, 28));
        js.addProperty("noncestr", md5(orderNo + timestamp));
        js.addProperty("timestamp", timestamp);
        js.addProperty("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(key).append('=').append(js.get(key).getAsString()).append('&');
        }
        // The signature follows the WeChat Pay APP pattern: the six keys in ASCII order, joined as
        // key=value with ampersands, then key=, then MD5 in upper case. The merchant key is a
        // fixed text here, so the WeChat SDK would not accept this request as a real payment.
        js.addProperty("sign", md5(signed.append("key=stand-in").toString()).toUpperCase());
        data.add("js_param", js);
        // the H5 pay page (device=TianjiPhone)
        data.addProperty("pay_address", url());
        data.addProperty("pay_url", url() + "/pay/h5?order_id=" + orderNo + "&redirect_url=" + url() + "/pay/result?order_id=" + orderNo);
        data.addProperty("name", o.get("goods_flag").equals("yjqm") ? "一键起名" : "八字起名");
        return ok(data);
    }

    /** One answer in both the NameAnalysisTotalInfo and the ResultInfo shape. */
    private JsonObject detail(Map<String, String> p) {
        Map<String, String> o = order(p.get("order_id"));
        if (o == null) return fail("订单不存在");
        Analysis a = new Analysis(o.get("order_no"), o);
        List<Analysis.Name> names = a.names();
        JsonObject data = new JsonObject();
        chart(a, names, data);
        JsonObject bbmg = a.bbmg();
        data.add("bbmg", bbmg);
        JsonArray ji = new JsonArray(), xmtj = new JsonArray();
        for (Analysis.Name n : names.subList(0, 100)) ji.add(n.json());
        for (Analysis.Name n : names.subList(0, 10)) xmtj.add(n.xmtj());
        data.add("jiname", ji);
        data.add("gxfx", a.gxfx());
        data.addProperty("XueXi", bbmg.get("XueYe").getAsString());
        data.addProperty("XueYeYunShi", a.schoolLuck());
        data.addProperty("JiaoYang", bbmg.get("JiaoYang").getAsString());
        data.addProperty("JianKang", bbmg.get("JianKangYunShi").getAsString());
        data.add("xmtj", xmtj);
        return ok(data);
    }

    /** The chart blocks that the wx-pay content and the detail answer share. */
    private static void chart(Analysis a, List<Analysis.Name> names, JsonObject into) {
        into.add("mingpan", a.mingpan());
        JsonArray free = new JsonArray();
        for (Analysis.Name n : names.subList(0, 6)) free.add(n.json());
        into.add("freename", free);
        into.add("userinfo", a.userinfo());
        into.add("bazimingpan", a.bazimingpan());
        into.add("wuxingfenxi", a.wuxingfenxi());
    }

    private String payText(Map<String, String> o) {
        return isPaid(o.get("order_no")) ? "已支付" : "未支付";
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", "SUCCESS");
        o.addProperty("return_msg", "成功");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", "FAIL");
        o.addProperty("return_msg", message);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The update file the version answer points at: some bytes of a fixed length. */
    private static byte[] apk() {
        // The body is a repeating byte pattern, not an Android package, so an installer given this
        // download would reject it.
        byte[] bytes = new byte[32 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        return bytes;
    }
}
