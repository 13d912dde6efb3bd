// Stand-in for the scenic-ticket API (okUtil JSON POSTs under api/ticket/, see Backend): areas, scenic spots with their
// ticket types and dated offers, and bulletins come from scenic.json; orders are kept here and paid from the
// account's balance. Replies are {code:200, message, data}; a refusal is {code:400, message} (pay also isSuccess/errInfo).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests are dispatched by path to handlers that read the spots, areas and bulletins parsed once
 * from scenic.json, and any path not listed gives null. A ticket type is found by its sid through
 * team, which searches every spot's teamVos and returns the spot with the matching dated offer,
 * and offer joins that entry with its ticket type and spot fields. createOrder checks the count,
 * stock, date, booking deadline and holder fields, then lowers the remaining count held in the
 * loaded data and stores an order with status "0" and a log entry. payOrder takes the price from
 * the Store account, which only the ordering account may do, sets status "1" and hands out ticket
 * numbers. Order views show a paid order whose visit date has passed as "2", and order lists are
 * given newest first, in pages of 10 by default.
 */
public class ScenicApi implements Backend.Api {

    private final Store store;
    private final JsonObject data;
    /** The orders made, by order number, oldest first. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    public ScenicApi(Store store) {
        this.store = store;
        data = store.data("scenic.json");
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        JsonObject req = body == null || body.isEmpty() ? new JsonObject() : Backend.parse(body);
        switch (path) {
            case "getAreaData":
                return reply(data.get("areas"));
            case "getScenicList":
                return scenicList(req);
            case "getScenicDetail":
                return scenicDetail(str(req, "sid"));
            case "getTicketType":
                return ticketType(str(req, "typeSid"));
            case "getTeam": {
                JsonObject[] st = team(str(req, "sid"));
                return st == null ? error("票型不存在") : reply(offer(st[0], st[1]));
            }
            case "createOrder":
                return createOrder(req);
            case "payOrder":
                return payOrder(req);
            case "getOrderDetail": {
                JsonObject o = orders.get(str(req, "orderNo"));
                return o == null ? error("订单不存在") : reply(view(o));
            }
            case "getOrderList":
                return orderList(req);
            case "getBulletinList":
                return bulletins();
            default:
                return null;
        }
    }

    private String scenicList(JsonObject req) {
        String city = str(req, "toCity");
        String name = str(req, "cityName");
        if (city.isEmpty() && !name.isEmpty() && !"全部".equals(name)) {
            city = "none";
            for (JsonElement a : data.getAsJsonArray("areas")) {
                if (name.startsWith(str(a.getAsJsonObject(), "areaName"))) {
                    city = str(a.getAsJsonObject(), "code");
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("scenics")) {
            JsonObject s = e.getAsJsonObject();
            if (city.isEmpty() || city.equals(str(s, "toCity"))) {
                JsonObject row = s.deepCopy();
                row.remove("descVos");
                row.remove("noteVos");
                row.remove("ticketTypes");
                row.remove("teamVos");
                row.addProperty("ticketSettlePrice", settle(s, true));
                rows.add(row);
            }
        }
        return reply(page(rows, req));
    }

    private String scenicDetail(String sid) {
        for (JsonElement e : data.getAsJsonArray("scenics")) {
            JsonObject s = e.getAsJsonObject();
            if (sid.equals(str(s, "sid"))) {
                JsonObject d = s.deepCopy();
                d.remove("ticketTypes");
                JsonArray teams = new JsonArray();
                for (JsonElement t : s.getAsJsonArray("teamVos")) {
                    teams.add(offer(s, t.getAsJsonObject()));
                }
                d.add("teamVos", teams);
                d.addProperty("minSettlePrice", settle(s, true));
                d.addProperty("maxSettlePrice", settle(s, false));
                d.addProperty("ticketSettlePrice", settle(s, true));
                return reply(d);
            }
        }
        return error("景点不存在");
    }

    private String ticketType(String typeSid) {
        for (JsonElement e : data.getAsJsonArray("scenics")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject type = type(s, typeSid);
            if (type != null) {
                JsonObject t = type.deepCopy();
                t.addProperty("productNo", str(s, "productNo"));
                return reply(t);
            }
        }
        return error("票型不存在");
    }

    private String createOrder(JsonObject req) {
        JsonObject[] st = team(str(req, "sid"));
        if (st == null) {
            return error("票型不存在");
        }
        String userId = str(req, "userId");
        if (store.account(userId) == null) {
            return error("请先登录");
        }
        JsonObject offer = offer(st[0], st[1]);
        int min = offer.get("minBuyCount").getAsInt();
        int max = offer.get("maxBuyCount").getAsInt();
        int left = offer.get("ticketAllRemainderCount").getAsInt();
        int count;
        try {
            count = Integer.parseInt(str(req, "buyTicketCount"));
        } catch (NumberFormatException e) {
            return error("购票数量有误");
        }
        if (count < min || count > max) {
            return error("购票数量须在" + min + "到" + max + "张之间");
        }
        if (count > left) {
            return error(left == 0 ? "已售罄" : "余票不足，仅剩" + left + "张");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(str(req, "productDate"));
        } catch (RuntimeException e) {
            return error("请选择游玩日期");
        }
        if (date.isBefore(LocalDate.parse(str(st[1], "teamDate")))) {
            return error("该日期不可预订");
        }
        int day = offer.get("maxStopDay").getAsInt();
        String hour = str(offer, "maxStopHour");
        if (LocalDateTime.now().isAfter(date.minusDays(day).atTime(Integer.parseInt(hour), 0))) {
            return error("需提前" + day + "天" + hour + "点之前预定");
        }
        if (str(req, "holderName").isEmpty() || str(req, "holderPhone").isEmpty()) {
            return error("请填写取票人姓名和手机号");
        }
        if (!"0".equals(str(offer, "certType")) && str(req, "certId").isEmpty()) {
            return error("请填写证件号码");
        }
        st[1].addProperty("ticketAllRemainderCount", left - count);

        BigDecimal price = offer.get("ticketSettlePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
        String orderNo = store.next("MP");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        for (String k : new String[] {"sid", "productNo", "scenicName"}) {
            o.addProperty(k, str(offer, k));
        }
        for (String k : new String[] {"scenicAddress", "scenicType", "toCity"}) {
            o.addProperty(k, str(st[0], k));
        }
        for (String k : new String[] {"productDate", "holderName", "holderPhone", "holderEmail", "certId", "userId"}) {
            o.addProperty(k, str(req, k));
        }
        o.addProperty("certType", Integer.parseInt(str(offer, "certType")));
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("buyTicketCount", count);
        o.addProperty("buyerPrice", price);
        o.addProperty("ticketTypeCount", 1);
        o.addProperty("status", "0");
        JsonObject type = new JsonObject();
        type.addProperty("orderNo", orderNo);
        type.addProperty("sid", str(offer, "typeSid"));
        for (String k : new String[] {"ticketName", "ticketType", "ticketTypeName", "ticketPrice", "ticketSettlePrice"}) {
            type.add(k, offer.get(k));
        }
        type.addProperty("ticketAcount", count);
        type.addProperty("ticketNo", "");
        JsonArray types = new JsonArray();
        types.add(type);
        o.add("typeVos", types);
        o.add("logVos", new JsonArray());
        log(o, "创建订单", str(offer, "ticketName") + " " + count + "张，" + price + "元");
        orders.put(orderNo, o);
        return reply(row(o));
    }

    private String payOrder(JsonObject req) {
        JsonObject o = orders.get(str(req, "orderNo"));
        if (o == null) {
            return error("订单不存在");
        }
        Store.Account acc = store.account(str(req, "userId"));
        if (acc == null || acc != store.account(str(o, "userId"))) {
            return error("无权支付该订单");
        }
        if (!"0".equals(str(o, "status"))) {
            return error("订单已支付");
        }
        BigDecimal price = o.get("buyerPrice").getAsBigDecimal();
        if (acc.balance.compareTo(price) < 0) {
            return error("账户余额不足");
        }
        acc.balance = acc.balance.subtract(price);
        long now = System.currentTimeMillis();
        String tradeNo = store.next("MPT");
        o.addProperty("status", "1");
        o.addProperty("payType", "1");
        o.addProperty("payTime", now);
        o.addProperty("payTradeNo", tradeNo);
        for (JsonElement t : o.getAsJsonArray("typeVos")) {
            t.getAsJsonObject().addProperty("ticketNo", store.next("E"));
        }
        log(o, "支付订单", "余额支付" + price + "元");
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "支付成功");
        r.addProperty("isSuccess", "true");
        r.addProperty("tradeNo", tradeNo);
        r.addProperty("tradeTime", now);
        r.addProperty("errInfo", "");
        return r.toString();
    }

    private String orderList(JsonObject req) {
        Store.Account acc = store.account(str(req, "userId"));
        String status = str(req, "status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            JsonObject v = row(view(o));
            if (acc != null && acc == store.account(str(o, "userId")) && (status.isEmpty() || status.equals(str(v, "status")))) {
                rows.add(0, v);
            }
        }
        return reply(page(rows, req));
    }

    private String bulletins() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("bulletins")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("releaseDate", millis(str(b, "releaseDate")));
            list.add(b);
        }
        list.sort(Comparator.comparing((JsonObject b) -> str(b, "topStatus")).reversed()
                .thenComparing(b -> -b.get("releaseDate").getAsLong()));
        return reply(Store.array(list));
    }

    /** An offer as the app reads it: the dated offer joined with its ticket type and scenic spot. */
    private JsonObject offer(JsonObject scenic, JsonObject team) {
        JsonObject o = team.deepCopy();
        JsonObject type = type(scenic, str(team, "typeSid"));
        for (String k : new String[] {"ticketName", "ticketType", "ticketTypeName", "minBuyCount", "maxBuyCount",
                "certType", "custInfoLimit", "ticketDesc", "ticketNote"}) {
            o.add(k, type.get(k));
        }
        o.addProperty("scenicName", str(scenic, "scenicName"));
        o.addProperty("productNo", str(scenic, "productNo"));
        o.addProperty("tickettypeSid", str(team, "typeSid"));
        o.addProperty("minTicketPrice", str(team, "ticketSettlePrice"));
        o.addProperty("teamDate", millis(str(team, "teamDate")));
        o.addProperty("soldAmount", team.get("ticketAllCount").getAsInt() - team.get("ticketAllRemainderCount").getAsInt());
        return o;
    }

    private JsonObject[] team(String sid) {
        for (JsonElement e : data.getAsJsonArray("scenics")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("teamVos")) {
                if (sid.equals(str(t.getAsJsonObject(), "sid"))) {
                    return new JsonObject[] {e.getAsJsonObject(), t.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject type(JsonObject scenic, String typeSid) {
        for (JsonElement t : scenic.getAsJsonArray("ticketTypes")) {
            if (typeSid.equals(str(t.getAsJsonObject(), "sid"))) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static BigDecimal settle(JsonObject scenic, boolean lowest) {
        BigDecimal best = null;
        for (JsonElement t : scenic.getAsJsonArray("teamVos")) {
            BigDecimal p = t.getAsJsonObject().get("ticketSettlePrice").getAsBigDecimal();
            if (best == null || (lowest ? p.compareTo(best) < 0 : p.compareTo(best) > 0)) {
                best = p;
            }
        }
        return best;
    }

    /** The order with its status as of today: a paid order ("1") is done ("2") once its visit date has passed. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        if ("1".equals(str(o, "status")) && LocalDate.parse(str(o, "productDate")).isBefore(LocalDate.now())) {
            v.addProperty("status", "2");
        }
        return v;
    }

    /** The order's own fields, without its ticket and log lists. */
    private static JsonObject row(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("typeVos");
        r.remove("logVos");
        return r;
    }

    private void log(JsonObject o, String subject, String body) {
        JsonObject l = new JsonObject();
        l.addProperty("orderNo", str(o, "orderNo"));
        l.addProperty("subject", subject);
        l.addProperty("body", body);
        l.addProperty("userId", str(o, "userId"));
        l.addProperty("logDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.getAsJsonArray("logVos").add(l);
    }

    static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = str(req, "pageSize").isEmpty() ? 10 : Integer.parseInt(str(req, "pageSize"));
        int no = str(req, "pageNo").isEmpty() ? 1 : Integer.parseInt(str(req, "pageNo"));
        int from = Math.min(rows.size(), (no - 1) * size);
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", no);
        p.addProperty("pageSize", size);
        p.addProperty("pages", (rows.size() + size - 1) / size);
        p.addProperty("total", rows.size());
        p.add("dataList", Store.array(rows.subList(from, Math.min(rows.size(), from + size))));
        return p;
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String reply(JsonElement payload) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "成功");
        r.add("data", payload);
        return r.toString();
    }

    private static String error(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 400);
        r.addProperty("message", message);
        r.addProperty("isSuccess", "false");
        r.addProperty("errInfo", message);
        return r.toString();
    }
}
