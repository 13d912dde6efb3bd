package cn.com.lorsatia.core.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），非汉字原样保留
 */
public class Pinyin4jTool {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 全拼，如"北京"得"beijing"
     */
    public static String cn2Spell(String chinese) {
        return convert(chinese, false);
    }

    /**
     * 拼音首字母，如"北京"得"bj"
     */
    public static String cn2FirstSpell(String chinese) {
        return convert(chinese, true);
    }

    private static String convert(String chinese, boolean firstOnly) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(firstOnly ? pinyins[0].substring(0, 1) : pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
