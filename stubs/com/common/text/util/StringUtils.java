// Stand-in for a private text utility.
package com.common.text.util;

public class StringUtils {
    public static String nullToDefault(String text, String defaultText) {
        return text == null ? defaultText : text;
    }
}
