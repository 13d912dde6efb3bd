/*
 * Static string helpers: blank checks, uppercase hex encoding and decoding of byte arrays, and
 * mapping of passenger and route type codes to display labels.
 */
package cn.com.lorsatia.core.tools;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * null、空串或只含空白字符时为true
     */
    public static boolean isBlank(String str) {
        // trim strips every character up to U+0020, so a string of only tabs or newlines also
        // counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字节数组转十六进制字符串（大写，每字节两位）
     */
    public static String Bytes2HexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // The mask after the shift keeps negative bytes in range: -1 gives nibbles 15 and 15,
            // hence "FF".
            sb.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串转字节数组，Bytes2HexString的逆运算
     */
    public static byte[] HexString2Bytes(String src) {
        // An odd-length input drops its last character, and a non-hex pair makes parseInt throw
        // NumberFormatException.
        byte[] ret = new byte[src.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            // Parsing to int and then casting folds values above 127 back to negative bytes, so
            // "FF" gives 255 and then -1. Lowercase digits are accepted too.
            ret[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * 乘客类型代码转中文显示，未知代码原样返回
     */
    public static String getPassengerTypeString(String rankType) {
        if ("1".equals(rankType)) {
            return "成人";
        } else if ("2".equals(rankType)) {
            return "儿童";
        }
        return rankType;
    }

    /**
     * 航程类型代码转中文显示，未知代码原样返回
     */
    public static String getRouteTypeName(String routeType) {
        if ("1".equals(routeType)) {
            return "单程";
        } else if ("2".equals(routeType)) {
            return "往返";
        } else if ("3".equals(routeType)) {
            return "联程";
        } else if ("4".equals(routeType)) {
            return "特殊航程";
        }
        return routeType;
    }
}
