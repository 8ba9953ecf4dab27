/*
 * Runs POI and district searches and suggestion and cache upkeep through a native search control,
 * and hands back Java objects. Each public method first asks the engine for a native handle
 * through engine.b(...) and treats 0 as failure. It then builds an input Bundle from the KEY_
 * names, calls one JNISearchControl method, and turns the output Bundles into result objects with
 * parsePoi or parseDistrict. Searches that take a district id pack it through getCompDistrictId,
 * which makes its own district lookups on handle type 1. The AtPoint variants first resolve the
 * district from the center point with getDistrictByPoint. Results are appended to lists the caller
 * supplies, and sortPoisByDistance reorders such a list in place by distance from a point.
 */
package navi.core;

import android.os.Bundle;

import com.baidu.navisdk.a_2;
import com.baidu.navisdk.jni.nativeif.JNISearchControl;
import com.baidu.navisdk.model.datastruct.c_2;
import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.logic.d_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * POI检索引擎本地逻辑模块类
 */
public class PoiSearch {

    /** POI检索结果：成功 */
    public static final int RESULT_OK = 0;

    /** POI检索结果：失败 */
    public static final int RESULT_ERROR = -1;

    /**
     * POI数据信息对象Bundle键值对的”键名“
     */
    private static final String KEY_POI_COUNT = "PoiCount";
    /**
     * These key names are shared by the input Bundles built here and the output Bundles read back,
     * so each must match the name the native side uses; Name, Id and DistrictId are used in both
     * directions.
     */
    private static final String KEY_SUG_PREFIX = "SugPrefix";
    private static final String KEY_LONGITUDE = "Longitude";
    private static final String KEY_LATITUDE = "Latitude";
    private static final String KEY_NAME = "Name";
    private static final String KEY_DISTRICT_ID = "DistrictId";
    private static final String KEY_ID = "Id";
    private static final String KEY_TYPE = "Type";
    private static final String KEY_GUIDE_LONGITUDE = "GuideLongitude";
    private static final String KEY_GUIDE_LATITUDE = "GuideLatitude";
    private static final String KEY_VIEW_LONGITUDE = "ViewLongitude";
    private static final String KEY_VIEW_LATITUDE = "ViewLatitude";
    private static final String KEY_PHONE = "Phone";
    private static final String KEY_ADDRESS = "Address";
    private static final String KEY_HAS_CIRCLE = "HasCircle";
    private static final String KEY_CENTER_X = "CenterX";
    private static final String KEY_CENTER_Y = "CenterY";
    private static final String KEY_RADIUS = "Radius";
    private static final String KEY_CATALOG_ID = "CatalogId";
    private static final String KEY_SUG = "Sug";
    private static final String KEY_CHILD_COUNT = "ChildCount";
    private static final String KEY_STREET_ID = "StreetId";

    /** 默认的POI名字 */
    private static final String DEFAULT_POI_NAME = "Poi";

    /** 默认的0值 */
    private static final int ZERO_VALUE = 0;

    /**
     * TAG
     */
    private static final String TAG = PoiSearch.class.getSimpleName();
    /**
     * Used only by parseDistrictIdFromKey through String.split; "_" has no special meaning as a
     * regular expression, so it splits literally.
     */
    private static final String KEY_SEPARATOR = "_";

    /**
     * 检索控制，负责访问so库
     */
    private JNISearchControl searchControl = new JNISearchControl();

    /**
     * 搜索引擎管理模块
     */
    private a_2 engine = a_2.a();

    /** 解析城市数据对象的Bundle信息对象 */
    private c_2 parseDistrict(Bundle out) {
        // Returns null only for a null Bundle, and getChildDistrict relies on that to skip
        // entries. Missing keys fall back to defaults: type -1, so a missing type never passes the
        // callers' checks for type 2 or 3; id 0; center Integer.MIN_VALUE on both axes; child
        // count 0.
        if (out == null) {
            return null;
        }
        c_2 district = new c_2();
        district.h = out.getInt(KEY_TYPE, -1);
        district.i = out.getInt(KEY_ID, 0);
        district.j = out.getString(KEY_NAME);
        district.k = new b_2(
                out.getInt(KEY_CENTER_X, Integer.MIN_VALUE),
                out.getInt(KEY_CENTER_Y, Integer.MIN_VALUE));
        district.l = out.getInt(KEY_CHILD_COUNT, 0);
        return district;
    }

    /** 对Poi对象信息按距离进行快速排序 */
    private void quickSortByDistance(ArrayList<Double> distanse, int low, int high,
            ArrayList<j_2> pois) {
        // Sorts both lists together over the inclusive range low..high, so pois.get(k) stays
        // paired with distanse.get(k). Example with distances [5, 2, 8], low 0, high 2: key is 5,
        // j stops at index 1 because 2 < 5, and 2 moves to slot 0. i then advances to 1 and meets
        // j, and 5 goes back into slot 1. That gives [2, 5, 8] before the two recursive calls on
        // single elements.
        if (low < high) {
            // If either bound falls outside either list, the range is left unsorted instead of
            // throwing; sortPoisByDistance builds both lists with the same size, so its calls pass
            // this check.
            if (low < distanse.size() && low < pois.size()
                    && high < distanse.size() && high < pois.size()) {
                // 以distanse.get(low)作为基准数
                double key = distanse.get(low);
                // The pivot's POI is saved along with its distance because the first move below
                // overwrites slot low.
                j_2 poi = pois.get(low);
                int i = low, j = high;
                // Hole-filling partition: each assignment writes into the slot vacated by the
                // previous move, so no swap is needed. Values equal to the key stay on the right
                // through the >= test and are moved right through the < test.
                while (i < j) {
                    while (i < j && distanse.get(j) >= key) {
                        // 从右向左找第一个小于key的元素
                        j--;
                    }
                    // 将这个比key小的元素由j处移到i处
                    distanse.set(i, distanse.get(j));
                    pois.set(i, pois.get(j));

                    while (i < j && distanse.get(i) < key) {
                        // 从左向右找第一个不小于基准数的元素
                        i++;
                    }
                    // 将这个元素由i处移到j处
                    distanse.set(j, distanse.get(i));
                    pois.set(j, pois.get(i));
                }
                // Here i equals j, the last hole, which is where the pivot belongs: everything to
                // its left is smaller and nothing to its right is smaller.
                distanse.set(i, key);
                pois.set(i, poi);

                // 递归调用,左半数组
                // i现在是基准数的位置，故起始要减1，防止进入死循环
                quickSortByDistance(distanse, low, i - 1, pois);

                // 递归调用,右半数组
                // i现在是基准数的位置，故起始要加1，防止进入死循环
                quickSortByDistance(distanse, i + 1, high, pois);
            }
        }
    }

    /**
     * Builds one result object from a native result Bundle and returns null only for a null
     * Bundle. Name and address pass through d_2.a, while phone is copied as is. Guide coordinates
     * go to f and view coordinates to g, each defaulting to Integer.MIN_VALUE on both axes when
     * absent; district id, type and id default to 0.
     */
    private j_2 parsePoi(Bundle out) {
        if (out == null) {
            return null;
        }
        j_2 poi = new j_2();
        poi.c = d_2.a(out.getString(KEY_NAME));
        poi.d = d_2.a(out.getString(KEY_ADDRESS));
        poi.e = out.getString(KEY_PHONE);
        poi.f = new b_2(
                out.getInt(KEY_GUIDE_LONGITUDE, Integer.MIN_VALUE),
                out.getInt(KEY_GUIDE_LATITUDE, Integer.MIN_VALUE));
        poi.g = new b_2(
                out.getInt(KEY_VIEW_LONGITUDE, Integer.MIN_VALUE),
                out.getInt(KEY_VIEW_LATITUDE, Integer.MIN_VALUE));
        poi.h = out.getInt(KEY_DISTRICT_ID, 0);
        poi.i = out.getInt(KEY_TYPE, 0);
        poi.j = out.getString(KEY_STREET_ID);
        // An empty StreetId becomes null, so callers only need to test for null.
        if (poi.j != null && poi.j.length() <= 0) {
            poi.j = null;
        }
        poi.k = out.getInt(KEY_ID, 0);
        return poi;
    }

    /**
     * 查找某个父POI下的子POI
     * @param
     * - id 父POI的ID
     * - fatherType 父POI的类型
     * - districtId 搜索的城市ID
     * - outFlagList 返回的查找结果标志位
     * - outputList 返回的数据列表
     * 返回找到的POI个数，-1 句柄不合法，-2 查找失败
     */
    public int searchSubPoi(int id, int fatherType,
            int districtId, ArrayList<Integer> outFlagList, ArrayList<j_2> outputList) {
                // 先实例化一个调用Jni的引擎
                int handle = engine.b(0);
                m_2.a(TAG, "searchSubPoi handle: " + handle);
                // This method always uses engine handle type 0 rather than taking it as a
                // parameter; a returned handle of 0 means no engine is available and gives -1.
                if (handle == 0) {// 不合法的Handle
                    return RESULT_ERROR;
                }
                Bundle in = new Bundle();
                // getCompDistrictId packs the district id, making its own lookups on handle type
                // 1, and yields 0 when the district cannot be resolved. The requested count is
                // fixed at 32 whatever the caller wants.
                in.putInt(KEY_DISTRICT_ID, getCompDistrictId(districtId));
                in.putInt(KEY_ID, id);
                in.putInt(KEY_POI_COUNT, 32);
                in.putInt(KEY_TYPE, fatherType);
        
                // 查找结果标志位
                int[] out = new int[5];
        
                //存放一个bundle对象列表信息
                ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
                // The native call fills the five-slot out array with result flags and appends one
                // Bundle per child POI. Both caller lists are used without a null check, so they
                // must be non-null.
                int ret = searchControl.searchByFather(handle, in, out, outputBundleList);
                m_2.a(TAG, "searchByFather() ret: " + ret);
                m_2.a(TAG, "outputList count: " + outputBundleList.size());
        
                // Only a negative native result counts as failure. On success all five flags are
                // appended to outFlagList, and the return value is the number of Bundles, which
                // equals the number of entries appended to outputList.
                if (ret < 0) {
                    return -2;
                } 

                //将查找结果标志位保存返回
                for (int i = 0; i < 5; i++) {
                    outFlagList.add(out[i]);
                }

                //迭代查找结果对象列表
                final int bundleListSize = outputBundleList.size();
                for (int i = 0; i < bundleListSize; i++) {
                    //转化成POI对象加入返回列表中
                    j_2 par = parsePoi(outputBundleList.get(i));
                    outputList.add(par);
                }
                return bundleListSize;
    }  
    
    /**
     * 查找某点周边满足分类的POI，要求点的经纬度，分类和半径
     *
     * catalogId 分类号,查询某个分类下的poi
     * districtId 查询的城市id
     * touchListener 查找范围，包含中心点和半径
     * poiNum 需要poi的个数
     * handle 引擎句柄类型
     * outputList 返回的数据列表
     */
    public int spaceSearchByCatalog(int catalogId, int districtId, i_2 touchListener,
            int poiNum, int handle, ArrayList<j_2> outputList) {
        // Return codes: -1 for a null range or list, -2 for a range without a center, -3 when
        // there is no engine handle, -4 on native failure; otherwise the number of POIs appended.
        if (touchListener == null || outputList == null) {
            // 参数不合法，返回错误
            return RESULT_ERROR;
        }
        if (touchListener.a == null) {
            // 参数不合法，返回错误
            return -2;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "spaceSearchByCatalog handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -3;
        }

        Bundle in = new Bundle();
        in.putInt(KEY_CATALOG_ID, catalogId);
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(districtId));
        in.putInt(KEY_HAS_CIRCLE, 1);
        // The center's b() value is sent as CenterX and a() as CenterY; the radius is the range
        // object's b field, passed through unchanged.
        in.putInt(KEY_CENTER_X, touchListener.a.b());
        in.putInt(KEY_CENTER_Y, touchListener.a.a());
        in.putInt(KEY_RADIUS, touchListener.b);
        // Caps the requested count. With handle 1, a poiNum of 50 becomes 20; with any other
        // handle it stays 50, and 300 becomes 100. Math.min leaves a zero or negative poiNum as
        // is.
        if (handle == 1) {
            // UI句柄最多20个，否则最多100个
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 20));
        } else {
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 100));
        }

        // 查找结果list
        ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
        int ret = searchControl.searchByCircle(searchHandle, in, outputBundleList);
        m_2.a(TAG, "searchByCircle() ret: " + ret);
        m_2.a(TAG, "outputList count: " + outputBundleList.size());

        if (ret < 0) {
            return -4;
        }

        // 迭代查找结果对象列表
        final int bundleListSize = outputBundleList.size();
        // Results are appended to what outputList already holds, so the return value counts only
        // this call's additions.
        for (int i = 0; i < bundleListSize; i++) {
            // 转化成POI对象加入返回列表中
            j_2 par = parsePoi(outputBundleList.get(i));
            outputList.add(par);
        }
        return bundleListSize;
    }

    /**
     * 查找当前点所在城市中满足分类的POI，要求点的经纬度，分类和半径
     *
     * catalogId 分类号,查询某个分类下的poi
     * touchListener 查找范围，包含中心点和半径
     * poiNum 需要poi的个数
     * handle 引擎句柄类型
     * outputList 返回的数据列表
     */
    public int spaceSearchByCatalogAtPoint(int catalogId, i_2 touchListener,
            int poiNum, int handle, ArrayList<j_2> outputList) {
        // Works like spaceSearchByCatalog, except the district comes from the center point, not
        // the caller. That shifts the codes: -4 when the point's district cannot be found or has a
        // type other than 2 or 3, and -5 on native failure.
        if (touchListener == null || outputList == null) {
            // 参数不合法，返回错误
            return RESULT_ERROR;
        }
        if (touchListener.a == null) {
            // 参数不合法，返回错误
            return -2;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "spaceSearchByCatalog handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -3;
        }
        // getDistrictByPoint repeats the handle lookup with the same handle type. Only district
        // types 2 and 3 are accepted, which are the two cases getCompDistrictId can pack.
        c_2 loc = getDistrictByPoint(touchListener.a, handle);
        if (loc == null) {
            return -4;
        }
        if (loc.h != 2 && loc.h != 3) {
            return -4;
        }

        Bundle in = new Bundle();
        in.putInt(KEY_CATALOG_ID, catalogId);
        // loc.i is the raw id from the point lookup. Packing it here triggers another id lookup
        // and, for type 3, a parent lookup.
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(loc.i));
        // 半径查找
        in.putInt(KEY_HAS_CIRCLE, 1);
        in.putInt(KEY_CENTER_X, touchListener.a.b());
        in.putInt(KEY_CENTER_Y, touchListener.a.a());
        in.putInt(KEY_RADIUS, touchListener.b);
        if (handle == 1) {
            // UI句柄最多20个，否则最多100个
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 20));
        } else {
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 100));
        }

        // 查找结果list
        ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
        int ret = searchControl.searchByCircle(searchHandle, in, outputBundleList);
        m_2.a(TAG, "searchByCircle() ret: " + ret);
        m_2.a(TAG, "outputList count: " + outputBundleList.size());

        if (ret < 0) {
            return -5;
        }

        // 迭代查找结果对象列表
        final int bundleListSize = outputBundleList.size();
        for (int i = 0; i < bundleListSize; i++) {
            // 转化成POI对象加入返回列表中
            j_2 par = parsePoi(outputBundleList.get(i));
            outputList.add(par);
        }
        return bundleListSize;
    }

    /**
     * 查找子行政区
     * @param
     * - parentId 查询某个行政区的子行政区
     * - outList 返回的数据列表
     */
    public int getChildDistrict(int parentId, ArrayList<c_2> outList) {
        // Uses handle type 1. Returns -1 for a null list, -2 when there is no handle, -3 when the
        // native call returns anything but 0, and otherwise the number of districts appended.
        if (outList == null) {
            // 参数异常
            return RESULT_ERROR;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "getChildDistrict handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -2;
        }

        ArrayList<Bundle> outputList = new ArrayList<Bundle>();
        if (searchControl.getChildDistrict(searchHandle, parentId, outputList) != 0) {
            return -3;
        }
        int ret = 0;
        int len = outputList.size();
        // parseDistrict returns null only for a null Bundle, so ret counts the non-null entries in
        // the native list and may be less than len.
        for (int i = 0; i < len; i++) {
            c_2 e = parseDistrict(outputList.get(i));
            if (e != null) {
                outList.add(e);
                ret++;
            }
        }
        return ret;
    }

    /**
     * 通过keyword获取districtId,keyword由"_"分隔为三段，第一段为districtId
     */
    public int parseDistrictIdFromKey(String key) {
        // Example: "1234_abc_5" splits into three parts and returns 1234. Null gives -1 and any
        // other part count gives -2. String.split drops trailing empty parts, so "12_a_" has two
        // parts and also gives -2.
        if (key == null) {
            return RESULT_ERROR;
        }
        String[] temp = key.split(KEY_SEPARATOR);
        if (temp.length != 3) {
            return -2;
        }
        // If the first part is not a decimal int, Integer.parseInt throws NumberFormatException,
        // which is not caught here.
        int currentId = Integer.parseInt(temp[0]);
        return currentId;
    }

    /**
     * 按名字查找某个城市或者某个区县中的POI
     * @param
     * - key    查找的名字
     * - districtId 查询的城市id或者区县id
     * - poiNum 查找的Poi个数
     * - outputList查找的结果列表
     * 返回值：
     * - 找到的POI个数
     * - -1 参数异常
     */
    public int nameSearchByKey(String key, int districtId, int poiNum, int handle,
            ArrayList<j_2> outputList) {
        // Return codes: -1 for a null key or list, -2 for an empty key, -3 when there is no engine
        // handle, -4 on native failure; otherwise the count appended.
        if (key == null || outputList == null) {
            // 参数异常
            return RESULT_ERROR;
        }
        int keyLen = key.length();
        if (keyLen <= 0) {
            return -2;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "nameSearchByKey handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -3;
        }

        Bundle in = new Bundle();
        // The key is upper-cased in the device's default locale before it is sent, so the native
        // search always sees one case; the exact result depends on that locale's case rules.
        in.putString(KEY_NAME, key.toUpperCase(Locale.getDefault()));
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(districtId));
        if (handle == 1) {
            // UI句柄最多20个，否则最多100个
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 20));
        } else {
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 100));
        }

        // 查找结果列表
        ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
        int ret = searchControl.searchByName(searchHandle, in, outputBundleList);
        m_2.a(TAG, "searchByName() ret: " + ret);
        m_2.a(TAG, "outputList count: " + outputBundleList.size());

        if (ret < 0) {
            return -4;
        }

        // 迭代查找结果对象列表
        final int bundleListSize = outputBundleList.size();
        for (int i = 0; i < bundleListSize; i++) {
            // 转化成POI对象加入返回列表中
            j_2 par = parsePoi(outputBundleList.get(i));
            outputList.add(par);
        }
        return bundleListSize;
    }

    /**
     * 按名字在某点周边的范围内查找POI
     * @param
     * - key 查找的名字
     * - districtId 查询的城市id或者区县id
     * - touchListener 查找范围，包含中心点和半径
     * - poiNum 查找的Poi个数
     * - outputList查找的结果列表
     * 返回值：
     * - 找到的POI个数
     * - -1 参数异常
     */
    public int spaceSearchByKey(String key, int districtId, i_2 touchListener,
            int poiNum, int handle, ArrayList<j_2> outputList) {
        // Works like nameSearchByKey but limited to a circle around the range's center. The extra
        // check shifts the codes: -3 for a null center, -4 when there is no handle, -5 on native
        // failure.
        if (key == null || touchListener == null || outputList == null) {
            // 参数异常
            return RESULT_ERROR;
        }
        int keyLen = key.length();
        if (keyLen <= 0) {
            return -2;
        }
        if (touchListener.a == null) {
            // 参数不合法，返回错误
            return -3;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "spaceSearchByKey handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -4;
        }

        Bundle in = new Bundle();
        in.putString(KEY_NAME, key.toUpperCase(Locale.getDefault()));
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(districtId));
        // 半径查找
        in.putInt(KEY_HAS_CIRCLE, 1);
        in.putInt(KEY_CENTER_X, touchListener.a.b());
        in.putInt(KEY_CENTER_Y, touchListener.a.a());
        in.putInt(KEY_RADIUS, touchListener.b);
        if (handle == 1) {
            // UI句柄最多20个，否则最多100个
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 20));
        } else {
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 100));
        }

        // 查找结果列表
        ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
        // This uses the same native name search as nameSearchByKey; setting HasCircle to 1, with
        // center and radius, is what limits it to the area.
        int ret = searchControl.searchByName(searchHandle, in, outputBundleList);
        m_2.a(TAG, "searchByName() ret: " + ret);
        m_2.a(TAG, "outputList count: " + outputBundleList.size());

        if (ret < 0) {
            return -5;
        }

        // 迭代查找结果对象列表
        final int bundleListSize = outputBundleList.size();
        for (int i = 0; i < bundleListSize; i++) {
            // 转化成POI对象加入返回列表中
            j_2 par = parsePoi(outputBundleList.get(i));
            outputList.add(par);
        }
        return bundleListSize;
    }

    /**
     * 获取输入搜索推荐词
     * @param   prefix  输入推荐前缀，长度1到4
     * @param outputList  推荐字符串结果
     */
    public int getInputSug(String prefix, int handle, ArrayList<String> outputList) {
        // Return codes: -1 for a null prefix or list, -2 for a prefix length outside 1..4 (for
        // example "abcde" is rejected), -3 when there is no handle, -4 when the native call
        // returns non-zero; otherwise the number of suggestions appended.
        if (prefix == null || outputList == null) {// 参数异常
            return RESULT_ERROR;
        }
        int length = prefix.length();
        if (length <= 0 || length > 4) {
            return -2;
        }

        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "getInputSug handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return -3;
        }

        ArrayList<Bundle> outputList1 = new ArrayList<Bundle>();
        Bundle in = new Bundle();
        in.putString(KEY_SUG_PREFIX, prefix.toUpperCase(Locale.getDefault()));
        if (searchControl.getInputSug(searchHandle, in, outputList1) != 0) {
            return -4;
        }
        int ret = 0;
        int len = outputList1.size();
        // Entries without a Sug string are skipped and not counted, so ret can be less than len.
        for (int i = 0; i < len; i++) {
            String e = outputList1.get(i).getString(KEY_SUG);
            if (e != null) {
                outputList.add(e);
                ret++;
            }
        }
        return ret;
    }

    /**
     * 按名字在当前点所在城市中、当前点周边的范围内查找POI
     *
     * @param key  查找的名字
     * @param touchListener  查找范围，包含中心点和半径
     * @param poiNum  需要poi的个数
     * @param handle  引擎句柄类型
     * @param outputList  返回的数据列表
     */
    public int spaceSearchByKeyAtPoint(String key, 
            i_2 touchListener, int poiNum, int handle,
            ArrayList<j_2> outputList) {
        // Combines spaceSearchByKey with the point-based district lookup of
        // spaceSearchByCatalogAtPoint. Codes: -1 for a null argument, -2 for an empty key, -3 for
        // a null center, -4 when there is no handle, -5 when the district is not found or not type
        // 2 or 3, -6 on native failure.
        if (key == null || touchListener == null || outputList == null) {// 参数异常
            return RESULT_ERROR;
        }
        int keyLen = key.length();
        if (keyLen <= 0) {
            return -2;
        }
        if (touchListener.a == null) {// 参数不合法，返回错误
            return -3;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "spaceSearchByKey handle: " + searchHandle);
        if (searchHandle == 0) {// 不合法的Handle
            return -4;
        }
        c_2 loc = getDistrictByPoint(touchListener.a, handle);
        if (loc == null) {
            // 参数异常
            return -5;
        }
        if (loc.h != 2
                && loc.h != 3) {
            // 行政区类型不符
            return -5;
        }
        Bundle in = new Bundle();
        in.putString(KEY_NAME, key.toUpperCase(Locale.getDefault()));
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(loc.i));
        // 半径查找
        in.putInt(KEY_HAS_CIRCLE, 1);
        in.putInt(KEY_CENTER_X, touchListener.a.b());
        in.putInt(KEY_CENTER_Y, touchListener.a.a());
        in.putInt(KEY_RADIUS, touchListener.b);
        if (handle == 1) {
            // UI句柄最多20个，否则最多100个
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 20));
        } else {
            in.putInt(KEY_POI_COUNT, Math.min(poiNum, 100));
        }
        // 查找结果列表
        ArrayList<Bundle> outputBundleList = new ArrayList<Bundle>();
        int ret = searchControl.searchByName(searchHandle, in, outputBundleList);
        m_2.a(TAG, "searchByName() ret: " + ret);
        m_2.a(TAG, "outputList count: " + outputBundleList.size());
        if (ret < 0) {// 返回异常
            return -6;
        }
        // 迭代查找结果对象列表
        final int bundleListSize = outputBundleList.size();
        for (int i = 0; i < bundleListSize; i++) {// 转化成POI对象加入返回列表中
            j_2 par = parsePoi(outputBundleList.get(i));
            outputList.add(par);
        }
        return bundleListSize;
    }

    /** 获取顶层行政区 */
    public c_2 getTopDistrict() {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "getTopDistrict handle: " + searchHandle);
        // Uses handle type 1. Returns null when no handle is available or the native call returns
        // non-zero; otherwise returns what parseDistrict builds from the filled Bundle.
        if (searchHandle == 0) {
            // 不合法的Handle
            return null;
        }
        Bundle out = new Bundle();
        if (searchControl.getTopDistrict(searchHandle,out) != 0) {
            return null;
        }
        return parseDistrict(out);
    }

    /** 根据经纬度获取区或者市， 示例：输入某个点的坐标，得到区或者市的信息 */
    public c_2 getDistrictByPoint(b_2 point, int handle) {
        // Called by both AtPoint searches and by getPoiByPoint with the caller's handle type.
        // Returns null for a null point, a missing handle or a non-zero native result.
        if (point == null) {
            return null;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "getDistrictByPoint handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return null;
        }

        Bundle in = new Bundle();
        // Same axis mapping as the searches: b() is sent as CenterX and a() as CenterY.
        in.putInt(KEY_CENTER_X, point.b());
        in.putInt(KEY_CENTER_Y, point.a());
        Bundle out = new Bundle();
        if (searchControl.getDistrictInfoByPoint(searchHandle, in, out)
                != 0) {
            return null;
        }
        return parseDistrict(out);
    }

    /** 根据空间距离排序POI */
    public void sortPoisByDistance(b_2 point,
            ArrayList<j_2> poiList) {
        // Null or empty lists are left untouched. For a non-empty list the point must be non-null
        // and every POI must have its g coordinates set.
        if (poiList == null || poiList.size() <= 0) {
            return;
        }
        ArrayList<Double> distanceList = new ArrayList<Double>();
        int size = poiList.size();
        // 遍历搜索列表，依次计算与给定点的距离，然后放入列表中
        for (int i = 0; i < size; i++) {
            // Distance is plain Euclidean distance in the units of g, which parsePoi fills from
            // the view coordinates; for example, point (0, 0) and a POI at (3, 4) give 5.0. The
            // casts make each multiplication run in double, so squaring a large difference does
            // not wrap around as int arithmetic would.
            int poiX = poiList.get(i).g.b();
            int poiY = poiList.get(i).g.a();
            double dist = Math.sqrt((double) (poiX - point.b())
                    * (poiX - point.b()) + (double) (poiY - point.a()) * (poiY - point.a()));
            distanceList.add(dist);
        }
        // 按距离快速排序
        quickSortByDistance(distanceList, 0, size - 1, poiList);
    }

    /**
     * 判断引擎句柄是否可用
     */
    public boolean isCreateSuccess(int handle) {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        // Only asks the engine for a handle. Nothing is sent to the native search, and any
        // non-zero handle gives true.
        m_2.a(TAG, "isCreateSuccess handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        return true;        
    }

    /**
     * 初始化联想子系统，系统Id取值1到33
     */
    public boolean initSugSubSystem(int sysId, int handle) {
        // The id range 1..33 is checked before any handle is requested, so an out-of-range id
        // returns false without touching the engine.
        if (sysId < 1 || sysId > 33) {
            return false;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "initSugSubSys handle: " + searchHandle + ", id " + sysId);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        int ret = searchControl.initSugSubSys(searchHandle, sysId);
        m_2.a(TAG, "initSugSubSys ret " + ret);
        // Any non-zero native result becomes false; the value itself only goes to m_2.a.
        if (ret != 0) {
            return false;
        }
        return true;
    }

    /**
     * 以给定点更新POI缓存
     */
    public boolean updatePoiCache(b_2 point) {
        // Sends a single point with id 0 and the fixed name "Poi". b() goes to Longitude and a()
        // to Latitude, and the method returns false on a null point, a missing handle or a
        // non-zero native result.
        if (point == null) {
            return false;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "updatePoiCache handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }

        Bundle in = new Bundle();
        in.putInt(KEY_ID, ZERO_VALUE);
        in.putString(KEY_NAME, DEFAULT_POI_NAME);
        in.putInt(KEY_LONGITUDE, point.b());
        in.putInt(KEY_LATITUDE, point.a());
        if (searchControl.updatePoiCache(searchHandle, in)
                != 0) {
            return false;
        }
        return true;
    }

    /**
     * Sends every POI in one native call, each tagged with id 0 and the name "Poi" and placed by
     * its g coordinates. An empty list still makes the call with an empty Bundle list, and a null
     * element or a POI without g throws.
     */
    public boolean updatePoiCacheFromList(ArrayList<j_2> poiList) {
        if (poiList == null) {
            return false;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "updatePoiCache handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        ArrayList<Bundle> outputList = new ArrayList<Bundle>();
        for (int i = 0; i < poiList.size(); i++) {
            j_2 poi = poiList.get(i);
            Bundle in = new Bundle();
            in.putInt(KEY_ID, ZERO_VALUE);
            in.putString(KEY_NAME, DEFAULT_POI_NAME);
            in.putInt(KEY_LONGITUDE, poi.g.b());
            in.putInt(KEY_LATITUDE, poi.g.a());
            outputList.add(in);
        }
        m_2.a(TAG, "updatePoiCache bundleList size=: " + outputList.size());
        if (searchControl.updatePoiCacheWithList(searchHandle, outputList) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Each point gets its list index as its id, so the first is 0, the second 1, and so on; rank
     * goes to the native call unchanged. Returns false for a null list, a missing handle or a
     * non-zero native result.
     */
    public boolean updateBkgCache(ArrayList<b_2> poiList, int rank) {
        if (poiList == null) {
            return false;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "updateBkgCache handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        ArrayList<Bundle> outputList = new ArrayList<Bundle>();
        int size = poiList.size();
        for (int i = 0; i < size; i++) {
            b_2 point  = poiList.get(i);
            Bundle in = new Bundle();
            in.putInt(KEY_ID, i);
            in.putInt(KEY_LONGITUDE, point.b());
            in.putInt(KEY_LATITUDE, point.a());
            outputList.add(in);
        }
        if (searchControl.updateBkgCache(searchHandle,
                outputList, rank) != 0) {
            return false;
        }
        return true;
    }

    /**
     * The three lists are read by the same index, so names and uids must each hold at least as
     * many entries as bspPointList, or get(i) throws IndexOutOfBoundsException.
     */
    public boolean updateFavPoiCache(ArrayList<b_2> bspPointList,
            ArrayList<String> names, ArrayList<String> uids) {
        if (bspPointList == null || names == null || uids == null) {
            return false;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "updateFavPoiCache handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        ArrayList<Bundle> outputList = new ArrayList<Bundle>();
        int size = bspPointList.size();
        for (int i = 0; i < size; i++) {
            b_2 p = bspPointList.get(i);
            Bundle in = new Bundle();
            in.putInt(KEY_ID, i);
            in.putInt(KEY_LONGITUDE, p.b());
            in.putInt(KEY_LATITUDE, p.a());
            in.putString(KEY_NAME, names.get(i));
            // The uid is stored under the Address key, and the point count is passed along with
            // the Bundle list.
            in.putString(KEY_ADDRESS,uids.get(i));
            outputList.add(in);
        }
        if (searchControl.UpdateFavPoiCache(searchHandle,
                outputList, size) != 0) {
            return false;
        }
        return true;
    }

    /**
     * 查找离输入点最近的POI
     * handle为0时先按输入点确定所在的市或区县，否则使用默认行政区
     */
    public j_2 getPoiByPoint(b_2 point, int handle) {
        // Returns null for a null point, for any failed lookup, or when the nearest-POI call
        // returns non-zero.
        if (point == null) {
            return null;
        }
        // District id 1 is the default for every handle other than 0. Only handle 0 resolves the
        // district from the point, and that district must be type 2 or 3. This lookup runs before
        // the handle check below, but getDistrictByPoint checks the same handle itself.
        int districtId = 1;
        if (handle == 0) {
            c_2 e = getDistrictByPoint(point, handle);
            if (e == null) {
                return null;
            }
            if (e.h != 2
                    && e.h != 3) {
                return null;
            }
            districtId = e.i;
        }
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "getPoiByPoint handle: " + searchHandle);
        if (searchHandle == 0) {
            // 不合法的Handle
            return null;
        }

        Bundle in = new Bundle();
        in.putInt(KEY_CENTER_X, point.b());
        in.putInt(KEY_CENTER_Y, point.a());
        in.putInt(KEY_DISTRICT_ID, getCompDistrictId(districtId));
        Bundle out = new Bundle();
        if (searchControl.getNearestPoiByPoint(
                searchHandle, in, out) != 0) {
            return null;
        }
        // When the result has no district id or has 0, the unpacked districtId chosen above is
        // written in. So with handle 1, a result without a district ends up with district id 1.
        if (!out.containsKey(KEY_DISTRICT_ID)
                || out.getInt(KEY_DISTRICT_ID, 0) == 0) {
            out.putInt(KEY_DISTRICT_ID, districtId);
        }
        return parsePoi(out);
    }

    /**
     * 清空POI缓存
     */
    public boolean clearPoiCache() {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "clearPoiCache handle: " + searchHandle);
        // Uses the fixed handle type 1 and returns true only when the native clear returns 0.
        if (searchHandle == 0) {
            // 不合法的Handle
            return false;
        }
        return (searchControl.clearPoiCache(searchHandle) == 0);
    }

    /** 释放联想搜索子系统 */
    public boolean releaseSugSubSystem(int handle) {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(handle);
        m_2.a(TAG, "releaseSugSubSys handle: " + searchHandle);
        // Uses the caller's handle type, as initSugSubSystem does; a missing handle or any
        // non-zero native result gives false.
        if (searchHandle == 0) {// 不合法的Handle
            return false;
        }
        if (searchControl.releaseSugSubSys(searchHandle) != 0) {
            return false;
        }
        return true;
    }

    /**
     * 得到行政区的父级行政区
     * 没有找到父级返回null
     */
    public c_2 getParentDistrict(int districtId) {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "getParentDistrict handle: " + searchHandle);
        // getCompDistrictId uses this to check a type 3 district's parent. A missing handle or a
        // non-zero native result gives null.
        if (searchHandle == 0) {// 不合法的Handle
            return null;
        }
        Bundle out = new Bundle();
        if (searchControl.getParentDistrict(searchHandle, districtId, out) != 0) {
            return null;
        }
        return parseDistrict(out);
    }

    /** 清空背景POI缓存 */
    public boolean clearBkgCache() {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "clearBkgCache handle: " + searchHandle);
        // Uses the fixed handle type 1 and returns true only when the native background-cache
        // clear returns 0.
        if (searchHandle == 0) {// 不合法的Handle
            return false;
        }
        return searchControl.clearBkgCache(searchHandle) == 0;
    }

    /** 根据id得到行政区信息 */
    public c_2 getDistrictById(int districtId) {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "getDistrictById handle: " + searchHandle);
        // getCompDistrictId calls this for every id it packs, so every search that takes a
        // district id makes at least one id lookup. Null comes back when there is no handle or the
        // native call fails.
        if (searchHandle == 0) {// 不合法的Handle
            return null;
        }
        Bundle out = new Bundle();
        if (searchControl.getDistrictInfoById(searchHandle, districtId, out) != 0) {
            return null;
        }
        return parseDistrict(out);
    }

    /** 取消查询 */
    public boolean cancelQuery() {
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "cancelQuery handle: " + searchHandle);
        // Uses the fixed handle type 1, whatever handle type the running search used; true only
        // when the native cancel returns 0.
        if (searchHandle == 0) {// 不合法的Handle
            return false;
        }
        return (searchControl.cancelQuery(searchHandle) == 0);
    }

    /**
     * 得到组合的行政区ID
     * 类型2的行政区id放在高16位；类型3的行政区id放在低16位，其父级id放在高16位
     */
    public int getCompDistrictId(int districtId) {
        // 0 is the result of every failure: no handle, an unknown id, a type 3 district whose
        // parent is missing or not type 2, or any type other than 2 and 3.
        int compDistrictId = 0;
        // 先实例化一个调用Jni的引擎
        int searchHandle = engine.b(1);
        m_2.a(TAG, "getCompDistrictId handle: " + searchHandle);
        if (searchHandle == 0) {// 不合法的Handle
            return compDistrictId;
        }
        c_2 loc = getDistrictById(districtId);
        if (loc == null) {
            return compDistrictId;
        }
        if (loc.h == 3) {
            c_2 cityLoc = getParentDistrict(loc.i);
            if (cityLoc != null && cityLoc.h == 2) {
                // Example: a type 3 district with id 0x0123, whose parent is type 2 with id
                // 0x0045, packs to 0x00450123. Only the low 16 bits of each id are kept.
                compDistrictId = ((cityLoc.i << 16) & 0xFFFF0000) | (loc.i & 0x0000FFFF);
            }
        } else if (loc.h == 2) {
            // Example: a type 2 district with id 131 packs to 131 << 16 = 8585216, with the low
            // half left at 0.
            compDistrictId = (loc.i << 16) & 0xFFFF0000;
        }
        m_2.a(TAG, "compDistrictId: " + compDistrictId);
        return compDistrictId;
    }
}
