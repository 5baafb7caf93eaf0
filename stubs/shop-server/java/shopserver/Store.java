// Stand-in shop server (test side): the shop's state in memory and the rules of every call, seeded from /shop-seed.json.
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the shop keeps: the catalogue from the seed, users and sessions, carts, addresses,
 * favourites, orders, comments, support chat, uploaded files, search counts and the WeChat
 * sign-in stand-in. Callers hold the lock of this object around every call.
 */
final class Store {

    /** A refused call: becomes the envelope {status, msg, data:null}. */
    static final class ApiError extends RuntimeException {
        final String status;

        ApiError(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A successful call: msg and data of the envelope, and a new session for login2. */
    static final class Reply {
        final String msg;
        final Object data;
        String session;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    // ---- seed (field names as in shop-seed.json) ----
    static final class Seed {
        List<Tier> vrs;
        List<Rule> rules;
        List<Classify> classifys, tbkClassifys;
        List<Banner> banners, tbkBanners;
        List<Product> freeProducts, shopProducts, tbkItems;
        List<Integer> recommend;
        List<Special> specials;
        Shipping shipping;
        Service service;
    }

    static final class Tier {
        int vrId;
        String title;
    }

    /** Reaching threshold invited users gives the tier vrId. */
    static final class Rule {
        int vrId, threshold;
        String invitation, explain, imgSrc;
    }

    static final class Classify {
        int classifyId;
        String title, iconUrl;
    }

    /** type 3 opens clickUrl; other types open product id. */
    static final class Banner {
        int id, type;
        String imgUrl, clickUrl;
    }

    /** A free product (vrId, postAge, explain...), a shop product (vipPrice) or a Taobao item (clickUrl). */
    static final class Product {
        int productId, classifyId, vrId, postAge, stock, sale;
        double price, vipPrice;
        String title, vrTiele, explain, clickExplain, clickUrl;
        List<String> images, detailImages;
        transient boolean free;

        String img() {
            return images == null || images.isEmpty() ? null : images.get(0);
        }
    }

    static final class Special {
        int specialId;
        String imgUrl;
        List<Integer> productIds;
    }

    /** Shop orders pay postage unless the goods reach freeOver. */
    static final class Shipping {
        int postage;
        double freeOver;
    }

    static final class Service {
        String nickname, avatarUrl, greeting;
    }

    // ---- state ----
    static final class User {
        int id;
        String mobile, openid, unionid, nickname, invitationCode, deviceNo, channel;
        String avatarUrl = "";
        long regTime, invitedTime;
        User inviter;
        final List<User> invited = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Collect> collects = new ArrayList<>();
        final List<Feedback> feedbacks = new ArrayList<>();
    }

    static final class CartLine {
        int carId, num;
        Product product;
    }

    static final class Address {
        int id;
        String username, mobile, province, city, area, street;
        boolean isDefault;
    }

    static final class Collect {
        int id;
        Product product;
        long time;
    }

    static final class Feedback {
        final int type;
        final String content;
        final long time;

        Feedback(int type, String content, long time) {
            this.type = type;
            this.content = content;
            this.time = time;
        }
    }

    /** One product of an order, with the prices at the time of ordering. */
    static final class Line {
        Product product;
        int num;
        double price, vipPrice;
        boolean commented;
    }

    static final class Order {
        int id, type, status, vrId;
        String orderNo, realname, mobile, address, expressName, expressNum, shipperCode;
        User user;
        final List<Line> lines = new ArrayList<>();
        double total, postage;
        long createTime, payTime, sendTime, completeTime;
    }

    static final class Comment {
        int id, score;
        User user;
        Product product;
        String content;
        List<String> imgs;
        long time;
    }

    static final class WxAccount {
        String nickname, openid, unionid;
    }

    private static final String WX_APPID = "wx5a1f0c0ffee00001";
    private static final String WX_PARTNER = "1900000109";
    private static final String WX_KEY = "standin-wxpay-key";
    private static final String ALI_APPID = "2021000000000001";
    private static final String ALI_KEY = "standin-alipay-key";

    private final Gson gson;
    private final String baseUrl;
    private final Seed seed;
    private final Map<Integer, Product> products = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final Map<String, WxAccount> wxAccounts = new HashMap<>();
    private final Map<String, WxAccount> wxCodes = new HashMap<>();
    private final Map<String, WxAccount> wxTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    Store(Gson gson, String baseUrl) {
        this.gson = gson;
        this.baseUrl = baseUrl;
        InputStream in = Store.class.getResourceAsStream("/shop-seed.json");
        if (in == null) {
            throw new IllegalStateException("/shop-seed.json is not on the classpath");
        }
        try {
            // Picture URLs in the seed start with {server}: the pictures this server serves under /img/.
            seed = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", baseUrl),
                    Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("/shop-seed.json could not be read", e);
        }
        for (Product p : seed.freeProducts) {
            p.free = true;
            products.put(p.productId, p);
        }
        for (Product p : seed.shopProducts) {
            products.put(p.productId, p);
        }
    }

    // ---- helpers ----

    static ApiError fail(String status, String msg) {
        return new ApiError(status, msg);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(msg, data);
    }

    /** A JSON object from key, value pairs; values keep their Java type (Integer, Long, Double, String...). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String required(Form f, String key, String msg) {
        String v = f.get(key);
        if (empty(v)) {
            throw fail("400", msg);
        }
        return v;
    }

    private static int number(String v, String msg) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw fail("400", msg);
        }
    }

    private static int number(Form f, String key, int def) {
        String v = f.get(key);
        return empty(v) ? def : number(v, "参数" + key + "格式错误");
    }

    /** Page page (1-based, default 1) of pageSize items (default def). */
    private static <T> List<T> page(List<T> all, Form f, int def) {
        int page = Math.max(1, number(f, "page", 1));
        int size = number(f, "pageSize", def);
        if (size < 1) {
            size = def;
        }
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static List<Integer> ids(String s) {
        List<Integer> ids = new ArrayList<>();
        for (String part : s.replace("[", "").replace("]", "").split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(number(part, "商品编号格式错误"));
            }
        }
        return ids;
    }

    private static User need(User u) {
        if (u == null) {
            throw fail("401", "未登录，请先登录");
        }
        return u;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte x : digest("MD5", s)) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and sessions ----

    User sessionUser(String session) {
        return session == null ? null : sessions.get(session);
    }

    /**
     * Tier of a user: the highest vrId among the rules whose threshold (number of users the
     * user invited) is reached, 0 when none is; a guest is tier 0.
     */
    int tier(User u) {
        int t = 0;
        if (u != null) {
            for (Rule r : seed.rules) {
                if (u.invited.size() >= r.threshold && r.vrId > t) {
                    t = r.vrId;
                }
            }
        }
        return t;
    }

    /** lock in the app's sense: true when the user's tier reaches the product's vrId. */
    private boolean unlocked(User u, Product p) {
        return tier(u) >= p.vrId;
    }

    private User userBy(String field, String value) {
        if (empty(value)) {
            return null;
        }
        for (User u : users) {
            String v = "mobile".equals(field) ? u.mobile : "openid".equals(field) ? u.openid
                    : "unionid".equals(field) ? u.unionid : u.invitationCode;
            if (value.equals(v)) {
                return u;
            }
        }
        return null;
    }

    private WxAccount wxByOpenid(String openid) {
        for (WxAccount a : wxAccounts.values()) {
            if (a.openid.equals(openid)) {
                return a;
            }
        }
        return null;
    }

    /** Finds or creates the user by mobile, or by WeChat openid (or the unionid bound to it). */
    Reply login2(Form f) {
        String mobile = f.get("mobile");
        String openid = f.get("openid");
        User u;
        WxAccount wx = null;
        if (!empty(mobile)) {
            if (!mobile.matches("1\\d{10}")) {
                throw fail("400", "手机号格式不正确");
            }
            u = userBy("mobile", mobile);
        } else if (!empty(openid)) {
            wx = wxByOpenid(openid);
            u = userBy("openid", openid);
            if (u == null && wx != null) {
                u = userBy("unionid", wx.unionid);
            }
        } else {
            throw fail("400", "请使用手机号或微信登录");
        }
        boolean isNew = u == null;
        long now = System.currentTimeMillis();
        if (isNew) {
            u = new User();
            u.id = users.size() + 1;
            u.invitationCode = "FR" + (100000 + u.id) + "GD";
            u.regTime = now;
            u.mobile = empty(mobile) ? null : mobile;
            String nickname = f.get("nickname");
            u.nickname = !empty(nickname) ? nickname : "用户" + (u.mobile != null ? u.mobile.substring(7) : String.valueOf(u.id));
            if (!empty(f.get("avatarUrl"))) {
                u.avatarUrl = f.get("avatarUrl");
            }
            User inviter = userBy("code", f.get("invitationCode"));
            if (inviter != null) {
                u.inviter = inviter;
                u.invitedTime = now;
                inviter.invited.add(u);
            }
            users.add(u);
        }
        if (!empty(openid) && u.openid == null) {
            u.openid = openid;
            if (wx != null && u.unionid == null) {
                u.unionid = wx.unionid;
            }
        }
        if (!empty(f.get("deviceNo"))) {
            u.deviceNo = f.get("deviceNo");
        }
        if (!empty(f.get("channel"))) {
            u.channel = f.get("channel");
        }
        Reply r = ok("登录成功", m("userId", u.id, "newUser", isNew, "nickname", u.nickname, "avatarUrl", u.avatarUrl,
                "openid", u.openid, "mobile", u.mobile, "deviceNo", u.deviceNo,
                "regTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(u.regTime)),
                "isVip", String.valueOf(tier(u)), "invitationNum", String.valueOf(u.invited.size()),
                "invitationCode", u.invitationCode, "status", "1"));
        r.session = token(16);
        sessions.put(r.session, u);
        return r;
    }

    Reply main(User u) {
        need(u);
        List<Object> rules = new ArrayList<>();
        for (Rule r : seed.rules) {
            rules.add(m("explain", r.explain, "invitation", r.invitation, "imgSrc", r.imgSrc));
        }
        return ok("成功", m("user", m("nickname", u.nickname, "invitationCode", u.invitationCode,
                "bindWechat", u.openid != null || u.unionid != null, "avatarUrl", u.avatarUrl,
                "invitationNum", String.valueOf(u.invited.size()), "isVip", String.valueOf(tier(u)),
                "mobile", u.mobile), "rule", rules));
    }

    Reply logout(String session) {
        if (session != null) {
            sessions.remove(session);
        }
        return ok("已退出登录", null);
    }

    Reply editNickname(User u, Form f) {
        need(u).nickname = required(f, "nickname", "昵称不能为空");
        return ok("修改成功", u.nickname);
    }

    /** Binds a mobile, or a WeChat account (the app sends the unionid as openid). */
    Reply bind(User u, Form f) {
        need(u);
        String mobile = f.get("mobile");
        String unionid = f.get("openid");
        if (!empty(mobile)) {
            if (!mobile.matches("1\\d{10}")) {
                throw fail("400", "手机号格式不正确");
            }
            User other = userBy("mobile", mobile);
            if (other != null && other != u) {
                throw fail("400", "该手机号已绑定其他账号");
            }
            u.mobile = mobile;
            return ok("绑定成功", mobile);
        }
        if (!empty(unionid)) {
            User other = userBy("unionid", unionid);
            if (other != null && other != u) {
                throw fail("400", "该微信已绑定其他账号");
            }
            u.unionid = unionid;
            return ok("绑定成功", null);
        }
        throw fail("400", "请提供要绑定的手机号或微信");
    }

    Reply avatar(User u, Form f) {
        need(u);
        List<Form.Part> parts = f.files("images");
        if (parts.isEmpty()) {
            throw fail("400", "请选择头像图片");
        }
        u.avatarUrl = saveFile(parts.get(0));
        return ok("上传成功", u.avatarUrl);
    }

    // ---- invitation ----

    /** Checks an invitation code; a signed-in user without an inviter is linked to its owner. */
    Reply invitationSave(User u, Form f) {
        String code = required(f, "code", "请输入邀请码");
        if (!code.matches("FR\\d+GD")) {
            throw fail("400", "邀请码格式不正确");
        }
        User owner = userBy("code", code);
        if (owner == null) {
            throw fail("404", "邀请码不存在");
        }
        if (u != null && u.inviter == null && owner != u && u.invited.indexOf(owner) < 0) {
            u.inviter = owner;
            u.invitedTime = System.currentTimeMillis();
            owner.invited.add(u);
        }
        return ok("邀请码有效", code);
    }

    Reply invitationGet(User u) {
        need(u);
        List<Object> list = new ArrayList<>();
        for (int i = u.invited.size() - 1; i >= 0; i--) {
            User x = u.invited.get(i);
            list.add(m("nickname", x.nickname, "avatarUrl", x.avatarUrl, "invitationTime", x.invitedTime));
        }
        return ok("成功", m("invitationNum", u.invited.size(), "userList", list));
    }

    // ---- catalogue ----

    private List<Object> classifys(List<Classify> list) {
        List<Object> out = new ArrayList<>();
        for (Classify c : list) {
            out.add(m("classifyId", c.classifyId, "title", c.title, "iconUrl", c.iconUrl));
        }
        return out;
    }

    private List<Object> banners(boolean withLinks) {
        List<Object> out = new ArrayList<>();
        for (Banner b : seed.banners) {
            if (withLinks || b.type != 3) {
                out.add(m("id", b.id, "type", b.type, "imgUrl", b.imgUrl, "clickUrl", b.clickUrl));
            }
        }
        return out;
    }

    /** vr/get: categories, product banners and tiers of the free catalogue. */
    Reply vrGet() {
        List<Object> vrs = new ArrayList<>();
        for (Tier t : seed.vrs) {
            vrs.add(m("vrId", t.vrId, "title", t.title));
        }
        return ok("成功", m("classifys", classifys(seed.classifys), "banners", banners(false), "vrs", vrs));
    }

    /** product/v3/getBCTA: categories and all banners (type 3 = web link) of the home tab. */
    Reply categoryTop() {
        return ok("成功", m("classifys", classifys(seed.classifys), "banners", banners(true)));
    }

    private void countSearch(String title) {
        if (!empty(title)) {
            Integer n = searches.get(title);
            searches.put(title, n == null ? 1 : n + 1);
        }
    }

    /**
     * Free products filtered by vrId, classifyId and title, sorted by sale when saleSort is ASC/DESC;
     * each with its original price and the member price 0.00 (search results show both). A page
     * with no products has no list, as the callers' checks for a null first page expect.
     */
    Reply freeProducts(User u, Form f) {
        String vrId = f.get("vrId");
        String classifyId = f.get("classifyId");
        String title = f.get("title");
        String sort = f.get("saleSort");
        countSearch(title);
        List<Product> list = new ArrayList<>();
        for (Product p : seed.freeProducts) {
            if ((empty(vrId) || vrId.equals(String.valueOf(p.vrId)))
                    && (empty(classifyId) || classifyId.equals(String.valueOf(p.classifyId)))
                    && (empty(title) || p.title.contains(title))) {
                list.add(p);
            }
        }
        if ("ASC".equalsIgnoreCase(sort)) {
            list.sort(Comparator.comparingInt(p -> p.sale));
        } else if ("DESC".equalsIgnoreCase(sort)) {
            list.sort((a, b) -> Integer.compare(b.sale, a.sale));
        }
        List<Object> out = new ArrayList<>();
        for (Product p : page(list, f, 10)) {
            out.add(m("imgSrc", p.img(), "productId", p.productId, "title", p.title, "sale", p.sale,
                    "price", money(p.price), "vipPrice", money(0), "lock", unlocked(u, p), "vrId", p.vrId,
                    "vrTiele", p.vrTiele, "explain", p.explain, "clickExplain", p.clickExplain));
        }
        return ok("成功", out.isEmpty() ? null : out);
    }

    /** product/get2: the recommended shop products, or all shop products whose title contains title. */
    Reply shopProducts(Form f) {
        String title = f.get("title");
        countSearch(title);
        List<Product> list = new ArrayList<>();
        if (empty(title)) {
            for (Integer id : seed.recommend) {
                list.add(products.get(id));
            }
        } else {
            for (Product p : seed.shopProducts) {
                if (p.title.contains(title)) {
                    list.add(p);
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Product p : page(list, f, 10)) {
            out.add(m("productId", p.productId, "title", p.title, "price", money(p.price), "sale", p.sale,
                    "vipPrice", money(p.vipPrice), "imgSrc", p.img()));
        }
        return ok("成功", out);
    }

    /** A free or shop product by productId, or 404. */
    private Product product(String id) {
        if (empty(id)) {
            throw fail("400", "缺少商品编号");
        }
        Product p = products.get(number(id, "商品编号格式错误"));
        if (p == null) {
            throw fail("404", "商品不存在");
        }
        return p;
    }

    private static List<Object> imgs(List<String> urls) {
        List<Object> out = new ArrayList<>();
        if (urls != null) {
            for (String s : urls) {
                out.add(m("imgSrc", s));
            }
        }
        return out;
    }

    private int threshold(int vrId) {
        for (Rule r : seed.rules) {
            if (r.vrId == vrId) {
                return r.threshold;
            }
        }
        return 0;
    }

    private Collect collect(User u, Product p) {
        if (u != null) {
            for (Collect c : u.collects) {
                if (c.product == p) {
                    return c;
                }
            }
        }
        return null;
    }

    /** product/detail: type 1 free product, 0 shop product; invitationNum = invitations its tier needs. */
    Reply detail(User u, Form f) {
        Product p = product(f.get("productId"));
        int commentNum = 0;
        for (Comment c : comments) {
            if (c.product == p) {
                commentNum++;
            }
        }
        return ok("成功", m("imgs", m("banImg", imgs(p.images), "detImg", imgs(p.detailImages)),
                "title", p.title, "price", money(p.price), "vipPrice", money(p.free ? 0 : p.vipPrice),
                "stock", p.stock, "sale", p.sale, "postAge", p.free ? p.postAge : seed.shipping.postage,
                "explain", p.explain, "isCollect", collect(u, p) != null, "lock", !p.free || unlocked(u, p),
                "type", p.free ? 1 : 0, "invitationNum", threshold(p.vrId), "productId", p.productId,
                "commentNum", commentNum, "clickExplain", p.clickExplain, "vrId", p.vrId));
    }

    private static Map<String, Object> tbkItem(Product p) {
        return m("productId", p.productId, "imgSrc", p.img(), "title", p.title, "price", money(p.price),
                "vipPrice", money(p.vipPrice), "sale", String.valueOf(p.sale), "clickUrl", p.clickUrl);
    }

    private Product tbkItem(int id) {
        for (Product p : seed.tbkItems) {
            if (p.productId == id) {
                return p;
            }
        }
        throw new IllegalStateException("special names unknown item " + id);
    }

    /** tbk/get: banners, categories and specials of the Taobao tab. */
    Reply tbkHome() {
        List<Object> banners = new ArrayList<>();
        for (Banner b : seed.tbkBanners) {
            banners.add(m("id", b.id, "clickUrl", b.clickUrl, "imgUrl", b.imgUrl));
        }
        List<Object> specials = new ArrayList<>();
        for (Special s : seed.specials) {
            List<Object> items = new ArrayList<>();
            for (Integer id : s.productIds) {
                items.add(tbkItem(tbkItem(id)));
            }
            specials.add(m("specialId", s.specialId, "imgUrl", s.imgUrl, "products", items));
        }
        return ok("成功", m("banners", banners, "classifys", classifys(seed.tbkClassifys), "special", specials));
    }

    /** tbk/gcp: all Taobao categories and the items of classifyId (-1 or none = every category). */
    Reply tbkCategory(Form f) {
        int classifyId = number(f, "classifyId", -1);
        boolean known = classifyId == -1;
        for (Classify c : seed.tbkClassifys) {
            known |= c.classifyId == classifyId;
        }
        if (!known) {
            throw fail("404", "分类不存在");
        }
        List<Product> list = new ArrayList<>();
        for (Product p : seed.tbkItems) {
            if (classifyId == -1 || p.classifyId == classifyId) {
                list.add(p);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Product p : page(list, f, 10)) {
            out.add(tbkItem(p));
        }
        return ok("成功", m("classifys", classifys(seed.tbkClassifys), "products", out));
    }

    /** search/hot: the titles searched most, most first (ties: first searched first), at most 10. */
    Reply hot() {
        List<String> words = new ArrayList<>(searches.keySet());
        final List<String> order = new ArrayList<>(words);
        words.sort((a, b) -> searches.get(a).equals(searches.get(b))
                ? Integer.compare(order.indexOf(a), order.indexOf(b)) : searches.get(b) - searches.get(a));
        List<Object> out = new ArrayList<>();
        for (String w : words.subList(0, Math.min(10, words.size()))) {
            out.add(m("searchId", String.valueOf(order.indexOf(w) + 1), "keyword", w));
        }
        return ok("成功", out);
    }

    // ---- comments ----

    Reply productComments(Form f) {
        Product p = product(f.get("productId"));
        List<Object> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.product == p) {
                out.add(m("content", c.content, "score", String.valueOf(c.score), "userId", c.user.id,
                        "commentId", c.id, "nickname", c.user.nickname, "avatarUrl", c.user.avatarUrl,
                        "commentTime", c.time, "imgs", c.imgs));
            }
        }
        return ok("成功", out);
    }

    /** comment/gopi: the order's products with isComment; vipPrice is an int in the app, so it is rounded. */
    Reply orderComments(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        List<Object> list = new ArrayList<>();
        for (Line l : o.lines) {
            list.add(m("orderPrice", cents(l.vipPrice * l.num), "imgSrc", l.product.img(), "title", l.product.title,
                    "price", l.price, "sale", l.product.sale, "vipPrice", (int) Math.round(l.vipPrice),
                    "productNum", l.num, "productId", l.product.productId, "isComment", l.commented));
        }
        return ok("成功", m("orderId", o.id, "products", list));
    }

    /** comment/pro/save: one comment per product of a completed order, with up to the sent images. */
    Reply saveComment(User u, Form f) {
        need(u);
        Order o = orderById(u, f.get("orderId"));
        int productId = number(required(f, "productId", "缺少商品编号"), "商品编号格式错误");
        Line line = null;
        for (Line l : o.lines) {
            if (l.product.productId == productId) {
                line = l;
            }
        }
        if (line == null) {
            throw fail("400", "该订单中没有此商品");
        }
        if (o.status != 0) {
            throw fail("400", "确认收货后才能评价");
        }
        if (line.commented) {
            throw fail("400", "该商品已评价");
        }
        String content = required(f, "content", "请填写评价内容");
        int score = number(f, "score", 0);
        if (score < 0 || score > 5) {
            throw fail("400", "评分只能是0到5分");
        }
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.user = u;
        c.product = line.product;
        c.score = score;
        c.content = content;
        c.imgs = new ArrayList<>();
        for (Form.Part p : f.files("imgFile")) {
            c.imgs.add(saveFile(p));
        }
        c.time = System.currentTimeMillis();
        comments.add(c);
        line.commented = true;
        return ok("评价成功", null);
    }

    // ---- favourites ----

    Reply collectSave(User u, Form f) {
        need(u);
        Product p = product(f.get("id"));
        if (collect(u, p) == null) {
            Collect c = new Collect();
            c.id = ++seq;
            c.product = p;
            c.time = System.currentTimeMillis();
            u.collects.add(c);
        }
        return ok("收藏成功", null);
    }

    /** ids are productIds, comma-joined. */
    Reply collectCancel(User u, Form f) {
        need(u);
        List<Integer> ids = ids(required(f, "ids", "请选择要取消收藏的商品"));
        for (Iterator<Collect> it = u.collects.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().product.productId)) {
                it.remove();
            }
        }
        return ok("已取消收藏", null);
    }

    /** collect/gp: newest first; type 1 free product, 2 shop product. */
    Reply collectList(User u, Form f) {
        need(u);
        List<Collect> all = new ArrayList<>(u.collects);
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Collect c : page(all, f, 10)) {
            Product p = c.product;
            out.add(m("productId", p.productId, "type", p.free ? 1 : 2, "title", p.title, "price", money(p.price),
                    "vipPrice", money(p.free ? 0 : p.vipPrice), "sale", String.valueOf(p.sale), "imgSrc", p.img(),
                    "collectId", c.id, "collectTime", c.time));
        }
        return ok("成功", out);
    }

    // ---- cart ----

    private static CartLine cartLine(User u, int productId) {
        for (CartLine l : u.cart) {
            if (l.product.productId == productId) {
                return l;
            }
        }
        return null;
    }

    Reply cartSave(User u, Form f) {
        need(u);
        Product p = product(f.get("productId"));
        if (p.free) {
            throw fail("400", "免送商品不能加入购物车");
        }
        int num = number(f, "num", 1);
        if (num < 1) {
            throw fail("400", "数量至少为1件");
        }
        CartLine l = cartLine(u, p.productId);
        int have = l == null ? 0 : l.num;
        if (have + num > p.stock) {
            throw fail("400", p.stock == 0 ? "商品已售罄" : "库存不足");
        }
        if (l == null) {
            l = new CartLine();
            l.carId = ++seq;
            l.product = p;
            u.cart.add(l);
        }
        l.num = have + num;
        return ok("已添加到购物车", null);
    }

    /** sc/get: newest line first; status 1 on sale, 0 sold out. */
    Reply cartGet(User u) {
        need(u);
        List<Object> out = new ArrayList<>();
        for (int i = u.cart.size() - 1; i >= 0; i--) {
            CartLine l = u.cart.get(i);
            out.add(m("carId", l.carId, "productId", l.product.productId, "title", l.product.title,
                    "imgSrc", l.product.img(), "price", money(l.product.price), "vipPrice", money(l.product.vipPrice),
                    "num", String.valueOf(l.num), "status", l.product.stock > 0 ? 1 : 0));
        }
        return ok("成功", out);
    }

    /** sc/usc: num is added to the line's quantity. */
    Reply cartUpdate(User u, Form f) {
        need(u);
        CartLine l = cartLine(u, number(required(f, "productId", "缺少商品编号"), "商品编号格式错误"));
        if (l == null) {
            throw fail("404", "购物车中没有该商品");
        }
        int n = l.num + number(required(f, "num", "缺少数量"), "数量格式错误");
        if (n < 1) {
            throw fail("400", "数量至少为1件");
        }
        if (n > l.product.stock) {
            throw fail("400", "库存不足");
        }
        l.num = n;
        return ok("修改成功", String.valueOf(n));
    }

    /** sc/del: ids are productIds, comma-joined. */
    Reply cartDelete(User u, Form f) {
        need(u);
        List<Integer> ids = ids(required(f, "ids", "请选择要删除的商品"));
        for (Iterator<CartLine> it = u.cart.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().product.productId)) {
                it.remove();
            }
        }
        return ok("删除成功", null);
    }

    private double postage(double goods) {
        return goods >= seed.shipping.freeOver ? 0 : seed.shipping.postage;
    }

    /**
     * The lines to buy: type 0 one of each product in ids (buy now), type 1 the cart lines of
     * ids with their quantities.
     */
    private List<CartLine> buyLines(User u, List<Integer> ids, String type) {
        List<CartLine> lines = new ArrayList<>();
        for (Integer id : ids) {
            CartLine l;
            if ("0".equals(type)) {
                l = new CartLine();
                l.product = product(String.valueOf(id));
                l.num = 1;
                if (l.product.free) {
                    throw fail("400", "免送商品请在免送专区兑换");
                }
            } else if ("1".equals(type)) {
                l = cartLine(u, id);
                if (l == null) {
                    throw fail("404", "购物车中没有该商品");
                }
            } else {
                throw fail("400", "下单类型错误");
            }
            lines.add(l);
        }
        if (lines.isEmpty()) {
            throw fail("400", "请选择商品");
        }
        return lines;
    }

    private Address defaultAddress(User u) {
        for (Address a : u.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> address(Address a) {
        return a == null ? null : m("addressId", String.valueOf(a.id), "username", a.username, "mobile", a.mobile,
                "province", a.province, "city", a.city, "area", a.area, "street", a.street,
                "status", a.isDefault ? "1" : "0");
    }

    /** sc/tco: the lines to confirm, postage and the default address (null when none). */
    Reply confirmCart(User u, Form f) {
        need(u);
        List<CartLine> lines = buyLines(u, ids(required(f, "ids", "请选择商品")), f.get("type"));
        double goods = 0;
        List<Object> car = new ArrayList<>();
        for (CartLine l : lines) {
            Product p = l.product;
            goods += p.vipPrice * l.num;
            car.add(m("productId", String.valueOf(p.productId), "title", p.title, "price", p.price,
                    "vipPrice", p.vipPrice, "num", l.num, "imgSrc", p.img(), "status", p.stock > 0 ? 1 : 0));
        }
        goods = cents(goods);
        double postage = postage(goods);
        return ok("成功", m("orderPriceCount", cents(goods + postage), "productPriceCount", goods, "postage", postage,
                "address", address(defaultAddress(u)), "car", car));
    }

    /** order/confirmFree: an unlocked free product and the default address. */
    Reply confirmFree(User u, Form f) {
        need(u);
        Product p = freeProduct(u, f.get("productId"));
        return ok("成功", m("address", address(defaultAddress(u)), "product", m("productId", String.valueOf(p.productId),
                "title", p.title, "imgSrc", p.img(), "price", money(p.price), "vipPrice", money(0),
                "shipId", "0", "postAge", String.valueOf(p.postAge))));
    }

    private Product freeProduct(User u, String id) {
        Product p = product(id);
        if (!p.free) {
            throw fail("400", "该商品不是免送商品");
        }
        if (!unlocked(u, p)) {
            throw fail("403", "该商品尚未解锁");
        }
        if (p.stock < 1) {
            throw fail("400", "商品已被领完");
        }
        return p;
    }

    // ---- orders ----

    private Order newOrder(User u, Form f, int type) {
        Order o = new Order();
        o.realname = required(f, "realname", "请填写收货人");
        o.mobile = required(f, "mobile", "请填写收货人手机号");
        o.address = required(f, "address", "请填写收货地址");
        o.id = orders.size() + 1;
        o.createTime = System.currentTimeMillis();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.createTime))
                + String.format(Locale.ROOT, "%04d", o.id);
        o.user = u;
        o.type = type;
        o.status = 1;
        orders.add(o);
        return o;
    }

    private static void addLine(Order o, Product p, int num, double vipPrice) {
        Line l = new Line();
        l.product = p;
        l.num = num;
        l.price = p.price;
        l.vipPrice = vipPrice;
        o.lines.add(l);
        p.stock -= num;
        p.sale += num;
    }

    /** order/maskPay, order/maskAliPay: a shop order (type 0, unpaid) from productIds "[a,b]", then its payment. */
    Reply orderShop(User u, Form f, boolean wx) {
        need(u);
        List<CartLine> lines = buyLines(u, ids(required(f, "productIds", "请选择商品")), f.get("type"));
        for (CartLine l : lines) {
            if (l.num > l.product.stock) {
                throw fail("400", l.product.title + " 库存不足");
            }
        }
        Order o = newOrder(u, f, 0);
        for (CartLine l : lines) {
            addLine(o, l.product, l.num, l.product.vipPrice);
            o.total += l.product.vipPrice * l.num;
        }
        o.total = cents(o.total);
        o.postage = postage(o.total);
        if ("1".equals(f.get("type"))) {
            u.cart.removeAll(lines);
        }
        return pay(o, wx);
    }

    /** order/payFree, order/payAliFree: a free order (type 1, unpaid) whose payment is the postage. */
    Reply orderFree(User u, Form f, boolean wx) {
        need(u);
        Product p = freeProduct(u, f.get("productId"));
        Order o = newOrder(u, f, 1);
        o.vrId = p.vrId;
        addLine(o, p, 1, 0);
        o.postage = p.postAge;
        return pay(o, wx);
    }

    /** order/ip: payment of an unpaid order; payType wx or ali. */
    Reply orderPay(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (o.status != 1) {
            throw fail("400", "该订单不是待付款状态");
        }
        String payType = f.get("payType");
        if (!"wx".equals(payType) && !"ali".equals(payType)) {
            throw fail("400", "请选择支付方式");
        }
        return pay(o, "wx".equals(payType));
    }

    /**
     * What the billing service gives the app to start a payment; the order stays unpaid. WeChat:
     * the PayReq fields, signed with MD5 over the sorted fields and the merchant key, and
     * orderInfo {userId, vrId, orderNo, totalFee} as a JSON string. Alipay: the URL-encoded order
     * string with keys sorted (so biz_content comes right before charset) and a SHA-256 sign.
     */
    private Reply pay(Order o, boolean wx) {
        double fee = cents(o.total + o.postage);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (wx) {
            // The prepay id is made up here from the current second and random hex, whereas WeChat
            // Pay hands one out from its unified-order call. No payment takes place, and the order
            // keeps status 1 until backOffice sets 2.
            String prepayid = "wx" + stamp + token(8);
            String noncestr = token(16);
            String sign = md5Hex("appid=" + WX_APPID + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNER + "&prepayid=" + prepayid + "&timestamp=" + stamp + "&key=" + WX_KEY);
            String orderInfo = gson.toJson(m("userId", o.user.id, "vrId", o.vrId, "orderNo", o.orderNo, "totalFee", fee));
            return ok("下单成功", m("appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", prepayid,
                    "noncestr", noncestr, "timestamp", stamp, "sign", sign, "orderInfo", orderInfo));
        }
        String biz = gson.toJson(m("body", o.lines.get(0).product.title, "subject", "订单" + o.orderNo,
                "out_trade_no", o.orderNo, "total_amount", money(fee), "product_code", "QUICK_MSECURITY_PAY",
                "passback_params", String.valueOf(o.type)));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", ALI_APPID);
        fields.put("biz_content", biz);
        fields.put("charset", "utf-8");
        fields.put("format", "json");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        fields.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(enc(e.getValue()));
        }
        // sign_type says RSA2, which Alipay defines as an SHA256withRSA signature made with the
        // merchant's private key. This stub instead sends the Base64 of a plain SHA-256 hash of
        // the joined fields followed by a shared key. The sign therefore does not verify as an
        // RSA2 signature the way a real Alipay order string does.
        encoded.append("&sign=").append(enc(Base64.getEncoder().encodeToString(digest("SHA-256", plain + ALI_KEY))));
        return ok("下单成功", encoded.toString());
    }

    private Order orderByNo(User u, String orderNo) {
        if (empty(orderNo)) {
            throw fail("400", "缺少订单号");
        }
        for (Order o : orders) {
            if (o.user == u && o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw fail("404", "订单不存在");
    }

    private Order orderById(User u, String orderId) {
        if (empty(orderId)) {
            throw fail("400", "缺少订单编号");
        }
        int id = number(orderId, "订单编号格式错误");
        for (Order o : orders) {
            if (o.user == u && o.id == id) {
                return o;
            }
        }
        throw fail("404", "订单不存在");
    }

    /** The order as order/get and order/detail show it; isRetreat = a paid, unshipped shop order. */
    private static Map<String, Object> order(Order o) {
        List<Object> lines = new ArrayList<>();
        int sum = 0;
        for (Line l : o.lines) {
            sum += l.num;
            lines.add(m("imgSrc", l.product.img(), "productId", String.valueOf(l.product.productId),
                    "title", l.product.title, "vipPrice", money(l.vipPrice), "price", money(l.price),
                    "productNum", String.valueOf(l.num)));
        }
        return m("orderNo", o.orderNo, "orderId", String.valueOf(o.id), "status", o.status,
                "num", String.valueOf(o.lines.size()), "total", o.total, "postage", o.postage, "type", o.type,
                "productNumSum", String.valueOf(sum), "isRetreat", o.status == 2 && o.type == 0,
                "orderPrice", cents(o.total + o.postage), "productId", String.valueOf(o.lines.get(0).product.productId),
                "realname", o.realname, "mobile", o.mobile, "address", o.address,
                "expressName", o.expressName, "expressNum", o.expressNum,
                "createTime", o.createTime, "payTime", o.payTime, "sendTime", o.sendTime,
                "completeTime", o.completeTime, "product", lines);
    }

    /** order/get: the user's orders of a type, by status ("" = all but deleted), newest first. */
    Reply orderList(User u, Form f) {
        need(u);
        String status = f.get("status");
        String type = f.get("type");
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u && o.status != -2 && (empty(type) || type.equals(String.valueOf(o.type)))
                    && (empty(status) || status.equals(String.valueOf(o.status)))) {
                list.add(o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Order o : page(list, f, 10)) {
            out.add(order(o));
        }
        return ok("成功", out);
    }

    Reply orderDetail(User u, Form f) {
        return ok("成功", order(orderById(need(u), f.get("orderId"))));
    }

    /** order/cancel: an unpaid order is closed (-1) and its stock returned. */
    Reply orderCancel(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (o.status != 1) {
            throw fail("400", "只有待付款订单可以取消");
        }
        o.status = -1;
        restock(o);
        return ok("订单已取消", null);
    }

    private static void restock(Order o) {
        for (Line l : o.lines) {
            l.product.stock += l.num;
            l.product.sale -= l.num;
        }
    }

    /** order/del: a finished, closed or refunded order is deleted (-2, left out of lists). */
    Reply orderDelete(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (o.status != 0 && o.status != -1 && o.status != 5) {
            throw fail("400", "该订单当前不能删除");
        }
        o.status = -2;
        return ok("订单已删除", null);
    }

    /** order/gsi: the courier number of a shipped order. */
    Reply orderShipping(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (empty(o.expressNum)) {
            throw fail("404", "暂无物流信息");
        }
        return ok("成功", m("expressageNo", o.expressNum, "shipperCode", o.shipperCode));
    }

    /** order/cg: a shipped order is received and complete (0). */
    Reply orderReceive(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (o.status != 3) {
            throw fail("400", "该订单尚未发货");
        }
        o.status = 0;
        o.completeTime = System.currentTimeMillis();
        return ok("已确认收货", null);
    }

    /** order/retreat: refund requested (4) for a paid, unshipped shop order. */
    Reply orderRefund(User u, Form f) {
        Order o = orderByNo(need(u), f.get("orderNo"));
        if (o.status != 2 || o.type != 0) {
            throw fail("400", "该订单不能申请退款");
        }
        o.status = 4;
        return ok("退款申请已提交", null);
    }

    /** The staff's move: 2 paid, 3 shipped (courier set), 5 refunded (stock returned), 0 complete. */
    void backOffice(String orderNo, int status) {
        Order o = null;
        for (Order x : orders) {
            if (x.orderNo.equals(orderNo)) {
                o = x;
            }
        }
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        long now = System.currentTimeMillis();
        if (status == 2) {
            o.payTime = now;
        } else if (status == 3) {
            o.expressName = "顺丰速运";
            o.shipperCode = "SF";
            o.expressNum = "SF" + (1000000000L + o.id * 7919L);
            o.sendTime = now;
        } else if (status == 5) {
            restock(o);
        } else if (status == 0) {
            o.completeTime = now;
        } else {
            throw new IllegalArgumentException("back office sets 2, 3, 5 or 0, not " + status);
        }
        o.status = status;
    }

    String lastOrderNo() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).orderNo;
    }

    // ---- addresses ----

    private static Address addressOf(User u, String id) {
        if (!empty(id)) {
            for (Address a : u.addresses) {
                if (String.valueOf(a.id).equals(id)) {
                    return a;
                }
            }
        }
        throw fail("404", "地址不存在");
    }

    /** Keeps exactly one default while the user has addresses: a, or else the first. */
    private static void setDefault(User u, Address a) {
        for (Address x : u.addresses) {
            x.isDefault = x == a;
        }
        if (a == null && !u.addresses.isEmpty()) {
            u.addresses.get(0).isDefault = true;
        }
    }

    private static void fill(Address a, Form f) {
        a.username = required(f, "username", "请填写收货人");
        a.mobile = required(f, "mobile", "请填写手机号");
        if (!a.mobile.matches("1\\d{10}")) {
            throw fail("400", "手机号格式不正确");
        }
        a.province = required(f, "province", "请选择所在地区");
        a.city = required(f, "city", "请选择所在地区");
        a.area = required(f, "area", "请选择所在地区");
        a.street = required(f, "street", "请填写详细地址");
    }

    /** address/guai: the default first. */
    Reply addressList(User u) {
        need(u);
        List<Object> out = new ArrayList<>();
        for (Address a : u.addresses) {
            if (a.isDefault) {
                out.add(0, address(a));
            } else {
                out.add(address(a));
            }
        }
        return ok("成功", out);
    }

    Reply addressSave(User u, Form f) {
        need(u);
        Address a = new Address();
        fill(a, f);
        a.id = ++seq;
        u.addresses.add(a);
        setDefault(u, "1".equals(f.get("status")) || u.addresses.size() == 1 ? a : defaultAddress(u));
        return ok("保存成功", String.valueOf(a.id));
    }

    Reply addressUpdate(User u, Form f) {
        Address a = addressOf(need(u), f.get("addressId"));
        fill(a, f);
        boolean wasDefault = a.isDefault;
        setDefault(u, "1".equals(f.get("status")) ? a : wasDefault ? null : defaultAddress(u));
        return ok("修改成功", String.valueOf(a.id));
    }

    Reply addressDelete(User u, Form f) {
        Address a = addressOf(need(u), f.get("addressId"));
        u.addresses.remove(a);
        setDefault(u, a.isDefault ? null : defaultAddress(u));
        return ok("删除成功", null);
    }

    // ---- support chat ----

    /** feedback/get: oldest first; type 1 the user's message, 2 the service's. */
    Reply feedbackList(User u, Form f) {
        need(u);
        List<Object> list = new ArrayList<>();
        for (Feedback fb : page(u.feedbacks, f, 500)) {
            list.add(m("content", fb.content, "createTime", fb.time, "type", fb.type));
        }
        return ok("成功", m("imgSrc", seed.service.avatarUrl, "nickname", seed.service.nickname,
                "avatarUrl", u.avatarUrl, "munickname", u.nickname, "feedbacks", list));
    }

    /** feedback/save: text or one image (kept, its URL is the message); a first message gets the greeting. */
    Reply feedbackSave(User u, Form f) {
        need(u);
        List<Form.Part> parts = f.files("images");
        String content = parts.isEmpty() ? f.get("content") : saveFile(parts.get(0));
        if (empty(content)) {
            throw fail("400", "请输入内容");
        }
        boolean first = u.feedbacks.isEmpty();
        long now = System.currentTimeMillis();
        u.feedbacks.add(new Feedback(1, content, now));
        if (first) {
            u.feedbacks.add(new Feedback(2, String.format(seed.service.greeting, u.nickname), now));
        }
        return ok("发送成功", null);
    }

    // ---- files ----

    /** Keeps an upload and returns its URL under /files/. */
    String saveFile(Form.Part p) {
        String ext = p.filename != null && p.filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "f" + (files.size() + 1) + "-" + token(4) + ext;
        files.put(name, p.data);
        String type = p.type != null ? p.type : URLConnection.guessContentTypeFromName(name);
        fileTypes.put(name, type != null ? type : "application/octet-stream");
        return baseUrl + "/files/" + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    String fileType(String name) {
        return fileTypes.get(name);
    }

    // ---- WeChat sign-in stand-in ----

    /** The account of a nickname has the same openid/unionid every time (derived from it). */
    String wxCode(String nickname) {
        WxAccount a = wxAccounts.get(nickname);
        if (a == null) {
            a = new WxAccount();
            a.nickname = nickname;
            a.openid = "o" + UUID.nameUUIDFromBytes(("openid:" + nickname).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            a.unionid = "u" + UUID.nameUUIDFromBytes(("unionid:" + nickname).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            wxAccounts.put(nickname, a);
        }
        String code = token(16);
        wxCodes.put(code, a);
        return code;
    }

    /** sns/oauth2/access_token: a code is good once. */
    Map<String, Object> wxAccessToken(Form f) {
        // Only the code is checked. The appid, secret and grant_type parameters are never read,
        // whereas WeChat's endpoint refuses a call whose appid or secret is wrong. The
        // refresh_token returned below is random and stored nowhere, so it cannot be exchanged
        // later as WeChat's can.
        WxAccount a = f.get("code") == null ? null : wxCodes.remove(f.get("code"));
        if (a == null) {
            return m("errcode", 40029, "errmsg", "invalid code");
        }
        String token = token(16);
        // Tokens are kept for the life of this object: nothing removes an entry from wxTokens. So
        // despite expires_in 7200, an old access_token keeps working here, unlike WeChat, where it
        // stops after 7200 seconds.
        wxTokens.put(token, a);
        return m("access_token", token, "expires_in", 7200, "refresh_token", token(16), "openid", a.openid,
                "scope", "snsapi_userinfo", "unionid", a.unionid);
    }

    Map<String, Object> wxUserInfo(Form f) {
        WxAccount a = f.get("access_token") == null ? null : wxTokens.get(f.get("access_token"));
        if (a == null) {
            return m("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        if (!a.openid.equals(f.get("openid"))) {
            return m("errcode", 40003, "errmsg", "invalid openid");
        }
        // The fields come from the fixed account made by wxCode rather than from a real profile.
        // Sex is always 0, the location fields are empty, and headimgurl points at this server's
        // /img/wx/ path instead of WeChat's image host.
        return m("openid", a.openid, "nickname", a.nickname, "sex", 0, "province", "", "city", "", "country", "",
                "headimgurl", baseUrl + "/img/wx/" + a.openid + ".jpg", "unionid", a.unionid);
    }
}
