/*
 * Runs one catalog search within a city on a worker thread. It clears the manager's shared result
 * list, lets the engine fill it, then posts message 5 on a non-negative return or 6 otherwise. The
 * message carries the catalog, the city id and the page size.
 */
package poisearch;

import android.os.Message;

import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.util.common.m_2;

class CatalogRegionSearchThread extends Thread {
	int catalog;
	i_2 filter;
	int cityId;
	int keyword;
	int pageSize;
	PoiSearchManager manager;
	
	CatalogRegionSearchThread(PoiSearchManager manager, int catalog, int cityId, i_2 filter, int keyword, int pageSize) {
		this.manager = manager;
		this.catalog = catalog;
		this.cityId = cityId;
		this.filter = filter;
		this.keyword = keyword;
		this.pageSize = pageSize;
	}
	
	@Override
	public void run() {
		Message msg;
		
		// The list is shared with the handler, which copies it on message 5; clearing it drops
		// entries left from an earlier search.
		manager.searchResults.clear();
			
		if(manager.searchEngine.spaceSearchByCatalog(catalog, cityId, filter, keyword, pageSize, manager.searchResults) >= 0) {
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog succ");
			msg = manager.handler.obtainMessage(5);
		} else {
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog fail");
			msg = manager.handler.obtainMessage(6);
		}
		
		msg.obj = catalog;
		msg.arg1 = cityId;
		msg.arg2 = pageSize;
		
		// A thread replaced or cleared by cancelSearch no longer matches searchThread, so it posts
		// nothing.
		if(this.isAlive() && manager.searchThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
