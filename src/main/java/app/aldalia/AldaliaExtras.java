/*
 * Holds the shared string constants for aldalia pages: twenty-five EXTRA_ keys built from one
 * common dotted prefix plus a suffix, four short lowercase parameter names, three mode words and
 * one report address. All members are static, so nothing here holds state and an instance carries
 * nothing.
 */
package app.aldalia;

/**
 * Key strings for aldalia page extras and parameters. Senders and receivers look values up by
 * these exact strings, so renaming one breaks the lookup silently. These are compile-time
 * constants that are copied into calling classes, so callers keep old values until they are
 * recompiled.
 */
public class AldaliaExtras {
    /**
     * The suffix after the shared prefix does not always follow the constant name: EXTRA_INDOOR_ID
     * ends in INDOORID, EXTRA_LOC_X in LOCX and EXTRA_POI_INDOOR_AVAILABLE in POI_INDOOR_AVAI. A
     * new key must therefore be checked against the exact string a receiver expects, not derived
     * from the constant's name.
     */
    public static final String EXTRA_ERROR_PAGE_URL = "com.baidu.navi.fragment.Aldalia.ERROR_PAGE_URL";
    public static final String EXTRA_FROM_SOURCE = "com.baidu.navi.fragment.Aldalia.FROM_SOURCE";
    public static final String EXTRA_GEO = "com.baidu.navi.fragment.Aldalia.GEO";
    public static final String EXTRA_INDOOR_ID = "com.baidu.navi.fragment.Aldalia.INDOORID";
    public static final String EXTRA_LOC_X = "com.baidu.navi.fragment.Aldalia.LOCX";
    public static final String EXTRA_LOC_Y = "com.baidu.navi.fragment.Aldalia.LOCY";
    public static final String EXTRA_LOC_Z = "com.baidu.navi.fragment.Aldalia.LOCZ";
    public static final String EXTRA_MAP = "com.baidu.navi.fragment.Aldalia.MAP";
    public static final String EXTRA_MODE = "com.baidu.navi.fragment.Aldalia.MODE";
    public static final String EXTRA_MOVE_DIR = "com.baidu.navi.fragment.Aldalia.MOVEDIR";
    public static final String EXTRA_POI = "com.baidu.navi.fragment.Aldalia.POI";
    public static final String EXTRA_POI_BOOK_TEL = "com.baidu.navi.fragment.Aldalia.POI_BOOK_TEL";
    public static final String EXTRA_POI_BOOK_TYPE = "com.baidu.navi.fragment.Aldalia.POI_BOOK_TYPE";
    public static final String EXTRA_POI_BOOK_WEB = "com.baidu.navi.fragment.Aldalia.POI_BOOK_WEB";
    public static final String EXTRA_POI_INDOOR_AVAILABLE = "com.baidu.navi.fragment.Aldalia.POI_INDOOR_AVAI";
    public static final String EXTRA_POI_MOVIE_COUNT = "com.baidu.navi.fragment.Aldalia.POI_MOVIE_COUNT";
    public static final String EXTRA_POI_NAME = "com.baidu.navi.fragment.Aldalia.POI_NAME";
    public static final String EXTRA_POI_X = "com.baidu.navi.fragment.Aldalia.POIX";
    public static final String EXTRA_POI_Y = "com.baidu.navi.fragment.Aldalia.POIY";
    public static final String EXTRA_SHARE = "com.baidu.navi.fragment.Aldalia.SHARE";
    public static final String EXTRA_SID = "com.baidu.navi.fragment.Aldalia.SID";
    public static final String EXTRA_ALDALIA = "com.baidu.navi.fragment.Aldalia.ALDALIA";
    public static final String EXTRA_TYPE = "com.baidu.navi.fragment.Aldalia.TYPE";
    public static final String EXTRA_UID = "com.baidu.navi.fragment.Aldalia.UID";
    public static final String EXTRA_USER_CENTER = "com.baidu.navi.fragment.Aldalia.USERCENTER";
    /**
     * Unlike the EXTRA_ keys, these parameter names carry no prefix; the key is the bare lowercase
     * word itself.
     */
    public static final String HEADING = "heading";
    /**
     * Mode values are plain lowercase words and, like the keys, must match exactly, including
     * case.
     */
    public static final String MODE_INTER = "inter";
    public static final String MODE_PARK = "park";
    public static final String MODE_STREET = "street";
    public static final String PANO_ID = "panoid";
    public static final String PANO_TYPE = "panotype";
    public static final String PITCH = "pitch";
    /**
     * The only constant that is a full http address rather than a key name.
     */
    public static final String REPORT_URL = "http://client.map.example/aldalia/report.html";

    public AldaliaExtras() {
    }
}
