/*
 * Runs a keyword search around a point without a city. It clears the shared result list, calls
 * spaceSearchByKeyAtPoint, and posts 3 on a non-negative result or 4 on a negative one.
 */
package poisearch;

import android.os.Message;

import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.util.common.m_2;

class KeywordSpaceSearchThread extends Thread {
	String keyword;
	i_2 filter;
	int keywordIndex;
	int keywordRadius;
	String tag;
	PoiSearchManager manager;
	
	KeywordSpaceSearchThread(PoiSearchManager manager, String keyword, i_2 filter, int keywordIndex, 
			int keywordRadius, String tag) {
		
		this.manager = manager;
		this.keyword = keyword;
		this.filter = filter;
		this.keywordIndex = keywordIndex;
		this.keywordRadius = keywordRadius;
		this.tag = tag;
	}
	
	@Override
	public void run() {
		Message msg;
		
		manager.searchResults.clear();
		
		if(manager.searchEngine.spaceSearchByKeyAtPoint(keyword, filter, keywordIndex, keywordRadius, manager.searchResults) >= 0) {
			m_2.a("PoiSearch", "asynSpaceSearchByKey succ");
			msg = manager.handler.obtainMessage(3);
		} else {
			m_2.a("PoiSearch", "asynSpaceSearchByKey fail");
			msg = manager.handler.obtainMessage(4);
		}
		
		// tag is the keyword as the caller gave it, before trimming, so observers can match the
		// result to their request.
		msg.obj  = tag;
		// arg1 is fixed at 0 because no city is involved; the handler passes it on as pageNum.
		msg.arg1 = 0;
		msg.arg2 = keywordRadius;
		
		if(this.isAlive() && manager.searchThread == this) {
			manager.handler.sendMessage(msg);
		}
	}
}
