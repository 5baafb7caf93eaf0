/*
 * Static string helpers: convert full-width characters to half-width, test whether a string is all
 * digits, and pull out CJK ideographs or the first run of digits.
 */
package com.galtavel.hhbshop.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static boolean number = false;
    public static String reg = "[^\u4e00-\u9fa5]";

    //全角转换为半角
    public static String ToDBC(String input) {
        // 12288 becomes a plain space (32), and 65281 to 65374 shift down by 65248. For example,
        // full-width '１' (65297) becomes '1' (49).
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;

            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Spaces are stripped first, then the last loop pass decides: true only when the digit count
     * equals the stripped length, so "1 2" gives true. An empty or all-space string skips the loop
     * and gives false. The result passes through a static field shared by all callers.
     */
    public static boolean isNumber(String string) {
        char[] chars = string.replaceAll(" ", "").toCharArray();
        StringBuffer sbBuffer = new StringBuffer("");
        number = false;
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] >= '0') & (chars[i] <= '9')) {
                sbBuffer.append(chars[i]);
            }
            if (sbBuffer.length() == chars.length) {
                number = true;
            } else {
                number = false;
            }
        }
        return number;
    }

    /**
     * 从字符串中取出汉字
     */
    public static String getString(String strings) {
        // Removes every character outside U+4E00 to U+9FA5.
        return strings.replaceAll(reg, "");
    }

    /**
     * 从字符串中取出数字
     */
    public static String getNumber(String strings) {
        String regEx="\\d+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(strings);
        // Returns the first digit run, so "ab12c34" gives "12". With no digit, find() fails and
        // group() throws IllegalStateException.
        m.find();
        return m.group();
    }

}
