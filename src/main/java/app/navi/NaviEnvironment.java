/*
 * Keeps device, display, app-version and storage-path values in static fields, which
 * init(Activity) fills once and getters then read anywhere in the process. init queries platform
 * services, picks the cache directories and size limits, and records location-provider state.
 * prepareDataFiles depends on init (nmapDir, activity) and on sdcardPath: it copies bundled assets
 * into internal storage and re-copies the style and config set only when a marker file differs
 * from verData. The file imei.dat holds a device ID, then "|" and ten random digits; loadImei and
 * readImeiFile write and read the two halves through the shared imeiCached flag, so loadImei must
 * run first. DeviceHelper is a lazily created singleton that wraps touch-pointer reads and contact
 * lookups by phone number.
 */
package app.navi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;

import com.baidu.navisdk.util.common.aa_2;
import com.baidu.navisdk.util.common.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.y_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Random;

import org.json.JSONObject;

import app.resource.ResourceUtil;

/**
 * Every member is static, so the values are shared process-wide and every caller sees the last
 * write; nothing here synchronizes access.
 */
@SuppressLint("NewApi") public class NaviEnvironment
{
    final public static String NMAP_DIR_NAME = "/nmap";
    final public static int DEFAULT_DPI = 160;
    /**
     * nmapDir becomes the app files directory plus NMAP_DIR_NAME in init; the two cache
     * directories are chosen there by the result of y_2.a().
     */
    static String nmapDir, mapCacheDir, secondaryCacheDir;
    public static String sdcardPath;
    /**
     * Byte limits assigned in init: 20 MB image, 50 MB data and 5 MB tile when y_2.a() returns 0,
     * otherwise 10, 10 and 5 MB.
     */
    static int imageCacheLimit, dataCacheLimit, tileCacheLimit;
    /**
     * Each constant is megabytes times 1048576, e.g. 20 * 1048576 = 20971520 and 50 * 1048576 =
     * 52428800.
     */
    public final static int CACHE_LIMIT_20MB = 20971520;
    public final static int CACHE_LIMIT_50MB = 52428800;
    public final static int CACHE_LIMIT_5MB = 5242880;
    public final static int CACHE_LIMIT_10MB = 10485760;
    public final static int CACHE_LIMIT_10MB_ALT = 10485760;
    public final static int CACHE_LIMIT_5MB_ALT = 5242880;
    /**
     * Also the directory name under sdcardPath and under the cache root; getNaviRootDir overwrites
     * it when customRootDir is set, and getCacheDirPath then sees the new value.
     */
    public static String appName = "BaiduNavi";
    /**
     * prepareDataFiles replaces channel with the trimmed "channel" asset on every call, and
     * replaces oem with the stored nmap/oem file or, if that file is absent, with the "oem" asset.
     */
    static String channel = "baidu";
    static String oem = "baidu";
    static String networkType = "";
    static String cpu = "";
    static String glRenderer = "";
    static String glVersion = "";
    static String cuid;
    static String hardwareInfo;
    /**
     * Compared with the "type" value in cfg/MapRes.cfg; only TYPE_TWO selects the short resource
     * list, and any other value selects the full list.
     */
    final public static int TYPE_ONE = 1;
    final public static int TYPE_TWO = 2;
    final public static int TYPE_THREE = 3;

    /**
     * 1 if the provider was enabled when init ran, else 0; both values keep their previous state
     * if the LocationManager query throws.
     */
    private static int gpsEnabled = 0;
    private static int networkEnabled = 0;
    /**
     * Held statically after init; saveSdcardSelection, prepareDataFiles, buildBundle and
     * buildRequestBundle dereference it, so they need init to have run.
     */
    public static Activity activity;

    static String osVersion;
    static int versionCode;
    /**
     * Parsed once at class load from the string form of the SDK level.
     */
    public final static int sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
    static String versionName;
    /**
     * Stays at 1.0 until initDisplay copies the real display density.
     */
    public static float density = 1.0f;
    static String deviceModel;
    static int screenWidth, screenHeight;
    static int xDpi, yDpi;
    static int densityDpi;
    static String imei;
    static String subscriberId;
    static String imRandom;
    static String androidId;
    static String macAddress;
    /**
     * Starts true; loadImei sets it false when it has to create imei.dat, which tells readImeiFile
     * to append a random suffix instead of reading one.
     */
    private static boolean imeiCached = true;

    public static String[] assetListPrimary;

    public static String[] assetListSecondary;

    public static String[] assetListTertiary;


    final public static int MODE_FIRST = 1;
    final public static int MODE_SECOND = 2;


    private static void initState(){
    }




    public static String getLocalIpAddress() {
        String ipAddress = "127.0.0.1";
        try {
            for (Enumeration<NetworkInterface> en =
                 NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements();) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        ipAddress = ip.getHostAddress().toString();
                        return ipAddress;
                    }
                }
            }
        } catch (SocketException e){}
        return ipAddress;
    }

    public static String getMapCacheDir() {
        return mapCacheDir;
    }

    public static String getSecondaryCacheDir() {
        return secondaryCacheDir;
    }

    public static int getImageCacheLimit() {
        return imageCacheLimit;
    }

    public static int getDataCacheLimit() {
        return dataCacheLimit;
    }

    public static int getTileCacheLimit() {
        return tileCacheLimit;
    }

    public static String getHardwareInfo() {
        return hardwareInfo;
    }

    public static String getCpu() {
        return cpu;
    }

    public static String getGlRenderer() {
        return glRenderer;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getGlVersion() {
        return glVersion;
    }

    public static int getGpsEnabled() {
        return gpsEnabled;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getNetworkEnabled() {
        return networkEnabled;
    }

    public static String getCuid() {
        return cuid;
    }

    private static String cacheRoot;

    public static String resolvePoint(boolean normalize, Point pt) {
        return null;
    }

    /**
     * Reads cfg/MapRes.cfg and returns its JSON "type" integer, e.g. {"type":2} yields TYPE_TWO; a
     * missing asset, bad JSON or a missing key leaves TYPE_ONE.
     */
    private static int readMapResType(){
        AssetManager am = ResourceUtil.getContext().getAssets();
        int type = TYPE_ONE;

        try {
            InputStream is = am.open("cfg/MapRes.cfg");
            // Sizes the buffer from available() and expects one read to fill it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String strBuf = new String(buffer);

            JSONObject jObj = new JSONObject(strBuf);
            type = jObj.getInt("type");
        } catch (Exception e) {
            m_2.a("", e.toString());
        }

        return type;
    }

    /**
     * Paths are relative both to the asset root and to nmapDir; prepareDataFiles copies each one
     * to the same relative path, so cfg/a, cfg/h and HciCloud must exist before copying.
     */
    private static String[] getRequiredResources(){
        String []resType;
        int typeInt = readMapResType();
        if (typeInt == TYPE_TWO){
            String []tmp = {
                    "cfg/MapRes.cfg",
                    "cfg/a/ResPack.rs",
                    "cfg/a/navdaymapstyle.sty",
                    "cfg/a/navdaytrafficstyle.sty",
                    "HciCloud/AccountInfo.txt",
                    "HciCloud/ttsconfig.properties",
                    "HciCloud/HCI_BASIC_AUTH"
            };
            resType = tmp;

        }else{
            String []tmp = {
                    "cfg/MapRes.cfg",
                    "cfg/a/ResPack.rs",
                    "cfg/a/mapstyle.sty",
                    "cfg/a/satellitestyle.sty",
                    "cfg/a/trafficstyle.sty",
                    "cfg/h/DVDirectory.cfg",
                    "cfg/h/DVHotcity.cfg",
                    "cfg/h/DVVersion.cfg",

                    "cfg/a/navdaymapstyle.sty",
                    "cfg/a/navdaysatellitestyle.sty",
                    "cfg/a/navdaytrafficstyle.sty",
                    "cfg/a/navnightmapstyle.sty",
                    "cfg/a/navnightsatellitestyle.sty",
                    "cfg/a/navnighttrafficstyle.sty",
                    "cfg/a/navdayjuncviewstyle.sty",
                    "cfg/a/indoormap.sty",
                    "cfg/h/DVStreet.cfg",
                    "cfg/a/street.sty",
                    "HciCloud/AccountInfo.txt",
                    "HciCloud/ttsconfig.properties",
                    "HciCloud/HCI_BASIC_AUTH"
            };
            resType = tmp;
        }

        return resType;
    }

    public static int getVersionCode() {
        return versionCode;
    }




    /**
     * getNaviRootDir uses this as its prefix; if it is never set, string concatenation yields a
     * path that starts with "null/".
     */
    public static void setSdcardPath(final String sdcardPath) {
        NaviEnvironment.sdcardPath = sdcardPath;
    }

    /**
     * Stores both strings, then calls buildBundle, which calls loadImei and readImeiFile and so
     * reads or appends to imei.dat.
     */
    public static void setGlInfo(final String glVersion, final String glRenderer) {
        setGlVersion(glVersion);
        setGlRenderer(glRenderer);
        buildBundle();
    }

    public static String getCacheRoot() {
        return cacheRoot;
    }

    /**
     * Any exception from the telephony query is caught, e.g. when the permission is missing; a
     * null or empty ID becomes fifteen zeros, so the result is never empty.
     */
    public static String getDeviceId(final android.content.Context context) {
        String deviceId = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            m_2.a("", e.toString());

        }

        if (TextUtils.isEmpty(deviceId)) deviceId = "000000000000000";

        return deviceId;
    }

    /**
     * Measures screen size first, then display metrics; the casts truncate dpi floats, e.g. 320.7
     * becomes 320.
     */
    private static void initDisplay(final android.app.Activity activity) {
        Display dsp = activity.getWindowManager().getDefaultDisplay();
        initScreenSize(activity);

        DisplayMetrics mtx = new DisplayMetrics();
        dsp.getMetrics(mtx);

        density = mtx.density;
        xDpi = (int)mtx.xdpi;
        yDpi = (int)mtx.ydpi;

        // Metrics before API level 4 carry no densityDpi, so 160 is used; a reported 0 also falls
        // back to 160.
        if(NaviEnvironment.sdkVersion > 3){
            densityDpi = mtx.densityDpi;
        }
        else {
            densityDpi = DEFAULT_DPI;
        }
        if (densityDpi == 0) densityDpi = DEFAULT_DPI;
    }



    /**
     * Writes to the private "map_pref" preferences through the static activity; a null or empty
     * path removes "selected_sdcard" instead of storing it, and commit writes synchronously.
     */
    public static void saveSdcardSelection(final String sdcardPath) {
        SharedPreferences pref = NaviEnvironment.activity.getSharedPreferences("map_pref", 0);
        SharedPreferences.Editor editor = pref.edit();

        if (sdcardPath == null || sdcardPath.length() == 0) {
            editor.remove("selected_sdcard");
        } else {
            editor.putString("selected_sdcard", sdcardPath);
        }

        editor.commit();
    }

    /**
     * Returns ten decimal digits from a fresh Random, with leading zeros kept, e.g. "0472918365";
     * readImeiFile stores this as the suffix of imei.dat.
     */
    public static String randomDigits() {
        Random random = new Random();
        StringBuffer sb = new StringBuffer(10);
        for (int i = 0; i < 10; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Casts the context to Activity, so any other Context throws ClassCastException; from API
     * level 13 it uses getSize, and older levels use getWidth and getHeight, all in pixels.
     */
    public static void initScreenSize(final Context context) {
        Display dsp = ((Activity) context).getWindowManager().getDefaultDisplay();
        if (android.os.Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            dsp.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = dsp.getWidth();
            screenHeight = dsp.getHeight();
        }
    }

    public static String getAppVersion() {
        return versionName;
    }

    public static void setNetworkType(final String nt) {
        networkType = nt;
        buildBundle();
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void refresh() {
        clearState();
    }

    /**
     * Returns the part of imei.dat before the first "|". If the file is missing, it fetches the
     * device ID, writes it without a separator and clears imeiCached, and readImeiFile then
     * appends "|digits". If the file exists, "000000000000000|0472918365" yields
     * "000000000000000". A null context or files dir returns "".
     */
    private static String loadImei(final Context context) {

        String sIMEI = "";
        try {
            if (context == null)
                return sIMEI;

            if (context.getFilesDir() == null)
                return sIMEI;

            String sFileName = context.getFilesDir().getAbsolutePath() + "/" + "imei.dat";
            File imeiFile = new File(sFileName);

            if (!imeiFile.exists()) {
				sIMEI = null;
                imeiCached = false;
                sIMEI = getDeviceId(context);
                // 追加模式写入，随机串随后以"|"接在设备号之后
                FileOutputStream out = context.openFileOutput("imei.dat", Context.MODE_APPEND);
                out.write(sIMEI.getBytes("UTF-8"));
                out.close();
            } else {
				sIMEI = null;
                imeiCached = true;
                FileInputStream in = context.openFileInput("imei.dat");
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                sIMEI = new String(buffer, "UTF-8");
                // Without a "|" in the file, indexOf gives -1 and substring throws; the catch then
                // returns the whole file text assigned just above.
                sIMEI = sIMEI.substring(0, sIMEI.indexOf('|'));
            }
        }catch (Exception e){
            m_2.a("", e.toString());
        }
        return sIMEI;
    }

    public static String getImei() {
        return imei;
    }

    public static String getImRandom() {
        return imRandom;
    }

    public static String getSubscriberId() {
        return subscriberId;
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static void clearState(){
        return;
    }

    public static int getXDpi() {
        return xDpi;
    }

    public static int getYDpi() {
        return yDpi;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }


    public static String getCustomRootDir() {
        return customRootDir;
    }

    /**
     * While imeiCached is false, it appends "|" plus new random digits and returns those digits;
     * each such call adds another segment until loadImei runs again on the existing file and sets
     * the flag true.
     */
    public static String readImeiFile(final Context context) {
        String retstr = null;

        try {
            if(!imeiCached) {
                retstr = NaviEnvironment.randomDigits();

                FileOutputStream out = context.openFileOutput("imei.dat", Context.MODE_APPEND);

                String writestr = "|";
                writestr += retstr;
                out.write(writestr.getBytes("UTF-8"));

                out.close();
            }
            else {
                if(context != null) {
                    FileInputStream in = context.openFileInput("imei.dat");

                    byte[] buffer = new byte[in.available()];
                    in.read(buffer);

                    in.close();

                    retstr = new String(buffer, "UTF-8");
                    // Returns everything after the first "|", e.g. "0472918365" from the example
                    // file; with no "|", -1 + 1 = 0 returns the whole file, and a null context
                    // returns null.
                    retstr = retstr.substring(retstr.indexOf('|') + 1);
                }
            }

        } catch (Exception e) {
            m_2.a("", e.toString());
        }
        return retstr;
    }

    public static void setCuid(String cuid) {
        NaviEnvironment.cuid = cuid;
    }

    /**
     * Builds the same keys as buildRequestBundle except signature and deviceid; both dpi_x and
     * dpi_y take densityDpi, not xDpi and yDpi.
     */
    public static void buildBundle() {
        Bundle podrequesttext = new Bundle();
        podrequesttext.putString("cpu", cpu);
        podrequesttext.putString("resid", "01");
        podrequesttext.putString("channel", channel);
        podrequesttext.putString("glr", glRenderer);
        podrequesttext.putString("glv", glVersion);
        podrequesttext.putString("mb", getDeviceModel());
        podrequesttext.putString("sv", getAppVersion());
        podrequesttext.putString("os", getOsVersion());
        podrequesttext.putInt("dpi_x", densityDpi);
        podrequesttext.putInt("dpi_y", densityDpi);
        podrequesttext.putString("net", networkType);
        podrequesttext.putString("im", loadImei(activity));
        podrequesttext.putString("imrand", readImeiFile(activity));
    }

    public static String getOsVersion() {
        return osVersion;
    }

    private static void setGlVersion(final String glVersion) {
        NaviEnvironment.glVersion = glVersion;
    }

    private static void setGlRenderer(final String glRenderer) {
        NaviEnvironment.glRenderer = glRenderer;
    }

    public static String getNetworkType() {
        return networkType;
    }

    /**
     * Reads this app's own package info; if the package is not found, it falls back to "1.0.0" and
     * version code 1.
     */
    private static void loadVersionInfo(final Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.0.0";
            versionCode = 1;
        }
    }

    private static void readAndroidId(final Context context) {
        androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the imei.dat fields only when a telephony service exists, calling loadImei before
     * readImeiFile so imeiCached is already set when the suffix is handled.
     */
    private static void loadTelephonyInfo(final Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            imei = loadImei(context);
            subscriberId = tm.getSubscriberId();
            imRandom = readImeiFile(context);
        }

        // When cuid is null or aa_2.b(cuid) holds, it looks up CommonParam.getCUID(Context) by
        // reflection; any failure, such as the class being absent, leaves cuid unchanged.
        if(cuid == null || aa_2.b(cuid)){
            Class clazz;
            try {
                clazz = Class.forName("com.baidu.android.common.util.CommonParam");
                if(clazz != null){
                    Method method = clazz.getMethod("getCUID", android.content.Context.class);
                    cuid = (String) method.invoke(clazz, context);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Queries Wi-Fi only when a telephony service exists; otherwise, or with no connection info,
     * macAddress keeps its previous value, which starts as null.
     */
    private static void readMacAddress(final Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    macAddress = info.getMacAddress();
                }
            }
        }
    }

    /**
     * Needs init and sdcardPath first. A failure in the channel, oem, root or naviDataCfg steps
     * skips every later step, because one outer catch ends the method; the navi/pub block has its
     * own catch, so the resource update still runs after it fails.
     */
    public static void prepareDataFiles(Context context) {
        boolean updateResource = true;

        try {
            // 确保nmap目录已存在
            File sdDir = new File(nmapDir);

            if(!sdDir.exists()) sdDir.mkdirs();
            // 如果ver.dat不存在或内容不正确，更新必需的文件
            String fileStr = nmapDir + "/ver.dat";
            File verFile = new File(fileStr);
            byte[] buffer;
            // The marker file is compared byte for byte with this array; a missing file, or any
            // difference in length or content, leaves updateResource true.
            byte[] verData = new byte[] { 2, 0, 0, 0, 0, 83 };
            if (verFile.exists()) {
                FileInputStream in = new FileInputStream(verFile);
                buffer = new byte[in.available()];
                in.read(buffer);
                in.close();

                updateResource = !Arrays.equals(buffer, verData);
            }

            // The channel file is rewritten from the asset on every call, whereas oem is copied
            // only once and later read back, so a stored oem file takes precedence over the asset.
            fileStr = nmapDir + "/channel";
            File chFile = new File(fileStr);
            AssetManager am = activity.getResources().getAssets();
            InputStream is = am.open("channel");
            buffer = new byte[is.available()];
            is.read(buffer);
            channel = new String(buffer).trim();
            buffer = new String(buffer).trim().getBytes("UTF-8");
            is.close();
            chFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(chFile);
            fout.write(buffer);
            fout.close();



            // Later assets come from ResourceUtil's context, not from the activity used for the
            // channel asset.
            am = ResourceUtil.getContext().getAssets();

            fileStr = nmapDir + "/oem";
            File oemFile = new File(fileStr);
            if(!oemFile.exists()){
                is = am.open("oem");
                buffer = new byte[is.available()];
                is.read(buffer);
                oem = new String(buffer, "UTF-8").trim();
                buffer = new String(buffer).trim().getBytes("UTF-8");
                is.close();

                oemFile.createNewFile();
                fout = new FileOutputStream(oemFile);
                fout.write(buffer);
                fout.close();
            }
            else{
                FileInputStream in = new FileInputStream(oemFile);
                buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                oem = new String(buffer, "UTF-8").trim();
            }

            File finNav = new File(NaviEnvironment.getNaviRootDir());
            if (!finNav.exists()) {
                finNav.mkdirs();
                m_2.a("SysOSAPI",
                        " init root path");
            }

            // The version is the text between the first ":" and the first "," in the first 24
            // bytes, e.g. "x:12,..." gives 12; the local file is kept only when its version equals
            // the asset's.
            fileStr = NaviEnvironment.getNaviRootDir() + "/" + "naviDataCfg.dat";
            File naviDataCfg = new File(fileStr);
            boolean needCreateCfg = false;
            if(naviDataCfg.exists()){
                RandomAccessFile aFile = null;
                // The two sentinels differ (-1 and -2), so a parse failure on either side still
                // counts as a mismatch and forces a fresh copy.
                int extSdVer = -1;
                int realSdVer = -2;
                InputStream extIS = null;
                try {
                    aFile = new RandomAccessFile(fileStr, "r");
                    byte[] buffer2 = new byte[24];
                    aFile.read(buffer2, 0, 24);
                    String szBuffer = new String(buffer2, "UTF-8");
                    // A missing ":" or "," makes substring throw, and the inner catch then sets
                    // needCreateCfg to true.
                    int start = szBuffer.indexOf(":");
                    int end = szBuffer.indexOf(",");
                    String szVer = null;
                    if(!aa_2.b(szBuffer)){
                        // 解析版本号，从第一个":"开始，到第一个","
                        szVer = szBuffer.substring(start + 1, end);
                    }

                    try {
                        if(!aa_2.b(szVer)) {
                            extSdVer = Integer.parseInt(szVer);
                        }
                    } catch (Exception e) {
                    }

                    // assets内文件中的版本
                    extIS = am.open("naviDataCfg.dat");
                    byte[] buff = new byte[24];
                    extIS.read(buff, 0, buff.length);
                    szBuffer = new String(buff, "UTF-8");
                    start = szBuffer.indexOf(":");
                    end = szBuffer.indexOf(",");
                    szVer = szBuffer.substring(start + 1, end);

                    try {
                        realSdVer = Integer.parseInt(szVer);
                    } catch (Exception e) {
                    }

                    needCreateCfg = extSdVer != realSdVer;
                } catch (Exception e) {
                    m_2.a("",e.toString());
                    needCreateCfg = true;
                } finally {
                    aFile.close();
                    if (extIS != null) {
                        extIS.close();
                    }
                }

                if(needCreateCfg){
                    naviDataCfg.delete();
                }
            }
            else{
                needCreateCfg = true;
            }

            // Copies the asset in 10 KB chunks until read returns 0 or less, after any stale file
            // was deleted above.
            if(needCreateCfg){
                naviDataCfg.createNewFile();
                is = am.open("naviDataCfg.dat");
                FileOutputStream fos = new FileOutputStream(naviDataCfg);

                int hasRead = 0;
                byte[] buff = new byte[1024 * 10];
                while ((hasRead = is.read(buff)) > 0) {
                    fos.write(buff, 0, hasRead);
                }
                is.close();
                fos.close();
            }

            // 复制navi/pub目录下的数据文件
            try {
            	// The three navi/pub data files are deleted and rewritten on every call, whatever
            	// the marker says.
            	File dirDv = new File(NaviEnvironment.getNaviRootDir() + "/navi/pub");
                if(!dirDv.exists()) dirDv.mkdirs();
                
            	String[] musicFiles = new String[]{"catalog.dat", "district.dat", "guidance_polyphone.dat"};
            	String[] musicPaths = new String[]{"/navi/pub/catalog.dat", "/navi/pub/district.dat", "/navi/pub/guidance_polyphone.dat"};
            	for(int i = 0; i < musicFiles.length; ++i)
            	{
	                is = am.open(musicFiles[i]);
	                buffer = new byte[is.available()];
	                is.read(buffer);
	                is.close();
	
	                File flCatalog = new File(NaviEnvironment.getNaviRootDir() + musicPaths[i]);
	                if(flCatalog.exists()) flCatalog.delete();
	                flCatalog.createNewFile();
	                FileOutputStream foutCatalog = new FileOutputStream(flCatalog);
	                foutCatalog.write(buffer);
	                foutCatalog.close();
            	}
            } catch (Exception e) {
                m_2.a("", e.toString());
            }

            // 更新内置资源文件
            if (updateResource) {
                final String cfgPath = nmapDir + "/cfg/a";
                final String modulePath = nmapDir + "/cfg/h";
                final String scrollPath = nmapDir + "/cfg/l";
                final String hciPath = nmapDir + "/HciCloud";

                // createNewFile does not create parent directories, so every target directory
                // under nmapDir is created before copying.
                sdDir = new File(cfgPath);
                if (!sdDir.exists()) sdDir.mkdirs();
                sdDir = new File(modulePath);
                if (!sdDir.exists()) sdDir.mkdirs();
                sdDir = new File(scrollPath);
                if (!sdDir.exists()) sdDir.mkdirs();
                sdDir = new File(hciPath);
                if (!sdDir.exists()) sdDir.mkdirs();

                // Each asset is copied to the same relative path under nmapDir, replacing any
                // existing file.
                final String[] assetFiles = getRequiredResources();

                for (int i = 0; i < assetFiles.length; ++i) {
                    is = am.open(assetFiles[i]);
                    buffer = new byte[is.available()];
                    is.read(buffer);
                    is.close();

                    File fl = new File(nmapDir + "/" + assetFiles[i]);
                    if(fl.exists()) fl.delete();
                    fl.createNewFile();
                    FileOutputStream fout2 = new FileOutputStream(fl);
                    fout2.write(buffer);
                    fout2.close();
                }

                // The marker is rewritten with verData once every file is copied, so the next call
                // skips this block until verData changes.
                if (verFile.exists()) verFile.delete();
                verFile.createNewFile();
                FileOutputStream fout1 = new FileOutputStream(verFile);
                fout1.write(verData);
                fout1.close();
            }
        } catch (Exception e) {
            m_2.a("", e.toString());
        }
    }

    public static void setCustomRootDir(String customRootDir) {
        NaviEnvironment.customRootDir = customRootDir;
    }


    /**
     * Returns sdcardPath + "/" + appName and creates that directory if missing. A non-empty
     * customRootDir reassigns appName, e.g. "/sdcard" with custom "x" gives "/sdcard/x/bnav";
     * because appName is reassigned rather than appended to, repeated calls return the same path.
     */
    public static String getNaviRootDir() {
        String rootDir = "";
        rootDir = sdcardPath;
        if (NaviEnvironment.customRootDir != null && !TextUtils.isEmpty(NaviEnvironment.customRootDir)) {
            appName = NaviEnvironment.customRootDir + "/bnav";
        }
        rootDir = rootDir + "/" + appName;
        if (rootDir.length() != 0) {
            File file = new File(rootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return rootDir;
    }

    /**
     * Returns "" when j_2.j() is false; otherwise j_2.h() + "/" + appName + "/cache", created on
     * demand, so it follows any custom root set by getNaviRootDir.
     */
    public static String getCacheDirPath() {
        String cacheDir = "";

        if (j_2.j()) {
            cacheDir = j_2.h();
            cacheDir += "/" + appName + "/cache";
        }

        if (cacheDir.length() != 0) {
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        return cacheDir;
    }



    private static String customRootDir = null;

    public static String getFilesDir() {
        return filesDir;
    }

    private static String filesDir;

    /**
     * Re-reads imei.dat for "im" and "imrand" on every call; "signature" may be null and
     * "deviceid" falls back to zeros. It needs init to have set the static activity.
     */
    public static Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("cpu", cpu);
        bundle.putString("resid", "01");
        bundle.putString("channel", channel);
        bundle.putString("glr", glRenderer);
        bundle.putString("glv", glVersion);
        bundle.putString("mb", getDeviceModel());
        bundle.putString("sv", getAppVersion());
        bundle.putString("os", getOsVersion());
        bundle.putInt("dpi_x", densityDpi);
        bundle.putInt("dpi_y", densityDpi);
        bundle.putString("net", networkType);
        bundle.putString("im", loadImei(activity));
        bundle.putString("imrand", readImeiFile(activity));
        bundle.putByteArray("signature", getSignature(activity));
        bundle.putString("deviceid", getDeviceId(activity));
        return bundle;
    }

    /**
     * Returns the bytes of the first signing certificate; any failure, including an empty
     * signature array, returns null.
     */
    public static byte[] getSignature(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            android.content.pm.Signature s = packageInfo.signatures[0];
            return s.toByteArray();
        } catch (Exception e) {
            m_2.a("getPackageSignature", e.toString());
        }

        return null;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    /**
     * Stores the activity before anything else because later helpers and calls read the static
     * field. The directory and limit choices come after the telephony and display reads.
     */
    public static void init(final Activity activity) {
        NaviEnvironment.activity = activity;
        deviceModel = android.os.Build.MODEL;
        osVersion = "Android" + android.os.Build.VERSION.SDK;//android版本
        loadVersionInfo(activity);
        initDisplay(activity);
        loadTelephonyInfo(activity);
        readAndroidId(activity);
        readMacAddress(activity);

        initState();

        nmapDir = NaviEnvironment.activity.getFilesDir().getAbsolutePath();
        nmapDir += NMAP_DIR_NAME;

        filesDir = activity.getFilesDir().getAbsolutePath();

        // When y_2.a() is 0, the main map cache goes to getCacheDirPath, which may be "", and
        // internal cache becomes the secondary cache with 20/50/5 MB limits. Otherwise internal
        // cache is used alone with 10/10/5 MB limits.
        if (y_2.a() == 0) {
            mapCacheDir = getCacheDirPath();
            secondaryCacheDir = NaviEnvironment.activity.getCacheDir().getAbsolutePath();
            imageCacheLimit = CACHE_LIMIT_20MB;
            dataCacheLimit = CACHE_LIMIT_50MB;
            tileCacheLimit = CACHE_LIMIT_5MB;
        } else {
            mapCacheDir = NaviEnvironment.activity.getCacheDir().getAbsolutePath();
            secondaryCacheDir = "";
            imageCacheLimit = CACHE_LIMIT_10MB;
            dataCacheLimit = CACHE_LIMIT_10MB;
            tileCacheLimit = CACHE_LIMIT_5MB;
        }


        // A null LocationManager or a throwing provider query is caught, so both flags keep their
        // earlier values.
        try {
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 1 : 0;
        } catch (Exception e) {
        }
    }

    /**
     * The private constructor and the holder class mean the single instance is created when
     * InstanceHolder is first loaded, which the JVM does once, on the first getInstance call.
     */
    static class DeviceHelper{
        private DeviceHelper(){}

        private static class InstanceHolder {
            private static final DeviceHelper INSTANCE = new DeviceHelper();
        }

        public static DeviceHelper getInstance() {
            return InstanceHolder.INSTANCE;
        }




        public int getPointerCount(MotionEvent event){
            return event.getPointerCount();
        }

        /**
         * pointerIndex must be in the range 0 to getPointerCount() - 1; MotionEvent rejects other
         * values.
         */
        public float getPointerX(MotionEvent event, int pointerIndex){
            return event.getX(pointerIndex);
        }

        public float getPointerY(MotionEvent event, int pointerIndex){
            return event.getY(pointerIndex);
        }

        /**
         * Passes the number as a selection argument to the provider's PHONE_NUMBERS_EQUAL
         * comparison, which tolerates formatting differences; it returns the display name of the
         * first match, or null when nothing matches or any exception occurs.
         */
        public String getContactName(Context context, String phone){
            ContentResolver resolver = context.getContentResolver();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            Cursor phoneCursor = null;
            String contactName = null;

            try {
                phoneCursor = resolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection,
                        "PHONE_NUMBERS_EQUAL(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ", ?)",
                        new String[] {phone}, null);
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    contactName = phoneCursor.getString(nameFieldColumnIndex);
                }
            } catch (Exception ex) {
            } finally {
                if (phoneCursor != null) {
                    try {
                        phoneCursor.close();
                    } catch (Exception ex) {
                    }
                }
            }
            return contactName;
        }

        /**
         * Formats the number, then matches it exactly against mobile-type rows. It walks every
         * match and keeps the last decoded photo; rows without a photo stream leave the earlier
         * result. A contact ID that fails to parse ends the loop through the outer catch and
         * returns the photo found so far.
         */
        public Bitmap getContactPhoto(Context context, String phone){
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            phone = PhoneNumberUtils.formatNumber(phone);
            Cursor cursor = null;
            Bitmap photo = null;
            try {
                cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                        ContactsContract.CommonDataKinds.Phone.TYPE + "="
                                + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + " and "
                                + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                        new String[] {phone}, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int colIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                        String contactID = cursor.getString(colIndex);
                        InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver,
                                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactID)));
                        if (is != null) {
                            photo = BitmapFactory.decodeStream(is);
                            try {
                                is.close();
                            }
                            catch (IOException e){
                                m_2.a("", e.toString());
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {

                    }
                }
            }

            return photo;
        }
    }

}
