package cn.com.lorsatia.core.tools;

import cn.com.lorsatia.ticket.entity.booking.FlightInfo;
import cn.com.lorsatia.ticket.entity.booking.FlightSearchResT;

import java.math.BigDecimal;

public class OrderUtil {


    /**
     * 计算实际目标票价
     *
     * @param price  市场票面
     * @param rate   代理费率
     * @param build  建设费
     * @param oilFee 燃油
     * @return
     */
    public static BigDecimal getTicketPrice(BigDecimal price, BigDecimal build, BigDecimal oilFee, BigDecimal rate) {
        // rate is a percentage. With rate 3, newrate = 1 - 0.03 = 0.97. Note the argument order:
        // price, build, oilFee, rate.
        BigDecimal newrate = BigDecimal.ONE.subtract(rate.divide(BigDecimal.valueOf(100)));
        BigDecimal returnValue = (price.multiply(newrate)).add(build).add(oilFee);
        // Always rounds up to a whole unit. With price 1000, rate 3, build 50, oilFee 20: 970 + 50
        // + 20 = 1040, while 1040.5 would become 1041.
        return returnValue.setScale(0, BigDecimal.ROUND_UP);
    }


    /**
     * 计算支付价格
     *
     * @param TicketPrice 机票价格
     * @param count       数量
     * @return
     */
    public static BigDecimal getPayPrice(BigDecimal TicketPrice, int count) {
        // No rounding, so the scale of TicketPrice carries through.
        return TicketPrice.multiply(BigDecimal.valueOf(count));
    }


    /**
     * 计算折扣
     *
     * @param fsrT
     * @param flightInfo
     * @return
     */
    public static BigDecimal getdiscount(FlightSearchResT fsrT, FlightInfo flightInfo) {
        BigDecimal discount = flightInfo.getDiscount();//折扣
        // For example 850 / 85 = 10.00, times 100 = 1000. A zero discount throws
        // ArithmeticException.
        return flightInfo.getTicketPrice().divide(discount, 2, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 航班信息处理函数
     *
     * @param pmFlightInfo
     * @return
     */
    public static String getFlightInfo(String pmFlightInfo) {
        // "a|b|c|d" becomes "ab\ncd": the first bar is dropped, the second becomes a newline, and
        // any others are removed.
        String airInfo = pmFlightInfo.replaceAll("&nbsp;", " ")
                .replaceFirst("\\|", "").replaceFirst("\\|", "\n")
                .replace("|", "");

        return airInfo;
    }

    /**
     * @param rtRouteType 航程类型
     * @return 航程类型加1
     */
    public static String getRouteTypeString(String rtRouteType) {
        // Throws NumberFormatException on non-numeric input. "0" gives "1".
        int routetypeInt = Integer.parseInt(rtRouteType);
        String routetypeString = String.valueOf(routetypeInt + 1);
        return routetypeString;
    }
}
