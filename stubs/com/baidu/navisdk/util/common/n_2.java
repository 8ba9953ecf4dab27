// Stand-in for the navigation engine SDK: guidance timing for statistics; a is the start time
// (ms), b the guided time (s), c the time a state was entered (ms). a(long) gives the duration
// in whole minutes, 125 for 125 minutes or more.
package com.baidu.navisdk.util.common;

public class n_2 {
    public static long a;
    public static long b;
    public static long c;

    public static int a(long seconds) {
        return (int) Math.min(Math.max(seconds, 0) / 60, 125);
    }
}
