/*
 * Runs a name search on a worker thread, posting message 1 when nameSearchByKey returns zero or
 * more and 2 otherwise. The hits stay in the manager's shared list for the handler to copy.
 */
package poisearch;

import android.os.Message;

import com.baidu.navisdk.util.common.m_2;

class NameSearchThread extends Thread {
	String name;
	int cityId;
	int keyword;
	int pageSize;
	String tag;
	PoiSearchManager manager;

	NameSearchThread(PoiSearchManager manager, String name, int cityId, int keyword, int pageSize, String tag) {
		this.manager  = manager;
		this.name     = name;
		this.cityId   = cityId;
		this.keyword  = keyword;
		this.pageSize = pageSize;
		this.tag      = tag;
	}
	
	@Override
	public void run() {
		Message msg;
	
		manager.searchResults.clear();
		
		if(manager.searchEngine.nameSearchByKey(name, cityId, keyword, pageSize, manager.searchResults) >= 0) {
			m_2.a("PoiSearch", "asynNameSearchByKey succ");
			msg = manager.handler.obtainMessage(1);
		} else {
			m_2.a("PoiSearch", "asynNameSearchByKey fail");
			msg = manager.handler.obtainMessage(2);
		}
		
		// tag is the untrimmed name; arg1 and arg2 carry the city id and page size, which the
		// handler exposes as pageNum and pageSize.
		msg.obj = tag;
		msg.arg1 = cityId;
		msg.arg2 = pageSize;
		
		// Only the current search may report back
		if(this.isAlive() && manager.searchThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
