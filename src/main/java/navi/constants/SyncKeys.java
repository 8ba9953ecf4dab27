/*
 * Holds two sync-time key strings and an integer flag of 3 in inner classes. The key values are
 * spelled differently from the constant names.
 */
package navi.constants;

public class SyncKeys {

    public class SyncTimeKeys {

        public static final String FAVORITE_SYNC_TIME_KEY = "FAVORITY_SYN_TIME";

        public static final String TRACK_SYNC_TIME_KEY = "TRACK_SYN_TIME";
    }

    public class ConfigValues {

        public static final int CONFIG_FLAG = 3;
    }

    public class Placeholder {
    }
}
