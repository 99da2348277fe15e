/*
 * Strips every occurrence of the given characters from a string, returning the input unchanged
 * when it is null or empty or no characters are given; removeChars("+1 (555)", '(', ')', ' ')
 * gives "+1555".
 */
package com.garrorix.garrorix.util;

public class CharRemover {
    public static String removeChars(String string, char... chars) {
        if (string == null || chars == null || chars.length == 0 || string.isEmpty()) {
            return string;
        }
        String str = new String(chars);
        StringBuilder sb = new StringBuilder();
        for (char c : string.toCharArray()) {
            if (!org.apache.commons.lang3.StringUtils.contains(str, c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
