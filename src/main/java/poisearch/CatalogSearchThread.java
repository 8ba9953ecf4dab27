/*
 * Runs a catalog search at a point, with no city, using the same flow as the region variant. The
 * shared list is cleared and filled by spaceSearchByCatalogAtPoint, and message 5 or 6 carries the
 * catalog, 0 and the page size.
 */
package poisearch;

import android.os.Message;

import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.util.common.m_2;

class CatalogSearchThread extends Thread {
	int catalog;
	i_2 filter;
	int keyword;
	int pageSize;
	
	PoiSearchManager manager;
	
	CatalogSearchThread(PoiSearchManager manager, int catalog, i_2 filter, int keyword, int pageSize) {
		this.manager = manager;
		this.catalog = catalog;
		this.filter = filter;
		this.keyword = keyword;
		this.pageSize = pageSize;
	}
	
	@Override
	public void run() {
		Message msg;
		
		manager.searchResults.clear();
		
		if(manager.searchEngine.spaceSearchByCatalogAtPoint(catalog, filter, keyword, pageSize, manager.searchResults) >= 0) {
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog succ");
			msg = manager.handler.obtainMessage(5);
		} else {
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog fail");
			msg = manager.handler.obtainMessage(6);
		}
		
		msg.obj = catalog;
		// No city applies here, so the slot the handler exposes as pageNum is always 0.
		msg.arg1 = 0;
		msg.arg2 = pageSize;
		
		if(this.isAlive() && manager.searchThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
