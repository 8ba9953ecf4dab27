/*
 * onCreate installs CrashHandler first, then makes the location client and registers one listener;
 * the client is not started here. Each fix updates loc_name while it is set and is dropped
 * otherwise.
 */
package com.evvonix.ooshopclient.view;

import android.app.Application;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.evvonix.ooshopclient.utils.CrashHandler;

/**
 * The application: installs the crash handler and holds the location client whose fixes are
 * written into the workspace's location line (loc_name, set by WorkspaceFragment).
 */
public class LocationApplication extends Application {
	public LocationClient mLocationClient;
	public TextView loc_name;

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(this);
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (loc_name != null) {
					// Uses the street address when the fix has one, otherwise the raw
					// "latitude,longitude".
					loc_name.setText(location.getAddrStr() != null ? location.getAddrStr()
							: location.getLatitude() + "," + location.getLongitude());
				}
			}
		});
	}
}
