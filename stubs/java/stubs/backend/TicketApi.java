// Stand-in for the flight-ticket server (GET b2bv5-app/<uri>?sign=…&k=v…, see Backend). Airports, airlines, the daily
// flight schedule (routes, flights, cabins with seats and discounts), the seed passengers and the seeded international
// orders come from ticket.json; accounts and balances are the Store's; passengers, orders and their logs are kept here.
// Reply keys are those the app's beans (Jackson) and JacksonMapper.orderJson2Object (org.json) read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers each request path in handle with a JSON reply string from a handler, or null for a path
 * it does not know; all state is kept in memory, and balances and new accounts are written to the
 * Store. The constructor fills the city and airline maps, then seeds the frequent passengers and
 * international orders from ticket.json, so it must run before any handler. Seats left on a flight
 * equal the cabin's seeded seats less the travellers on domestic orders that are not cancelled and
 * share its flight, day and cabin. Domestic and international payments share one set of checks;
 * paying a domestic order issues its ticket numbers at once, while paying an international order
 * only marks it paid.
 */
public class TicketApi implements Backend.Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String UNPAID = "1", ISSUED = "2", CANCELLED = "3";
    private static final String GJ_UNPAID = "9", GJ_PAID = "1", GJ_ISSUED = "2", GJ_CANCELLED = "0";

    /** A frequent passenger of an agency (PassangerBean). */
    public static class Passenger {
        public String certno, passName, passNameen, sid, userId;
    }

    /** One line of an order's operation log (OrderLogInfo); roleType "1" = the agent, "2" = the system. */
    public static class LogEntry {
        public String logDateFormat, roleType, operatorId, body;

        LogEntry(LocalDateTime at, String roleType, String operatorId, String body) {
            this.logDateFormat = at.format(TIME);
            this.roleType = roleType;
            this.operatorId = operatorId;
            this.body = body;
        }
    }

    /** A passenger on a domestic order (processList entry). */
    public static class Traveller {
        public String certCode, passName, ticketNo = "";
    }

    /**
     * A domestic order, serialized with the keys orderJson2Object reads (org.json getString takes orderTime's JSON
     * text) and those of menpiao.wode's GNJPBean (Gson: orderTime as the server's java.util.Date shape).
     */
    public static class Order {
        public String sid, buyerStatus, orderNo, pnrCode, bigPNR, bpnrCode, orderTimeFormat, flightComment, passNameSet;
        public Map<String, Number> orderTime;
        public String rankType = "1", routeType = "1", buyPrice, oilbuildFee, ticketPrice, sourceOrderNo;
        public Map<String, BigDecimal> orderDesc = new LinkedHashMap<>();
        public List<Traveller> processList = new ArrayList<>();
        public transient String userId, airCom, flightNo, cabin;
        public transient LocalDate flightDate;
        public transient LocalDateTime created;
        public transient BigDecimal total;
        public transient List<LogEntry> logs = new ArrayList<>();
    }

    /** A passenger on an international order (GJ_App_PassInfo). */
    public static class GjPass {
        public String orderno, sourceorderno, passname, sex, passtype, nationality, birthday, certtype, certcode,
                certvalid, certcountry, ticketno;
    }

    /** An international order (GJ_App_OrderInfo), seeded from ticket.json. */
    public static class GjOrder {
        public String orderno, sourceorderno, status, bigpnr, pnrcode, flightcomment, passType;
        public BigDecimal buyprice, adtfare, adttaxes, adtagentrate, adthfrate, adtkpfee;
        public BigDecimal chdfare, chdtaxes, chdagentrate, chdhfrate, chdkpfee;
        public List<GjPass> passList = new ArrayList<>();
        public List<Map<String, String>> orderDesc = new ArrayList<>();
        public transient String userId;
        public transient LocalDateTime created;
        public transient List<LogEntry> logs = new ArrayList<>();
    }

    private final Store store;
    private final JsonObject data;
    /** City names by code, domestic and international. */
    private final Map<String, String> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> airlines = new LinkedHashMap<>();
    /** Frequent passengers by the agency's comID. */
    public final Map<String, List<Passenger>> passengers = new LinkedHashMap<>();
    /** Domestic orders by order number, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** International orders by order number, oldest first. */
    public final Map<String, GjOrder> gjOrders = new LinkedHashMap<>();

    public TicketApi(Store store) {
        this.store = store;
        data = store.data("ticket.json");
        for (String list : new String[] {"airports", "intlAirports"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                cities.put(str(e, "cityID"), str(e, "cityName"));
            }
        }
        for (JsonElement e : data.getAsJsonArray("airlines")) {
            airlines.put(str(e, "code"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("passengers").entrySet()) {
            Store.Account a = store.account(e.getKey());
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                addPassenger(a, str(p, "passName"), str(p, "certno"));
            }
        }
        for (JsonElement e : data.getAsJsonArray("gjOrders")) {
            seedGjOrder(e.getAsJsonObject());
        }
    }

    @Override
    public String handle(String path, Map<String, String> p, String body) {
        switch (path) {
            case "user/version": return version();
            case "user/login": return login(p);
            case "appAgent/reg": return register(p);
            case "user/updatePassword": return updatePassword(p);
            case "user/virtualBalance": return balance(p);
            case "airport/readAirport": return airports();
            case "av/findFlightInfos": return findFlights(p);
            case "app/policyChooseUI": return placeOrder(p);
            case "order/findOrderInfos": return findOrders(p);
            case "order/cancelUorder": return cancelOrder(p);
            case "order/findOrderLogInfos": return orderLog(p);
            case "order/submitAutoPayForApp": return payOrder(p);
            case "passInfo/queryPassInfoList": return queryPassengers(p);
            case "passInfo/add": return addPassenger(p);
            case "passInfo/deletePassInfo": return deletePassenger(p);
            case "gjorder/findGJOrderInfos": return findGjOrders(p);
            case "gjorder/orderInfo": return gjOrderInfo(p);
            case "gjorder/findGJOrderLogInfos": return gjOrderLog(p);
            case "gjorder/gjsubmitAutoPayForApp": return payGjOrder(p);
            case "gjorder/cancelOrder": return cancelGjOrder(p);
            default: return null;
        }
    }

    // ---- user and agency ----

    private String version() {
        JsonObject v = data.getAsJsonObject("version");
        List<String> lines = new ArrayList<>();
        v.getAsJsonArray("upDataContent").forEach(l -> lines.add(l.getAsString()));
        JsonObject o = Store.ok();
        o.addProperty("serverVersion", String.valueOf(store.serverVersion()));
        o.addProperty("appUrl", str(v, "appUrl"));
        o.addProperty("upDataContent", String.join("|", lines));
        return o.toString();
    }

    private String login(Map<String, String> p) {
        Store.Account a = store.account(v(p, "userId"));
        if (a == null || !v(p, "password").equals(a.password)) {
            return Store.fail("用户名或密码错误");
        }
        JsonObject o = Store.ok();
        o.addProperty("comID", a.comID);
        o.addProperty("comType", a.comType);
        return o.toString();
    }

    /** A new agency: its login is the user name, its first password and pay password the mobile number. */
    private String register(Map<String, String> p) {
        String id = v(p, "comId");
        String mobile = v(p, "linkMobile");
        for (String k : new String[] {"comId", "comName", "cityCode", "linkMan", "linkPhone", "linkMobile", "qqNo"}) {
            if (v(p, k).isEmpty()) {
                return Store.fail("注册信息不完整");
            }
        }
        if (store.account(id) != null) {
            return Store.fail("用户名已被注册");
        }
        if (!cities.containsKey(v(p, "cityCode"))) {
            return Store.fail("所在城市不正确");
        }
        JsonObject agent = data.getAsJsonObject("newAgent");
        Store.Account a = new Store.Account();
        a.userName = id;
        a.comID = id;
        a.comName = v(p, "comName");
        a.comType = str(agent, "comType");
        a.password = mobile;
        a.payPassword = mobile;
        a.balance = agent.get("balance").getAsBigDecimal();
        a.info.put("linkname", v(p, "linkMan"));
        a.info.put("mobile", mobile);
        a.info.put("phone", v(p, "linkPhone"));
        a.info.put("qqno", v(p, "qqNo"));
        a.info.put("email", v(p, "email"));
        a.info.put("cityCode", v(p, "cityCode"));
        a.info.put("city", cities.get(v(p, "cityCode")));
        a.info.put("flag", v(p, "flag"));
        store.accounts.put(id, a);
        return Store.ok().toString();
    }

    private String updatePassword(Map<String, String> p) {
        Store.Account a = store.account(v(p, "userId"));
        if (a == null || !v(p, "oldPassword").equals(a.password)) {
            return Store.fail("原密码错误");
        }
        if (v(p, "newPassword").isEmpty()) {
            return Store.fail("新密码不能为空");
        }
        a.password = v(p, "newPassword");
        return Store.ok().toString();
    }

    private String balance(Map<String, String> p) {
        Store.Account a = store.account(first(p, "account", "userId", "comID"));
        if (a == null) {
            return Store.fail("账户不存在");
        }
        JsonObject o = Store.ok();
        o.addProperty("availableBalance", a.balance);
        o.addProperty("returnInfo", "查询成功");
        return o.toString();
    }

    /** The domestic airports sorted by code (the app heads its city list A-Z from consecutive entries). */
    private String airports() {
        List<JsonElement> list = new ArrayList<>();
        data.getAsJsonArray("airports").forEach(list::add);
        list.sort((x, y) -> str(x, "cityID").compareTo(str(y, "cityID")));
        JsonObject o = Store.ok();
        o.add("airportList", Store.array(list));
        return o.toString();
    }

    // ---- frequent passengers ----

    private String queryPassengers(Map<String, String> p) {
        JsonObject o = Store.ok();
        o.add("passInfoList", Store.array(passengers.getOrDefault(v(p, "comID"), new ArrayList<>())));
        return o.toString();
    }

    private String addPassenger(Map<String, String> p) {
        Store.Account a = store.account(v(p, "comID"));
        if (a == null) {
            return Store.fail("账户不存在");
        }
        String name = v(p, "passName");
        String certno = v(p, "certno");
        if (name.isEmpty() || certno.length() != 18) {
            return Store.fail("常旅客姓名或证件号不正确");
        }
        for (Passenger x : passengers.getOrDefault(a.comID, Collections.emptyList())) {
            if (x.certno.equalsIgnoreCase(certno)) {
                return Store.fail("该证件号的常旅客已存在");
            }
        }
        JsonObject o = Store.ok();
        o.add("passInfo", Store.GSON.toJsonTree(addPassenger(a, name, certno)));
        return o.toString();
    }

    private Passenger addPassenger(Store.Account a, String name, String certno) {
        Passenger x = new Passenger();
        x.passName = name;
        x.passNameen = pinyin(name);
        x.certno = certno;
        x.sid = store.next("");
        x.userId = a.userName;
        passengers.computeIfAbsent(a.comID, k -> new ArrayList<>()).add(x);
        return x;
    }

    private String deletePassenger(Map<String, String> p) {
        for (List<Passenger> list : passengers.values()) {
            if (list.removeIf(x -> x.sid.equals(v(p, "sid")))) {
                return Store.ok().toString();
            }
        }
        return Store.fail("常旅客不存在");
    }

    // ---- flights ----

    private String findFlights(Map<String, String> p) {
        LocalDate day = day(v(p, "offDate"));
        if (day == null) {
            return Store.fail("起飞日期不正确");
        }
        JsonArray list = new JsonArray();
        JsonObject route = route(v(p, "orgCity"), v(p, "dstCity"));
        if (route != null && !day.isBefore(LocalDate.now())) {
            for (JsonElement f : route.getAsJsonArray("flights")) {
                String carrier = v(p, "carrier");
                if (carrier.isEmpty() || carrier.equalsIgnoreCase(str(f, "airCom"))) {
                    list.add(flight(route, f.getAsJsonObject(), day));
                }
            }
        }
        JsonObject o = Store.ok();
        o.add("flightInfos", list);
        return o.toString();
    }

    /**
     * A flight on a day (FlightSearchResT), its cabins lowest fare first (the list shows the first as the flight's
     * fare); cabins with no seat left are left out, and "cabins" too when none is left.
     */
    private JsonObject flight(JsonObject route, JsonObject f, LocalDate day) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"airCom", "flightNo", "flightType", "offTime", "downTime"}) {
            o.add(k, f.get(k));
        }
        o.add("fromCity", route.get("from"));
        o.add("toCity", route.get("to"));
        o.add("buildFee", route.get("buildFee"));
        o.add("oilFee", route.get("oilFee"));
        List<JsonElement> byFare = new ArrayList<>();
        f.getAsJsonArray("cabins").forEach(byFare::add);
        byFare.sort(Comparator.comparing(c -> ticketPrice(route, c.getAsJsonObject())));
        JsonArray cabins = new JsonArray();
        for (JsonElement c : byFare) {
            int left = seatsLeft(f, c.getAsJsonObject(), day);
            if (left > 0) {
                JsonObject cabin = cabin(route, f, c.getAsJsonObject());
                cabin.addProperty("seatNum", left > 9 ? 0 : left); // the app shows 0 as ">9"
                cabins.add(cabin);
            }
        }
        if (cabins.size() > 0) {
            o.add("cabins", cabins);
        }
        return o;
    }

    /** A cabin's prices (FlightInfo): face price = Y fare × discount rounded to 10, sell price = face less the agent rate. */
    private JsonObject cabin(JsonObject route, JsonObject f, JsonObject c) {
        JsonObject airline = airlines.get(str(f, "airCom"));
        BigDecimal rate = airline.get("rate").getAsBigDecimal();
        BigDecimal price = ticketPrice(route, c);
        JsonObject o = new JsonObject();
        o.add("cabin", c.get("cabin"));
        o.add("discount", c.get("discount"));
        o.addProperty("ticketPrice", price);
        o.addProperty("sellPrice", sellPrice(price, rate));
        o.addProperty("rate", rate);
        o.add("serviceFee", airline.get("serviceFee"));
        o.add("policyId", airline.get("policyId"));
        o.add("policyNote", airline.get("policyNote"));
        return o;
    }

    private static BigDecimal ticketPrice(JsonObject route, JsonObject c) {
        return route.get("yFare").getAsBigDecimal().multiply(c.get("discount").getAsBigDecimal())
                .movePointLeft(2).setScale(-1, RoundingMode.HALF_UP).setScale(0);
    }

    private static BigDecimal sellPrice(BigDecimal price, BigDecimal rate) {
        return price.multiply(BigDecimal.valueOf(100).subtract(rate)).movePointLeft(2).setScale(0, RoundingMode.UP);
    }

    private int seatsLeft(JsonObject f, JsonObject c, LocalDate day) {
        int left = c.get("seats").getAsInt();
        for (Order o : orders.values()) {
            if (!CANCELLED.equals(o.buyerStatus) && o.flightNo.equals(str(f, "flightNo"))
                    && o.flightDate.equals(day) && o.cabin.equals(str(c, "cabin"))) {
                left -= o.processList.size();
            }
        }
        return left;
    }

    private JsonObject route(String from, String to) {
        for (JsonElement r : data.getAsJsonArray("routes")) {
            if (str(r, "from").equalsIgnoreCase(from) && str(r, "to").equalsIgnoreCase(to)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- domestic orders ----

    private String placeOrder(Map<String, String> p) {
        Store.Account a = store.account(v(p, "userId"));
        if (a == null) {
            return Store.fail("用户不存在");
        }
        JsonObject route = route(v(p, "takeoffLocus"), v(p, "arriveLocus"));
        JsonObject f = route == null ? null : find(route.getAsJsonArray("flights"), "flightNo", v(p, "flightNo"));
        if (f == null) {
            return Store.fail("航班不存在");
        }
        JsonObject c = find(f.getAsJsonArray("cabins"), "cabin", v(p, "bunklevel"));
        if (c == null) {
            return Store.fail("舱位不存在");
        }
        LocalDate day = day(v(p, "takeoffTime"));
        if (day == null || day.isBefore(LocalDate.now())) {
            return Store.fail("起飞日期不正确");
        }
        Order o = new Order();
        List<String> names = new ArrayList<>();
        for (int i = 1; p.containsKey("pName" + i); i++) {
            Traveller t = new Traveller();
            t.passName = v(p, "pName" + i);
            t.certCode = v(p, "pCertificateNo" + i);
            for (Traveller x : o.processList) {
                if (x.certCode.equals(t.certCode)) {
                    return Store.fail("乘机人证件号重复：" + t.certCode);
                }
            }
            o.processList.add(t);
            names.add(t.passName);
        }
        int n = o.processList.size();
        if (n == 0 || n > 9 || !String.valueOf(n).equals(v(p, "selPCount"))) {
            return Store.fail("乘机人数不正确");
        }
        if (seatsLeft(f, c, day) < n) {
            return Store.fail("该舱位余座不足");
        }
        JsonObject airline = airlines.get(str(f, "airCom"));
        BigDecimal rate = airline.get("rate").getAsBigDecimal();
        BigDecimal fee = airline.get("serviceFee").getAsBigDecimal();
        BigDecimal price = ticketPrice(route, c);
        BigDecimal taxes = route.get("buildFee").getAsBigDecimal().add(route.get("oilFee").getAsBigDecimal());
        BigDecimal count = BigDecimal.valueOf(n);
        o.total = sellPrice(price, rate).add(fee).add(taxes).multiply(count);
        o.userId = a.userName;
        o.airCom = str(f, "airCom");
        o.flightNo = str(f, "flightNo");
        o.cabin = str(c, "cabin");
        o.flightDate = day;
        String serial = store.next("");
        o.sid = serial;
        o.orderNo = "GN" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + serial;
        o.sourceOrderNo = "SO" + serial;
        o.pnrCode = pnr('H', serial);
        o.bigPNR = pnr('N', store.next(""));
        o.bpnrCode = o.pnrCode;
        o.buyerStatus = UNPAID;
        LocalDateTime now = LocalDateTime.now();
        o.created = now;
        o.orderTimeFormat = now.format(TIME);
        o.orderTime = dateJson(now);
        o.flightComment = str(route, "from") + "--" + str(route, "to") + "&nbsp;" + o.flightNo + "&nbsp;" + o.cabin
                + "&nbsp;" + day + "&nbsp;" + str(f, "offTime") + "--" + str(f, "downTime");
        o.passNameSet = String.join(",", names);
        o.ticketPrice = price.toPlainString();
        o.oilbuildFee = taxes.toPlainString();
        o.buyPrice = o.total.toPlainString();
        o.orderDesc.put("buyerRate", rate);
        o.orderDesc.put("serviceFee", fee.multiply(count));
        o.logs.add(new LogEntry(now, "1", a.userName, "创建订单，PNR：" + o.pnrCode + "，乘机人：" + o.passNameSet));
        orders.put(o.orderNo, o);
        JsonObject r = Store.ok();
        r.add("order", Store.GSON.toJsonTree(o));
        return r.toString();
    }

    private String findOrders(Map<String, String> p) {
        List<Predicate<Order>> tests = new ArrayList<>();
        tests.add(o -> o.userId.equals(userName(v(p, "userId"))));
        if (!v(p, "ticketNo").isEmpty()) {
            tests.add(o -> o.processList.stream().anyMatch(t -> t.ticketNo.equalsIgnoreCase(v(p, "ticketNo"))));
        }
        if (!v(p, "orderNo").isEmpty()) {
            tests.add(o -> o.orderNo.equalsIgnoreCase(v(p, "orderNo")));
        }
        if (!v(p, "sourcePNR").isEmpty()) {
            tests.add(o -> o.pnrCode.equalsIgnoreCase(v(p, "sourcePNR")));
        }
        if (!v(p, "newPNR").isEmpty()) {
            tests.add(o -> o.bigPNR.equalsIgnoreCase(v(p, "newPNR")));
        }
        if (!v(p, "passName").isEmpty()) {
            tests.add(o -> o.processList.stream().anyMatch(t -> t.passName.contains(v(p, "passName"))));
        }
        LocalDate from = day(v(p, "orderStarTime"));
        if (from != null) {
            tests.add(o -> !o.created.toLocalDate().isBefore(from));
        }
        String cycle = v(p, "cycleTime");
        if (cycle.matches("\\d{4}")) {
            // a half-year: "2401" = 2024-01..06, "2407" = 2024-07..12
            LocalDate start = LocalDate.of(2000 + Integer.parseInt(cycle.substring(0, 2)), Integer.parseInt(cycle.substring(2)), 1);
            tests.add(o -> {
                LocalDate d = o.created.toLocalDate();
                return !d.isBefore(start) && d.isBefore(start.plusMonths(6));
            });
        }
        if (!v(p, "orderStatus").isEmpty()) {
            tests.add(o -> o.buyerStatus.equals(v(p, "orderStatus")));
        }
        if ("2".equals(v(p, "searchType"))) {
            tests.add(o -> o.buyerStatus.equals(UNPAID));
        }
        List<Order> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (tests.stream().allMatch(t -> t.test(o))) {
                found.add(0, o);
            }
        }
        JsonObject r = Store.ok();
        r.add("orderInfoList", Store.array(found));
        return r.toString();
    }

    private String cancelOrder(Map<String, String> p) {
        Order o = orders.get(v(p, "orderNo"));
        if (o == null) {
            return Store.fail("订单不存在");
        }
        if (!UNPAID.equals(o.buyerStatus)) {
            return Store.fail("只能取消未支付的订单，该订单" + statusName("orderStatus", o.buyerStatus));
        }
        o.buyerStatus = CANCELLED;
        o.logs.add(new LogEntry(LocalDateTime.now(), "1", o.userId, "取消订单"));
        return Store.ok().toString();
    }

    private String orderLog(Map<String, String> p) {
        for (Order o : orders.values()) {
            if (o.orderNo.equals(v(p, "orderNo")) || o.sourceOrderNo.equals(v(p, "orderNo"))) {
                JsonObject r = Store.ok();
                r.add("orderLogList", Store.array(o.logs));
                return r.toString();
            }
        }
        return Store.fail("订单不存在");
    }

    /** Pays an unpaid order from the account's balance; the tickets are issued at once. */
    private String payOrder(Map<String, String> p) {
        Store.Account a = store.account(v(p, "userId"));
        Order o = orders.get(v(p, "orderNo"));
        if (a == null || o == null || !o.userId.equals(a.userName)) {
            return Store.fail("订单不存在");
        }
        if (!UNPAID.equals(o.buyerStatus)) {
            return Store.fail("该订单" + statusName("orderStatus", o.buyerStatus) + "，不能支付");
        }
        String refused = refusePayment(a, p, o.total);
        if (refused != null) {
            return refused;
        }
        a.balance = a.balance.subtract(o.total);
        o.buyerStatus = ISSUED;
        LocalDateTime now = LocalDateTime.now();
        o.logs.add(new LogEntry(now, "1", a.userName, "虚拟账户支付，金额：" + o.buyPrice));
        String prefix = str(airlines.get(o.airCom), "ticketPrefix");
        List<String> numbers = new ArrayList<>();
        for (Traveller t : o.processList) {
            t.ticketNo = prefix + "-" + String.format("%010d", Long.parseLong(store.next("")));
            numbers.add(t.passName + " " + t.ticketNo);
        }
        o.logs.add(new LogEntry(now, "2", "", "出票完成，票号：" + String.join("<br/>", numbers)));
        return Store.ok().toString();
    }

    /** The checks of a virtual-account payment: pay type, pay password, amount and balance; null when it may go on. */
    private static String refusePayment(Store.Account a, Map<String, String> p, BigDecimal total) {
        if (!"SUBMITAUTOPAY".equals(v(p, "cmd")) || !"4".equals(v(p, "payType"))) {
            return Store.fail("不支持的支付方式");
        }
        if (!v(p, "payPwd").equals(a.payPassword)) {
            return Store.fail("支付密码错误");
        }
        BigDecimal fee;
        try {
            fee = new BigDecimal(v(p, "payFee"));
        } catch (NumberFormatException e) {
            fee = null;
        }
        if (fee == null || fee.compareTo(total) != 0) {
            return Store.fail("支付金额与订单金额不符");
        }
        if (a.balance.compareTo(total) < 0) {
            return Store.fail("账户余额不足，可用余额：" + a.balance.toPlainString());
        }
        return null;
    }

    // ---- international orders ----

    private void seedGjOrder(JsonObject s) {
        GjOrder o = Store.GSON.fromJson(s, GjOrder.class);
        o.userId = str(s, "userId");
        o.created = LocalDateTime.now().withSecond(0).withNano(0).minusDays(s.get("daysAgo").getAsInt());
        List<String> legs = new ArrayList<>();
        int sid = 1;
        for (JsonElement e : s.getAsJsonArray("legs")) {
            Map<String, String> leg = new LinkedHashMap<>();
            leg.put("sid", String.valueOf(sid++));
            leg.put("orderno", o.orderno);
            leg.put("startdate", o.created.toLocalDate().plusDays(e.getAsJsonObject().get("daysAhead").getAsInt()).toString());
            for (String k : new String[] {"fromplace", "toplace", "aircom", "flightno", "classtype", "offstamp", "downstamp"}) {
                leg.put(k, str(e, k));
            }
            o.orderDesc.add(leg);
            legs.add(cities.get(leg.get("fromplace")) + "(" + leg.get("fromplace") + ")--" + cities.get(leg.get("toplace"))
                    + "(" + leg.get("toplace") + ")&nbsp;" + leg.get("flightno") + "&nbsp;" + leg.get("classtype")
                    + "&nbsp;" + leg.get("startdate") + "&nbsp;" + leg.get("offstamp") + "--" + leg.get("downstamp"));
        }
        o.flightcomment = String.join("<br/>", legs);
        BigDecimal total = BigDecimal.ZERO;
        boolean adults = false, children = false;
        List<String> names = new ArrayList<>();
        for (GjPass x : o.passList) {
            x.orderno = o.orderno;
            x.sourceorderno = o.sourceorderno;
            names.add(x.passname);
            boolean adult = "1".equals(x.passtype);
            adults |= adult;
            children |= !adult;
            total = total.add(adult ? fare(o.adtfare, o.adtagentrate, o.adthfrate, o.adttaxes, o.adtkpfee)
                    : fare(o.chdfare, o.chdagentrate, o.chdhfrate, o.chdtaxes, o.chdkpfee));
        }
        o.passType = adults && children ? "0" : adults ? "1" : "2";
        o.buyprice = total;
        o.logs.add(new LogEntry(o.created, "1", o.userId, "创建订单，PNR：" + o.pnrcode + "，乘机人：" + String.join(",", names)));
        if (GJ_PAID.equals(o.status) || GJ_ISSUED.equals(o.status)) {
            o.logs.add(new LogEntry(o.created.plusMinutes(10), "1", o.userId, "虚拟账户支付，金额：" + total.toPlainString()));
        }
        if (GJ_ISSUED.equals(o.status)) {
            List<String> numbers = new ArrayList<>();
            o.passList.forEach(x -> numbers.add(x.passname + " " + x.ticketno));
            o.logs.add(new LogEntry(o.created.plusMinutes(40), "2", "", "出票完成，票号：" + String.join("<br/>", numbers)));
        }
        if (GJ_CANCELLED.equals(o.status)) {
            o.logs.add(new LogEntry(o.created.plusMinutes(30), "1", o.userId, "取消订单"));
        }
        gjOrders.put(o.orderno, o);
    }

    /** One passenger's price: fare less the agent and back rebates, plus taxes and the ticketing fee. */
    private static BigDecimal fare(BigDecimal fare, BigDecimal agentRate, BigDecimal backRate, BigDecimal taxes, BigDecimal fee) {
        BigDecimal keep = BigDecimal.valueOf(100).subtract(agentRate).subtract(backRate).movePointLeft(2);
        return fare.multiply(keep).setScale(0, RoundingMode.UP).add(taxes).add(fee);
    }

    private String findGjOrders(Map<String, String> p) {
        List<Predicate<GjOrder>> tests = new ArrayList<>();
        tests.add(o -> o.userId.equals(userName(v(p, "userId"))));
        if (!v(p, "ticketNo").isEmpty()) {
            tests.add(o -> o.passList.stream().anyMatch(x -> v(p, "ticketNo").equalsIgnoreCase(x.ticketno)));
        }
        if (!v(p, "orderNo").isEmpty()) {
            tests.add(o -> o.orderno.equalsIgnoreCase(v(p, "orderNo")));
        }
        if (!v(p, "sourcePNR").isEmpty()) {
            tests.add(o -> o.pnrcode.equalsIgnoreCase(v(p, "sourcePNR")));
        }
        if (!v(p, "newPNR").isEmpty()) {
            tests.add(o -> o.bigpnr.equalsIgnoreCase(v(p, "newPNR")));
        }
        if (!v(p, "passName").isEmpty()) {
            tests.add(o -> o.passList.stream().anyMatch(x -> x.passname.toUpperCase().contains(v(p, "passName").toUpperCase())));
        }
        LocalDate from = day(v(p, "orderStarTime"));
        if (from != null) {
            tests.add(o -> !o.created.toLocalDate().isBefore(from));
        }
        LocalDate to = day(v(p, "orderTimeEnd"));
        if (to != null) {
            tests.add(o -> !o.created.toLocalDate().isAfter(to));
        }
        if (!v(p, "orderStatus").isEmpty()) {
            tests.add(o -> o.status.equals(v(p, "orderStatus")));
        }
        if ("2".equals(v(p, "searchType"))) {
            tests.add(o -> o.status.equals(GJ_UNPAID));
        }
        List<GjOrder> found = new ArrayList<>();
        for (GjOrder o : gjOrders.values()) {
            if (tests.stream().allMatch(t -> t.test(o))) {
                found.add(o);
            }
        }
        found.sort((x, y) -> y.created.compareTo(x.created));
        int size = data.get("gjPageSize").getAsInt();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(v(p, "currentPage")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            GjOrder o = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("orderno", o.orderno);
            row.addProperty("sourceorderno", o.sourceorderno);
            row.addProperty("status", o.status);
            row.addProperty("bigpnr", o.bigpnr);
            row.addProperty("pnrcode", o.pnrcode);
            row.addProperty("flightcomment", o.flightcomment);
            row.addProperty("passnameset", String.join("<br/>", o.passList.stream().map(x -> x.passname).toArray(String[]::new)));
            row.addProperty("buyprice", o.buyprice);
            rows.add(row);
        }
        JsonObject r = Store.ok();
        r.add("orderInfo", rows);
        r.addProperty("MaxPage", (found.size() + size - 1) / size);
        return r.toString();
    }

    /** One order by number; tableNameNumber ("1" unpaid, "2" paid) is not needed, all orders are kept in one table. */
    private String gjOrderInfo(Map<String, String> p) {
        GjOrder o = gjOrders.get(v(p, "orderNo"));
        if (o == null) {
            return Store.fail("订单不存在");
        }
        JsonObject r = Store.ok();
        r.add("appOrderInfo", Store.array(Collections.singletonList(o)));
        return r.toString();
    }

    private String gjOrderLog(Map<String, String> p) {
        for (GjOrder o : gjOrders.values()) {
            if (o.sourceorderno.equals(v(p, "orderNo")) || o.orderno.equals(v(p, "orderNo"))) {
                JsonObject r = Store.ok();
                r.add("appLogorderList", Store.array(o.logs));
                return r.toString();
            }
        }
        return Store.fail("订单不存在");
    }

    private String payGjOrder(Map<String, String> p) {
        Store.Account a = store.account(v(p, "userId"));
        GjOrder o = gjOrders.get(v(p, "orderNo"));
        if (a == null || o == null || !o.userId.equals(a.userName)) {
            return Store.fail("订单不存在");
        }
        if (!GJ_UNPAID.equals(o.status)) {
            return Store.fail("该订单" + statusName("gjOrderStatus", o.status) + "，不能支付");
        }
        String refused = refusePayment(a, p, o.buyprice);
        if (refused != null) {
            return refused;
        }
        a.balance = a.balance.subtract(o.buyprice);
        o.status = GJ_PAID;
        o.logs.add(new LogEntry(LocalDateTime.now(), "1", a.userName, "虚拟账户支付，金额：" + o.buyprice.toPlainString()));
        return Store.ok().toString();
    }

    private String cancelGjOrder(Map<String, String> p) {
        GjOrder o = gjOrders.get(v(p, "orderNo"));
        if (o == null) {
            return Store.fail("订单不存在");
        }
        if (!GJ_UNPAID.equals(o.status)) {
            return Store.fail("只能取消未支付的订单，该订单" + statusName("gjOrderStatus", o.status));
        }
        o.status = GJ_CANCELLED;
        o.logs.add(new LogEntry(LocalDateTime.now(), "1", o.userId, "取消订单"));
        return Store.ok().toString();
    }

    // ---- helpers ----

    /** A request value; the client writes an unset field as the text "null", which counts as empty. */
    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null || s.equals("null") ? "" : s.trim();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (!v(p, k).isEmpty()) {
                return v(p, k);
            }
        }
        return "";
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (str(e, key).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String userName(String id) {
        Store.Account a = store.account(id);
        return a == null ? id : a.userName;
    }

    private String statusName(String table, String code) {
        return str(data.getAsJsonObject(table), code);
    }

    /** A time as the server's JSON writer gives a java.util.Date. */
    private static Map<String, Number> dateJson(LocalDateTime t) {
        ZonedDateTime z = t.atZone(ZoneId.systemDefault());
        Map<String, Number> m = new LinkedHashMap<>();
        m.put("date", t.getDayOfMonth());
        m.put("day", t.getDayOfWeek().getValue() % 7);
        m.put("hours", t.getHour());
        m.put("minutes", t.getMinute());
        m.put("month", t.getMonthValue() - 1);
        m.put("seconds", t.getSecond());
        m.put("time", z.toInstant().toEpochMilli());
        m.put("timezoneOffset", -z.getOffset().getTotalSeconds() / 60);
        m.put("year", t.getYear() - 1900);
        return m;
    }

    /** A six-character booking code: a letter, then five base-36 characters scrambled from the serial. */
    private static String pnr(char first, String serial) {
        long n = Long.parseLong(serial) * 7919 % 60466176L; // 36^5; 7919 is prime, so distinct serials give distinct codes
        String s = Long.toString(n, 36).toUpperCase();
        return first + "00000".substring(s.length()) + s;
    }

    /** The name in capital pinyin letters, as the airlines print it (张三 → ZHANGSAN). */
    private static String pinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder b = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String[] py;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (Exception e) {
                py = null;
            }
            b.append(py != null && py.length > 0 ? py[0] : String.valueOf(Character.toUpperCase(ch)));
        }
        return b.toString();
    }
}
