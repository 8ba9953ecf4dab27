/*
 * The callback contract for a navigation session. The route guide's handlers in this package call
 * onGpsData, onLocationData, onNmeaSentence, onModeSwitch and onViewModeChanged on it.
 */
package app.routeguide;

import com.baidu.navisdk.model.datastruct.e_2;
import com.baidu.navisdk.model.datastruct.k_2;

/**
 * 导航事件监听
 */
public interface NaviEventListener {

    /**
     * Plain ints 1 to 4; the handlers in this package pass literal numbers rather than these
     * names.
     */
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;

    void onNaviStop();

    void onCodeReceived(int code);

    void onModeSwitch(int state, Object object);

    /**
     * GPS数据通知
     */
    void onGpsData(e_2 gpsData);

    void onLocationData(k_2 data);

    /**
     * NMEA数据通知
     */
    void onNmeaSentence(String sentence);

    void onNaviPause();

    void onViewModeChanged(int mode);

    void onNaviReset();
}
