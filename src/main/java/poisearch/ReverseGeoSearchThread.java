package poisearch;

import android.os.Message;

import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

class ReverseGeoSearchThread extends Thread {
	b_2 point;
	int radius;
	PoiSearchManager manager;

	ReverseGeoSearchThread(PoiSearchManager manager, b_2 point, int radius) {
		this.manager = manager;
		this.point = point;
		this.radius = radius;
	}
	
	@Override
	public void run() {
		Message msg;
		
		// Stored on the manager before the message is sent, so the handler can read and reset it.
		// A null result is reported as failure (36).
		// A thread that is no longer current leaves the result to the current one.
		j_2 result = manager.searchEngine.getPoiByPoint(point, radius);
		if (manager.reverseGeoThread == this) {
			manager.reverseGeoResult = result;
		}
		if(null != manager.reverseGeoResult) {
			m_2.a("PoiSearch", "asynGetPoiByPoint succ");
			msg = manager.handler.obtainMessage(35);
		} else {
			m_2.a("PoiSearch", "asynGetPoiByPoint fail");
			msg = manager.handler.obtainMessage(36);
		}
		
		msg.obj = point;
		msg.arg1 = radius;
		
		if(this.isAlive() && manager.reverseGeoThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
