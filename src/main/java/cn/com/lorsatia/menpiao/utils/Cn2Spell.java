/*
 * A single static entry point that hands text to Pinyin4jTool.cn2Spell and returns its result.
 */
package cn.com.lorsatia.menpiao.utils;

import cn.com.lorsatia.core.tools.Pinyin4jTool;

/**
 * 汉字转拼音
 */
public class Cn2Spell {

    /**
     * 全拼（小写），非汉字原样保留
     */
    public static String getPinYin(String chinese) {
        return Pinyin4jTool.cn2Spell(chinese);
    }
}
