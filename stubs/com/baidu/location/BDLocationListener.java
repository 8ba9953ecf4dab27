// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location): gets each fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
