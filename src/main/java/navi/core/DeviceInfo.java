/*
 * Static helpers that report device, app, sensor and network details. Most of them call o_2.a()
 * and use what it returns for system services, package data and the files directory, so it must
 * return a usable value before any of them runs. getSdkVersion, getOsVersion and getDeviceModel
 * read only Build fields.
 */
package navi.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.navi.NaviEnvironment;

import com.baidu.navisdk.util.common.j_2;
import com.baidu.navisdk.vi.o_2;

import java.util.List;

public class DeviceInfo {

	/**
	 * Returns null when no telephony service is obtained; otherwise returns whatever
	 * TelephonyManager.getDeviceId reports.
	 */
	public static String getDeviceId() {
		TelephonyManager telephonyManager = null;
		telephonyManager = (TelephonyManager) o_2.a()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = null;
		if (telephonyManager != null) {
			deviceId = telephonyManager.getDeviceId();
		}
		return deviceId;
	}

	public static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * Looks up this app's own package by name; a NameNotFoundException is caught and turned into a
	 * null result instead of being thrown.
	 */
	public static String getAppVersionName() {
		String packageName = o_2.a()
				.getApplicationInfo().packageName;
		String versionName = null;
		try {
			versionName = o_2
					.a()
					.getPackageManager()
					.getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = null;
		}
		return versionName;
	}

	public static String getEngineVersion() {
		return j_2.h();
	}

	/**
	 * A trailing slash is appended so callers can concatenate a file name directly onto the
	 * result.
	 */
	public static String getFilesDirPath() {
		return o_2.a().getFilesDir().getAbsolutePath()
				+ "/";
	}

	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Falls back to the literal "unKnown" when MODEL is null or empty.
	 */
	public static String getDeviceModel() {
		if (android.os.Build.MODEL != null && !TextUtils.isEmpty(android.os.Build.MODEL))
			return android.os.Build.MODEL;
		else
			return "unKnown";
	}

	/**
	 * Builds a bit mask: accelerometer 1, gyroscope 2, magnetic field 4, orientation 8, gravity
	 * 16; other types are ignored and repeats set the same bit. An accelerometer plus two magnetic
	 * sensors gives 1|4 = 5, and an empty sensor list gives 0.
	 */
	public static int getSensorTypes() {
		int result = 0;
		// 获得传感器信息
		SensorManager sensorManager = (SensorManager) o_2.a()
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
		int sensorCount = sensors.size();
		if (sensorCount > 0) {
			for (int i = 0; i < sensorCount; i++) {
				// 传感器类型
				switch (sensors.get(i).getType()) {
					case Sensor.TYPE_ACCELEROMETER:
						result |= 1;
						break;
					case Sensor.TYPE_GYROSCOPE:
						result |= 2;
						break;
					case Sensor.TYPE_MAGNETIC_FIELD:
						result |= 4;
						break;
					case Sensor.TYPE_ORIENTATION:
						result |= 8;
						break;
					case Sensor.TYPE_GRAVITY:
						result |= 16;
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns 2 only for a connected Wi-Fi network; no active network, a disconnected one, or any
	 * other type such as mobile leaves the default 1.
	 */
	public static int getNetworkType() {
		int ret = 1;

		ConnectivityManager conMgr = (ConnectivityManager) o_2.a()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();
		if (info != null) {
			int type = info.getType();
			if (info.isConnected()) {
				switch (type) {
					case ConnectivityManager.TYPE_WIFI:
						ret = 2;
						break;
				}
			}
		}

		return ret;
	}

	/**
	 * Both prepare and release have empty bodies, so calling them has no effect.
	 */
	public static void prepare() {
	}

	public static void release() {
	}
}
