/*
 * Replacement for the app's backend (the real one cannot be had): a small working server on
 * 127.0.0.1 with in-memory storage, answering every call of network/ZiXuanService.java in the
 * envelope {"success", "result", "resultCodeList"} that base.BaseBean reads.
 * Sign-in, recognition and payment services the backend itself would call (SMS gateway, ID-card
 * OCR, face check, social security, phone operator, education, Alipay) are plain stand-ins here:
 * SMS codes are printed instead of sent, and no outside identity is made up.
 * Start: mvn -B compile exec:java -Dexec.mainClass=server.ZiXuanServer -Dexec.args=8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ZiXuanServer {
    private static final String[] MATINGS = {"宽带", "厨房", "电视", "沙发", "洗衣机", "床铺", "冰箱", "空调", "衣柜",
            "智能锁", "热水器", "电梯", "阳台", "暖气", "卫生间"};
    private static final String[] HOUSE_STATUS = {"", "待审核", "审核未通过", "已下架", "已下架", "已下架", "待签约", "已上架",
            "已上架-被预定", "已出租", "已出租-已到期"};

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The newest release of the app this server offers; a setting. */
    String androidVersion = System.getProperty("server.androidVersion", "2.0.0");
    private long nextId = 1;

    // storage
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, House> houses = new LinkedHashMap<>();
    final List<Favorite> favorites = new ArrayList<>();
    final List<Reserve> reserves = new ArrayList<>();
    final Map<Long, Contract> contracts = new LinkedHashMap<>();
    final Map<Long, Bill> bills = new LinkedHashMap<>();
    final Map<Long, Apply> applies = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, Card> cards = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final List<String> feedbacks = new ArrayList<>();
    final List<String> searches = new ArrayList<>();

    interface Route {
        Object handle(Req req) throws Fail;
    }

    static class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: query, form and multipart fields merged; uploaded files by part. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> fileData = new ArrayList<>();
        String token;
        String host;
        Member member;

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        long l(String name) {
            try {
                return Long.parseLong(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static class Member {
        long memberId;
        long mobile;
        transient String password;
        String userName = "";
        String avatars = "";
        int sex;
        String trueName = "";
        String identityNumber = "";
        int isRealnameAuth;
        int isBindCard;
        int isIdcardUpload;
        transient int isSocialCert, isTransportCert, isSchoolInfoCert;
        transient String captcha;
    }

    static class House {
        long publishId, ownerId, parentId, ownerContractId, leaseContractId;
        String cityCode, village, regionName, streetName, streetCode, remarks;
        int hourseLayoutRoom, hourseLayoutHall, hourseLayoutToilet, floor, totalFloor, area, monthRent;
        int rentMode, hourseType, decorateType, status, views;
        List<String> matings = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        String reason = "";
        Date publishTime = new Date();
        Date moveInTime;
    }

    static class Favorite {
        long favoriteId, memberId, publishId;
    }

    static class Reserve {
        long id, memberId, publishId;
        String reserveTime, comments;
        int status = 1;
        boolean deleted;
    }

    static class Contract {
        long id, memberId, publishId, orderId;
        int rentType, payWay, monthRentRate;
        boolean signed, closed;
    }

    static class Bill {
        long id, orderId;
        int index, count;
        double principal, deposit, serviceFee;
        Date due, start, end, payTime;
    }

    /** type 1: a signed lease (status 1 first bill unpaid, 2 paid); type 0: a monthly-rent application. */
    static class Apply {
        long applyId, memberId, contractId, billId, publishId;
        int type, status, isSign;
        Date submitTime = new Date();
    }

    static class Coupon {
        long couponId, memberId;
        double amount;
        int status = 1;
        String name, condition, validity;
    }

    static class Card {
        long id, memberId;
        String bankCode, branchName, cardNumber, cardHolder, idCardNumber;
    }

    static class Payment {
        long billId, couponId;
        double amount;
        boolean paid;
    }

    public ZiXuanServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        account();
        cityAndHouses();
        renting();
        profile();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ZiXuanServer server = new ZiXuanServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("ZiXuanServer on http://127.0.0.1:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        System.out.println(ex.getRequestMethod() + " /" + path);
        try {
            if (path.startsWith("files/")) {
                byte[] data = files.get(path);
                send(ex, data == null ? 404 : 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg",
                        data == null ? new byte[0] : data);
                return;
            }
            if (path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", h5Page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            Route route = routes.get(path);
            Map<String, Object> body = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    if (route == null) {
                        throw new Fail("NOT_FOUND", "接口不存在");
                    }
                    req.member = req.token == null ? null : members.get(tokens.get(req.token));
                    body.put("success", true);
                    body.put("result", route.handle(req));
                    body.put("resultCodeList", new ArrayList<>());
                } catch (Fail f) {
                    body.put("success", false);
                    body.put("result", null);
                    body.put("resultCodeList", Collections.singletonList(code(f.code, f.getMessage())));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> code(String code, String message) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("code", code);
        entry.put("message", message);
        return entry;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.host = ex.getRequestHeaders().getFirst("Host");
        req.token = ex.getRequestHeaders().getFirst("token");
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        if (req.token == null && !req.p("apptoken").isEmpty()) {
            req.token = req.p("apptoken");
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Parts with a filename are files, in upload order; the others are fields. */
    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                req.fileNames.add(new String[]{name.group(1), file.group(1)});
                req.fileData.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private long id() {
        return nextId++;
    }

    private Member member(Req req) throws Fail {
        if (req.member == null) {
            throw new Fail("NOT_LOGIN", "请先登录");
        }
        return req.member;
    }

    private Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (String.valueOf(m.mobile).equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    /** The code sent to mobile for type, used up when it matches. */
    private void checkCode(String mobile, String type, String code) throws Fail {
        String key = mobile + "|" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) {
            throw new Fail("VERIFY_CODE_ERROR", "验证码错误");
        }
        smsCodes.remove(key);
    }

    private static void check(boolean ok, String message) throws Fail {
        if (!ok) {
            throw new Fail("PARAM_ERROR", message);
        }
    }

    private String url(Req req, String path) {
        return "http://" + (req.host == null ? "127.0.0.1:" + port() : req.host) + "/" + path;
    }

    private static String day(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static Date addMonths(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /** One page of rows, as {pageNo, totalPageCount, <listName>: rows}. */
    private static Map<String, Object> page(Req req, String listName, List<?> rows) {
        int pageNo = Math.max(1, req.i(req.params.containsKey("pageNum") ? "pageNum" : "pageNo", 1));
        int size = Math.max(1, req.i("pageSize", 10));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pageNo", pageNo);
        result.put("totalPageCount", (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        result.put(listName, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return result;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private String login(Member m) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, m.memberId);
        return token;
    }

    private Map<String, Object> loginBean(Member m, String token) {
        return map("token", token, "member", m);
    }

    /** A captcha picture: the answer's digits as dark bars, returned as a data URL (the app splits at the comma). */
    private Map<String, Object> captcha(Member m) {
        m.captcha = String.format(Locale.US, "%04d", random.nextInt(10000));
        byte[] png = Png.bars(m.captcha);
        return map("bcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(png), "desc", "", "status", "1");
    }

    // ---------------------------------------------------------------- members and sessions

    private void account() {
        routes.put("sendVerifyCode", req -> {
            String mobile = req.p("mobile"), type = req.p("type");
            check(mobile.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
            if ("0".equals(type) && byMobile(mobile) != null) {
                throw new Fail("MOBILE_EXISTS", "该手机号已注册");
            }
            if ("1".equals(type) && byMobile(mobile) == null) {
                throw new Fail("MOBILE_NOT_EXISTS", "该手机号未注册");
            }
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            smsCodes.put(mobile + "|" + type, code);
            System.out.println("SMS to " + mobile + " (type \"" + type + "\"): " + code);
            return "";
        });
        routes.put("verifySmsCode", req -> {
            checkCode(req.p("mobile"), "", req.p("smsCode"));
            return map();
        });
        routes.put("registered", req -> {
            String mobile = req.p("mobile");
            check(byMobile(mobile) == null, "该手机号已注册");
            check(req.p("password").length() >= 6 && req.p("password").length() <= 16, "密码长度为6-16位");
            checkCode(mobile, "0", req.p("verifycateCode"));
            Member m = new Member();
            m.memberId = id();
            m.mobile = Long.parseLong(mobile);
            m.password = req.p("password");
            m.userName = mobile.substring(0, 3) + "****" + mobile.substring(7);
            members.put(m.memberId, m);
            Coupon welcome = new Coupon();
            welcome.couponId = id();
            welcome.memberId = m.memberId;
            welcome.amount = 50;
            welcome.name = "新人租房券";
            welcome.condition = "支付房租可用";
            welcome.validity = "有效期至 " + day(addMonths(new Date(), 3));
            coupons.put(welcome.couponId, welcome);
            return loginBean(m, login(m));
        });
        routes.put("login", req -> {
            Member m = byMobile(req.p("mobile"));
            if (m == null) {
                throw new Fail("MOBILE_NOT_EXISTS", "该手机号未注册");
            }
            if ("2".equals(req.p("loginWay"))) {
                checkCode(req.p("mobile"), "1", req.p("verifycateCode"));
            } else if (!req.p("password").equals(m.password)) {
                throw new Fail("PASSWORD_ERROR", "密码错误");
            }
            return loginBean(m, login(m));
        });
        routes.put("changePasswordByMobileAndCode", req -> {
            Member m = byMobile(req.p("mobile"));
            check(m != null, "该手机号未注册");
            check(req.p("password").length() >= 6 && req.p("password").length() <= 16, "密码长度为6-16位");
            checkCode(req.p("mobile"), "1", req.p("verifycateCode"));
            m.password = req.p("password");
            tokens.values().removeIf(id -> id == m.memberId);
            return map();
        });
        routes.put("member/isExists", req -> byMobile(req.p("mobile")) == null ? 0 : 1);
        routes.put("loginOut", req -> {
            tokens.remove(req.token);
            return map();
        });
        routes.put("updateMobile", req -> {
            Member m = member(req);
            String mobile = req.p("mobile");
            check(mobile.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
            check(byMobile(mobile) == null, "该手机号已被使用");
            checkCode(mobile, "", req.p("verifycateCode"));
            m.mobile = Long.parseLong(mobile);
            tokens.remove(req.token);
            return map("token", login(m));
        });
        routes.put("member/update", req -> {
            Member m = member(req);
            if (req.params.containsKey("userName")) {
                check(req.p("userName").length() >= 2 && req.p("userName").length() <= 15, "昵称为2-15个字");
                m.userName = req.p("userName");
            }
            if (req.params.containsKey("sex")) {
                m.sex = req.i("sex", m.sex);
            }
            return m;
        });
        routes.put("member/uploadAvatar", req -> {
            Member m = member(req);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(req.p("avatar"));
            } catch (IllegalArgumentException e) {
                throw new Fail("PARAM_ERROR", "图片格式错误");
            }
            check(image.length > 0, "图片格式错误");
            String path = "files/avatar/" + m.memberId + "-" + id() + ".png";
            files.put(path, image);
            m.avatars = url(req, path);
            return map("avatar", m.avatars);
        });
        routes.put("member/authIdentity", req -> {
            Member m = member(req);
            check(req.p("trueName").length() >= 2, "请输入真实姓名");
            check(req.p("identityNumber").matches("\\d{17}[\\dXx]"), "身份证号格式错误");
            m.trueName = req.p("trueName");
            m.identityNumber = req.p("identityNumber").toUpperCase(Locale.US);
            m.isRealnameAuth = 1;
            return m;
        });
        routes.put("myPage", req -> {
            Member m = member(req);
            long due = myOrders(m).stream().map(this::currentBill).filter(b -> b != null && !b.due.after(new Date())).count();
            return map("mobile", m.mobile, "userName", m.userName, "avatars", m.avatars, "orderCount", (int) due,
                    "mcCouponCount", (int) coupons.values().stream().filter(c -> c.memberId == m.memberId && c.status == 1).count(),
                    "bankcardCount", (int) cards.values().stream().filter(c -> c.memberId == m.memberId).count(),
                    "text", "", "colorText", "", "memberType", 1);
        });
        routes.put("sys/getAppVersion", req -> {
            String path = "files/apk/" + androidVersion + ".apk";
            // The bytes served at this path are a short text, not an Android package (which is a
            // ZIP archive), so a downloaded update would not install.
            files.putIfAbsent(path, ("release " + androidVersion).getBytes(StandardCharsets.UTF_8));
            return map("androidVersion", androidVersion, "mustUpdate", false, "androidDownloadUrl", url(req, path));
        });
        routes.put("feedBack/save", req -> {
            check(!req.p("content").isEmpty() && req.p("content").length() <= 200, "请输入200字以内的反馈");
            feedbacks.add((req.member == null ? "" : req.member.memberId + ": ") + req.p("content"));
            return map();
        });
    }

    // ---------------------------------------------------------------- cities and houses

    /** The cities served, each: code, name, districts {code, name, streets {code, name}}. */
    private static final String[][][] CITIES = {
            {{"110100", "北京市"}, {"110105", "朝阳区", "110105001", "望京街道", "110105002", "三里屯街道"},
                    {"110108", "海淀区", "110108001", "中关村街道", "110108002", "学院路街道"}},
            {{"330100", "杭州市"}, {"330106", "西湖区", "330106001", "文新街道", "330106002", "古荡街道"},
                    {"330108", "滨江区", "330108001", "长河街道", "330108002", "西兴街道"}}};
    private static final int[][] PRICE_RANGES = {{0, 1500}, {1500, 3000}, {3000, 5000}, {5000, Integer.MAX_VALUE}};
    private static final String[] PRICE_NAMES = {"1500元以下", "1500-3000元", "3000-5000元", "5000元以上"};
    private static final String[][] ORDERS = {{"default", "默认排序"}, {"priceAsc", "租金从低到高"},
            {"priceDesc", "租金从高到低"}, {"newest", "最新发布"}};
    private static final String[][] HOURSE_TYPES = {{"1", "主卧"}, {"2", "次卧"}};
    private static final String[][] DECORATE_TYPES = {{"1", "精装修"}, {"2", "简装修"}, {"3", "毛坯"}};

    private static String[][] city(String code) {
        for (String[][] city : CITIES) {
            if (city[0][0].equals(code)) {
                return city;
            }
        }
        return CITIES[0];
    }

    private static String name(String[][] options, int value) {
        for (String[] option : options) {
            if (option[0].equals(String.valueOf(value))) {
                return option[1];
            }
        }
        return "";
    }

    private List<House> listed(String cityCode) {
        String code = city(cityCode)[0][0];
        return houses.values().stream().filter(h -> h.cityCode.equals(code) && (h.status == 7 || h.status == 8))
                .collect(Collectors.toList());
    }

    private House house(Req req) throws Fail {
        House h = houses.get(req.l("publishId"));
        if (h == null) {
            throw new Fail("HOURSE_NOT_EXISTS", "房源不存在");
        }
        return h;
    }

    private Map<String, Object> row(House h) {
        return map("publishId", h.publishId, "village", h.village, "hourseLayoutRoom", h.hourseLayoutRoom,
                "hourseLayoutHall", h.hourseLayoutHall, "area", h.area, "monthRent", h.monthRent,
                "ownerMonthRent", h.monthRent, "regionName", h.regionName, "streetName", h.streetName,
                "imageUrl", h.imgs.isEmpty() ? "" : h.imgs.get(0), "imageBgUrl", h.imgs.isEmpty() ? "" : h.imgs.get(0),
                "contractId", h.ownerContractId);
    }

    private void cityAndHouses() {
        routes.put("cityList", req -> {
            List<Object> list = new ArrayList<>();
            for (String[][] city : CITIES) {
                list.add(map("code", city[0][0], "regionName", city[0][1]));
            }
            return map("cityList", list);
        });
        routes.put("hourse/parameterList", req -> {
            List<Object> regions = new ArrayList<>();
            String[][] city = city(req.p("cityCode"));
            for (int i = 1; i < city.length; i++) {
                List<Object> streets = new ArrayList<>();
                for (int s = 2; s < city[i].length; s += 2) {
                    streets.add(map("code", city[i][s], "regionName", city[i][s + 1]));
                }
                regions.add(map("code", city[i][0], "regionName", city[i][1], "regionList", streets));
            }
            return map("regionList", regions, "hourseTypeList", options(HOURSE_TYPES), "decorateTypeList", options(DECORATE_TYPES));
        });
        routes.put("index", req -> {
            List<House> list = listed(req.p("cityCode"));
            list.sort(Comparator.comparingInt((House h) -> -h.views).thenComparing(h -> -h.publishId));
            List<Object> banners = new ArrayList<>();
            banners.add(map("image", url(req, "files/banner.png"), "href", url(req, "h5/landlord"), "name", "我要出租"));
            files.putIfAbsent("files/banner.png", Png.bars("2026"));
            return map("banners", banners, "hourses", list.stream().limit(10).map(this::row).collect(Collectors.toList()),
                    "telephone", "400-000-0000");
        });
        routes.put("indexShelvesHourse", req -> map("shelvesHoursePublishList", req.member == null ? new ArrayList<>()
                : houses.values().stream().filter(h -> h.ownerId == req.member.memberId && h.status == 6)
                .map(this::row).collect(Collectors.toList())));
        routes.put("hourse/hourseList", req -> {
            String[][] city = city(req.p("cityCode"));
            List<Object> prices = new ArrayList<>(), orders = new ArrayList<>(), regions = new ArrayList<>();
            for (int i = 0; i < PRICE_NAMES.length; i++) {
                prices.add(map("priceId", String.valueOf(i + 1), "view", PRICE_NAMES[i]));
            }
            for (String[] order : ORDERS) {
                orders.add(map("orderSql", order[0], "name", order[1]));
            }
            regions.add(map("regionName", "不限", "code", "", "regionType", ""));
            for (int i = 1; i < city.length; i++) {
                regions.add(map("regionName", city[i][1], "code", city[i][0], "regionType", "1"));
                for (int s = 2; s < city[i].length; s += 2) {
                    regions.add(map("regionName", city[i][s + 1], "code", city[i][s], "regionType", "2"));
                }
            }
            return map("hourseSearchPriceRangeList", prices, "orderSqls", orders, "pubRegionList", regions, "hourses", new ArrayList<>());
        });
        routes.put("hourse/hourseListSearch", req -> {
            List<Predicate<House>> filters = new ArrayList<>();
            String name = req.p("searchName");
            if (!name.isEmpty()) {
                searches.add(name);
                filters.add(h -> (h.village + h.regionName + h.streetName).contains(name));
            }
            String code = req.p("code");
            if (!code.isEmpty()) {
                filters.add(h -> "2".equals(req.p("regionType")) ? h.streetCode.equals(code) : h.streetCode.startsWith(code));
            }
            int price = req.i("priceId", 0);
            if (price >= 1 && price <= PRICE_RANGES.length) {
                filters.add(h -> h.monthRent >= PRICE_RANGES[price - 1][0] && h.monthRent < PRICE_RANGES[price - 1][1]);
            }
            for (String mating : req.p("matings").split(",")) {
                if (!mating.isEmpty()) {
                    filters.add(h -> h.matings.contains(mating));
                }
            }
            // the "户型" choices are room counts; 4 means four or more
            List<String> rooms = Arrays.asList(req.p("hourseType").split(","));
            if (!req.p("hourseType").isEmpty()) {
                filters.add(h -> rooms.contains(String.valueOf(Math.min(h.hourseLayoutRoom, 4))));
            }
            if (!req.p("rentMode").isEmpty()) {
                filters.add(h -> String.valueOf(h.rentMode).equals(req.p("rentMode")));
            }
            List<House> list = listed(req.p("cityCode")).stream().filter(h -> filters.stream().allMatch(f -> f.test(h)))
                    .collect(Collectors.toList());
            switch (req.p("orderSql")) {
                case "priceAsc":
                    list.sort(Comparator.comparingInt(h -> h.monthRent));
                    break;
                case "priceDesc":
                    list.sort(Comparator.comparingInt(h -> -h.monthRent));
                    break;
                case "newest":
                    list.sort(Comparator.comparingLong(h -> -h.publishId));
                    break;
                default:
                    break;
            }
            return page(req, "hourses", list.stream().map(this::row).collect(Collectors.toList()));
        });
        routes.put("indexSearch", req -> {
            Map<String, Long> counts = searches.stream().collect(Collectors.groupingBy(s -> s, Collectors.counting()));
            List<Object> tags = counts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                    .limit(10).map(e -> map("text", e.getKey())).collect(Collectors.toList());
            return map("hourseTagList", tags);
        });
        routes.put("search", req -> {
            String name = req.p("searchName");
            List<String> names = new ArrayList<>();
            for (House h : houses.values()) {
                boolean community = "1".equals(req.p("searchType"));
                if (!community && h.status != 7 && h.status != 8) {
                    continue;
                }
                for (String candidate : community ? new String[]{h.village} : new String[]{h.village, h.regionName, h.streetName}) {
                    if (candidate.contains(name) && !names.contains(candidate)) {
                        names.add(candidate);
                    }
                }
            }
            if ("1".equals(req.p("searchType")) && !name.isEmpty() && !names.contains(name)) {
                names.add(name);
            }
            if (!name.isEmpty()) {
                searches.add(name);
            }
            return names.stream().limit(20).map(n -> map("name", n)).collect(Collectors.toList());
        });
        routes.put("hourse/hourseDetail", req -> {
            House h = house(req);
            h.views++;
            Map<String, Object> detail = row(h);
            detail.putAll(map("hourseLayoutToilet", h.hourseLayoutToilet, "floor", h.floor, "totalFloor", h.totalFloor,
                    "status", h.status, "remarks", h.remarks, "decorateTypeName", name(DECORATE_TYPES, h.decorateType),
                    "rentMode", h.rentMode, "rentModeName", h.rentMode == 1 ? "整租" : "合租", "hourseType", h.hourseType,
                    "hourseTypeName", name(HOURSE_TYPES, h.hourseType), "hourseName", hourseName(h),
                    "mobile", members.get(h.ownerId).mobile, "longitude", "", "latitude", "", "matings", h.matings, "imgs", h.imgs));
            boolean favorite = req.member != null && favorites.stream()
                    .anyMatch(f -> f.memberId == req.member.memberId && f.publishId == h.publishId);
            List<Object> recommend = listed(h.cityCode).stream().filter(o -> o != h).limit(5).map(this::row)
                    .collect(Collectors.toList());
            return map("hourseDetail", detail, "favorite", favorite ? 1 : 0, "recommendHourseList", recommend);
        });
        routes.put("hourse/hourseFavorite", req -> {
            Member m = member(req);
            House h = house(req);
            if (favorites.removeIf(f -> f.memberId == m.memberId && f.publishId == h.publishId)) {
                return map("favorite", 0);
            }
            Favorite f = new Favorite();
            f.favoriteId = id();
            f.memberId = m.memberId;
            f.publishId = h.publishId;
            favorites.add(0, f);
            return map("favorite", 1);
        });
        routes.put("favorite/list", req -> {
            Member m = member(req);
            List<Object> rows = new ArrayList<>();
            for (Favorite f : favorites) {
                if (f.memberId == m.memberId) {
                    Map<String, Object> row = row(houses.get(f.publishId));
                    row.put("favoriteId", f.favoriteId);
                    rows.add(row);
                }
            }
            return page(req, "favoriteList", rows);
        });
        routes.put("favorite/delete", req -> {
            Member m = member(req);
            List<String> ids = Arrays.asList(req.p("favoriteId").split(","));
            favorites.removeIf(f -> f.memberId == m.memberId && ids.contains(String.valueOf(f.favoriteId)));
            return map();
        });
        routes.put("hourse/releaseHourse", this::release);
        routes.put("release/list", req -> {
            Member m = member(req);
            boolean rented = "1".equals(req.p("isRent"));
            List<Object> rows = new ArrayList<>();
            List<House> own = houses.values().stream().filter(h -> h.ownerId == m.memberId && (h.status >= 9) == rented)
                    .sorted(Comparator.comparingLong(h -> -h.publishId)).collect(Collectors.toList());
            for (House h : own) {
                Map<String, Object> row = row(h);
                row.putAll(map("contractId", rented ? h.leaseContractId : h.ownerContractId, "hourseName", hourseName(h),
                        "status", h.status, "statusName", HOUSE_STATUS[h.status], "publishTimeString", day(h.publishTime),
                        "reason", h.reason, "views", h.views, "moveInTimeString", day(h.moveInTime)));
                rows.add(row);
            }
            return page(req, "releaseList", rows);
        });
        // the operator's review of a published house: pass=1 approves (awaits the owner's contract), else rejects
        routes.put("admin/review", req -> {
            House h = house(req);
            check(h.status == 1, "该房源不在审核中");
            if ("1".equals(req.p("pass"))) {
                h.status = 6;
                h.ownerContractId = id();
            } else {
                h.status = 2;
                h.reason = req.p("reason");
            }
            return map();
        });
        // the owner signs the entrust contract on the H5 page: the house is listed
        routes.put("h5api/signOwnerContract", req -> {
            Member m = member(req);
            House h = house(req);
            check(h.ownerId == m.memberId && h.status == 6, "该房源不需要签约");
            h.status = 7;
            return map("success", true, "message", "签约成功");
        });
    }

    private static List<Object> options(String[][] options) {
        List<Object> list = new ArrayList<>();
        for (String[] option : options) {
            list.add(map("value", option[0], "text", option[1]));
        }
        return list;
    }

    private static String hourseName(House h) {
        return h.village + " " + h.hourseLayoutRoom + "室" + h.hourseLayoutHall + "厅";
    }

    /** A published house waits for review (status 1); a shared room hangs under its flat. */
    private Object release(Req req) throws Fail {
        Member m = member(req);
        check(!req.fileData.isEmpty(), "请上传房屋照片");
        check(!req.p("village").isEmpty(), "请选择小区");
        House h = new House();
        h.publishId = id();
        h.ownerId = m.memberId;
        h.village = req.p("village");
        h.streetCode = req.p("street");
        String[][] city = null;
        for (String[][] c : CITIES) {
            for (int i = 1; i < c.length; i++) {
                for (int s = 2; s < c[i].length; s += 2) {
                    if (c[i][s].equals(h.streetCode)) {
                        city = c;
                        h.regionName = c[i][1];
                        h.streetName = c[i][s + 1];
                    }
                }
            }
        }
        check(city != null, "请选择区域");
        h.cityCode = city[0][0];
        h.hourseLayoutRoom = req.i("hourseLayoutRoom", -1);
        h.hourseLayoutHall = req.i("hourseLayoutHall", -1);
        h.hourseLayoutToilet = req.i("hourseLayoutToilet", -1);
        h.floor = req.i("floor", -1);
        h.totalFloor = req.i("totalFloor", -1);
        h.area = (int) Double.parseDouble(req.p("area").isEmpty() ? "-1" : req.p("area"));
        h.monthRent = (int) Double.parseDouble(req.p("ownerMonthRent").isEmpty() ? "-1" : req.p("ownerMonthRent"));
        check(h.hourseLayoutRoom > 0 && h.hourseLayoutHall >= 0 && h.hourseLayoutToilet >= 0, "请选择户型");
        check(h.floor > 0 && h.floor <= h.totalFloor, "楼层填写错误");
        check(h.area > 0 && h.monthRent > 0, "请填写面积和租金");
        h.rentMode = req.i("rentMode", 1) == 2 ? 2 : 1;
        h.hourseType = req.i("hourseType", 0);
        h.decorateType = req.i("decorateType", 0);
        h.remarks = req.p("remarks");
        for (String mating : req.p("matings").split(",")) {
            int index = mating.isEmpty() ? 0 : Integer.parseInt(mating.trim());
            if (index >= 1 && index <= MATINGS.length) {
                h.matings.add(String.valueOf(index));
            }
        }
        for (int i = 0; i < req.fileData.size(); i++) {
            String path = "files/house/" + h.publishId + "/" + (i + 1) + ".jpg";
            files.put(path, req.fileData.get(i));
            h.imgs.add(url(req, path));
        }
        h.status = 1;
        String parentId = null;
        if (h.rentMode == 2) {
            for (House flat : houses.values()) {
                if (flat.ownerId == m.memberId && flat.rentMode == 2 && flat.village.equals(h.village) && flat.floor == h.floor) {
                    h.parentId = flat.parentId == 0 ? flat.publishId : flat.parentId;
                }
            }
            parentId = String.valueOf(h.parentId == 0 ? h.publishId : h.parentId);
        }
        houses.put(h.publishId, h);
        return map("parentId", parentId, "hourseId", h.publishId);
    }

    // ---------------------------------------------------------------- viewings, leases, bills, payments

    private List<Contract> myOrders(Member m) {
        return contracts.values().stream().filter(c -> c.memberId == m.memberId && c.signed && !c.closed)
                .collect(Collectors.toList());
    }

    private List<Bill> billsOf(Contract c) {
        return bills.values().stream().filter(b -> b.orderId == c.id).collect(Collectors.toList());
    }

    private Bill currentBill(Contract c) {
        return billsOf(c).stream().filter(b -> b.payTime == null).findFirst().orElse(null);
    }

    private Bill myBill(Req req) throws Fail {
        Member m = member(req);
        Bill bill = bills.get(req.l("billId"));
        if (bill == null || contracts.get(bill.orderId).memberId != m.memberId) {
            throw new Fail("BILL_NOT_EXISTS", "账单不存在");
        }
        return bill;
    }

    private Map<String, Object> billRow(Bill b) {
        Contract c = contracts.get(b.orderId);
        House h = houses.get(c.publishId);
        return map("billId", b.id, "publishId", h.publishId, "village", h.village, "payablePrincipal", b.principal,
                "topayDateString", day(b.due), "payTimeString", day(b.payTime), "rentPeriodStartString", day(b.start),
                "rentPeriodEndString", day(b.end), "tips", "第" + b.index + "期/共" + b.count + "期",
                "statusName", b.payTime == null ? "待支付" : "已支付", "signStatus", "1");
    }

    private Map<String, Object> rentTerms(House h) {
        Date end = addMonths(new Date(), 12);
        List<Object> rentTypes = Arrays.asList(
                map("rentType", 1, "rentTypeName", "月租", "endTime", day(end), "endTimeStr", day(end)),
                map("rentType", 2, "rentTypeName", "年租", "endTime", day(end), "endTimeStr", day(end)));
        List<Object> payWays = new ArrayList<>();
        int[][] ways = {{1, 105}, {3, 102}, {12, 100}};
        String[] names = {"月付", "季付", "年付"};
        for (int i = 0; i < ways.length; i++) {
            payWays.add(map("rentPeriod", ways[i][0], "rentPeriodName", names[i], "rate", ways[i][1] / 100.0,
                    "monthRentRate", Math.round(h.monthRent * ways[i][1] / 100.0)));
        }
        Map<String, Object> info = row(h);
        info.putAll(map("hourseName", hourseName(h), "installmentNum", 12, "hourseLayoutToilet", h.hourseLayoutToilet,
                "address", h.regionName + h.streetName + h.village, "status", String.valueOf(h.status),
                "rentTypeList", rentTypes, "payWayList", payWays));
        return info;
    }

    private double couponAmount(Member m, String couponId) throws Fail {
        if (couponId.isEmpty()) {
            return 0;
        }
        Coupon coupon = coupons.get(Long.parseLong(couponId));
        check(coupon != null && coupon.memberId == m.memberId && coupon.status == 1, "优惠券不可用");
        return coupon.amount;
    }

    private void renting() {
        routes.put("appointmentHouse/create", req -> {
            Member m = member(req);
            House h = house(req);
            check(h.status == 7 || h.status == 8, "该房源暂不可预约");
            check(req.p("comments").length() <= 50, "备注不能超过50字");
            Date time;
            try {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(req.p("reserveTime"));
            } catch (java.text.ParseException e) {
                throw new Fail("PARAM_ERROR", "请选择看房时间");
            }
            check(time.after(new Date()), "请选择以后的时间");
            check(reserves.stream().noneMatch(r -> r.memberId == m.memberId && r.publishId == h.publishId && r.status == 1),
                    "您已预约过该房源");
            Reserve r = new Reserve();
            r.id = id();
            r.memberId = m.memberId;
            r.publishId = h.publishId;
            r.reserveTime = req.p("reserveTime");
            r.comments = req.p("comments");
            reserves.add(0, r);
            return map();
        });
        routes.put("appointmentHouse/list", req -> {
            Member m = member(req);
            int status = req.i("status", 1);
            List<Object> rows = new ArrayList<>();
            for (Reserve r : reserves) {
                if (r.memberId == m.memberId && !r.deleted && r.status == status) {
                    Map<String, Object> row = row(houses.get(r.publishId));
                    row.putAll(map("id", r.id, "appointmentTime", r.reserveTime, "comments", r.comments, "status", r.status));
                    rows.add(row);
                }
            }
            return page(req, "data", rows);
        });
        routes.put("appointmentHouse/cancel", req -> {
            Member m = member(req);
            Reserve r = reserves.stream().filter(x -> x.id == req.l("reserveId") && x.memberId == m.memberId && x.status == 1)
                    .findFirst().orElseThrow(() -> new Fail("RESERVE_NOT_EXISTS", "预约不存在"));
            r.status = 2;
            return map();
        });
        routes.put("appointmentHouse/delete", req -> {
            Member m = member(req);
            Reserve r = reserves.stream().filter(x -> x.id == req.l("reserveId") && x.memberId == m.memberId && x.status == 2)
                    .findFirst().orElseThrow(() -> new Fail("RESERVE_NOT_EXISTS", "预约不存在"));
            r.deleted = true;
            return map();
        });
        routes.put("hourse/hourseInfo", req -> {
            House h = house(req);
            check(h.status == 7, "房源不存在或不可租");
            return map("hourseInfo", rentTerms(h));
        });
        routes.put("contract/initRentContract", req -> {
            Member m = member(req);
            House h = house(req);
            check(h.status == 7 && h.ownerId != m.memberId, "该房源不可租");
            int payWay = req.i("payWay", 0);
            check(payWay == 1 || payWay == 3 || payWay == 12, "请选择付款方式");
            Contract c = contracts.values().stream().filter(x -> x.memberId == m.memberId && x.publishId == h.publishId && !x.signed)
                    .findFirst().orElseGet(Contract::new);
            if (c.id == 0) {
                c.id = id();
                contracts.put(c.id, c);
            }
            c.memberId = m.memberId;
            c.publishId = h.publishId;
            c.rentType = req.i("rentType", 1);
            c.payWay = payWay;
            c.monthRentRate = (int) Math.round(h.monthRent * (payWay == 1 ? 1.05 : payWay == 3 ? 1.02 : 1.0));
            return map("contractId", c.id);
        });
        // the tenant signs the lease on the H5 page: bills are made, the house is booked
        routes.put("h5api/signContract", req -> {
            Member m = member(req);
            Contract c = contracts.get(req.l("contractId"));
            check(c != null && c.memberId == m.memberId && !c.signed, "合同不存在");
            c.signed = true;
            houses.get(c.publishId).status = 8;
            int count = 12 / c.payWay;
            Date start = new Date();
            Bill first = null;
            for (int i = 0; i < count; i++) {
                Bill b = new Bill();
                b.id = id();
                b.orderId = c.id;
                b.index = i + 1;
                b.count = count;
                b.principal = c.monthRentRate * c.payWay;
                b.start = addMonths(start, i * c.payWay);
                b.end = addMonths(start, (i + 1) * c.payWay);
                b.due = b.start;
                if (i == 0) {
                    b.deposit = c.monthRentRate;
                    b.serviceFee = 100;
                    first = b;
                }
                bills.put(b.id, b);
            }
            Apply a = new Apply();
            a.applyId = id();
            a.memberId = m.memberId;
            a.type = 1;
            a.status = 1;
            a.isSign = 1;
            a.contractId = c.id;
            a.billId = first.id;
            a.publishId = c.publishId;
            applies.put(a.applyId, a);
            return map("success", true, "billId", String.valueOf(first.id), "message", "签约成功", "memberType", "1");
        });
        routes.put("hourseApply/apply", req -> {
            Member m = member(req);
            House h = house(req);
            check(h.status == 7, "房源不存在或不可租");
            Apply a = new Apply();
            a.applyId = id();
            a.memberId = m.memberId;
            a.publishId = h.publishId;
            a.status = 1;
            applies.put(a.applyId, a);
            return map("publishId", h.publishId, "village", h.village, "monthRent", h.monthRent, "regionName", h.regionName,
                    "installmentNum", 12, "address", h.regionName + h.streetName + h.village, "serviceCharge", 100, "status", 1);
        });
        routes.put("hourseApply/getMemberApplyList", req -> {
            Member m = member(req);
            int type = req.i("type", 1);
            List<Object> rows = new ArrayList<>();
            for (Apply a : applies.values()) {
                if (a.memberId == m.memberId && a.type == type) {
                    House h = houses.get(a.publishId);
                    Contract c = contracts.get(a.contractId);
                    rows.add(0, map("applyId", a.applyId, "hourseName", hourseName(h), "imageUrl", row(h).get("imageUrl"),
                            "rental", c == null ? h.monthRent : c.monthRentRate, "periods", 12, "status", a.status,
                            "statusName", a.status == 2 ? "已完成" : type == 1 ? "待支付首笔房租" : "已提交", "isSign", a.isSign,
                            "submitTime", day(a.submitTime), "submitTimeStr", day(a.submitTime), "orderId", a.contractId,
                            "billId", a.billId, "contractId", a.contractId, "reason", ""));
                }
            }
            return page(req, "applyList", rows);
        });
        routes.put("hourseApply/cancelApply", req -> {
            Member m = member(req);
            Apply a = applies.get(req.l("applyId"));
            check(a != null && a.memberId == m.memberId && a.type == 0 && a.status == 1, "该申请不能取消");
            applies.remove(a.applyId);
            return map();
        });
        routes.put("order/list", req -> {
            List<Object> rows = new ArrayList<>();
            for (Contract c : myOrders(member(req))) {
                Bill b = currentBill(c);
                long days = (System.currentTimeMillis() - b.due.getTime()) / 86400000L;
                String status = b.index == 1 ? "1" : days >= -30 ? "3" : "2";
                Map<String, Object> row = billRow(b);
                row.putAll(map("orderId", c.id, "orderStatus", status, "overdue", days > 0 ? String.valueOf(days) : ""));
                rows.add(row);
            }
            return page(req, "orderList", rows);
        });
        routes.put("order/closeList", req -> {
            Member m = member(req);
            List<Object> rows = new ArrayList<>();
            for (Contract c : contracts.values()) {
                if (c.memberId == m.memberId && c.closed) {
                    List<Bill> all = billsOf(c);
                    House h = houses.get(c.publishId);
                    rows.add(map("publishId", h.publishId, "village", h.village, "payablePrincipal", all.get(0).principal,
                            "statusName", "已完成", "installmentNum", all.size() * c.payWay, "closeTimeString", day(all.get(all.size() - 1).payTime),
                            "rentPeriodStartString", day(all.get(0).start), "rentPeriodEndString", day(all.get(all.size() - 1).end),
                            "remarks", ""));
                }
            }
            return page(req, "orderList", rows);
        });
        routes.put("order/billList", req -> {
            Member m = member(req);
            Contract c = contracts.get(req.l("orderId"));
            check(c != null && c.memberId == m.memberId, "订单不存在");
            return page(req, "billList", billsOf(c).stream().filter(b -> b.payTime == null).map(this::billRow)
                    .collect(Collectors.toList()));
        });
        routes.put("order/payBillList", req -> {
            Member m = member(req);
            return page(req, "billList", bills.values().stream()
                    .filter(b -> b.payTime != null && contracts.get(b.orderId).memberId == m.memberId)
                    .sorted(Comparator.comparing((Bill b) -> b.payTime).reversed()).map(this::billRow).collect(Collectors.toList()));
        });
        routes.put("billPay/billInfo", req -> {
            Bill b = myBill(req);
            Member m = req.member;
            return map("billId", b.id, "orderId", b.orderId, "contractId", b.orderId, "entrustId", 0, "rentGuaranteeId", 0,
                    "deposit", b.deposit, "payablePrincipal", b.principal, "serviceFee", b.serviceFee, "penalty", 0,
                    "couponCount", (int) coupons.values().stream().filter(c -> c.memberId == m.memberId && c.status == 1).count());
        });
        routes.put("billPay/couponList", req -> couponPage(req, 1));
        routes.put("billPay/historyList", req -> couponPage(req, 2));
        routes.put("alipay/getPayRequestBody", req -> {
            Bill b = myBill(req);
            check(b.payTime == null && currentBill(contracts.get(b.orderId)) == b, "该账单不能支付");
            double total = b.principal + b.deposit + b.serviceFee - couponAmount(req.member, req.p("couponId"));
            check(Math.abs(total - Double.parseDouble(req.p("totalAmount").isEmpty() ? "-1" : req.p("totalAmount"))) < 0.01,
                    "支付金额有误");
            String outTradeNo = "ZX" + id() + System.currentTimeMillis();
            Payment p = new Payment();
            p.billId = b.id;
            p.couponId = req.p("couponId").isEmpty() ? 0 : Long.parseLong(req.p("couponId"));
            p.amount = total;
            payments.put(outTradeNo, p);
            // Unlike a real Alipay app-pay order string, this one carries no sign, sign_type or
            // timestamp parameters.
            return "app_id=zixuan&method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                    + "{\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\"" + String.format(Locale.US, "%.2f", total)
                    + "\",\"subject\":\"房租\"}";
        });
        routes.put("alipay/getPayResult", req -> {
            member(req);
            JsonObject result = gson.fromJson(req.p("requestBody"), JsonObject.class);
            // Only the client's own report decides the outcome here. It needs resultStatus 9000,
            // Alipay's code for a finished payment, and an out_trade_no that this server issued;
            // Alipay itself is never asked.
            check("9000".equals(result.get("resultStatus").getAsString()), "支付未完成");
            Matcher no = Pattern.compile("out_trade_no\"?\\s*[:=]\\s*\"?(\\w+)").matcher(result.get("result").getAsString());
            Payment p = no.find() ? payments.get(no.group(1)) : null;
            check(p != null, "支付记录不存在");
            if (!p.paid) {
                p.paid = true;
                Bill b = bills.get(p.billId);
                b.payTime = new Date();
                if (p.couponId != 0) {
                    coupons.get(p.couponId).status = 2;
                }
                Contract c = contracts.get(b.orderId);
                if (b.index == 1) {
                    applies.values().stream().filter(a -> a.contractId == c.id).forEach(a -> a.status = 2);
                    House h = houses.get(c.publishId);
                    h.status = 9;
                    h.moveInTime = b.start;
                    h.leaseContractId = c.id;
                }
                c.closed = currentBill(c) == null;
            }
            return "success";
        });
    }

    private Object couponPage(Req req, int status) throws Fail {
        Member m = member(req);
        return page(req, "couponList", coupons.values().stream().filter(c -> c.memberId == m.memberId && c.status == status)
                .collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- bank cards and certification

    private static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"CCB", "中国建设银行"}, {"ABC", "中国农业银行"},
            {"BOC", "中国银行"}, {"CMB", "招商银行"}};

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private void profile() {
        routes.put("memberBankCard/getBankCodeList", req -> {
            List<Object> list = new ArrayList<>();
            for (String[] bank : BANKS) {
                list.add(map("bankCode", bank[0], "bankDesc", bank[1]));
            }
            return map("bankCodeList", list);
        });
        routes.put("memberBankCard/getMemberBankCardList", req -> {
            Member m = member(req);
            return map("bankCardList", cards.values().stream().filter(c -> c.memberId == m.memberId).map(c -> map("id", c.id,
                    "bankCode", c.bankCode, "branchName", c.branchName,
                    "cardNumberMask", "**** **** **** " + c.cardNumber.substring(c.cardNumber.length() - 4)))
                    .collect(Collectors.toList()));
        });
        routes.put("memberBankCard/queryBankCard", req -> {
            Member m = member(req);
            boolean known = !m.trueName.isEmpty();
            return map("cardHolder", m.trueName, "cardHolderMask", known ? "*" + m.trueName.substring(1) : "",
                    "idCardNumber", m.identityNumber);
        });
        routes.put("memberBankCard/addBankCard", req -> {
            Member m = member(req);
            String number = req.p("cardNumber").replace(" ", "");
            check(number.matches("\\d{15,19}") && luhn(number), "银行卡号有误");
            check(req.p("idCardNumber").matches("\\d{17}[\\dXx]"), "身份证号格式错误");
            check(m.identityNumber.isEmpty() || m.identityNumber.equalsIgnoreCase(req.p("idCardNumber")), "持卡人与实名信息不一致");
            checkCode(req.p("bankMobile"), "", req.p("smsCode"));
            Card c = new Card();
            c.id = id();
            c.memberId = m.memberId;
            c.cardNumber = number;
            // The bank is picked by hashing the card's first six digits, the issuer prefix, rather
            // than by looking that prefix up. The bank name shown therefore need not match the
            // card's real issuer.
            String[] bank = BANKS[Math.abs(number.substring(0, 6).hashCode()) % BANKS.length];
            c.bankCode = bank[0];
            c.branchName = bank[1];
            c.cardHolder = req.p("cardHolder");
            c.idCardNumber = req.p("idCardNumber").toUpperCase(Locale.US);
            cards.put(c.id, c);
            m.isBindCard = 1;
            if (m.trueName.isEmpty()) {
                m.trueName = c.cardHolder;
                m.identityNumber = c.idCardNumber;
            }
            return "";
        });
        routes.put("memberBankCard/unbindBankCard", req -> {
            Member m = member(req);
            cards.values().removeIf(c -> c.memberId == m.memberId && (req.p("id").isEmpty() || req.p("id").equals(String.valueOf(c.id))));
            m.isBindCard = cards.values().stream().anyMatch(c -> c.memberId == m.memberId) ? 1 : 0;
            return "";
        });
        routes.put("member/queryMemberCertInfo", req -> {
            Member m = member(req);
            return map("isSchoolInfoCert", m.isSchoolInfoCert, "isSocialCert", m.isSocialCert, "isTransportCert", m.isTransportCert);
        });
        // ID-card recognition is an outside service: the pictures are kept, and the card is read from the
        // member's own real-name record, never made up
        routes.put("faceDetect/ocridcard", req -> {
            Member m = member(req);
            check(req.fileData.size() >= 2, "请上传身份证正反面");
            if (m.identityNumber.isEmpty()) {
                throw new Fail("OCR_FAIL", "无法识别，请先实名认证");
            }
            for (int i = 0; i < req.fileData.size(); i++) {
                files.put("files/idcard/" + m.memberId + "-" + i + ".jpg", req.fileData.get(i));
            }
            m.isIdcardUpload = 1;
            String id = m.identityNumber;
            // Sex and birthday are worked out from the stored 18-character ID number, not from the
            // pictures. An odd 17th digit means male, and characters 7 to 14 are the birth date,
            // for example 19900101 gives 1990-01-01. The address stays blank, unlike a reading of
            // the card's front, which carries one.
            return map("name", m.trueName, "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                    "birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14),
                    "address", "", "idCardNumber", id);
        });
        routes.put("faceDetect/detect", req -> {
            member(req);
            throw new Fail("FACE_SERVICE_UNAVAILABLE", "人脸识别服务不可用");
        });
        // social security, phone operator and education accounts are outside services: nothing is
        // checked against them; the answers are the codes the screens handle
        routes.put("socialSecurity/login", req -> {
            member(req);
            throw new Fail("ZHIXUN_SYSTEM_ERROR", "社保认证服务不可用");
        });
        routes.put("transport/getImageCode", req -> captcha(member(req)));
        routes.put("schoolinfo/getVerifyCode", req -> captcha(member(req)));
        routes.put("transport/getSmsCode", req -> {
            member(req);
            throw new Fail("ZHIXUN_SYSTEM_ERROR", "运营商认证服务不可用");
        });
        routes.put("transport/login", req -> {
            Member m = member(req);
            if (m.captcha == null || !m.captcha.equals(req.p("imageCode"))) {
                throw new Fail("TRANSPORT_LOGIN_NEED_IMAGE_VERIFYCODE", "请输入图形验证码");
            }
            m.captcha = null;
            throw new Fail("ZHIXUN_SYSTEM_ERROR", "运营商认证服务不可用");
        });
        routes.put("schoolinfo/login", req -> {
            Member m = member(req);
            if (m.captcha == null || !m.captcha.equals(req.p("verifyCode"))) {
                throw new Fail("SCHOOLINFO_LOGIN_NEED_IMAGE_VERIFYCODE", "请输入图形验证码");
            }
            m.captcha = null;
            throw new Fail("ZHIXUN_SYSTEM_ERROR", "学信网认证服务不可用");
        });
    }

    // ---------------------------------------------------------------- H5 pages

    /** The H5 site's pages: a title, the request, and for contracts a sign button that calls the app's bridge. */
    private String h5Page(String type) {
        String name = type.split("[&?]")[0];
        String sign = "";
        if (name.equals("signContract") || name.equals("signOwnerContract")) {
            sign = "<button onclick=\"var q=location.search.substring(1);fetch('/h5api/" + name + "?'+q,{method:'POST'})"
                    + ".then(function(r){return r.json()}).then(function(j){Android.CallBack('" + name + "',"
                    + "JSON.stringify(j.success?j.result:{success:false,message:j.resultCodeList[0].message}))})\">签署合同</button>";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + name + "</h3>" + sign + "</body></html>";
    }

    /** A tiny PNG writer for the captcha and the banner: one dark bar per digit on white. */
    static class Png {
        static byte[] bars(String digits) {
            int w = 20 * digits.length(), h = 30;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int d = digits.charAt(x / 20) - '0';
                    boolean dark = x % 20 >= 5 && x % 20 < 15 && y >= 27 - d * 2.5;
                    raw.write(dark ? 40 : 255);
                    raw.write(dark ? 40 : 255);
                    raw.write(dark ? 40 : 255);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            crc.update(t);
            crc.update(data);
            out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
            out.writeBytes(t);
            out.writeBytes(data);
            long c = crc.getValue();
            out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        }
    }
}
