/*
 * Holds one compile-time boolean switch, ENABLED, which is fixed to true.
 */
package com.evvonix.ooshopclient;

public final class AppFlags {

    public static final boolean ENABLED = true;

}
