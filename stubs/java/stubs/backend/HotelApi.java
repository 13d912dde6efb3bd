// Stand-in API handler (see Backend): computes answers from the data files and the Store.
// The hotel API: JSON POSTs to .../api/hotel/<endpoint>, replies {code, message, data}.
// Areas and hotels come from hotel.json; orders and the rooms they hold per night are kept here.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelApi implements Backend.Api {

    /** A request the hotel server turns down, with the message it gives. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final Store store;
    private final JsonObject data;
    /** Orders by number, in the order they were made. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Rooms held by orders, per room type and night: "roomMid|yyyy-MM-dd" -> count. */
    private final Map<String, Integer> booked = new HashMap<>();

    public HotelApi(Store store) {
        this.store = store;
        data = store.data("hotel.json");
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        JsonObject req = body == null || body.isBlank() ? new JsonObject() : Backend.parse(body);
        try {
            switch (path) {
                case "getAreaData":
                    return ok(data.get("areas"));
                case "getHotelList":
                    return hotelList(req);
                case "getHotelDetail":
                    return hotelDetail(req);
                case "createOrder":
                    return createOrder(req);
                case "getOrderDetail":
                    return ok(settle(order(req)));
                case "cancelOrder":
                    return cancelOrder(req);
                case "getOrderList":
                    return orderList(req);
                default:
                    return null;
            }
        } catch (Refused e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 400);
            o.addProperty("message", e.getMessage());
            return o.toString();
        }
    }

    /** Hotels of the city (by cityCode, else by cityName; "全部" or none: every city) with a room free every night. */
    private String hotelList(JsonObject req) {
        String code = str(req, "cityCode");
        String name = str(req, "cityName");
        if (code.isEmpty() && !name.isEmpty() && !name.equals("全部")) {
            for (JsonElement a : data.getAsJsonArray("areas")) {
                String areaName = a.getAsJsonObject().get("areaName").getAsString();
                if (name.equals(areaName) || name.equals(areaName + "市")) {
                    code = a.getAsJsonObject().get("code").getAsString();
                }
            }
            if (code.isEmpty()) {
                return ok(new JsonArray());
            }
        }
        List<String> nights = stay(req);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if (!code.isEmpty() && !code.equals(hotel.get("toCity").getAsString())) {
                continue;
            }
            JsonObject item = detail(hotel, req, nights);
            if (item.has("roomSettlePrice")) {
                item.remove("roomVos");
                item.remove("policies");
                list.add(item);
            }
        }
        return ok(list);
    }

    private String hotelDetail(JsonObject req) {
        return ok(detail(hotel(str(req, "productNo")), req, stay(req)));
    }

    /** The hotel with absolute picture URLs and its rooms for the stay; roomSettlePrice is the lowest free room's price. */
    private JsonObject detail(JsonObject hotel, JsonObject req, List<String> nights) {
        JsonObject h = hotel.deepCopy();
        h.addProperty("hotelPic", files(h.get("hotelPic").getAsString()));
        h.addProperty("hotelIntroPic", files(h.get("hotelIntroPic").getAsString()));
        JsonArray rooms = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("roomVos")) {
            JsonObject r = e.getAsJsonObject();
            int left = left(r, nights);
            r.addProperty("productNo", h.get("productNo").getAsString());
            r.addProperty("hotelName", h.get("hotelName").getAsString());
            r.addProperty("hotelAddress", h.get("hotelAddress").getAsString());
            r.addProperty("hotelStar", h.get("hotelStar").getAsString());
            r.addProperty("district", h.get("district").getAsString());
            r.addProperty("inRoomDate", str(req, "inRoomDate"));
            r.addProperty("outRoomDate", str(req, "outRoomDate"));
            r.addProperty("days", nights.size());
            r.addProperty("minRoom", left);
            r.addProperty("roomPic", files(r.get("roomPic").getAsString()));
            double price = r.get("totalPrice").getAsDouble();
            if (left > 0 && (!h.has("roomSettlePrice") || price < h.get("roomSettlePrice").getAsDouble())) {
                h.addProperty("roomSettlePrice", price);
            }
            rooms.add(r);
        }
        h.add("roomVos", rooms);
        return h;
    }

    private String createOrder(JsonObject req) {
        JsonObject hotel = hotel(str(req, "productNo"));
        JsonObject room = null;
        for (JsonElement e : hotel.getAsJsonArray("roomVos")) {
            if (e.getAsJsonObject().get("roomMid").getAsString().equals(str(req, "roomMid"))) {
                room = e.getAsJsonObject();
            }
        }
        if (room == null) {
            throw new Refused("房型不存在");
        }
        List<String> nights = stay(req);
        int count = req.has("buyRoomCount") ? req.get("buyRoomCount").getAsInt() : 0;
        int left = left(room, nights);
        if (count < 1) {
            throw new Refused("请选择房间数");
        }
        if (count > left) {
            throw new Refused("房间不足，仅剩" + left + "间");
        }
        JsonArray names = req.has("passengerNames") ? req.getAsJsonArray("passengerNames") : new JsonArray();
        if (names.size() != count) {
            throw new Refused("请为每间房填写入住人");
        }
        for (JsonElement n : names) {
            if (n.getAsString().isBlank()) {
                throw new Refused("请填写入住人姓名");
            }
        }
        if (str(req, "linkMan").isBlank() || str(req, "linkMobile").isBlank()) {
            throw new Refused("请填写联系人和手机号");
        }
        String orderNo = store.next("JD");
        int days = nights.size();
        double price = room.get("totalPrice").getAsDouble();
        boolean addBed = str(req, "addBed").equals("1") && room.get("isAddBed").getAsString().equals("0");
        double bedFee = addBed ? room.get("addBedFee").getAsDouble() : 0;
        JsonArray orderRooms = new JsonArray();
        for (JsonElement n : names) {
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", orderNo);
            r.addProperty("roomId", room.get("roomMid").getAsString());
            for (String k : new String[]{"roomName", "roomMname", "bedName", "breakFast"}) {
                r.add(k, room.get(k));
            }
            r.addProperty("passengerName", n.getAsString());
            r.addProperty("roomAcount", 1);
            r.addProperty("roomSettlePrice", price);
            r.addProperty("roomTotalRatePrice", price * days);
            r.addProperty("addBedCount", addBed ? 1 : 0);
            r.addProperty("addBedDays", addBed ? days : 0);
            r.addProperty("addBedPrice", bedFee);
            r.addProperty("addBedTotalPrice", bedFee * days);
            r.addProperty("totelPrice", (price + bedFee) * days);
            orderRooms.add(r);
        }
        double total = (price + bedFee) * days * count;
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("productNo", hotel.get("productNo").getAsString());
        o.addProperty("toCity", hotel.get("toCity").getAsString());
        o.addProperty("hotelName", hotel.get("hotelName").getAsString());
        o.addProperty("hotelAddr", hotel.get("hotelAddress").getAsString());
        o.addProperty("hotelDistrict", hotel.get("district").getAsString());
        o.addProperty("hotelStar", hotel.get("hotelStar").getAsString());
        o.addProperty("payType", hotel.get("payType").getAsString());
        o.addProperty("checkInDate", str(req, "inRoomDate"));
        o.addProperty("checkOutDate", str(req, "outRoomDate"));
        o.addProperty("arrivalTime", str(req, "arrivalTime"));
        o.addProperty("buyRoomCount", count);
        o.addProperty("linkMan", str(req, "linkMan"));
        o.addProperty("linkMobile", str(req, "linkMobile"));
        o.addProperty("note", str(req, "note"));
        o.addProperty("buyerUserId", str(req, "userId"));
        o.addProperty("createTime", now());
        o.addProperty("status", "1");
        o.addProperty("buyerStatus", "已确认");
        o.addProperty("addBedPrice", bedFee * days * count);
        o.addProperty("totelPrice", total);
        o.addProperty("buyerPrice", total);
        o.add("orderRoomVos", orderRooms);
        o.add("logVos", new JsonArray());
        log(o, "创建订单", room.get("roomName").getAsString() + count + "间，共" + days + "晚");
        hold(room.get("roomMid").getAsString(), nights, count);
        orders.put(orderNo, o);
        return ok(o);
    }

    private String cancelOrder(JsonObject req) {
        JsonObject o = settle(order(req));
        String status = o.get("status").getAsString();
        if (status.equals("2")) {
            throw new Refused("订单已取消，不能再次取消");
        }
        if (status.equals("3")) {
            throw new Refused("订单已完成，不能取消");
        }
        o.addProperty("status", "2");
        o.addProperty("buyerStatus", "已取消");
        o.addProperty("refundBuyerTotal", o.get("totelPrice").getAsDouble());
        int count = o.get("buyRoomCount").getAsInt();
        String roomMid = o.getAsJsonArray("orderRoomVos").get(0).getAsJsonObject().get("roomId").getAsString();
        hold(roomMid, nights(o.get("checkInDate").getAsString(), o.get("checkOutDate").getAsString()), -count);
        log(o, "取消订单", "订单已取消，释放" + count + "间房");
        return ok(o);
    }

    /** The user's orders, newest first; status ("1" confirmed, "2" cancelled, "3" done) filters when given. */
    private String orderList(JsonObject req) {
        String user = str(req, "userId");
        String status = str(req, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            settle(o);
            if (o.get("buyerUserId").getAsString().equals(user)
                    && (status.isEmpty() || status.equals(o.get("status").getAsString()))) {
                mine.add(0, o);
            }
        }
        return ok(ScenicApi.page(mine, req));
    }

    /** A confirmed order whose check-out day has come is done. */
    private static JsonObject settle(JsonObject o) {
        if (o.get("status").getAsString().equals("1")
                && !LocalDate.parse(o.get("checkOutDate").getAsString()).isAfter(LocalDate.now())) {
            o.addProperty("status", "3");
            o.addProperty("buyerStatus", "已完成");
        }
        return o;
    }

    private JsonObject order(JsonObject req) {
        JsonObject o = orders.get(str(req, "orderNo"));
        if (o == null) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    private JsonObject hotel(String productNo) {
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            if (e.getAsJsonObject().get("productNo").getAsString().equals(productNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("酒店不存在");
    }

    /** Rooms of this type free on every night of the stay. */
    private int left(JsonObject room, List<String> nights) {
        int left = room.get("totalRoomCount").getAsInt();
        for (String night : nights) {
            left = Math.min(left, room.get("totalRoomCount").getAsInt()
                    - booked.getOrDefault(room.get("roomMid").getAsString() + "|" + night, 0));
        }
        return left;
    }

    private void hold(String roomMid, List<String> nights, int count) {
        for (String night : nights) {
            booked.merge(roomMid + "|" + night, count, Integer::sum);
        }
    }

    /** The nights of the asked stay; check-in from today, check-out after check-in. */
    private static List<String> stay(JsonObject req) {
        List<String> nights = nights(str(req, "inRoomDate"), str(req, "outRoomDate"));
        if (LocalDate.parse(str(req, "inRoomDate")).isBefore(LocalDate.now())) {
            throw new Refused("入住日期不能早于今天");
        }
        if (nights.isEmpty()) {
            throw new Refused("离店日期须晚于入住日期");
        }
        return nights;
    }

    private static List<String> nights(String in, String out) {
        List<String> nights = new ArrayList<>();
        try {
            for (LocalDate d = LocalDate.parse(in); d.isBefore(LocalDate.parse(out)); d = d.plusDays(1)) {
                nights.add(d.toString());
            }
        } catch (DateTimeParseException e) {
            throw new Refused("日期格式应为yyyy-MM-dd");
        }
        return nights;
    }

    private static void log(JsonObject o, String subject, String body) {
        JsonObject l = new JsonObject();
        l.addProperty("orderNo", o.get("orderNo").getAsString());
        l.addProperty("subject", subject);
        l.addProperty("body", body);
        l.addProperty("logDate", now());
        o.getAsJsonArray("logVos").add(l);
    }

    /** Picture names in the data file ("a.png|caption,b.png") as URLs under the stand-in's /files/. */
    private static String files(String names) {
        String base = System.getProperty("lorsatia.api.url", "").replaceFirst("api/$", "") + "files/";
        List<String> urls = new ArrayList<>();
        for (String n : names.split(",")) {
            urls.add(base + n);
        }
        return String.join(",", urls);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("data", data);
        return o.toString();
    }
}
