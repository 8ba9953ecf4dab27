/*
 * Performs a keyword search within a city on a worker thread, writing hits into the manager's
 * shared list. It posts message 3 when spaceSearchByKey returns zero or more, else 4. The message
 * carries the caller's untrimmed keyword as obj, the city id and the radius.
 */
package poisearch;

import android.os.Message;

import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.util.common.m_2;

class KeywordRegionSearchThread extends Thread {
	int cityId;
	String keyword;
	i_2 filter;
	int keywordIndex;
	int keywordRadius;
	String tag;
	PoiSearchManager manager;
	
	KeywordRegionSearchThread(PoiSearchManager manager, String keyword, int cityId, i_2 filter, int keywordIndex, 
			int keywordRadius, String tag) {
		
		this.manager = manager;
		this.keyword = keyword;
		this.cityId = cityId;
		this.filter = filter;
		this.keywordIndex = keywordIndex;
		this.keywordRadius = keywordRadius;
		this.tag = tag;
	}
	
	@Override
	public void run() {
		Message msg;
		
		manager.searchResults.clear();
		
		if(manager.searchEngine.spaceSearchByKey(keyword, cityId, filter, keywordIndex, keywordRadius, manager.searchResults) >= 0) {
			m_2.a("PoiSearch", "asynSpaceSearchByKey succ");
			msg = manager.handler.obtainMessage(3);
		} else {
			m_2.a("PoiSearch", "asynSpaceSearchByKey fail");
			msg = manager.handler.obtainMessage(4);
		}
		
		msg.obj  = tag;
		msg.arg1 = cityId;
		msg.arg2 = keywordRadius;
		
		// Only the thread still held in searchThread reports, so a cancelled or superseded search
		// stays silent.
		if(this.isAlive() && manager.searchThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
