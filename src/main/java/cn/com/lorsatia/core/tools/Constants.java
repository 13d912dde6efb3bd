/*
 * Shared constants: status and error codes, calendar intent keys and request codes, policy, route
 * and command codes, decimal scales, and relative request paths for the flight and tour services.
 * Each member is public static final with a literal value, so it is a compile-time constant copied
 * into every class that uses it, and changing one means recompiling those classes.
 */
package cn.com.lorsatia.core.tools;

public class Constants {

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";


    /**
     * 列表默认界面规格
     */
    public static final int DEFULT_LIMIT = 10;
    /**
     * Held as text, so it must be matched with equals on the exact four characters; a numeric 0 or
     * a shorter string does not match.
     */
    public static final String STATUS_CODE_RELOGIN = "0000";
    public static final String OSI_MOBILE = "";

    /**
     * These three codes are distinct strings, so they can share a field with codes from the server
     * and be compared with equals.
     */
    public static final String HTTP_CON_ERROR = "409";
    public static final String TIME_OUT_CODE = "408";
    public static final String HTTP_STATUS_ERROR = "407";

    /** 服务器返回码 */
    public static final String PAYMENT_SUCCESS_CODE = "999";

    /**
     * 日历控件传值
     */
    public static final String INTENT_KEY_DATE = "date";
    /**
     * Extra keys for the calendar screen. Sender and receiver must use the same constant, since an
     * Intent extra is found only by its exact key.
     */
    public static final String INTENT_KEY_CURRENT_DATE = "currentDate";
    public static final String INTENT_KEY_CALENDAR_CLICKABLE = "calendarclickable";
    public static final String INTENT_KEY_CALENDAR_CLICKABLE_LAST = "calendarclickablelast";
    /**
     * The request codes differ (99 and 98), which lets a caller tell a start-date pick from an
     * end-date pick when the result comes back. The result code is a separate value that reuses
     * 99.
     */
    public static final int INTENT_REQUESTCODE_DATE = 99;
    public static final int INTENT_REQUESTCODE_ENDDATE = 98;
    public static final int INTENT_RESULTCODE_DATE = 99;


    // 经济舱
    public static final String POLICY_TYPE_COMMOM = "0"; // 经济舱
    /**
     * This route flag, POLICY_TYPE_SPECIAL and POLICY_TYPE_COMMON all hold "1", so comparing a
     * value with one also matches the others. Only the constant in use tells them apart.
     */
    public static final String POLICY_ROUTE_TYPE_ANDATA = "1"; // 是否为去程
    public static final String POLICY_TYPE_TEAM = "3";   //班组
    public static final String POLICY_TYPE_SPECIAL = "1";   //特价
    public static final String POLICY_TYPE_COMMON = "1"; // 普通
    public static final String POLICY_TYPE_CHILD = "4"; // 儿童票(儿童)

    /**
     * An equals test on RT_CMD_RT does not match CHDRT, but a contains test on "RT" matches both.
     */
    public static final String RT_CMD_RT = "RT";
    public static final String RT_CMD_CHDRT = "CHDRT";

    public static final String MEETING_YIGE = "mail";// 会议


    /*** 新客户端 ***/
    // 机票登陆
    public static final String URI_LOGIN = "user/login";
    // 注册
    public static final String URI_TICKET_REGIST = "appAgent/reg";
    // 获取最新版本号
    public static final String URI_VERSION = "user/version";
    // 城市查询
    public static final String URI_QUERYCITY = "airport/readAirport";
    // 机票查询
    public static final String URI_QUERYFLIGHT = "av/findFlightInfos";
    // 机票订单确认
    public static final String URI_ORDERPLACE = "app/policyChooseUI";
    // 国际/港澳台机票订单详情
    public static final String URI_SEARCH_OREDER_DES = "gjorder/orderInfo";
    // 机票订单查询
    public static final String URI_QUERYORDER = "order/findOrderInfos";
    // 机票订单[业务审核]取消
    public static final String URI_CANCEL_ORDERD = "order/cancelUorder";
    // 根据状态查询机票订单操作日志
    public static final String URI_LOADOPERATELOG = "order/findOrderLogInfos";
    // 查询虚拟资金
    public static final String URI_LOADVIRTUAL = "user/virtualBalance";
    // 同行人员查询
    public static final String URI_QUERYPASS = "passInfo/queryPassInfoList";
    // 同行人员新增
    public static final String URI_CREATEPASS = "passInfo/add";
    // 同行人员删除
    public static final String URI_DELETEPASS = "passInfo/deletePassInfo";

    /**
     * 机票订单支付
     */
    public static final String URI_ORDER_PAY = "order/submitAutoPayForApp";

    // 国际/港澳台机票订单查询
    public static final String URI_SEARCH_OREDER = "gjorder/findGJOrderInfos";
    // 国际/港澳台机票支付
    public static final String URI_GUOJI_ORDER_PAY = "gjorder/gjsubmitAutoPayForApp";
    // 国际/港澳台机票取消
    public static final String URI_GUOJI_CANCEL_ORDERD = "gjorder/cancelOrder";
    // 根据状态查询机票订单操作日志
    public static final String URI_GUOJI_OPRATER = "gjorder/findGJOrderLogInfos";

    /**
     * Digits kept after the point: with scale2, 3.5 is written 3.50; with scale0, no fractional
     * digits remain.
     */
    public static final int scale2 = 2; // 保留两位小数
    public static final int scale0 = 0; // 保留0位小数
    //**********TourGuide***********
    public static final String URI_TOUR_REGIST = "regist";
    /**
     * Tour paths are mostly single words, unlike the two-segment flight paths above; only the
     * collection add and delete paths carry a sub-path.
     */
    public static final String URI_TOUR_LOGIN = "login";
    public static final String URI_TOUR_LINE_SERCH = "linequery";
    public static final String URI_TOUR_SAVE_ORDER = "generateorder";
    public static final String URI_TOUR_ALL_PRODUCT = "productlist";
    public static final String URI_TOUR_CJ_PRODUCT = "productlistcj";
    public static final String URI_TOUR_GN_PRODUCT = "productlistgn";
    public static final String URI_TOUR_ORDER_DES = "orderview";
    public static final String URI_TOUR_SURE_MSG = "confirminfo";
    public static final String URI_TOUR_SPECIAL_PRICE = "productlistfa";
    public static final String URI_TOUR_ORDER_PAY = "virtualpay";
    public static final String URI_TOUR_PRODUCT_DES = "productview";
    public static final String URI_TOUR_USER_INFO = "userinfo";
    public static final String URI_TOUR_PRODUCT_MESSAGE = "orderreserve";
    public static final String URI_TOUR_ORDER_SERCH = "orderlist";
    public static final String URI_TOUR_PLACE_ORDER = "placeorder";
    public static final String URI_TOUR_ORDER_COLLECT = "collectionlist";
    public static final String URI_TOUR_ORDER_COLLECT_ADD = "collection/add";
    public static final String URI_TOUR_ORDER_COLLECT_DELETE = "collection/delete";
    /**
     * Route codes are strings, and "4" here is also the value of POLICY_TYPE_CHILD, so keep route
     * and policy codes apart when comparing.
     */
    public static final String ROUTE_SPECIAL = "4"; //特价
    public static final String ROUTE_JOIN = "3"; //参团
    public static final String ROUTE_CRUISE = "2"; //邮轮
}
