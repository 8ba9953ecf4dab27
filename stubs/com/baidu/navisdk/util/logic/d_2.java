// Stand-in for the navigation engine SDK: text clean-up of search results (trimmed; null stays null).
package com.baidu.navisdk.util.logic;

public class d_2 {
    public static String a(String s) {
        return s == null ? null : s.trim();
    }
}
