/*
 * Groups the settings constants: KeyConstants holds the string keys that NaviSettings hands to
 * prefs, and ValueConstants holds mode integers and booleans. Both are inner classes that hold
 * only compile-time constants, so code reads them as PrefConstants.KeyConstants.X without any
 * instance. The string values are what get passed at runtime. Renaming a field is harmless, but
 * editing a value makes every user of that constant pass a different key.
 */
package navi.settings;

public class PrefConstants {
	
	public class KeyConstants {
		/**
		 * Most keys use a NAVI_ prefix; PREF_FIRST_USE, CHECK_NEW_DATA, the lowercase keys and the
		 * HOME_CARD and SDK keys do not, so match values exactly rather than by pattern.
		 */
		public static final String SHOW_DISCLAIMER = "NAVI_SHOW_DISCLAIMER";
		public static final String ALWAYS_BRIGHT = "NAVI_ALWAYS_BRIGHT";
		public static final String TRACK_RECORD = "NAVI_TRACK_RECORD";
		public static final String AUTO_CHECK_NEW_DATA = "NAVI_AUTO_CHECK_NEW_DATA";
		public static final String AUTO_UPDATE_NEW_DATA = "NAVI_AUTO_UPDATE_NEW_DATA";
		
		/**
		 * NaviSettings uses this key with the values 1–3, and RP_NET_MODE below with 0 or 1.
		 */
		public static final String MODE_DAY_AND_NIGHT = "NAVI_MODE_DAY_AND_NIGHT";
		public static final String RP_NET_MODE = "NAVI_RP_NET_MODE";	
		public static final String REAL_HISTORY_ITS = "NAVI_REAL_HISTORY_ITS";
	
		public static final String PREF_FIRST_USE = "PREF_NAVI_FIRST_USE";
		public static final String ITS_ON_OFF = "NAVI_ITS_ON_OFF";
		public static final String VOICE_MODE = "NAVI_VOICE_MODE";
		public static final String OVERSPEED_SPEAK = "NAVI_OVERSPEED_SPEAK";
		public static final String OTHERCAMERA_SPEAK = "NAVI_OTHERCAMERA_SPEAK";
		public static final String STRAIGHT_SPEAK = "NAVI_STRAIGHT_SPEAK";
		
		//升级检测相关
		public static final String UPDATE_APK_NOT_ALERT = "NAVI_UPDATE_APK_NOT_ALERT";
		public static final String UPDATE_APK_VERSION = "NAVI_UPDATE_APK_VERSION";
		public static final String CHECK_NEW_DATA = "CHECK_NEW_DATA";

		//线路规划相关
        public static final String ROUTEPLAN_SHOW_ONLINE_DIALOG = "routeplan_show_online_dialog";
        public static final String ROUTEPLAN_SHOW_AVOID_TRAFFICJAM_DIALOG = "routeplan_show_avoid_trafficjam_dialog";
        
        //轨迹定位引导
        public static final String TRACK_LOCATE_GUIDE = "track_locate_guide";
        
        //首页常用信息卡片的SharedPreferences关键字
        public static final String HOME_CARD_SETTING_ASR = "HOME_CARD_SETTING_ASR";
        public static final String HOME_CARD_SETTING_ALDALIA = "HOME_CARD_SETTING_ALDALIA";
        public static final String HOME_CARD_SETTING_ELECTRONIC_DOG = "HOME_CARD_SETTING_ELECTRONIC_DOG";
        public static final String HOME_CARD_SETTING_TEST = "HOME_CARD_SETTING_TEST";
        
        public static final String SDK_KEY_VERIFY_FAIL = "SDK_KEY_VERIFY_FAIL";
		
	}
	
	public class ValueConstants {
		/**
		 * MODE_ZERO and MODE_ONE cover the values setRpNetMode accepts, and MODE_ONE through
		 * MODE_THREE cover setDayNightMode's range.
		 */
		public static final int MODE_ZERO = 0;
		public static final int MODE_ONE = 1;
		/**
		 * Equal to MODE_ONE, so the two are interchangeable in any comparison.
		 */
		public static final int MODE_ONE_ALT = 1;
		public static final int MODE_TWO = 2;
		public static final int MODE_THREE = 3;
		public static final boolean TRUE_VALUE = true;
		public static final boolean FALSE_VALUE = false;
	}
}
