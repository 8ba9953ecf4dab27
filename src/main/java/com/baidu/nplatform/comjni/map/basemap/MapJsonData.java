/*
 * Holds one process-wide JSON string and copies it into a Bundle under the key "jsondata" on
 * request.
 */
package com.baidu.nplatform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.navisdk.util.common.StringUtils;

public class MapJsonData {
	private static String jsonData = null;
	/**
	 * Null or empty input is ignored, so the earlier value is kept.
	 */
	public static void setJsonData(String data){
		if (StringUtils.isNotEmpty(data)) {
			jsonData = data;
		}
	}
	
	public static boolean putJsonData(Bundle bundle) {
		if (StringUtils.isEmpty(jsonData)) {
			return false;
		}
		// When data is present but the bundle is null, the method still returns true.
		if (bundle != null) {
			bundle.putString("jsondata", jsonData);
		}
		return true;
	}

}
