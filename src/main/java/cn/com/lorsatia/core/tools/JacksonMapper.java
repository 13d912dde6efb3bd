/*
 * Converts JSON text into entity objects and entity objects back into JSON. Generic beans and
 * lists go through Jackson's ObjectMapper. The order payloads are walked by hand with org.json,
 * and each field is copied through the setters of OrderBean, OrderDesce and Passger. A small
 * family of helpers reads a single top-level field such as isSuccess or errInfo without building a
 * bean. Each call creates its own mapper or parser, so calls share no state, and caught parse or
 * mapping exceptions are logged or printed and turned into null, an empty string or a partly
 * filled bean.
 */
package cn.com.lorsatia.core.tools;

import android.util.Log;

import cn.com.lorsatia.core.entity.AppResponseF;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderDesce;
import cn.com.lorsatia.ticket.entity.order.OrderListBean;
import cn.com.lorsatia.ticket.entity.order.Passger;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JacksonMapper {
    /**
     * 把单个json字符串转换成对象
     *
     * @param json
     * @param clzz       对象
     * @return
     */
    public static <T> T json2Object(final String json, Class<T> clzz) {
        ObjectMapper objMapper = new ObjectMapper();
        // JSON fields that have no matching property in clzz are skipped, so the read does not
        // fail on them.
        objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            return objMapper.readValue(json, clzz);
        } catch (JsonParseException e) {
            // JsonParseException and JsonMappingException are both subtypes of IOException, so
            // they have to be caught before the general IOException; each branch logs which kind
            // occurred.
            Log.e("------------------", "JsonParseException");
            e.printStackTrace();
        } catch (JsonMappingException e) {
            Log.e("------------------", "JsonMappingException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("------------------", "IOException");
            e.printStackTrace();
        }
        // Reached only after one of the catches, so null means the text was not valid JSON or
        // could not be mapped onto clzz.
        return null;
    }

    /**
     * 把机票预订接口json字符串转换成对象
     * 包含单个或者多个订单
     *
     * @param jsonString
     * @param clzz       对象
     * @return
     */
    public static <T> T orderJson2Object(final String jsonString, Class<T> clzz) {
        // The result bean is created before parsing so it can still be returned if parsing stops
        // part way.
        OrderListBean orderListBean = new OrderListBean();
        OrderBean orderBean = null;
        List<OrderBean> orderInfoList = new ArrayList<OrderBean>();
        try {
            // Expects a top-level object with isSuccess and an orderInfoList array; a missing key
            // makes getString or getJSONArray throw JSONException, which jumps straight to the
            // catch below.
            JSONObject jsonObject = new JSONObject(jsonString);
            orderListBean.setIsSuccess(jsonObject.getString("isSuccess"));
            JSONArray orderInfoListArray = jsonObject.getJSONArray("orderInfoList");
            for (int i = 0; i < orderInfoListArray.length(); i++) {
                JSONObject order = orderInfoListArray.getJSONObject(i);
                orderBean = new OrderBean();
                orderBean.setSid(order.getString("sid"));
                orderBean.setBuyerStatus(order.getString("buyerStatus"));
                orderBean.setOrderNo(order.getString("orderNo"));
                orderBean.setPnrCode(order.getString("pnrCode"));
                orderBean.setBigPNR(order.getString("bigPNR"));
                orderBean.setOrderTime(order.getString("orderTime"));
                orderBean.setFlightComment(order.getString("flightComment"));
                orderBean.setPassNameSet(order.getString("passNameSet"));
                orderBean.setRankType(order.getString("rankType"));
                orderBean.setRouteType(order.getString("routeType"));
                orderBean.setBuyPrice(order.getString("buyPrice"));
                orderBean.setOilbuildFee(order.getString("oilbuildFee"));
                orderBean.setTicketPrice(order.getString("ticketPrice"));
                orderBean.setSourceOrderNo(order.getString("sourceOrderNo"));

                // isNull is true both for an absent orderDesc key and for an explicit JSON null;
                // either way the order gets an OrderDesce with buyerRate and serviceFee set to 0,
                // so a parsed order never has its orderDesc left unset.
                if (!order.isNull("orderDesc")) {
                    OrderDesce od = new OrderDesce();
                    // The doubles are narrowed to float, so a buyerRate of 3.5 becomes 3.5f, and
                    // values with more digits than a float can hold lose precision.
                    od.setBuyerRate((float) order.getJSONObject("orderDesc").getDouble("buyerRate"));
                    od.setServiceFee((float) order.getJSONObject("orderDesc").getDouble("serviceFee"));
                    orderBean.setOrderDesc(od);
                } else {
                    OrderDesce od = new OrderDesce();
                    od.setBuyerRate(0);
                    od.setServiceFee(0);
                    orderBean.setOrderDesc(od);
                }
                // Each passenger entry must carry certCode, passName and ticketNo, because a
                // single missing key aborts the whole parse, not just that passenger.
                JSONArray processListArray = order.getJSONArray("processList");
                List<Passger> processList = new ArrayList<Passger>();
                Passger passger = null;
                if (processListArray != null) {
                    for (int x = 0; x < processListArray.length(); x++) {
                        JSONObject processListObject = processListArray.getJSONObject(x);
                        passger = new Passger();
                        passger.setCertCode(processListObject.getString("certCode"));
                        passger.setPassName(processListObject.getString("passName"));
                        passger.setTicketNo(processListObject.getString("ticketNo"));
                        processList.add(passger);
                    }
                }
                orderBean.setProcessList(processList);
                orderInfoList.add(orderBean);
            }
            // The list is attached only after every order has parsed; if any step throws, the
            // returned bean holds only what was set before the failure and no order list from this
            // call.
            orderListBean.setOrderInfoList(orderInfoList);

        } catch (JSONException e) {
            Log.e("JSONException", e + "");
            e.printStackTrace();
        }
        // The result is always an OrderListBean cast to T without a check, so a caller expecting
        // another type gets a ClassCastException where it assigns the result.
        return (T) orderListBean;
    }

    /**
     * 把添加订单单个json字符串转换成对象
     *
     * @param jsonString
     * @param clzz       对象
     * @return
     */
    public static <T> T orderJson2ObjectForAddOrder(final String jsonString, Class<T> clzz) {
        OrderBean orderBean = new OrderBean();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            // Unlike orderJson2Object, the single order sits under a top-level order key,
            // isSuccess is not read, and passengers carry no ticketNo.
            JSONObject order = jsonObject.getJSONObject("order");
            orderBean.setSid(order.getString("sid"));
            orderBean.setBuyerStatus(order.getString("buyerStatus"));
            orderBean.setOrderNo(order.getString("orderNo"));
            orderBean.setPnrCode(order.getString("pnrCode"));
            orderBean.setBigPNR(order.getString("bigPNR"));
            orderBean.setOrderTime(order.getString("orderTime"));
            orderBean.setFlightComment(order.getString("flightComment"));
            orderBean.setPassNameSet(order.getString("passNameSet"));
            orderBean.setRankType(order.getString("rankType"));
            orderBean.setRouteType(order.getString("routeType"));
            orderBean.setBuyPrice(order.getString("buyPrice"));
            orderBean.setOilbuildFee(order.getString("oilbuildFee"));
            orderBean.setTicketPrice(order.getString("ticketPrice"));
            orderBean.setSourceOrderNo(order.getString("sourceOrderNo"));

            // Same rule as the list parser: a missing or null orderDesc yields a buyerRate and
            // serviceFee of zero.
            if (!order.isNull("orderDesc")) {
                OrderDesce od = new OrderDesce();
                od.setBuyerRate((float) order.getJSONObject("orderDesc").getDouble("buyerRate"));
                od.setServiceFee((float) order.getJSONObject("orderDesc").getDouble("serviceFee"));
                orderBean.setOrderDesc(od);
            } else {
                OrderDesce od = new OrderDesce();
                od.setBuyerRate(0);
                od.setServiceFee(0);
                orderBean.setOrderDesc(od);
            }
            JSONArray processListArray = order.getJSONArray("processList");
            List<Passger> processList = new ArrayList<Passger>();
            Passger passger = null;
            if (processListArray != null) {
                for (int i = 0; i < processListArray.length(); i++) {
                    JSONObject processListObject = processListArray.getJSONObject(i);
                    passger = new Passger();
                    passger.setCertCode(processListObject.getString("certCode"));
                    passger.setPassName(processListObject.getString("passName"));
                    processList.add(passger);
                }
            }
            orderBean.setProcessList(processList);

        } catch (JSONException e) {
            Log.e("JSONException", "" + e);
            e.printStackTrace();
        }
        // After a JSONException the OrderBean is still returned, never null, with only the fields
        // set before the failing key.
        return (T) orderBean;
    }


    /**
     * 将javabean转化为json字符串
     *
     * @param t
     * @return
     */
    public static <T> String object2json(final T t) {
        ObjectMapper objectMapper = new ObjectMapper();
        StringWriter sw = new StringWriter();
        JsonGenerator gen;
        try {
            // The generator writes into sw, so the JSON text is collected in memory rather than in
            // a stream.
            gen = new JsonFactory().createJsonGenerator(sw);
            objectMapper.writeValue(gen, t);
            // Closing the generator flushes any buffered output into sw before it is read below.
            gen.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If writing failed, this returns whatever reached sw before the error, possibly an empty
        // string, rather than null.
        String json = sw.toString();
        return json;
    }

    /**
     * 把json字符串转换成集合
     *
     * @param content
     * @param beanClass
     * @return
     */
    public static <T> List<T> collection2json(String content, Class<T> beanClass) {
        ObjectMapper objMapper = new ObjectMapper();
        // Builds the runtime type ArrayList of beanClass, which a plain Class argument cannot
        // express because of erasure, so each array element is mapped onto beanClass.
        JavaType javaType = objMapper.getTypeFactory().constructCollectionType(ArrayList.class, beanClass);
        List<T> list = null;
        try {
            // Unknown properties are not ignored here, so an element with an extra field makes the
            // read fail and the method return null.
            list = objMapper.readValue(content, javaType);
        } catch (JsonParseException e) {
            Log.e("JsonParseException", "1");
            e.printStackTrace();
        } catch (JsonMappingException e) {
            Log.e("JsonMappingException", "2");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("IOException", "3");
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 根据json解析错误信息
     *
     * @param jsonString
     * @param appResponseF
     * @return
     */
    public String getErrorMessage(final String jsonString, final AppResponseF appResponseF) {
        ObjectMapper objMapper = new ObjectMapper();
        String reslut = "";
        try {
            // Reads into the runtime class of appResponseF, which may be a subclass; only its
            // class is used, not its contents, but it must be non-null.
            AppResponseF aF = objMapper.readValue(jsonString, appResponseF.getClass());
            reslut = aF.getErrInfo();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays an empty string on any read failure; otherwise it holds whatever getErrInfo
        // returned.
        return reslut;
    }


    /**
     * 获取json数据的最外层的状态值
     *
     * @param json
     * @param status
     * @return
     */
    public static String getResultCode(final String json, String status) {
        ObjectMapper mapper = new ObjectMapper();
        String result;
        try {
            // readTree parses the whole document, but get looks only at the top level, so a nested
            // field with the same name is not found.
            JsonNode rootNode = mapper.readTree(json);
            JsonNode stuNode = rootNode.get(status);
            if (stuNode == null) {
                result = "";
            } else {
                // asText renders scalar values as text, so true becomes "true" and 0 becomes "0";
                // an object or array node gives an empty string.
                result = stuNode.asText();
            }
        } catch (JsonProcessingException e) {
            // JsonProcessingException is a subtype of IOException; both give an empty string, the
            // same value as a missing field, so callers cannot tell the two cases apart.
            result = "";
            e.printStackTrace();
        } catch (IOException e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取json数据的最外层状态值
     *
     * @param json
     * @return
     */
    public static String getResultCode(final String json) {
        // For example, {"isSuccess":true} gives "true", and an input with no isSuccess key gives
        // "".
        return getResultCode(json, "isSuccess");
    }


    /**
     * 获取json数据的最外层的errInfo数据
     *
     * @param json
     * @return
     */
    public static String getErrorInfo(final String json) {
        // Reads errInfo the same way, so "" means the field is absent or the text could not be
        // parsed.
        return getResultCode(json, "errInfo");
    }
}
