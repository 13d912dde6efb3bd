// Stand-in for the tour server (BASE_TOUR_URL, see Backend): tour lines with their teams (dates as day offsets from
// today), line types, cities and countries come from tour.json; registrations, collections, orders and the seats they
// take are kept here, and virtualpay takes an order's price off the account balance the ticket server shares.
// Replies carry isSuccess "true"/"false" and errInfo; keys are the names of the beans the app parses into.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TourApi implements Backend.Api {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D*(\\d{1,2})\\D*(\\d{1,2})");
    /** What an order is priced from: its fee key, its count key and the team's fee. */
    private static final String[][] FEES = {{"auditfee", "auditcount", "adultfee"},
            {"chilerfee", "childcount", "childfee"}, {"singleroomfee", "singleroomcount", "singleroomfee"},
            {"bedfee", "bedcount", "bedfee"}, {"olderfee", "oldercount", "olderfee"},
            {"visafee", "visafeecount", "visafee"}, {"otherfee1", "otherfeecount1", "otheronefee"},
            {"otherfee2", "otherfeecount2", "othertwofee"}};

    private final Store store;
    private final JsonObject data;
    private final int pageSize;
    /** Free seats of the teams that bookings have taken seats from, by sid. */
    private final Map<String, Integer> free = new HashMap<>();
    /** Each user's collected product numbers, oldest first. */
    private final Map<String, LinkedHashSet<String>> collections = new HashMap<>();
    /** Order numbers given out by confirminfo and not yet saved, with the user each was given to. */
    private final Map<String, String> issued = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();

    private static class Order {
        String user;
        JsonObject o;
        JsonArray pass;
        JsonArray log = new JsonArray();
    }

    /** One departure of a line; its sid is the product number and its place in the line's teams. */
    private class Team {
        final JsonObject line;
        final JsonObject t;
        final String sid;
        final LocalDate date;

        Team(JsonObject line, int i) {
            this.line = line;
            t = line.getAsJsonArray("teams").get(i).getAsJsonObject();
            sid = val(line, "productno") + "-" + (i + 1);
            date = LocalDate.now().plusDays(t.get("day").getAsInt());
        }

        int seats() {
            return t.get("seats").getAsInt();
        }

        int free() {
            return free.getOrDefault(sid, t.has("free") ? t.get("free").getAsInt() : seats());
        }

        /** A team may have its own (special offer) fees; other fees are the line's. */
        String fee(String k) {
            return t.has(k) ? t.get(k).getAsString() : val(line, k);
        }

        boolean special() {
            return t.has("adultfee");
        }
    }

    public TourApi(Store store) {
        this.store = store;
        data = store.data("tour.json");
        pageSize = data.get("pageSize").getAsInt();
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        switch (path) {
            case "login":
                return login(params);
            case "regist":
                return regist(params);
            case "userinfo":
                return userinfo(params);
            case "city":
                return city();
            case "homepagetravel":
                return homepage(params);
            case "productlistgn":
                return lineList(params, true);
            case "productlistcj":
                return lineList(params, false);
            case "productlist":
                return search(params);
            case "productlistfa":
                return offers(params);
            case "productview":
                return view(params);
            case "collection/add":
                return collect(params, true);
            case "collection/delete":
                return collect(params, false);
            case "collectionlist":
                return collectionList(params);
            case "placeorder":
                return placeOrder(params);
            case "confirminfo":
                return order(params, false);
            case "generateorder":
                return order(params, true);
            case "virtualpay":
                return pay(params);
            case "orderlist":
                return orderList(params);
            case "orderview":
                return orderView(params);
            default:
                return null;
        }
    }

    // ---- accounts

    private String login(Map<String, String> p) {
        Store.Account a = store.accounts.get(arg(p, "userid"));
        if (a == null) {
            return Store.fail("用户名不存在");
        }
        if (!a.password.equals(arg(p, "password"))) {
            return Store.fail("密码错误");
        }
        JsonObject r = Store.ok();
        r.addProperty("comID", a.comID);
        r.addProperty("comType", a.comType);
        r.addProperty("salesid", a.userName);
        return r.toString();
    }

    /** A new agency account; it logs in (and pays) with its mobile number as password until that is changed. */
    private String regist(Map<String, String> p) {
        String name = arg(p, "username");
        if (name.isEmpty() || arg(p, "mobile").isEmpty() || arg(p, "comname").isEmpty()) {
            return Store.fail("注册信息不完整");
        }
        if (store.account(name) != null) {
            return Store.fail("用户名已存在");
        }
        Store.Account a = new Store.Account();
        a.userName = name;
        a.comID = name;
        a.comType = "1";
        a.comName = arg(p, "comname");
        a.password = arg(p, "mobile");
        a.payPassword = a.password;
        for (String k : new String[]{"linkname", "mobile", "qqno", "province", "city", "street", "scope", "licenceno",
                "tourpermitno", "flag"}) {
            a.info.put(k, arg(p, k));
        }
        store.accounts.put(name, a);
        return Store.ok().toString();
    }

    private String userinfo(Map<String, String> p) {
        Store.Account a = store.account(arg(p, "comid"));
        if (a == null) {
            return Store.fail("用户不存在");
        }
        JsonObject u = new JsonObject();
        u.addProperty("linkman", info(a, "linkname"));
        u.addProperty("moblie", info(a, "mobile"));
        u.addProperty("qqno", info(a, "qqno"));
        u.addProperty("comname", a.comName);
        u.addProperty("comaddr", info(a, "province") + info(a, "city") + info(a, "street"));
        u.addProperty("businessScope", info(a, "scope"));
        JsonObject r = Store.ok();
        JsonArray list = new JsonArray();
        list.add(u);
        r.add("userAccountList", list);
        return r.toString();
    }

    /** The cities grouped by the first letter of their pinyin. */
    private String city() {
        Map<String, JsonArray> groups = new TreeMap<>();
        List<JsonObject> cities = objects(data.getAsJsonArray("cities"));
        cities.sort(Comparator.comparing(c -> str(c, "pinyin")));
        for (JsonObject c : cities) {
            String[] syllables = str(c, "pinyin").split(" ");
            StringBuilder jian = new StringBuilder();
            for (String s : syllables) {
                jian.append(s.charAt(0));
            }
            JsonObject m = new JsonObject();
            m.addProperty("cityName", str(c, "name"));
            m.addProperty("cityPinYin", String.join("", syllables));
            m.addProperty("cityJianPin", jian.toString());
            groups.computeIfAbsent(jian.substring(0, 1).toUpperCase(), g -> new JsonArray()).add(m);
        }
        JsonArray sort = new JsonArray();
        groups.forEach((g, list) -> {
            JsonObject s = new JsonObject();
            s.addProperty("groupName", g);
            s.add("groupCitys", list);
            sort.add(s);
        });
        JsonObject r = Store.ok();
        r.add("citySort", sort);
        return r.toString();
    }

    // ---- lines

    /** Home tab: the domestic (productType 1) or outbound (2) lines, as LYBean. */
    private String homepage(Map<String, String> p) {
        boolean domestic = !"2".equals(arg(p, "productType"));
        List<JsonObject> rows = rows(lines(l -> domestic(l) == domestic), this::lineRow);
        JsonObject r = destinations(domestic);
        JsonObject list = new JsonObject();
        list.add("list", Store.array(page(rows, p)));
        r.add("productList", list);
        r.addProperty("maxPage", maxPage(rows));
        return r.toString();
    }

    /** Domestic or outbound list (ProductListGNRes), with the destinations of that kind. */
    private String lineList(Map<String, String> p, boolean domestic) {
        List<JsonObject> rows = rows(lines(l -> domestic(l) == domestic), this::lineRow);
        JsonObject r = destinations(domestic);
        r.add("tourLineList", Store.array(page(rows, p)));
        r.addProperty("maxPage", maxPage(rows));
        return r.toString();
    }

    /** Search (TourLineResBean): the text in orderflag finds lines by name or destination; the rest filter and sort. */
    private String search(Map<String, String> p) {
        String text = arg(p, "orderflag");
        List<JsonObject> found = lines(l -> text.isEmpty() || haystack(l).contains(text));
        JsonArray types = new JsonArray();
        for (JsonObject t : objects(data.getAsJsonArray("lineTypes"))) {
            if (found.stream().anyMatch(l -> val(l, "linetype").equals(str(t, "lineid")))) {
                types.add(t);
            }
        }
        found.removeIf(l -> !fits(l, p));
        String orderby = arg(p, "orderby");
        if (orderby.equals("adultfee")) {
            found.sort(Comparator.comparingInt(l -> from(l, "adultfee")));
        } else if (orderby.equals("adultretailfee")) {
            found.sort(Comparator.comparingInt(l -> -from(l, "adultfee")));
        }
        List<JsonObject> rows = rows(found, this::productJson);
        JsonObject r = Store.ok();
        List<JsonObject> page = page(rows, p);
        if (!page.isEmpty()) {
            r.add("tourLineList", Store.array(page));
        }
        r.addProperty("maxPage", maxPage(rows));
        r.add("lineTypes", types);
        return r.toString();
    }

    /** The "more" filters and the line type: an empty value lets every line through. */
    private boolean fits(JsonObject l, Map<String, String> p) {
        LocalDate start = date(arg(p, "startdate"));
        LocalDate end = date(arg(p, "enddate"));
        boolean dated = start == null && end == null || teams(l).stream().anyMatch(t ->
                (start == null || !t.date.isBefore(start)) && (end == null || !t.date.isAfter(end)));
        return dated && same(p, "linetype", val(l, "linetype")) && same(p, "isshopping", val(l, "isshopping"))
                && same(p, "flighttype", val(l, "flighttype")) && same(p, "flighttime", val(l, "flighttime"))
                && number(p, "hotellevel", n -> n == num(l, "hotellevel"))
                && number(p, "tripdays", n -> n == num(l, "tripdays"))
                && number(p, "sadultfee", n -> from(l, "adultfee") >= n)
                && number(p, "eadultfee", n -> from(l, "adultfee") <= n);
    }

    /** Special offers (SpecialPriceReqBean): the coming teams that have their own fees, soonest first. */
    private String offers(Map<String, String> p) {
        List<Team> teams = new ArrayList<>();
        for (JsonObject l : lines(l -> true)) {
            for (Team t : teams(l)) {
                if (t.special()) {
                    teams.add(t);
                }
            }
        }
        teams.sort(Comparator.comparing(t -> t.date));
        List<JsonObject> rows = new ArrayList<>();
        for (Team t : teams) {
            JsonObject o = new JsonObject();
            o.addProperty("productno", val(t.line, "productno"));
            o.addProperty("productname", val(t.line, "productname"));
            o.addProperty("sid", t.sid);
            o.addProperty("adultfee", t.fee("adultfee"));
            o.addProperty("childfee", t.fee("childfee"));
            o.addProperty("emptyseat", "" + t.free());
            o.addProperty("seatcount", "" + t.seats());
            o.addProperty("peoplenumber", "" + (t.seats() - t.free()));
            o.addProperty("teamdate", "" + ms(t.date));
            rows.add(o);
        }
        JsonObject r = Store.ok();
        JsonObject list = new JsonObject();
        list.add("list", Store.array(page(rows, p)));
        r.add("productList", list);
        r.addProperty("maxPage", maxPage(rows));
        return r.toString();
    }

    /**
     * Line detail (TourProductDesResBean). mdata is a JSON object as text, one entry per coming team:
     * "yyyyMMdd" : "yyyy-MM-dd|adult fee|child fee|free seats|seats|single room fee|sid".
     */
    private String view(Map<String, String> p) {
        JsonObject l = line(arg(p, "productno"));
        if (l == null) {
            return Store.fail("产品不存在");
        }
        JsonObject r = Store.ok();
        Map<String, String> mdata = new LinkedHashMap<>();
        for (Team t : teams(l)) {
            mdata.put(t.date.format(DateTimeFormatter.BASIC_ISO_DATE), String.join("|", t.date.format(DAY),
                    t.fee("adultfee"), t.fee("childfee"), "" + t.free(), "" + t.seats(), t.fee("singleroomfee"),
                    t.sid));
        }
        r.addProperty("mdata", mdata.isEmpty() ? "" : Store.GSON.toJson(mdata));
        r.add("tourlineInfo", pick(l, "fromcity", "productno", "productname", "tripdays", "flighttotrip",
                "flightreturntrip", "status"));
        JsonArray days = new JsonArray();
        JsonArray plan = l.getAsJsonArray("days");
        for (int i = 0; i < plan.size(); i++) {
            String[] d = plan.get(i).getAsString().split("\\|", -1);
            JsonObject day = new JsonObject();
            day.addProperty("dayno", i + 1);
            day.addProperty("meals", d[0]);
            day.addProperty("hotelname", d[1]);
            day.addProperty("daydesc", d[2]);
            days.add(day);
        }
        r.add("tourlineDayList", days);
        r.add("notice", pick(l, "purchasenote", "childarrange", "shoppingarrange", "speciallimit", "breakduty",
                "othernote", "prompt"));
        JsonObject fee = pick(l, "meetaddress", "feecontain", "feeuncontain", "selfitem");
        for (String k : new String[]{"olderfee", "singleroomfee", "bedfee", "visafee"}) {
            fee.addProperty(k, num(l, k));
        }
        r.add("tourlineFee", fee);
        r.addProperty("isCollection", "" + collected(arg(p, "userid")).contains(val(l, "productno")));
        JsonArray pics = new JsonArray();
        pics.add(val(l, "picture"));
        r.add("bigPicList", pics);
        return r.toString();
    }

    // ---- collections

    private String collect(Map<String, String> p, boolean add) {
        String user = arg(p, "userid");
        String no = arg(p, "productno");
        if (store.accounts.get(user) == null) {
            return Store.fail("用户不存在");
        }
        if (line(no) == null) {
            return Store.fail("产品不存在");
        }
        LinkedHashSet<String> mine = collections.computeIfAbsent(user, u -> new LinkedHashSet<>());
        if (add ? !mine.add(no) : !mine.remove(no)) {
            return Store.fail(add ? "该产品已收藏" : "该产品未收藏");
        }
        return Store.ok().toString();
    }

    /** The user's collections (TourOrderMyCollectResBean), the latest first. */
    private String collectionList(Map<String, String> p) {
        List<JsonObject> lines = new ArrayList<>();
        for (String no : collected(arg(p, "userid"))) {
            lines.add(0, line(no));
        }
        List<JsonObject> rows = rows(lines, this::productJson);
        JsonObject r = Store.ok();
        List<JsonObject> page = page(rows, p);
        if (!page.isEmpty()) {
            r.add("collectlist", Store.array(page));
        }
        r.addProperty("maxPage", maxPage(rows));
        return r.toString();
    }

    private LinkedHashSet<String> collected(String user) {
        return collections.getOrDefault(user, new LinkedHashSet<>());
    }

    // ---- booking

    /** A team's fees and free seats for the order form (ProductForOrderRes). */
    private String placeOrder(Map<String, String> p) {
        Team t = team(arg(p, "sid"));
        if (t == null) {
            return Store.fail("团期不存在");
        }
        if (!t.date.isAfter(LocalDate.now())) {
            return Store.fail("该团期已截止报名");
        }
        JsonObject r = Store.ok();
        r.add("dto", dto(t));
        return r.toString();
    }

    private JsonObject dto(Team t) {
        JsonObject d = pick(t.line, "productno", "productname", "fromcity", "linetype", "tripdays", "trafficmode",
                "rate", "comid", "comname", "createuserid", "otheronename", "othertwoname");
        for (String k : new String[]{"adultfee", "childfee", "adultaddfee", "childaddfee", "singleroomfee", "bedfee",
                "olderfee", "visafee", "otheronefee", "othertwofee"}) {
            d.addProperty(k, t.fee(k));
        }
        d.addProperty("sid", t.sid);
        d.addProperty("emptyseat", "" + t.free());
        return d;
    }

    /**
     * confirminfo prices the request (TourPlaceOrder) from the team's own fees and gives it an order number
     * (TourPlaceOrderResBean); generateorder, with that number, saves it unpaid and takes its seats.
     */
    private String order(Map<String, String> p, boolean save) {
        String user = arg(p, "userid");
        String orderno = arg(p, "orderno");
        if (store.accounts.get(user) == null) {
            return Store.fail("用户不存在");
        }
        if (save) {
            Order done = orders.get(orderno);
            if (done != null && done.user.equals(user)) {
                return withOrder(done.o);
            }
            if (!user.equals(issued.get(orderno))) {
                return Store.fail("订单号无效，请重新下单");
            }
        }
        Team t = team(arg(p, "sid"));
        if (t == null || !t.date.isAfter(LocalDate.now())) {
            return Store.fail("该团期不存在或已截止报名");
        }
        int adults = count(p, "auditcount");
        int children = count(p, "childcount");
        String[] names = arg(p, "passnames").split(",", -1);
        for (String[] f : FEES) {
            if (count(p, f[1]) < 0) {
                return Store.fail("数量有误");
            }
        }
        if (adults + children < 1) {
            return Store.fail("至少选择一名游客");
        }
        if (names.length != adults + children) {
            return Store.fail("游客名单与人数不符");
        }
        if (adults + children > t.free()) {
            return Store.fail("余位不足，当前余位" + t.free() + "个");
        }
        if (!save) {
            orderno = store.next("TO");
            issued.put(orderno, user);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderno", orderno);
        o.addProperty("sid", t.sid);
        o.addProperty("productno", val(t.line, "productno"));
        o.addProperty("productname", val(t.line, "productname"));
        o.addProperty("providerid", val(t.line, "comid"));
        o.addProperty("tripway", val(t.line, "trafficmode"));
        o.addProperty("fromdate", "" + ms(t.date));
        o.addProperty("daynum", val(t.line, "tripdays"));
        o.addProperty("days", val(t.line, "tripdays"));
        o.addProperty("buylinkman", arg(p, "buylinkman"));
        o.addProperty("buymobile", arg(p, "buymobile"));
        int price = 0;
        for (String[] f : FEES) {
            int n = count(p, f[1]);
            o.addProperty(f[0], t.fee(f[2]));
            o.addProperty(f[1], "" + n);
            price += n * Integer.parseInt(t.fee(f[2]));
        }
        o.addProperty("otherfeename1", val(t.line, "otheronename"));
        o.addProperty("otherfeename2", val(t.line, "othertwoname"));
        int adtadd = adults * Integer.parseInt(t.fee("adultaddfee"));
        int chdadd = children * Integer.parseInt(t.fee("childaddfee"));
        o.addProperty("adtaddprice", "" + adtadd);
        o.addProperty("chdaddprice", "" + chdadd);
        o.addProperty("buyerprice", "" + (price + adtadd + chdadd));
        o.addProperty("discountprice", "0");
        o.addProperty("refundbuyertotal", "0");
        o.addProperty("status", "1");
        o.addProperty("createtime", "" + System.currentTimeMillis());
        JsonArray pass = new JsonArray();
        String[][] cols = new String[6][];
        String[] keys = {"passname", "passtype", "certtype", "certcode", "contactno", "remarks"};
        String[] from = {"passnames", "passtypes", "certtypes", "certcodes", "contactnos", "remarks"};
        for (int c = 0; c < keys.length; c++) {
            cols[c] = arg(p, from[c]).split(",", -1);
        }
        for (int i = 0; i < names.length; i++) {
            JsonObject x = new JsonObject();
            for (int c = 0; c < keys.length; c++) {
                x.addProperty(keys[c], i < cols[c].length && !cols[c][i].equals("null") ? cols[c][i] : "");
            }
            pass.add(x);
        }
        if (save) {
            free.put(t.sid, t.free() - adults - children);
            issued.remove(orderno);
            Order ord = new Order();
            ord.user = user;
            ord.o = o;
            ord.pass = pass;
            log(ord, "提交订单", "订单已生成，应付¥" + o.get("buyerprice").getAsString() + "，待支付");
            orders.put(orderno, ord);
            return withOrder(o);
        }
        JsonObject r = Store.ok();
        r.add("orderFee", o);
        r.add("order", o);
        r.add("dto", dto(t));
        r.add("passlist", pass);
        r.addProperty("purchasenote", val(t.line, "purchasenote"));
        r.addProperty("breakduty", val(t.line, "breakduty"));
        return r.toString();
    }

    private static String withOrder(JsonObject o) {
        JsonObject r = Store.ok();
        r.add("order", o);
        return r.toString();
    }

    /** Pays an unpaid order from the account's balance with its pay password. */
    private String pay(Map<String, String> p) {
        String user = arg(p, "userid");
        Store.Account a = store.accounts.get(user);
        Order ord = orders.get(arg(p, "orderNo"));
        if (a == null || ord == null || !ord.user.equals(user)) {
            return Store.fail("订单不存在");
        }
        if (!"1".equals(ord.o.get("status").getAsString())) {
            return Store.fail("该订单已支付，请勿重复支付");
        }
        BigDecimal price = new BigDecimal(ord.o.get("buyerprice").getAsString());
        String sent = arg(p, "buyPrice");
        if (!sent.isEmpty() && (!sent.matches("\\d+(\\.\\d+)?") || new BigDecimal(sent).compareTo(price) != 0)) {
            return Store.fail("支付金额与订单金额不符");
        }
        if (!arg(p, "ficpwd").equals(a.payPassword)) {
            return Store.fail("支付密码错误");
        }
        if (a.balance.compareTo(price) < 0) {
            return Store.fail("账户余额不足，当前余额¥" + a.balance.toPlainString());
        }
        a.balance = a.balance.subtract(price);
        ord.o.addProperty("status", "2");
        String info = "支付成功，扣款¥" + price.toPlainString() + "，余额¥" + a.balance.toPlainString();
        log(ord, "支付成功", info);
        JsonObject r = Store.ok();
        r.addProperty("info", info);
        return r.toString();
    }

    private void log(Order ord, String subject, String body) {
        JsonObject e = new JsonObject();
        e.addProperty("subject", subject);
        e.addProperty("logdate", "" + System.currentTimeMillis());
        e.addProperty("userid", ord.user);
        e.addProperty("body", body);
        ord.log.add(e);
    }

    /** The user's orders (TourOrderSearchResBean), optionally of one status, by departure date asc or desc. */
    private String orderList(Map<String, String> p) {
        String user = arg(p, "userid");
        String status = arg(p, "status");
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user.equals(user) && (status.isEmpty() || status.equals(o.o.get("status").getAsString()))) {
                rows.add(o.o);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong((JsonObject o) -> o.get("fromdate").getAsLong())
                .thenComparingLong(o -> o.get("createtime").getAsLong());
        rows.sort("asc".equals(arg(p, "orderBy")) ? byDate : byDate.reversed());
        JsonObject r = Store.ok();
        List<JsonObject> page = page(rows, p);
        if (!page.isEmpty()) {
            r.add("orderlist", Store.array(page));
        }
        r.addProperty("maxPage", maxPage(rows));
        return r.toString();
    }

    /** One order with its passengers and status log (TourOrderDesResBean). */
    private String orderView(Map<String, String> p) {
        Order ord = orders.get(arg(p, "orderno"));
        if (ord == null || !ord.user.equals(arg(p, "userid"))) {
            return Store.fail("订单不存在");
        }
        JsonObject r = Store.ok();
        r.add("order", ord.o);
        r.add("passInfos", ord.pass);
        r.add("loglist", ord.log);
        return r.toString();
    }

    // ---- data helpers

    private List<JsonObject> lines(Predicate<JsonObject> keep) {
        List<JsonObject> r = objects(data.getAsJsonArray("lines"));
        r.removeIf(keep.negate());
        return r;
    }

    private JsonObject line(String productno) {
        List<JsonObject> r = lines(l -> val(l, "productno").equals(productno));
        return r.isEmpty() ? null : r.get(0);
    }

    private static boolean domestic(JsonObject l) {
        return "1".equals(l.get("productbtype").getAsString());
    }

    /** The line's coming teams, soonest first. */
    private List<Team> teams(JsonObject l) {
        List<Team> r = new ArrayList<>();
        for (int i = 0; i < l.getAsJsonArray("teams").size(); i++) {
            Team t = new Team(l, i);
            if (t.date.isAfter(LocalDate.now())) {
                r.add(t);
            }
        }
        r.sort(Comparator.comparing(t -> t.date));
        return r;
    }

    private Team team(String sid) {
        for (JsonObject l : lines(l -> sid.startsWith(val(l, "productno") + "-"))) {
            for (int i = 0; i < l.getAsJsonArray("teams").size(); i++) {
                Team t = new Team(l, i);
                if (t.sid.equals(sid)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The lowest of a fee over the line's coming teams ("from" price), or the line's own fee. */
    private int from(JsonObject l, String k) {
        return teams(l).stream().mapToInt(t -> Integer.parseInt(t.fee(k))).min().orElse(num(l, k));
    }

    /** The words a search text is looked for in: name, destination city and province or country, line type. */
    private String haystack(JsonObject l) {
        StringBuilder s = new StringBuilder(val(l, "productname"));
        for (String list : new String[]{"cities", "countries"}) {
            for (JsonObject c : objects(data.getAsJsonArray(list))) {
                if (str(c, "id").equals(val(l, "tocity"))) {
                    s.append(' ').append(str(c, "name")).append(' ').append(str(c, "province"));
                }
            }
        }
        for (JsonObject t : objects(data.getAsJsonArray("lineTypes"))) {
            if (str(t, "lineid").equals(val(l, "linetype"))) {
                s.append(' ').append(str(t, "linename"));
            }
        }
        return s.toString();
    }

    /** A line as TourLineList / LYBean row. */
    private JsonObject lineRow(JsonObject l) {
        JsonObject r = pick(l, "productno", "productname", "productstype", "fromcity", "tocity", "adultaddfee", "rate");
        r.addProperty("productpicture", val(l, "picture"));
        r.addProperty("adultfee", "" + from(l, "adultfee"));
        r.addProperty("childfee", "" + from(l, "childfee"));
        List<Team> teams = teams(l);
        r.addProperty("emptyseat", teams.isEmpty() ? "0" : "" + teams.get(0).free());
        return r;
    }

    /** A line as ProductJson row: also its type, next team (sid, teamdate in ms) and all coming dates (tdate). */
    private JsonObject productJson(JsonObject l) {
        JsonObject r = lineRow(l);
        r.addProperty("productbtype", val(l, "productbtype"));
        r.addProperty("productclassify", val(l, "productbtype"));
        r.addProperty("productsmallpicture", val(l, "picture"));
        List<Team> teams = teams(l);
        List<String> dates = new ArrayList<>();
        teams.forEach(t -> dates.add(t.date.format(DAY)));
        r.addProperty("tdate", String.join(",", dates));
        r.addProperty("teamdate", teams.isEmpty() ? "" : "" + ms(teams.get(0).date));
        r.addProperty("sid", teams.isEmpty() ? "" : teams.get(0).sid);
        return r;
    }

    /** A success reply with the destinations of the domestic lines (gnlist: cities) or outbound ones (gjlist). */
    private JsonObject destinations(boolean domestic) {
        String[] d = domestic ? new String[]{"gnlist", "cities", "cityId", "cityName"}
                : new String[]{"gjlist", "countries", "countryId", "countryName"};
        JsonArray a = new JsonArray();
        for (JsonObject c : objects(data.getAsJsonArray(d[1]))) {
            if (!lines(l -> val(l, "tocity").equals(str(c, "id"))).isEmpty()) {
                JsonObject x = new JsonObject();
                x.addProperty(d[2], str(c, "id"));
                x.addProperty(d[3], str(c, "name"));
                a.add(x);
            }
        }
        JsonObject r = Store.ok();
        r.add(d[0], a);
        return r;
    }

    private static List<JsonObject> rows(List<JsonObject> lines, Function<JsonObject, JsonObject> row) {
        List<JsonObject> r = new ArrayList<>();
        lines.forEach(l -> r.add(row.apply(l)));
        return r;
    }

    private <T> List<T> page(List<T> all, Map<String, String> p) {
        int n = Math.max(1, count(p, "pageNo"));
        int start = Math.min(all.size(), (n - 1) * pageSize);
        return all.subList(start, Math.min(all.size(), start + pageSize));
    }

    private String maxPage(List<?> all) {
        return "" + (all.size() + pageSize - 1) / pageSize;
    }

    /** A line's value for k, or the default all lines share. */
    private String val(JsonObject l, String k) {
        JsonElement e = l.has(k) ? l.get(k) : data.getAsJsonObject("defaults").get(k);
        return e == null ? "" : e.getAsString();
    }

    private int num(JsonObject l, String k) {
        String v = val(l, k);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private JsonObject pick(JsonObject l, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, val(l, k));
        }
        return o;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        a.forEach(e -> r.add(e.getAsJsonObject()));
        return r;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static String info(Store.Account a, String k) {
        return a.info.getOrDefault(k, "");
    }

    private static long ms(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A request value; the client sends an unset one as "null". */
    private static String arg(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static int count(Map<String, String> p, String k) {
        String v = arg(p, k);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : 0;
    }

    /** A filter on an exact value: an empty request value lets everything through. */
    private static boolean same(Map<String, String> p, String k, String value) {
        String v = arg(p, k);
        return v.isEmpty() || v.equals(value);
    }

    /** A filter on a number typed in the "more" popup: empty or not a number lets everything through. */
    private static boolean number(Map<String, String> p, String k, IntPredicate test) {
        String v = arg(p, k);
        return !v.matches("\\d+") || test.test(Integer.parseInt(v));
    }

    private static LocalDate date(String s) {
        Matcher m = DATE.matcher(s);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3))) : null;
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }
}
