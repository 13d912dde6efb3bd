/*
 * Converts Chinese text to toneless lowercase pinyin through pinyin4j, either in full or as one
 * initial per character, and leaves other characters as they are. Both public methods go through
 * convert. It first builds the full spelling and, for initials, walks the input again to match
 * each character to the part of that spelling it produced.
 */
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
        // With WITH_V, the vowel ü is written as the letter v.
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
        String spell;
        try {
            // 按词取音（如"重庆"得"chongqing"），非汉字原样保留
            spell = PinyinHelper.toHanYuPinyinString(chinese, FORMAT, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            // On a bad format combination, both modes return the input unchanged.
            return chinese;
        }
        if (!firstOnly) {
            return spell;
        }
        // 首字母取自同一全拼：逐字找出全拼在此处所用的（最长的）读音
        StringBuilder sb = new StringBuilder();
        int at = 0;
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            String syllable = "";
            for (int i = 0; pinyins != null && i < pinyins.length; i++) {
                // When several readings match at the offset, the longest wins, so the offset ends
                // after the whole syllable. For example, if "x" and "xi" both match, "xi" is taken
                // and at advances by 2.
                if (spell.startsWith(pinyins[i], at) && pinyins[i].length() > syllable.length()) {
                    syllable = pinyins[i];
                }
            }
            if (syllable.isEmpty()) {
                // A character with no matching reading, such as a kept digit or letter, stands for
                // itself and advances the offset by one, just as it appears once in the full
                // spelling.
                syllable = String.valueOf(c);
            }
            sb.append(syllable.charAt(0));
            at += syllable.length();
        }
        return sb.toString();
    }
}
