// Stands in for the app maker's redpaper server (api.redpaper.example, 203.0.113.10,
// api.app-service.example, config.example): an in-memory HTTP server seeded from
// stubs/server-data.json, answering the .do endpoints the app names and serving the config files
// listed there. Start: java com.lordarex.server.RedpaperServer [port]  (default 8080).
package com.lordarex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class RedpaperServer implements HttpHandler {

    static final int PAGE_SIZE = 10;
    static final int VRTYPE_VIP = 1, VRTYPE_COMPANY = 2, VRTYPE_FESTIVAL = 4, VRTYPE_POOL = 6;
    static final int WOTYPE_ALIPAY = 2, WOTYPE_QCOIN = 3, WOTYPE_PHONE = 4;
    static final int WOSTATUS_DONE = 2;
    static final long DAY_MS = 24L * 3600 * 1000;

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private final File dir;
    private final JsonObject data;
    private final long startMillis = System.currentTimeMillis();
    private final Random random = new Random(1);
    private HttpServer http;

    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private final Map<String, User> usersByWxCode = new HashMap<String, User>();
    private final List<Round> rounds = new ArrayList<Round>();
    private final List<Grab> grabs = new ArrayList<Grab>();
    private final List<Grab> freshGrabs = new ArrayList<Grab>();
    private final List<WithdrawOrder> withdrawOrders = new ArrayList<WithdrawOrder>();
    private final Map<Long, RechargeOrder> rechargeOrders = new LinkedHashMap<Long, RechargeOrder>();
    private long nextUid = 10001;
    private long nextOrderId = 1;

    /** Reads server-data.json from dir (the stubs folder); no port is opened yet. */
    public RedpaperServer(File dir) {
        this.dir = dir;
        data = JsonParser.parseString(read("server-data.json")).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("redpapers")) {
            rounds.add(seedRound(e.getAsJsonObject()));
        }
        for (JsonElement e : data.getAsJsonArray("pools")) {
            Round pool = seedRound(e.getAsJsonObject());
            pool.vrtype = VRTYPE_POOL;
            pool.percent = e.getAsJsonObject().get("percent").getAsInt();
            pool.money = pool.nTotalMoney * pool.percent / 100;
            rounds.add(pool);
        }
        Collections.sort(rounds, new Comparator<Round>() {
            @Override
            public int compare(Round a, Round b) {
                return a.startTime.compareTo(b.startTime);
            }
        });
        for (JsonElement e : data.getAsJsonArray("withdrawOrders")) {
            WithdrawOrder order = GSON.fromJson(e, WithdrawOrder.class);
            order.order_id = nextOrderId++;
            order.createdOn = at(e.getAsJsonObject().get("time").getAsLong());
            withdrawOrders.add(order);
        }
        for (JsonElement e : data.getAsJsonArray("grabs")) {
            Grab grab = GSON.fromJson(e, Grab.class);
            grab.uid = nextUid++;
            grab.createdOn = at(e.getAsJsonObject().get("time").getAsLong());
            grabs.add(grab);
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data in ./stubs. */
    public static RedpaperServer start(int port) throws IOException {
        RedpaperServer server = new RedpaperServer(new File("stubs"));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RedpaperServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.getUrl());
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (path.endsWith(".do")) {
            Map<String, String> params = parseParams(exchange.getRequestURI().getRawQuery());
            params.putAll(parseParams(new String(readAll(exchange.getRequestBody()), "UTF-8")));
            body = envelope(path.substring(path.lastIndexOf('/') + 1, path.length() - 3), params);
        } else if (data.getAsJsonObject("files").has(path)) {
            body = read(data.getAsJsonObject("files").get(path).getAsString());
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The endpoint's answer in the server's envelope, or null when there is no such endpoint. */
    private synchronized String envelope(String name, Map<String, String> params) {
        int code = 0;
        String msg = "";
        JsonElement result = null;
        try {
            Object value = answer(name, params);
            if (value == null) {
                return null;
            }
            result = GSON.toJsonTree(value);
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (NumberFormatException e) {
            code = 400;
            msg = "参数格式错误";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("servertime", System.currentTimeMillis());
        if (result != null) {
            answer.add("data", result);
        }
        return answer.toString();
    }

    private Object answer(String name, Map<String, String> p) {
        switch (name) {
            // accounts
            case "wx_register":
                return register(required(p, "wx_code"));
            case "rp_user_register":
                return register(null);
            case "get_user_info":
                return userJson(auth(p));
            case "update_user_info":
                return updateUser(auth(p), p);
            case "get_rpaccount":
                return accountJson(auth(p));
            case "init_vip_status":
                return initVip(auth(p), p);
            case "open_vip_status":
                return openVip(auth(p));
            // redpapers, grabs, pools
            case "get_virtual_redpapers":
                return redpaperList(null);
            case "get_company_redpapers":
                return redpaperList(VRTYPE_COMPANY);
            case "get_festival_redpapers":
                return redpaperList(VRTYPE_FESTIVAL);
            case "get_virtual_redpaper":
                return userRedpaper(auth(p), round(p));
            case "grab_virtual_redpaper":
                return grab(auth(p), round(p), p);
            case "get_grabed_redpaper":
                return grabOf(auth(p), round(p));
            case "get_grabed_users":
                auth(p);
                return grabUserList(round(p).grabs, page(p));
            case "grab_fresh_redpaper":
                return grabFresh(auth(p), p);
            case "getfresh_grabbed_users":
                return freshUserList(page(p));
            case "join_virtual_redpaper":
                return join(auth(p), round(p));
            case "get_money_detai_list":
                return moneyDetails(auth(p), p.containsKey("vrid") ? Long.valueOf(p.get("vrid")) : 0L);
            // ranks
            case "get_rank_users":
                return rank(optionalUser(p), 0, Long.MAX_VALUE, "rankUsers");
            case "get_weekly_rank_users":
                return rank(optionalUser(p), weekStart(), Long.MAX_VALUE, "weeklyRankUsers");
            case "get_today_rank_users":
                return rank(optionalUser(p), dayStart(0), Long.MAX_VALUE, "rankUsers");
            case "get_yesterday_rank_users":
                return rank(optionalUser(p), dayStart(-1), dayStart(0), "rankUsers");
            // withdraw and recharge
            case "get_withdraw_money_list":
                return withdrawMoneyList(required(p, "wotype"));
            case "withdraw_money_phone":
                return withdraw(auth(p), p, WOTYPE_PHONE);
            case "withdraw_money_alipay":
                return withdraw(auth(p), p, WOTYPE_ALIPAY);
            case "withdraw_money_qcoin":
                return withdraw(auth(p), p, WOTYPE_QCOIN);
            case "get_withdraw_orders":
                return withdrawOrderList(auth(p).uid, null, page(p));
            case "get_all_withdraw_orders":
                return withdrawOrderList(null, p.containsKey("wostatus") ? Integer.valueOf(p.get("wostatus")) : null, page(p));
            case "create_alihb_recharge_order":
                return createRechargeOrder(auth(p), p);
            case "get_sign_recharge_info":
            case "get_sign_recharge_money_info":
                return signRechargeOrder(auth(p), p);
            case "increase_coins_by_app":
                return increaseCoins(auth(p), p);
            // ads: none
            case "get_webpage_ads":
            case "get_splash_webpage_ads":
                JsonObject hidden = new JsonObject();
                hidden.addProperty("visibility", 0);
                return hidden;
            case "get_header_ads":
            case "get_sm_native_ads":
                JsonObject list = data.getAsJsonObject("appFlags").deepCopy();
                list.add("apps", new JsonArray());
                return list;
            default:
                return null;
        }
    }

    // ---- users and accounts ----

    /** A new user with a new uid and token; a WeChat code seen before gives its user again. */
    private Object register(String wxCode) {
        User user = wxCode == null ? null : usersByWxCode.get(wxCode);
        if (user == null) {
            user = new User();
            user.uid = nextUid++;
            user.token = UUID.randomUUID().toString().replace("-", "");
            user.nickname = "微信用户" + user.uid;
            user.header = "";
            user.coins = data.get("startCoins").getAsInt();
            user.fresh_redpaper = 1;
            users.put(user.uid, user);
            if (wxCode != null) {
                usersByWxCode.put(wxCode, user);
            }
        }
        return userJson(user);
    }

    private User auth(Map<String, String> p) {
        User user = optionalUser(p);
        if (user == null) {
            throw new ApiError(205, "请先登录");
        }
        return user;
    }

    private User optionalUser(Map<String, String> p) {
        try {
            User user = users.get(Long.valueOf(p.get("uid")));
            return user != null && user.token.equals(p.get("token")) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("token", u.token);
        o.addProperty("nickname", u.nickname);
        o.addProperty("header", u.header);
        if (u.gender != null) {
            o.addProperty("gender", u.gender);
        }
        o.addProperty("coins", u.coins);
        return o;
    }

    private JsonObject accountJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("money", u.money);
        o.addProperty("coins", u.coins);
        o.addProperty("isVip", isVip(u) ? 1 : 0);
        o.addProperty("deadline", u.deadline);
        o.addProperty("fresh_redpaper", u.fresh_redpaper);
        return o;
    }

    private Object updateUser(User u, Map<String, String> p) {
        takeProfile(u, p);
        if (p.containsKey("gender")) {
            u.gender = p.get("gender");
        }
        return userJson(u);
    }

    /** Nickname and header as the app sends them with a grab or a profile update. */
    private static void takeProfile(User u, Map<String, String> p) {
        if (p.containsKey("nickname")) {
            u.nickname = p.get("nickname");
        }
        if (p.containsKey("header")) {
            u.header = p.get("header");
        }
    }

    private boolean isVip(User u) {
        return u.deadline > System.currentTimeMillis();
    }

    /** Takes over a VIP period the app still holds locally when it is later than the server's. */
    private Object initVip(User u, Map<String, String> p) {
        long deadline = p.containsKey("deadline") ? Long.parseLong(p.get("deadline")) : 0;
        u.deadline = Math.max(u.deadline, deadline);
        return accountJson(u);
    }

    /** VIP costs the options file's vipCoins and lasts vipDays, added to a running VIP period. */
    private Object openVip(User u) {
        int price = JsonParser.parseString(read(data.get("optionsFile").getAsString()))
                .getAsJsonObject().get("vipCoins").getAsInt();
        if (u.coins < price) {
            throw new ApiError(3001, "金币不足");
        }
        u.coins -= price;
        u.deadline = Math.max(u.deadline, System.currentTimeMillis()) + data.get("vipDays").getAsInt() * DAY_MS;
        return accountJson(u);
    }

    /** Coins for an installed app task, as many as the data file's appTaskCoins gives its package. */
    private Object increaseCoins(User u, Map<String, String> p) {
        String app = required(p, "package_name");
        JsonObject table = data.getAsJsonObject("appTaskCoins");
        if (!table.has(app)) {
            throw new ApiError(4001, "该应用不在任务列表中");
        }
        if (!u.coinApps.add(app)) {
            throw new ApiError(4002, "该任务已领取过金币");
        }
        u.coins += table.get(app).getAsInt();
        return accountJson(u);
    }

    // ---- redpapers ----

    private Round seedRound(JsonObject o) {
        Round round = GSON.fromJson(o, Round.class);
        round.startTime = at(o.get("start").getAsLong());
        return round;
    }

    private Date at(long secondsFromStart) {
        return new Date(startMillis + secondsFromStart * 1000);
    }

    private Round round(Map<String, String> p) {
        long vrid = Long.parseLong(required(p, "vrid"));
        for (Round r : rounds) {
            if (r.vrid == vrid) {
                return r;
            }
        }
        throw new ApiError(1002, "该流量不存在");
    }

    private Object redpaperList(Integer vrtype) {
        List<Round> list = new ArrayList<Round>();
        for (Round r : rounds) {
            if (vrtype == null || r.vrtype.equals(vrtype)) {
                list.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("virtualRedpapers", GSON.toJsonTree(list));
        return o;
    }

    private Grab findGrab(User u, Round r) {
        for (Grab g : r.grabs) {
            if (g.uid.equals(u.uid)) {
                return g;
            }
        }
        return null;
    }

    private Grab grabOf(User u, Round r) {
        Grab grab = findGrab(u, r);
        if (grab == null) {
            throw new ApiError(1006, "您未抢到本轮流量");
        }
        return grab;
    }

    private Object userRedpaper(User u, Round r) {
        JsonObject o = new JsonObject();
        o.add("redpaper", GSON.toJsonTree(r));
        Grab grab = findGrab(u, r);
        o.addProperty("isGrabbed", grab != null);
        if (grab != null) {
            o.add("grabUser", GSON.toJsonTree(grab));
        }
        o.addProperty("hasJoin", r.joined.contains(u.uid));
        return o;
    }

    /**
     * A share of what is left: random between 1 and twice the average of the remaining shares,
     * leaving at least 1 for each later share; the last share takes the rest.
     */
    private Object grab(User u, Round r, Map<String, String> p) {
        // Compared in whole seconds, as the start time is sent.
        if (r.startTime.getTime() / 1000 > System.currentTimeMillis() / 1000) {
            throw new ApiError(1004, "流量未开抢");
        }
        if (findGrab(u, r) != null) {
            throw new ApiError(1003, "您已抢过本轮流量");
        }
        if (r.vrstatus != 0) {
            throw new ApiError(1001, "手慢了，流量派完了");
        }
        if ((r.vrtype == VRTYPE_VIP || r.vrtype == VRTYPE_FESTIVAL) && !isVip(u)
                || r.vrtype == VRTYPE_POOL && !r.joined.contains(u.uid)) {
            throw new ApiError(1005, "抱歉，您没有权限参与本轮流量");
        }
        int sharesLeft = r.nPersons - r.grabs.size();
        int moneyLeft = r.money - r.grabbedMoney;
        int money = moneyLeft;
        if (sharesLeft > 1) {
            int max = Math.max(1, 2 * moneyLeft / sharesLeft - 1);
            money = Math.min(1 + random.nextInt(max), moneyLeft - (sharesLeft - 1));
        }
        takeProfile(u, p);
        Grab grab = newGrab(u, money);
        grab.vrid = r.vrid;
        grab.title = r.title;
        grab.grabIndex = r.grabs.size() + 1;
        r.grabs.add(grab);
        r.grabbedMoney += money;
        if (r.vrtype != VRTYPE_POOL) {
            r.nTotalCount = r.grabs.size();
        }
        if (r.grabs.size() >= r.nPersons) {
            r.vrstatus = 1;
        }
        grabs.add(grab);
        u.money += money;
        return grab;
    }

    private Grab newGrab(User u, int money) {
        Grab grab = new Grab();
        grab.uid = u.uid;
        grab.nickname = u.nickname;
        grab.header = u.header;
        grab.money = money;
        grab.createdOn = new Date();
        return grab;
    }

    /** The newcomer redpaper: once per user, an amount in the data file's freshMoney range. */
    private Object grabFresh(User u, Map<String, String> p) {
        if (u.fresh_redpaper != 1) {
            throw new ApiError(1003, "您已领取过新手流量");
        }
        takeProfile(u, p);
        JsonObject range = data.getAsJsonObject("freshMoney");
        int min = range.get("min").getAsInt();
        Grab grab = newGrab(u, min + random.nextInt(range.get("max").getAsInt() - min + 1));
        grab.vrid = 0L;
        grab.title = "新手流量";
        grab.grabIndex = freshGrabs.size() + 1;
        freshGrabs.add(grab);
        grabs.add(grab);
        u.fresh_redpaper = 0;
        u.money += grab.money;
        return grab;
    }

    private Object grabUserList(List<Grab> list, int page) {
        JsonObject o = new JsonObject();
        o.add("rpGrabUsers", GSON.toJsonTree(page(list, page)));
        return o;
    }

    private Object freshUserList(int page) {
        List<Grab> newestFirst = new ArrayList<Grab>(freshGrabs);
        Collections.reverse(newestFirst);
        int total = 0;
        for (Grab g : freshGrabs) {
            total += g.money;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_count", freshGrabs.size());
        o.addProperty("total_money", total);
        o.add("grabUsers", GSON.toJsonTree(page(newestFirst, page)));
        return o;
    }

    /** The user's grabs, newest first, all in one answer: the app asks for no page. */
    private Object moneyDetails(User u, long vrid) {
        List<Grab> mine = new ArrayList<Grab>();
        for (int i = grabs.size() - 1; i >= 0; i--) {
            Grab g = grabs.get(i);
            if (g.uid.equals(u.uid) && (vrid == 0 || g.vrid == vrid)) {
                mine.add(g);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rpGrabUsers", GSON.toJsonTree(mine));
        return o;
    }

    /** Joins a pool before its join limit: the fee (VIP fee for VIPs) goes from the balance into the pool. */
    private Object join(User u, Round r) {
        if (r.vrtype != VRTYPE_POOL) {
            throw new ApiError(1002, "该流量不是流量池");
        }
        if (r.joined.contains(u.uid)) {
            throw new ApiError(1007, "您已参与本轮流量池");
        }
        if (System.currentTimeMillis() > r.startTime.getTime() - r.joinLimitSeconds * 1000L) {
            throw new ApiError(1008, "本轮流量池已截止参与");
        }
        int fee = isVip(u) ? r.vipJoinMoney : r.joinMoney;
        if (u.money < fee) {
            throw new ApiError(2001, "余额不足");
        }
        u.money -= fee;
        r.joined.add(u.uid);
        r.nTotalCount = r.joined.size();
        r.nTotalMoney += fee;
        r.money = r.nTotalMoney * r.percent / 100;
        return r;
    }

    // ---- ranks ----

    /** Users ordered by the money they grabbed in [from, to); rank is the caller's place (0: none). */
    private Object rank(User me, long from, long to, String listKey) {
        final Map<Long, Integer> sums = new LinkedHashMap<Long, Integer>();
        Map<Long, Grab> grabbers = new HashMap<Long, Grab>();
        for (Grab g : grabs) {
            long t = g.createdOn.getTime();
            if (t >= from && t < to) {
                grabbers.put(g.uid, g);
                Integer sum = sums.get(g.uid);
                sums.put(g.uid, (sum == null ? 0 : sum) + g.money);
            }
        }
        List<Long> uids = new ArrayList<Long>(sums.keySet());
        Collections.sort(uids, new Comparator<Long>() {
            @Override
            public int compare(Long a, Long b) {
                return sums.get(b) - sums.get(a);
            }
        });
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (Long uid : uids) {
            User u = users.get(uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("nickname", u != null ? u.nickname : grabbers.get(uid).nickname);
            o.addProperty("header", u != null ? u.header : grabbers.get(uid).header);
            o.addProperty("money", sums.get(uid));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add(listKey, GSON.toJsonTree(page(list, 0)));
        o.addProperty("rank", me == null ? 0 : uids.indexOf(me.uid) + 1);
        return o;
    }

    private long weekStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return c.getTimeInMillis() - sinceMonday * DAY_MS;
    }

    private long dayStart(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    // ---- withdraw and recharge ----

    private Object withdrawMoneyList(String wotype) {
        JsonObject o = new JsonObject();
        o.add("moneyList", data.getAsJsonObject("withdrawMoneyLists").get(wotype));
        return o;
    }

    /** Takes the money off the balance; the stand-in pays out at once, so the order is done. */
    private Object withdraw(User u, Map<String, String> p, int wotype) {
        int money = Integer.parseInt(required(p, "money"));
        if (money <= 0 || money > u.money) {
            throw new ApiError(2001, "余额不足");
        }
        u.money -= money;
        WithdrawOrder order = new WithdrawOrder();
        order.order_id = nextOrderId++;
        order.uid = u.uid;
        order.nickname = u.nickname;
        order.money = money;
        order.wotype = wotype;
        order.wostatus = WOSTATUS_DONE;
        order.createdOn = new Date();
        withdrawOrders.add(order);
        return order;
    }

    private Object withdrawOrderList(Long uid, Integer wostatus, int page) {
        List<WithdrawOrder> list = new ArrayList<WithdrawOrder>();
        for (int i = withdrawOrders.size() - 1; i >= 0; i--) {
            WithdrawOrder order = withdrawOrders.get(i);
            if ((uid == null || uid.equals(order.uid)) && (wostatus == null || wostatus.equals(order.wostatus))) {
                list.add(order);
            }
        }
        JsonObject o = new JsonObject();
        o.add("withdrawOrders", GSON.toJsonTree(page(list, page)));
        return o;
    }

    /** An unpaid order; nothing marks it paid, as the payment stand-ins answer unpaid. */
    private Object createRechargeOrder(User u, Map<String, String> p) {
        RechargeOrder order = new RechargeOrder();
        order.order_id = nextOrderId++;
        order.uid = u.uid;
        order.total_fee = Integer.parseInt(required(p, "total_fee"));
        order.subject = p.get("subject");
        order.content = p.get("content");
        rechargeOrders.put(order.order_id, order);
        return order;
    }

    /** The order in Alipay's order-string form, unsigned: no merchant key exists here. */
    private Object signRechargeOrder(User u, Map<String, String> p) {
        RechargeOrder order = rechargeOrders.get(Long.valueOf(required(p, "order_id")));
        if (order == null || !order.uid.equals(u.uid)) {
            throw new ApiError(2002, "订单不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("signed_info", "out_trade_no=\"" + order.order_id + "\"&subject=\"" + order.subject
                + "\"&body=\"" + order.content + "\"&total_fee=\"" + String.format(Locale.US, "%.2f", order.total_fee / 100.0) + "\"");
        return o;
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min(list.size(), page * PAGE_SIZE);
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static int page(Map<String, String> p) {
        return p.containsKey("page") ? Integer.parseInt(p.get("page")) : 0;
    }

    private static String required(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.length() == 0) {
            throw new ApiError(400, "缺少参数" + name);
        }
        return value;
    }

    private String read(String file) {
        try {
            return new String(Files.readAllBytes(new File(dir, file).toPath()), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + new File(dir, file), e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseParams(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null && query.length() > 0) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- state; the non-transient fields are the JSON keys of the app's response classes ----

    static class User {
        Long uid;
        String token;
        String nickname;
        String header;
        String gender;
        int money;
        int coins;
        long deadline;
        int fresh_redpaper;
        Set<String> coinApps = new HashSet<String>();
    }

    static class Round {
        Long vrid;
        Integer vrtype;
        Integer vrstatus = 0;
        String title;
        String vrdesc;
        Date startTime;
        Integer money;
        Integer nPersons;
        Integer nTotalCount = 0;
        Integer nTotalMoney;
        String iconUrl;
        String bgImgUrl;
        String downloadUrl;
        String packageName;
        Boolean forceInstall;
        String adsTitle;
        String adsUrl;
        Integer joinMoney;
        Integer vipJoinMoney;
        Integer joinLimitSeconds;
        Boolean showJoinHint;
        String notification;
        transient int percent;
        transient int grabbedMoney;
        transient List<Grab> grabs = new ArrayList<Grab>();
        transient Set<Long> joined = new HashSet<Long>();
    }

    static class Grab {
        Long uid;
        transient Long vrid;
        String title;
        String nickname;
        String header;
        Integer money;
        Integer grabIndex;
        Date createdOn;
    }

    static class WithdrawOrder {
        Long order_id;
        String nickname;
        Integer money;
        Integer wotype;
        Integer wostatus;
        Date createdOn;
        transient Long uid;
    }

    static class RechargeOrder {
        Long order_id;
        Integer total_fee;
        transient Long uid;
        transient String subject;
        transient String content;
    }
}
