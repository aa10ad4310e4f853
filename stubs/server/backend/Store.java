/*
 * Stand-in for the app's backend server (not part of the app): a small working replacement
 * written from the app's calls (RequestControllerImpl and the beans in com.solrano.dlz.bean).
 * This file holds the in-memory state, seeded from seed.json, and the rules of every call; each
 * answer is computed from that state.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's state and rules. Every public method that answers a call returns the whole
 * envelope {"code","msg","data"}; an app-level error is thrown as {@link Fail} and answered with
 * its code and msg. All methods are synchronized on the store.
 */
public final class Store {

    /** Fixed page size of every list. */
    public static final int PAGE_SIZE = 10;
    /** Code of an app-level error. */
    public static final String ERROR = "1";
    /** Code answered when the token is missing, unknown or ended. */
    public static final String NOT_LOGGED_IN = "401";

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** An app-level error: answered as HTTP 200 with this code and msg. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Fail(String msg) {
            this(ERROR, msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- seed-shaped records (field names as in seed.json) ----

    public static final class Category {
        public int id;
        public String cat_name;
        public String cat_depiction;
    }

    public static final class Banner {
        public String color_value;
        public String image;
    }

    public static final class Goods {
        public int id;
        public int gcategory_id;
        /** 0 plain, 1 taobao, 2 tmall. */
        public int platform;
        public String goods_name;
        public String thum_image;
        public List<String> images;
        public String now_price;
        public String cost_price;
        public String coupon;
        public String commission_price;
        public String commission_rate;
        public int video_stock;
        public int sales;
        public String link_url;
        public String special_remarks;
        public String subsidy;
        public String video_url;
        public boolean recommend;
        public String createtime;
    }

    public static final class Classify {
        public int id;
        public String name;
    }

    public static final class Course {
        public int id;
        public int classify_id;
        /** 1 video (video_url), 2 web page (content_url). */
        public int type;
        public String title;
        public String theme;
        public String speaker;
        public String coverimage;
        public String video_url;
        public String content_url;
        public String play_length;
        public int play_num;
        public String createtime;
    }

    public static final class Material {
        public int id;
        /** 1 business, 2 talent. */
        public int material_type;
        public String name;
        public String head_image;
        public String content;
        public List<String> images;
        public int hits;
        public String createtime;
    }

    public static final class Message {
        public int id;
        public String content;
        public String createtime;
    }

    public static final class Page {
        public String title;
        public String body;
    }

    static final class Update {
        int version;
        String version_name;
        String changelog;
        int forceupdate;
        String apk;
    }

    static final class Home {
        List<Banner> index_banner;
        String index_l_banner;
        String index_low_banner;
        String index_r_h_banner;
        String index_r_low_banner;
        List<String> notice;
    }

    static final class SeedEarning {
        int type;
        String mobile;
        String price;
        int days_ago;
    }

    static final class SeedAccount {
        String mobile;
        String nickname;
        String invite_code;
        String balance;
        List<SeedEarning> earnings;
    }

    static final class Seed {
        String office_tel;
        String service_tel;
        String service_wx;
        int task_review_days;
        String cashout_min;
        String managent_fee;
        String managent_fee_pt;
        int invest_min;
        Map<String, String> public_bank;
        Map<String, String> private_bank;
        Map<String, String> vip_prices;
        Map<String, String> open_account_prices;
        String agent_profit_rate;
        String poster_dir;
        Update app_update;
        Home home;
        List<Category> gcategory_list;
        List<Goods> goods;
        String course_banner;
        List<Classify> classify;
        List<Course> courses;
        String material_banner;
        List<Material> materials;
        List<Message> messages;
        List<SeedAccount> accounts;
        Map<String, Page> pages;
    }

    // ---- state records ----

    public static final class Account {
        public final int uid;
        public final String mobile;
        public final String inviteCode;
        /** uid of the inviter (register) or of the agent that opened it; 0 for none. */
        public final int inviterUid;
        public final long regTime;
        public final String joinIp;
        public String nickname;
        /** A path on this server or an absolute url. */
        public String avatar;
        /**
         * 0 none, 1 SVIP, 2 DVIP, 3 创业 agent, 4 合伙 agent. Membership is paid outside the app:
         * no call changes it; only Java code (a test) or open_account_do for a NEW account sets it.
         */
        public int member;
        /** Wallet balance (surplus, total_price). */
        public BigDecimal balance = BigDecimal.ZERO;
        /** Videos the account may still claim (sup_video_num); taking_order uses one up when > 0. */
        public int supVideoNum;
        /** Claimed materials and samples (draw counts); no call of the app claims these. */
        public int materialNum;
        public int entityNum;
        public String alipayAccount;
        public String alipayName;
        /** Taobao nick once authorised through tb/authorize, else null. */
        public String taobaoNick;
        /** Douyin main page url sent by dy/add_main_url. */
        public String douyinMainUrl;
        /** Highest message id read through msg_list. */
        public int lastReadMsg;
        public long loginTime;

        Account(int uid, String mobile, String inviteCode, int inviterUid, long regTime, String joinIp) {
            this.uid = uid;
            this.mobile = mobile;
            this.inviteCode = inviteCode;
            this.inviterUid = inviterUid;
            this.regTime = regTime;
            this.joinIp = joinIp;
            this.loginTime = regTime;
        }
    }

    /** An earnings record: type 1 invite earnings, 2 video-release earnings. */
    public static final class Earning {
        public int uid;
        public int type;
        public String mobile;
        public String orderSn;
        public BigDecimal price;
        public long time;
    }

    /** A cash-out request: status 0 in review, 1 done, 2 refused (reason). */
    public static final class Cashout {
        public int uid;
        public String orderSn;
        public BigDecimal price;
        public int status;
        public String reason = "";
        public long time;
    }

    /** A declared bank transfer: status 0 pending, 1 success, 2 rejected. */
    public static final class Invest {
        public int uid;
        public int bankType;
        public String amount;
        public String numbers;
        public int status;
        public long time;
    }

    /** A video task: status 1 to upload, 2 in review, 3 complete, 0 refused (reason). */
    public static final class Task {
        public int id;
        public int uid;
        public int goodsId;
        public String orderSn;
        public int status;
        public String url;
        public String reason = "";
        /** Submit time, 0 until the url is submitted. */
        public long subtime;
        public long time;
    }

    /** An account opened by an agent through open_account_do. */
    public static final class OpenRecord {
        public int agentUid;
        public int newUid;
        /** 1 SVIP, 2 DVIP, 3 创业 agent. */
        public int member;
        public String mobile;
        public BigDecimal total;
        public BigDecimal profit;
        public long time;
    }

    /** A Taobao order of an account: tk_status 12 paid, 3 settled, 14 success, 13 invalid. */
    public static final class TbOrder {
        public int uid;
        public String itemTitle;
        public String itemImg;
        public BigDecimal alipayTotalPrice;
        public BigDecimal pubSharePreFee;
        public String tkTotalRate;
        public int tkStatus;
        public long paidTime;
    }

    /** A bound Douyin account: oauth_state 1 passed, 2 rejected, 3 in review, 4 invalid. */
    public static final class Douyin {
        public int id;
        public int uid;
        public String nickname;
        public String avatar;
        public String mainUrl;
        public String code;
        public int oauthState;
    }

    private final Seed seed;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    public final List<Account> accounts = new ArrayList<>();
    public final List<Earning> earnings = new ArrayList<>();
    public final List<Cashout> cashouts = new ArrayList<>();
    public final List<Invest> invests = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<OpenRecord> openRecords = new ArrayList<>();
    public final List<TbOrder> tbOrders = new ArrayList<>();
    public final List<Douyin> douyins = new ArrayList<>();
    public final List<Goods> goods;
    public final List<Course> courses;
    public final List<Material> materials;
    public final List<Message> messages;

    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> validCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Files.Blob> uploads = new HashMap<>();
    private int nextUid = 10001;
    private int nextId = 1;
    private int nextSn = 1;

    Store(Seed seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        this.goods = seed.goods;
        this.courses = seed.courses;
        this.materials = seed.materials;
        this.messages = seed.messages;
        long now = System.currentTimeMillis();
        for (SeedAccount sa : seed.accounts) {
            Account a = newAccount(sa.mobile, 0, now - 90 * DAY, "127.0.0.1", sa.invite_code);
            if (sa.nickname != null) {
                a.nickname = sa.nickname;
            }
            if (sa.balance != null) {
                a.balance = new BigDecimal(sa.balance);
            }
            if (sa.earnings != null) {
                for (SeedEarning se : sa.earnings) {
                    addEarning(a, se.type, se.mobile, null, new BigDecimal(se.price), now - se.days_ago * DAY);
                }
            }
        }
    }

    /** Reads the seed from the system property "backend.seed", default stubs/server/seed.json. */
    static Seed loadSeed(Gson gson) {
        Path path = Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
        try {
            String json = new String(java.nio.file.Files.readAllBytes(path), StandardCharsets.UTF_8);
            return gson.fromJson(json, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + path.toAbsolutePath()
                    + " (set -Dbackend.seed=PATH)", e);
        }
    }

    // ---- Java-only access for tests ----

    /** The account with this mobile, or null. */
    public synchronized Account account(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByUid(int uid) {
        for (Account a : accounts) {
            if (a.uid == uid) {
                return a;
            }
        }
        return null;
    }

    public synchronized Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** The last SMS code sent to this mobile for this event ("login"/"register"), or null. */
    public synchronized String smsCode(String mobile, String event) {
        return sentCodes.get(mobile + "|" + event);
    }

    /**
     * The manual review of a submitted task (status 2): passing completes it (3) and pays the
     * goods' commission as video-release earnings; refusing sets status 0 with the reason.
     */
    public synchronized void reviewTask(int taskId, boolean pass, String reason) {
        Task t = null;
        for (Task x : tasks) {
            if (x.id == taskId) {
                t = x;
            }
        }
        if (t == null || t.status != 2) {
            throw new IllegalStateException("no task in review with id " + taskId);
        }
        if (pass) {
            t.status = 3;
            Account a = accountByUid(t.uid);
            Goods g = goods(t.goodsId);
            BigDecimal price = new BigDecimal(g.commission_price);
            a.balance = a.balance.add(price);
            addEarning(a, 2, a.mobile, t.orderSn, price, System.currentTimeMillis());
        } else {
            t.status = 0;
            t.reason = reason == null ? "" : reason;
        }
    }

    // ---- pages and files ----

    /** A seed page (agreement, lists/20, course pages) by path, or null. */
    synchronized Page page(String path) {
        return seed.pages == null ? null : seed.pages.get(path);
    }

    /** The goods page at a goods' link_url ("item/ID"), or null. */
    synchronized Page itemPage(String path) {
        for (Goods g : goods) {
            if (path.equals(g.link_url)) {
                Page page = new Page();
                page.title = g.goods_name;
                page.body = "<p>券后价 ￥" + g.now_price + "（原价 ￥" + g.cost_price + "，券 ￥" + g.coupon + "）</p><p>已售 "
                        + g.sales + "</p>";
                return page;
            }
        }
        return null;
    }

    /** Uploaded bytes at this path, or null. */
    synchronized Files.Blob upload(String path) {
        return uploads.get(path);
    }

    /** tb/authorize: authorises the token's account for Taobao; false for an unknown token. */
    synchronized boolean authorizeTaobao(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null) {
            return false;
        }
        Account a = accountByUid(uid);
        a.taobaoNick = "tb_" + a.mobile.substring(a.mobile.length() - 4);
        return true;
    }

    // ---- sign-in ----

    public synchronized Map<String, Object> sendSms(Params p) {
        String mobile = mobile(p.req("mobile"));
        String event = p.req("event");
        if (!event.equals("login") && !event.equals("register")) {
            throw new Fail("不支持的短信类型 (unknown event)");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        validCodes.put(mobile + "|" + event, code);
        sentCodes.put(mobile + "|" + event, code);
        System.out.println("[backend] SMS code for " + mobile + " (" + event + "): " + code);
        return ok("验证码已发送");
    }

    public synchronized Map<String, Object> login(Params p) {
        String mobile = mobile(p.req("mobile"));
        String code = p.req("verify_code");
        Account a = account(mobile);
        if (a == null) {
            throw new Fail("该手机号未注册 (number not registered)");
        }
        checkCode(mobile, "login", code);
        validCodes.remove(mobile + "|login");
        a.loginTime = System.currentTimeMillis();
        return ok("登录成功", obj("userinfo", userinfo(a, newToken(a))));
    }

    public synchronized Map<String, Object> register(Params p, String ip) {
        String mobile = mobile(p.req("mobile"));
        String code = p.req("verify_code");
        String invite = p.str("invite_code");
        if (account(mobile) != null) {
            throw new Fail("该手机号已注册 (number already registered)");
        }
        Account inviter = null;
        for (Account a : accounts) {
            if (invite != null && a.inviteCode.equalsIgnoreCase(invite.trim())) {
                inviter = a;
            }
        }
        if (inviter == null) {
            throw new Fail("邀请码无效 (unknown invite code)");
        }
        checkCode(mobile, "register", code);
        validCodes.remove(mobile + "|register");
        Account a = newAccount(mobile, inviter.uid, System.currentTimeMillis(), ip, null);
        return ok("注册成功", obj("userinfo", userinfo(a, newToken(a))));
    }

    public synchronized Map<String, Object> logout(Params p) {
        String token = p.str("token");
        if (token == null || tokens.remove(token) == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录 (please log in)");
        }
        return ok("已退出登录");
    }

    // ---- mine ----

    public synchronized Map<String, Object> index(Params p) {
        Account a = user(p);
        long now = System.currentTimeMillis();
        int taken = 0;
        int submitted = 0;
        for (Task t : tasks) {
            if (t.uid == a.uid) {
                taken++;
                if (t.subtime > 0) {
                    submitted++;
                }
            }
        }
        BigDecimal[] fee = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[][] charts = new int[4][3];
        for (OpenRecord r : openRecords) {
            if (r.agentUid == a.uid) {
                int[] c = charts[r.member];
                c[2]++;
                fee[2] = fee[2].add(r.profit);
                if (r.time >= now - 30 * DAY) {
                    c[1]++;
                    fee[1] = fee[1].add(r.profit);
                }
                if (r.time >= startOfDay(now)) {
                    c[0]++;
                    fee[0] = fee[0].add(r.profit);
                }
            }
        }
        int unread = 0;
        for (Message m : messages) {
            if (m.id > a.lastReadMsg) {
                unread++;
            }
        }
        Douyin dy = null;
        for (Douyin d : douyins) {
            if (d.uid == a.uid && dy == null) {
                dy = d;
            }
        }
        Account inviter = accountByUid(a.inviterUid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("agent_chart", chart(charts[3]));
        d.put("alipay", a.alipayAccount != null ? 1 : 0);
        d.put("bind", obj("alipay", a.alipayAccount != null ? 1 : 0,
                "taobao", a.taobaoNick != null ? 1 : 0,
                "tiktok", dy == null ? 0 : dy.oauthState));
        d.put("draw", obj("entity_num", String.valueOf(a.entityNum), "material_num", String.valueOf(a.materialNum),
                "url_num", String.valueOf(submitted), "video_num", String.valueOf(taken)));
        d.put("fee", obj("all", money(fee[2]), "month", money(fee[1]), "today", money(fee[0])));
        d.put("member", a.member);
        d.put("msg_read", unread);
        d.put("office_tel", seed.office_tel);
        d.put("svip_chart", chart(charts[2]));
        d.put("userinfo", obj("avatar", abs(a.avatar), "icode", a.inviteCode, "joinip", a.joinIp,
                "logintime", time(a.loginTime), "member", a.member, "mobile", a.mobile, "nickname", a.nickname,
                "picode", inviter == null ? "" : inviter.inviteCode, "regtime", time(a.regTime), "status", "normal",
                "sup_video_num", String.valueOf(a.supVideoNum), "surplus", money(a.balance), "uid", String.valueOf(a.uid)));
        d.put("vip_chart", chart(charts[1]));
        return ok("ok", d);
    }

    public synchronized Map<String, Object> buyMember(Params p) {
        Account a = user(p);
        int isMember = p.intOr("is_member", 0);
        if (isMember < 0 || isMember > 2) {
            throw new Fail("参数错误 is_member (bad is_member)");
        }
        Map<String, Object> d = new LinkedHashMap<>(seed.vip_prices);
        d.put("userinfo", obj("avatar", abs(a.avatar), "mobile", a.mobile, "nickname", a.nickname,
                "sup_video_num", String.valueOf(a.supVideoNum)));
        return ok("ok", d);
    }

    public synchronized Map<String, Object> ifriends(Params p) {
        Account a = user(p);
        return ok("ok", obj("tg_code", a.inviteCode, "tg_img_url", abs("files/poster/" + a.inviteCode + ".png")));
    }

    /** The service phone and WeChat, for any caller: the app opens this screen without a login. */
    public synchronized Map<String, Object> service(Params p) {
        return ok("ok", obj("service_tel", seed.service_tel, "service_wx", seed.service_wx));
    }

    public synchronized Map<String, Object> team(Params p) {
        Account a = user(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account x : newestFirst(accounts)) {
            if (x.inviterUid == a.uid) {
                rows.add(obj("avatar", abs(x.avatar), "member", x.member, "mobile", x.mobile, "regtime", time(x.regTime)));
            }
        }
        return ok("ok", obj("team_list", page(rows, p)));
    }

    public synchronized Map<String, Object> changeNickname(Params p) {
        Account a = user(p);
        String nickname = p.req("nickname");
        if (nickname.length() > 20) {
            throw new Fail("昵称不能超过20个字 (nickname too long)");
        }
        a.nickname = nickname;
        return ok("修改成功");
    }

    public synchronized Map<String, Object> uploadAvatar(Params p) {
        Account a = user(p);
        Params.Part image = p.part("image");
        if (image == null || image.bytes.length == 0) {
            throw new Fail("请选择图片 (missing image)");
        }
        String type = Files.imageType(image.bytes, image.fileName);
        if (!type.startsWith("image/")) {
            throw new Fail("只能上传图片 (not an image)");
        }
        String path = "files/avatar/" + a.uid + "_" + (nextId++) + (type.equals("image/png") ? ".png" : ".jpg");
        uploads.put(path, new Files.Blob(image.bytes, type));
        a.avatar = path;
        return ok("上传成功", obj("new_avatar", abs(path)));
    }

    public synchronized Map<String, Object> msgList(Params p) {
        Account a = user(p);
        List<Message> list = new ArrayList<>(messages);
        list.sort(new Comparator<Message>() {
            @Override
            public int compare(Message x, Message y) {
                return Integer.compare(y.id, x.id);
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message m : list) {
            rows.add(obj("content", m.content, "createtime", m.createtime, "id", m.id));
            a.lastReadMsg = Math.max(a.lastReadMsg, m.id);
        }
        return ok("ok", obj("msg_list", page(rows, p)));
    }

    // ---- wallet ----

    public synchronized Map<String, Object> purse(Params p) {
        Account a = user(p);
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal invite = BigDecimal.ZERO;
        for (Earning e : earnings) {
            if (e.uid == a.uid) {
                all = all.add(e.price);
                if (e.type == 1) {
                    invite = invite.add(e.price);
                }
            }
        }
        return ok("ok", obj("order_price", money(all), "tg_price", money(invite), "total_price", money(a.balance)));
    }

    public synchronized Map<String, Object> purseLog(Params p) {
        Account a = user(p);
        int type = p.intReq("type");
        if (type != 1 && type != 2) {
            throw new Fail("参数错误 type (bad type)");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Earning e : newestFirst(earnings)) {
            if (e.uid == a.uid && e.type == type) {
                rows.add(obj("createtime", time(e.time), "mobile", e.mobile, "order_sn", e.orderSn, "price", money(e.price)));
            }
        }
        return ok("ok", obj("list", page(rows, p)));
    }

    public synchronized Map<String, Object> alipayInit(Params p) {
        return ok("ok", obj("alipay_param", alipay(user(p))));
    }

    public synchronized Map<String, Object> bindAlipay(Params p) {
        Account a = user(p);
        String account = p.req("alipay_account");
        String name = p.req("alipay_name");
        a.alipayAccount = account;
        a.alipayName = name;
        return ok("绑定成功", obj("alipay_param", alipay(a)));
    }

    public synchronized Map<String, Object> cashoutInit(Params p) {
        Account a = user(p);
        return ok("ok", obj("cashout_min", seed.cashout_min, "managent_fee", seed.managent_fee,
                "managent_fee_pt", seed.managent_fee_pt, "total_price", money(a.balance)));
    }

    public synchronized Map<String, Object> cashout(Params p) {
        Account a = user(p);
        BigDecimal price = p.money("price").setScale(2, RoundingMode.HALF_UP);
        if (price.signum() <= 0) {
            throw new Fail("请输入正确的提现金额 (amount must be positive)");
        }
        if (a.alipayAccount == null) {
            throw new Fail("请先绑定支付宝 (bind an Alipay account first)");
        }
        if (price.compareTo(new BigDecimal(seed.cashout_min)) < 0) {
            throw new Fail("提现金额不能少于" + seed.cashout_min + "元 (below the minimum)");
        }
        if (price.compareTo(a.balance) > 0) {
            throw new Fail("余额不足 (amount above balance)");
        }
        a.balance = a.balance.subtract(price);
        Cashout c = new Cashout();
        c.uid = a.uid;
        c.time = System.currentTimeMillis();
        c.orderSn = sn("TX", c.time);
        c.price = price;
        c.status = 0;
        cashouts.add(c);
        return ok("提现申请已提交，等待审核");
    }

    public synchronized Map<String, Object> cashoutLog(Params p) {
        Account a = user(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cashout c : newestFirst(cashouts)) {
            if (c.uid == a.uid) {
                rows.add(obj("createtime", time(c.time), "order_sn", c.orderSn, "price", money(c.price),
                        "reason", c.reason, "status", c.status));
            }
        }
        return ok("ok", obj("list", page(rows, p)));
    }

    public synchronized Map<String, Object> invest(Params p) {
        Account a = user(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Invest i : newestFirst(invests)) {
            if (i.uid == a.uid) {
                rows.add(obj("amount", i.amount, "createtime", time(i.time), "numbers", i.numbers, "status", i.status));
            }
        }
        return ok("ok", obj("invest_list", page(rows, p), "min", seed.invest_min,
                "private_bank", seed.private_bank, "public_bank", seed.public_bank));
    }

    public synchronized Map<String, Object> investDo(Params p) {
        Account a = user(p);
        int bankType = p.intReq("bank_type");
        if (bankType != 1 && bankType != 2) {
            throw new Fail("请选择收款账户 (bank_type must be 1 or 2)");
        }
        BigDecimal amount = p.money("amount");
        if (amount.compareTo(new BigDecimal(seed.invest_min)) < 0) {
            throw new Fail("充值金额不能少于" + seed.invest_min + "元 (below the minimum)");
        }
        Invest i = new Invest();
        i.uid = a.uid;
        i.bankType = bankType;
        i.amount = money(amount);
        i.numbers = p.req("numbers");
        i.time = System.currentTimeMillis();
        invests.add(i);
        return ok("充值申请已提交，等待审核");
    }

    // ---- membership and agents ----

    public synchronized Map<String, Object> openAccount(Params p) {
        return ok("ok", obj("price", seed.open_account_prices));
    }

    public synchronized Map<String, Object> openAccountDo(Params p) {
        Account agent = user(p);
        int member = p.intReq("member");
        String mobile = mobile(p.req("mobile"));
        if (agent.member != 3 && agent.member != 4) {
            throw new Fail("只有代理可以开户 (agents only)");
        }
        if (member < 1 || member > 3) {
            throw new Fail("开户类型不正确 (bad member)");
        }
        if (member == 3 && agent.member != 4) {
            throw new Fail("只有合伙代理可以开通创业代理 (only partner agents open agent accounts)");
        }
        if (account(mobile) != null) {
            throw new Fail("该手机号已注册 (number already registered)");
        }
        long now = System.currentTimeMillis();
        Account a = newAccount(mobile, agent.uid, now, "", null);
        a.member = member;
        OpenRecord r = new OpenRecord();
        r.agentUid = agent.uid;
        r.newUid = a.uid;
        r.member = member;
        r.mobile = mobile;
        r.total = new BigDecimal(seed.open_account_prices.get(member == 1 ? "vip" : member == 2 ? "svip" : "star_up_agent"));
        r.profit = r.total.multiply(new BigDecimal(seed.agent_profit_rate)).setScale(2, RoundingMode.HALF_UP);
        r.time = now;
        openRecords.add(r);
        return ok("开户成功");
    }

    public synchronized Map<String, Object> openAccountDetail(Params p) {
        Account a = user(p);
        int member = p.intReq("member");
        int period = p.intOr("period", 3);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OpenRecord r : newestFirst(openRecords)) {
            boolean inPeriod = period == 1 ? r.time >= startOfDay(now) : period != 2 || r.time >= now - 30 * DAY;
            if (r.agentUid == a.uid && r.member == member && inPeriod) {
                Account x = accountByUid(r.newUid);
                rows.add(obj("avatar", abs(x.avatar), "create_time", time(r.time), "member", r.member,
                        "mobile", r.mobile, "profit", money(r.profit)));
            }
        }
        return ok("ok", obj("account_list", page(rows, p)));
    }

    public synchronized Map<String, Object> paymentLog(Params p) {
        Account a = user(p);
        int member = p.intOr("member", 2);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OpenRecord r : newestFirst(openRecords)) {
            if (r.agentUid == a.uid && r.member == member) {
                rows.add(obj("create_time", time(r.time), "mobile", r.mobile, "total", money(r.total)));
            }
        }
        return ok("ok", obj("lists", page(rows, p)));
    }

    // ---- home and goods ----

    public synchronized Map<String, Object> indexTop(Params p) {
        Home h = seed.home;
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Banner b : h.index_banner) {
            banners.add(obj("color_value", b.color_value, "image", abs(b.image)));
        }
        return ok("ok", obj("gcategory_list", seed.gcategory_list, "index_banner", banners,
                "index_l_banner", abs(h.index_l_banner), "index_low_banner", abs(h.index_low_banner),
                "index_r_h_banner", abs(h.index_r_h_banner), "index_r_low_banner", abs(h.index_r_low_banner),
                "notice", h.notice));
    }

    public synchronized Map<String, Object> goodsList(Params p) {
        int category = p.intOr("id", 0);
        int order = p.intOr("order", 1);
        if (order != 1 && order != 2) {
            throw new Fail("参数错误 order (bad order)");
        }
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (category == 0 || g.gcategory_id == category) {
                list.add(g);
            }
        }
        if (order == 2) {
            // high commission first; equal commissions keep the id order
            list.sort(new Comparator<Goods>() {
                @Override
                public int compare(Goods x, Goods y) {
                    return new BigDecimal(y.commission_price).compareTo(new BigDecimal(x.commission_price));
                }
            });
        }
        return ok("ok", obj("goods_list", goodsRows(page(list, p))));
    }

    public synchronized Map<String, Object> search(Params p) {
        String keywords = p.str("keywords");
        List<Goods> list = new ArrayList<>();
        if (keywords != null && !keywords.trim().isEmpty()) {
            String k = keywords.trim().toLowerCase();
            for (Goods g : goods) {
                if (g.goods_name.toLowerCase().contains(k)) {
                    list.add(g);
                }
            }
        }
        return ok("ok", obj("goods_list", goodsRows(page(list, p))));
    }

    public synchronized Map<String, Object> hotList(Params p) {
        List<Goods> list = new ArrayList<>(goods);
        list.sort(new Comparator<Goods>() {
            @Override
            public int compare(Goods x, Goods y) {
                return Integer.compare(y.sales, x.sales);
            }
        });
        return ok("ok", obj("goods_list", goodsRows(page(list, p))));
    }

    public synchronized Map<String, Object> recommendList(Params p) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (g.recommend) {
                list.add(g);
            }
        }
        return ok("ok", obj("goods_list", goodsRows(page(list, p))));
    }

    public synchronized Map<String, Object> goodsDetails(Params p) {
        Goods g = goods(p.intReq("id"));
        if (g == null) {
            throw new Fail("商品不存在 (no such goods)");
        }
        int received = 0;
        for (Task t : tasks) {
            if (t.goodsId == g.id) {
                received++;
            }
        }
        List<String> images = new ArrayList<>();
        for (String s : g.images) {
            images.add(abs(s));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("commission_price", g.commission_price);
        d.put("commission_rate", g.commission_rate);
        d.put("cost_price", g.cost_price);
        d.put("coupon", g.coupon);
        d.put("createtime", g.createtime);
        d.put("deletetime", "");
        d.put("gcategory_id", g.gcategory_id);
        d.put("goods_name", g.goods_name);
        d.put("id", g.id);
        d.put("images", images);
        d.put("link_url", abs(g.link_url));
        d.put("now_price", g.now_price);
        d.put("platform", g.platform);
        d.put("receive_num", String.valueOf(received));
        d.put("sales", String.valueOf(g.sales));
        d.put("special_remarks", g.special_remarks);
        d.put("status", "1");
        d.put("subsidy", g.subsidy);
        d.put("thum_image", abs(g.thum_image));
        d.put("updatetime", g.createtime);
        d.put("video_stock", String.valueOf(g.video_stock));
        d.put("video_url", abs(g.video_url));
        return ok("ok", obj("goods_details", d));
    }

    // ---- tasks ----

    public synchronized Map<String, Object> takingOrder(Params p) {
        Account a = user(p);
        Goods g = goods(p.intReq("id"));
        if (g == null) {
            throw new Fail("商品不存在 (no such goods)");
        }
        for (Task t : tasks) {
            if (t.uid == a.uid && t.goodsId == g.id && (t.status == 1 || t.status == 2)) {
                throw new Fail("已领取过该商品的视频，请到任务中心查看 (already claimed)");
            }
        }
        if (g.video_stock <= 0) {
            throw new Fail("该商品视频已领完 (no videos left)");
        }
        g.video_stock--;
        if (a.supVideoNum > 0) {
            a.supVideoNum--;
        }
        Task t = new Task();
        t.id = nextId++;
        t.uid = a.uid;
        t.goodsId = g.id;
        t.time = System.currentTimeMillis();
        t.orderSn = sn("RW", t.time);
        t.status = 1;
        tasks.add(t);
        return ok("领取成功，请到任务中心查看");
    }

    public synchronized Map<String, Object> order(Params p) {
        Account a = user(p);
        String status = p.str("status");
        if (status == null || status.trim().isEmpty()) {
            status = "all";
        }
        if (!status.equals("all") && !status.matches("[0-3]")) {
            throw new Fail("参数错误 status (bad status)");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Task t : newestFirst(tasks)) {
            if (t.uid == a.uid && (status.equals("all") || String.valueOf(t.status).equals(status))) {
                Goods g = goods(t.goodsId);
                rows.add(obj("createtime", time(t.time), "goods_name", g.goods_name, "id", t.id,
                        "link_url", abs(g.link_url), "order_sn", t.orderSn, "reason", t.reason, "status", t.status,
                        "subtime", t.subtime == 0 ? "0" : time(t.subtime), "thum_image", abs(g.thum_image),
                        "video_url", abs(g.video_url)));
            }
        }
        return ok("ok", obj("interval", seed.task_review_days, "order_list", page(rows, p)));
    }

    public synchronized Map<String, Object> uploadUrl(Params p) {
        Account a = user(p);
        int id = p.intReq("id");
        String url = p.req("url");
        Task task = null;
        for (Task t : tasks) {
            if (t.id == id && t.uid == a.uid) {
                task = t;
            }
        }
        if (task == null) {
            throw new Fail("任务不存在 (no such task)");
        }
        if (task.status != 1) {
            throw new Fail("该任务不能再提交链接 (task is not waiting for a link)");
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            throw new Fail("链接格式不正确 (url must start with http)");
        }
        task.url = url;
        task.subtime = System.currentTimeMillis();
        task.status = 2;
        return ok("提交成功，等待审核");
    }

    // ---- Taobao and Douyin ----

    public synchronized Map<String, Object> tbOAuth(Params p) {
        Account a = user(p);
        String url;
        try {
            url = abs("tb/authorize?token=" + URLEncoder.encode(p.str("token"), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return ok("ok", obj("oauth_state", a.taobaoNick != null ? 1 : 0,
                "taobao", a.taobaoNick == null ? null : obj("taobao_user_nick", a.taobaoNick), "url", url));
    }

    public synchronized Map<String, Object> tbOrder(Params p) {
        Account a = user(p);
        int timeState = p.intOr("time_state", 1);
        int orderState = p.intOr("order_state", 1);
        if (timeState < 1 || timeState > 4 || orderState < 1 || orderState > 5) {
            throw new Fail("参数错误 (bad time_state or order_state)");
        }
        long now = System.currentTimeMillis();
        long today = startOfDay(now);
        long from = timeState == 1 ? today : timeState == 2 ? today - DAY : timeState == 3 ? now - 7 * DAY : now - 30 * DAY;
        long to = timeState == 2 ? today : Long.MAX_VALUE;
        int[] states = {0, 0, 12, 3, 13, 14};
        int all = 0;
        int valid = 0;
        int expired = 0;
        BigDecimal allFee = BigDecimal.ZERO;
        BigDecimal validFee = BigDecimal.ZERO;
        BigDecimal expiredFee = BigDecimal.ZERO;
        BigDecimal sales = BigDecimal.ZERO;
        List<TbOrder> list = new ArrayList<>();
        for (TbOrder o : tbOrders) {
            if (o.uid != a.uid || o.paidTime < from || o.paidTime >= to) {
                continue;
            }
            all++;
            allFee = allFee.add(o.pubSharePreFee);
            if (o.tkStatus == 13) {
                expired++;
                expiredFee = expiredFee.add(o.pubSharePreFee);
            } else {
                valid++;
                validFee = validFee.add(o.pubSharePreFee);
                sales = sales.add(o.alipayTotalPrice);
            }
            if (orderState == 1 || o.tkStatus == states[orderState]) {
                list.add(o);
            }
        }
        list.sort(new Comparator<TbOrder>() {
            @Override
            public int compare(TbOrder x, TbOrder y) {
                return Long.compare(y.paidTime, x.paidTime);
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TbOrder o : page(list, p)) {
            rows.add(obj("alipay_total_price", money(o.alipayTotalPrice), "item_img", abs(o.itemImg),
                    "item_title", o.itemTitle, "pub_share_pre_fee", money(o.pubSharePreFee),
                    "tk_paid_time", time(o.paidTime), "tk_status", o.tkStatus, "tk_total_rate", o.tkTotalRate));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("all_commission_free", money(allFee));
        d.put("all_expire_commission_free", money(expiredFee));
        d.put("all_expire_order_num", expired);
        d.put("all_order_num", all);
        d.put("all_valid_commission_free", money(validFee));
        d.put("all_valid_order_num", valid);
        d.put("order_list", rows);
        d.put("sale_free", money(sales));
        return ok("ok", d);
    }

    public synchronized Map<String, Object> douyinOAuth(Params p) {
        Account a = user(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        int state = 0;
        for (Douyin d : douyins) {
            if (d.uid == a.uid) {
                if (rows.isEmpty()) {
                    state = d.oauthState;
                }
                rows.add(obj("avatar", abs(d.avatar), "id", d.id, "main_url", d.mainUrl, "nickname", d.nickname,
                        "oauth_state", d.oauthState));
            }
        }
        return ok("ok", obj("douyin", rows, "oauth_state", state));
    }

    public synchronized Map<String, Object> addMainUrl(Params p) {
        Account a = user(p);
        String url = p.req("main_url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            throw new Fail("主页链接格式不正确 (url must start with http)");
        }
        a.douyinMainUrl = url;
        return ok("提交成功");
    }

    public synchronized Map<String, Object> douyinUserInfo(Params p) {
        Account a = user(p);
        String code = p.req("code");
        String mainUrl = p.str("main_url");
        if (mainUrl == null || mainUrl.trim().isEmpty()) {
            mainUrl = a.douyinMainUrl;
        } else {
            a.douyinMainUrl = mainUrl.trim();
            mainUrl = mainUrl.trim();
        }
        Douyin d = null;
        if (p.has("id")) {
            int id = p.intReq("id");
            for (Douyin x : douyins) {
                if (x.id == id && x.uid == a.uid) {
                    d = x;
                }
            }
            if (d == null) {
                throw new Fail("抖音账号不存在 (no such Douyin account)");
            }
        } else {
            int count = 0;
            for (Douyin x : douyins) {
                if (x.uid == a.uid) {
                    count++;
                }
            }
            if (count >= (a.member == 2 ? 2 : 1)) {
                throw new Fail("不能再添加抖音账号 (no more Douyin accounts allowed)");
            }
            if (mainUrl == null) {
                throw new Fail("请先提交抖音主页链接 (send the main page url first)");
            }
            d = new Douyin();
            d.id = nextId++;
            d.uid = a.uid;
            d.avatar = "files/douyin/" + d.id + ".png";
            douyins.add(d);
        }
        d.code = code;
        d.nickname = "抖音用户" + String.format("%04d", Math.abs(code.hashCode() % 10000));
        if (mainUrl != null) {
            d.mainUrl = mainUrl;
        }
        d.oauthState = 3;
        return ok("授权成功，等待审核");
    }

    // ---- course, materials, update ----

    public synchronized Map<String, Object> course(Params p) {
        int classify = p.intOr("classify_id", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : courses) {
            if (classify == 0 || c.classify_id == classify) {
                rows.add(obj("content_url", abs(c.content_url), "coverimage", abs(c.coverimage), "createtime", c.createtime,
                        "deletetime", "", "id", String.valueOf(c.id), "play_length", c.play_length,
                        "play_num", String.valueOf(c.play_num), "showswitch", "1", "speaker", c.speaker, "status", "1",
                        "theme", c.theme, "title", c.title, "type", c.type, "video_url", abs(c.video_url)));
            }
        }
        return ok("ok", obj("lists", page(rows, p)));
    }

    public synchronized Map<String, Object> courseTop(Params p) {
        return ok("ok", obj("class_banner", abs(seed.course_banner), "classify", seed.classify));
    }

    public synchronized Map<String, Object> playVideo(Params p) {
        int vid = p.intReq("vid");
        for (Course c : courses) {
            if (c.id == vid) {
                c.play_num++;
                return ok("ok");
            }
        }
        throw new Fail("课程不存在 (no such course)");
    }

    public synchronized Map<String, Object> materialList(Params p) {
        int type = p.intReq("material_type");
        if (type != 1 && type != 2) {
            throw new Fail("参数错误 material_type (bad material_type)");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Material m : materials) {
            if (m.material_type == type) {
                List<String> images = new ArrayList<>();
                for (String s : m.images) {
                    images.add(abs(s));
                }
                rows.add(obj("content", m.content, "createtime", m.createtime, "head_image", abs(m.head_image),
                        "hits", String.valueOf(m.hits), "id", m.id, "images", images, "name", m.name));
            }
        }
        return ok("ok", obj("banner", abs(seed.material_banner), "lists", page(rows, p)));
    }

    public synchronized Map<String, Object> materialHit(Params p) {
        int id = p.intReq("id");
        for (Material m : materials) {
            if (m.id == id) {
                m.hits++;
                return ok("ok");
            }
        }
        throw new Fail("素材不存在 (no such material)");
    }

    public synchronized Map<String, Object> updateOnline(Params p) {
        int version = p.intReq("version");
        Update u = seed.app_update;
        if (version >= u.version) {
            return ok("已是最新版本", null);
        }
        return ok("发现新版本", obj("update_param", obj("changelog", u.changelog, "forceupdate", u.forceupdate,
                "url", abs(u.apk), "version", u.version, "version_name", u.version_name)));
    }

    // ---- helpers ----

    /** The account of the request's token; a missing or ended token is an app-level error. */
    private Account user(Params p) {
        String token = p.str("token");
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请先登录 (please log in)");
        }
        return accountByUid(uid);
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确 (bad mobile number)");
        }
        return mobile;
    }

    private void checkCode(String mobile, String event, String code) {
        String expected = validCodes.get(mobile + "|" + event);
        if (expected == null || !expected.equals(code)) {
            throw new Fail("验证码错误 (wrong verification code)");
        }
    }

    private String newToken(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), a.uid);
        return sb.toString();
    }

    /** A new member-0 account; a null invite code gets a fresh random one. */
    private Account newAccount(String mobile, int inviterUid, long time, String ip, String inviteCode) {
        String code = inviteCode;
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (code == null || byInviteCode(code) != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(letters.charAt(random.nextInt(letters.length())));
            }
            code = sb.toString();
        }
        Account a = new Account(nextUid++, mobile, code, inviterUid, time, ip);
        a.nickname = "用户" + mobile.substring(mobile.length() - 4);
        a.avatar = "files/avatar/default.png";
        accounts.add(a);
        return a;
    }

    private Account byInviteCode(String code) {
        for (Account a : accounts) {
            if (a.inviteCode.equalsIgnoreCase(code)) {
                return a;
            }
        }
        return null;
    }

    private void addEarning(Account a, int type, String mobile, String orderSn, BigDecimal price, long time) {
        Earning e = new Earning();
        e.uid = a.uid;
        e.type = type;
        e.mobile = mobile == null ? a.mobile : mobile;
        e.time = time;
        e.orderSn = orderSn == null ? sn(type == 1 ? "TG" : "RW", time) : orderSn;
        e.price = price;
        earnings.add(e);
    }

    private Map<String, Object> userinfo(Account a, String token) {
        long now = System.currentTimeMillis();
        return obj("avatar", abs(a.avatar), "createtime", time(a.regTime), "expires_in", "2592000",
                "expiretime", time(now + 30 * DAY), "icode", a.inviteCode, "member", a.member, "mobile", a.mobile,
                "nickname", a.nickname, "surplus", money(a.balance), "token", token, "uid", String.valueOf(a.uid),
                "user_id", String.valueOf(a.uid));
    }

    private static Map<String, Object> alipay(Account a) {
        return a.alipayAccount == null ? null : obj("alipay_account", a.alipayAccount, "alipay_name", a.alipayName);
    }

    private static Map<String, Object> chart(int[] c) {
        return obj("all", String.valueOf(c[2]), "month", String.valueOf(c[1]), "today", String.valueOf(c[0]));
    }

    private List<Map<String, Object>> goodsRows(List<Goods> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : list) {
            rows.add(obj("commission_price", g.commission_price, "commission_rate", g.commission_rate,
                    "goods_name", g.goods_name, "id", g.id, "now_price", g.now_price, "platform", g.platform,
                    "thum_image", abs(g.thum_image), "video_stock", String.valueOf(g.video_stock)));
        }
        return rows;
    }

    /** One page (from 1, PAGE_SIZE rows) of a list; empty past the end. */
    private static <T> List<T> page(List<T> all, Params p) {
        int page = Math.max(1, p.intOr("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** An absolute url on this server for a seed path; absolute urls stay as they are. */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private String sn(String prefix, long t) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t)) + String.format("%04d", nextSn++);
    }

    private static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = ok(msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** A JSON object from name, value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
