/*
 * Stand-in for the app's backend server (not part of the app): a small working replacement
 * written from the app's calls (RequestControllerImpl, HTTPCaller, GetRequest, PostRequest). This
 * file is the HTTP plumbing and the routing of every path to the Store; it runs in the test JVM
 * or alone through main().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend on 127.0.0.1: "v3/..." calls answer {"code","msg","data"} as HTTP 200, "files/..."
 * serve images, videos and the APK, and seed pages (agreement, lists/20) and the Taobao
 * authorisation pages answer HTML.
 */
public final class BackendServer {

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(HttpServer server, ExecutorService pool) {
        this.server = server;
        this.pool = pool;
        this.store = new Store(Store.loadSeed(gson), url());
    }

    /** Binds 127.0.0.1:port (0 = any free port), seeds the state and serves. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }
            });
            final BackendServer backend;
            try {
                backend = new BackendServer(http, pool);
            } catch (RuntimeException e) {
                // no seed: free the port again
                http.stop(0);
                pool.shutdownNow();
                throw e;
            }
            http.setExecutor(pool);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) {
                    backend.handle(exchange);
                }
            });
            http.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base url: "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The last code sent to this mobile for this event ("login" or "register"), or null. */
    public String smsCode(String mobile, String event) {
        return store.smsCode(mobile, event);
    }

    /** Starts the backend alone on the port from args[0] (default 8080) and prints its url. */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving at " + backend.url());
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Params p = params(ex);
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path);
            if (path.startsWith("v3/")) {
                Map<String, Object> answer;
                try {
                    answer = api(path, p, ex);
                } catch (Store.Fail f) {
                    answer = Store.error(f.code, f.getMessage());
                }
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("files/")) {
                file(ex, path);
            } else if (path.equals("tb/authorize")) {
                if (store.authorizeTaobao(p.str("token"))) {
                    ex.getResponseHeaders().set("Location", url() + "tb/success");
                    send(ex, 302, "text/html; charset=utf-8", html("授权成功", "<a href=\"" + url() + "tb/success\">success</a>"));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html("授权失败", "登录已失效，请重新登录后再授权 (please log in again)"));
                }
            } else if (path.equals("tb/success")) {
                send(ex, 200, "text/html; charset=utf-8", html("授权成功", "淘宝授权成功 (success)"));
            } else if (store.page(path) != null || store.itemPage(path) != null) {
                Store.Page page = store.page(path) != null ? store.page(path) : store.itemPage(path);
                send(ex, 200, "text/html; charset=utf-8", html(page.title, page.body));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the headers may be gone already
            }
        } finally {
            ex.close();
        }
    }

    /** Routes one "v3/..." call to the store; null for an unknown path. */
    private Map<String, Object> api(String path, Params p, HttpExchange ex) {
        switch (path) {
            case "v3/update_online": return store.updateOnline(p);
            case "v3/users/sendSms": return store.sendSms(p);
            case "v3/users/login": return store.login(p);
            case "v3/users/register": return store.register(p, ex.getRemoteAddress().getAddress().getHostAddress());
            case "v3/users/logout": return store.logout(p);
            case "v3/users/index": return store.index(p);
            case "v3/users/buy_member": return store.buyMember(p);
            case "v3/users/ifriends": return store.ifriends(p);
            case "v3/course": return store.course(p);
            case "v3/play_video": return store.playVideo(p);
            case "v3/users/service": return store.service(p);
            case "v3/main/index_top": return store.indexTop(p);
            case "v3/main/goods": return store.goodsList(p);
            case "v3/main/search": return store.search(p);
            case "v3/main/goods_details": return store.goodsDetails(p);
            case "v3/users/team": return store.team(p);
            case "v3/users/change_nickname": return store.changeNickname(p);
            case "v3/users/cashout_log": return store.cashoutLog(p);
            case "v3/users/purse": return store.purse(p);
            case "v3/users/purse_log": return store.purseLog(p);
            case "v3/course_top": return store.courseTop(p);
            case "v3/main/taking_order": return store.takingOrder(p);
            case "v3/users/order": return store.order(p);
            case "v3/users/upload_url": return store.uploadUrl(p);
            case "v3/main/hot_list": return store.hotList(p);
            case "v3/main/recommend_list": return store.recommendList(p);
            case "v3/users/upload_avatar": return store.uploadAvatar(p);
            case "v3/users/alipay_init": return store.alipayInit(p);
            case "v3/users/bind_alipay": return store.bindAlipay(p);
            case "v3/users/cashout_init": return store.cashoutInit(p);
            case "v3/users/cashout": return store.cashout(p);
            case "v3/tb/tb_oAuth": return store.tbOAuth(p);
            case "v3/dy/douyin_oAuth": return store.douyinOAuth(p);
            case "v3/dy/add_main_url": return store.addMainUrl(p);
            case "v3/dy/get_user_info": return store.douyinUserInfo(p);
            case "v3/users/tb_order": return store.tbOrder(p);
            case "v3/users/open_account": return store.openAccount(p);
            case "v3/users/open_account_do": return store.openAccountDo(p);
            case "v3/users/invest": return store.invest(p);
            case "v3/users/invest_do": return store.investDo(p);
            case "v3/users/open_account_detail": return store.openAccountDetail(p);
            case "v3/users/msg_list": return store.msgList(p);
            case "v3/material/list": return store.materialList(p);
            case "v3/material/material_hit": return store.materialHit(p);
            case "v3/users/payment_log": return store.paymentLog(p);
            default: return null;
        }
    }

    /** Serves an uploaded or generated file, with Content-Length, HEAD and single byte ranges. */
    private void file(HttpExchange ex, String path) throws IOException {
        Files.Blob blob = store.upload(path);
        if (blob == null) {
            blob = Files.generate(path);
        }
        if (blob == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = blob.bytes;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).trim().split("-", -1);
            try {
                int start = se[0].isEmpty() ? bytes.length - Integer.parseInt(se[1]) : Integer.parseInt(se[0]);
                int end = se[0].isEmpty() || se[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(se[1]), bytes.length - 1);
                if (start < 0 || start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    send(ex, 416, blob.type, new byte[0]);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                send(ex, 206, blob.type, Arrays.copyOfRange(bytes, start, end + 1));
                return;
            } catch (NumberFormatException e) {
                // not a range this server reads: answer the whole file
            }
        }
        send(ex, 200, blob.type, bytes);
    }

    /** Sends the whole body with its length (no chunking); HEAD gets the length but no body. */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><div>" + body + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Query parameters, then form fields or multipart parts of the body. */
    private static Params params(HttpExchange ex) throws IOException {
        Params p = new Params();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return p;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), p);
        } else if (lower.startsWith("multipart/form-data")) {
            int b = lower.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).split(";")[0].trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
                multipart(body, boundary, p);
            }
        }
        return p;
    }

    private static void decodeForm(String raw, Params p) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            p.values.put(name, value);
        }
    }

    /** Splits a multipart body at its boundary: text parts become values, file parts parts. */
    private static void multipart(byte[] body, String boundary, Params p) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int he = indexOf(body, headerEnd, start);
            if (he < 0) {
                break;
            }
            String headers = new String(body, start, he - start, StandardCharsets.UTF_8);
            int contentStart = he + headerEnd.length;
            int end = indexOf(body, next, contentStart);
            if (end < 0) {
                break;
            }
            String disposition = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            Matcher name = NAME.matcher(disposition);
            if (name.find()) {
                byte[] content = Arrays.copyOfRange(body, contentStart, end);
                Matcher fileName = FILE_NAME.matcher(disposition);
                if (fileName.find()) {
                    p.parts.put(name.group(1), new Params.Part(fileName.group(1), content));
                } else {
                    p.values.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
