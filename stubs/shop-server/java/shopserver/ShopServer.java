// Stand-in for the shop backend the app calls (its /api/* paths on every host, and its pictures), plus WeChat's sign-in endpoints, for tests: JDK HTTP server on loopback, state in memory.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop server. Requests are told apart by path alone; every /api/ reply is HTTP 200 with the
 * app's envelope {status, msg, errno, data} ("200" and errno 0 on success). The session is the
 * cookie set by user/login2. Uploaded files are served back under /files/, the catalogue's pictures
 * under /img/.
 */
public final class ShopServer {

    private static final String COOKIE = "HBSESSION";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        store = new Store(gson, baseUrl());
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server with fresh state from the seed on a free loopback port. */
    public static ShopServer start() {
        try {
            ShopServer s = new ShopServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The staff's move on an order: 2 paid, 3 shipped, 5 refunded, 0 complete. */
    public void backOffice(String orderNo, int status) {
        synchronized (store) {
            store.backOffice(orderNo, status);
        }
    }

    /** The number of the order created last, or null. */
    public String lastOrderNo() {
        synchronized (store) {
            return store.lastOrderNo();
        }
    }

    /** What the WeChat app would obtain: a one-time auth code for the WeChat account with this nickname. */
    public String issueWeChatCode(String nickname) {
        synchronized (store) {
            return store.wxCode(nickname);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] data;
                String type;
                synchronized (store) {
                    data = store.file(name);
                    type = store.fileType(name);
                }
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, data);
                }
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path));
                return;
            }
            Form f = Form.read(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestBody());
            Object reply;
            synchronized (store) {
                // WeChat's token and user-info calls are matched here by path alone, whatever the
                // host, and are answered from the same in-memory store as the shop calls, so the
                // app's WeChat sign-in never leaves the loopback server.
                if (path.equals("/sns/oauth2/access_token")) {
                    reply = store.wxAccessToken(f);
                } else if (path.equals("/sns/userinfo")) {
                    reply = store.wxUserInfo(f);
                } else {
                    reply = api(ex, path.startsWith("/api/") ? path.substring(5) : path, f);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(Store.m("status", "500", "msg", "服务器内部错误", "data", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs one /api/ call and wraps its result or refusal in the envelope. */
    private Object api(HttpExchange ex, String path, Form f) {
        String session = session(ex);
        Store.User u = store.sessionUser(session);
        Store.Reply r;
        try {
            switch (path) {
                case "user/login2": r = store.login2(f); break;
                case "user/main": r = store.main(u); break;
                case "user/lo": r = store.logout(session); break;
                case "user/eu": r = store.editNickname(u, f); break;
                case "user/bind": r = store.bind(u, f); break;
                case "user/ui": r = store.avatar(u, f); break;
                case "invitation/save": r = store.invitationSave(u, f); break;
                case "invitation/get": r = store.invitationGet(u); break;
                case "vr/get": r = store.vrGet(); break;
                case "product/v3/getBCTA": r = store.categoryTop(); break;
                case "product/gmpta": r = store.freeProducts(u, f); break;
                case "product/get2": r = store.shopProducts(f); break;
                case "product/detail": r = store.detail(u, f); break;
                case "tbk/get": r = store.tbkHome(); break;
                case "tbk/gcp": r = store.tbkCategory(f); break;
                case "search/hot": r = store.hot(); break;
                case "comment/gpc": r = store.productComments(f); break;
                case "comment/gopi": r = store.orderComments(u, f); break;
                case "comment/pro/save": r = store.saveComment(u, f); break;
                case "collect/save": r = store.collectSave(u, f); break;
                case "collect/cancel": r = store.collectCancel(u, f); break;
                case "collect/gp": r = store.collectList(u, f); break;
                case "sc/save": r = store.cartSave(u, f); break;
                case "sc/get": r = store.cartGet(u); break;
                case "sc/usc": r = store.cartUpdate(u, f); break;
                case "sc/del": r = store.cartDelete(u, f); break;
                case "sc/tco": r = store.confirmCart(u, f); break;
                case "order/confirmFree": r = store.confirmFree(u, f); break;
                case "order/maskPay": r = store.orderShop(u, f, true); break;
                case "order/maskAliPay": r = store.orderShop(u, f, false); break;
                case "order/payFree": r = store.orderFree(u, f, true); break;
                case "order/payAliFree": r = store.orderFree(u, f, false); break;
                case "order/ip": r = store.orderPay(u, f); break;
                case "order/get": r = store.orderList(u, f); break;
                case "order/detail": r = store.orderDetail(u, f); break;
                case "order/cancel": r = store.orderCancel(u, f); break;
                case "order/del": r = store.orderDelete(u, f); break;
                case "order/gsi": r = store.orderShipping(u, f); break;
                case "order/cg": r = store.orderReceive(u, f); break;
                case "order/retreat": r = store.orderRefund(u, f); break;
                case "address/guai": r = store.addressList(u); break;
                case "address/save": r = store.addressSave(u, f); break;
                case "address/update": r = store.addressUpdate(u, f); break;
                case "address/del": r = store.addressDelete(u, f); break;
                case "feedback/get": r = store.feedbackList(u, f); break;
                case "feedback/save": r = store.feedbackSave(u, f); break;
                default: throw Store.fail("404", "接口不存在");
            }
        } catch (Store.ApiError e) {
            return Store.m("status", e.status, "msg", e.getMessage(), "errno", e.status, "data", null);
        }
        if (r.session != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.session + "; Path=/; HttpOnly");
        }
        return Store.m("status", "200", "msg", r.msg, "errno", 0, "data", r.data);
    }

    /** The session id from the request's cookies, or null. */
    private static String session(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String h : headers) {
                for (String c : h.split(";")) {
                    String t = c.trim();
                    if (t.startsWith(COOKIE + "=")) {
                        return t.substring(COOKIE.length() + 1);
                    }
                }
            }
        }
        return null;
    }

    /** The catalogue's picture at path: a plain 200×200 PNG square, its colour taken from the path. */
    private static byte[] picture(String path) throws IOException {
        // Each /img/ path gets a freshly drawn plain square rather than a stored picture. Its hue
        // is the low 8 bits of the path's hashCode divided by 256, so a given path always gets the
        // same colour and different paths usually differ.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.3f, 0.95f)));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
