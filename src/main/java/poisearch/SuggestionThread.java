package poisearch;

import android.os.Message;

import com.baidu.navisdk.util.common.m_2;

import java.util.ArrayList;

class SuggestionThread extends Thread {
	String query;
	int cityId;
	String tag;
	PoiSearchManager manager;
	
	SuggestionThread(PoiSearchManager manager, String query, int cityId, String tag) {
		this.manager = manager;
		this.query = query;
		this.cityId = cityId;
		this.tag = tag;
	}
	
	@Override
	public void run() {
		Message msg;
		boolean searchSuc;
		searchSuc = true;
		
		// Filled here and handed to the manager only while this thread is the current one, so a
		// cancelled thread never touches the list that the handler reads.
		ArrayList<String> suggestions = new ArrayList<String>();
		
		// Longer queries look up the first four characters, then keep only entries with the full prefix
		if(query.length() > 4) {
			String shortterm = query.substring(0, 4);
			
			if(manager.searchEngine.getInputSug(shortterm, cityId, suggestions) < 0) { 
				searchSuc = false;
			}
			
			// Walks backwards so removing an entry does not shift ones not yet checked. For
			// example, "abcdef" is looked up as "abcd", and only entries starting with "abcdef"
			// survive. The filter runs even when the lookup failed.
			for(int i = suggestions.size()-1; i >-1; i--) {
				if(!suggestions.get(i).startsWith(query)) {
					suggestions.remove(i);
				}
			}
		} else {
			// Queries of four characters or fewer are passed whole.
			if(manager.searchEngine.getInputSug(query, cityId, suggestions) < 0) {
				searchSuc = false;
			}
		}
		
		if(searchSuc) {
			m_2.a("PoiSearch", "asynGetInputSug succ");
			msg = manager.handler.obtainMessage(17);
		} else {
			m_2.a("PoiSearch", "asynGetInputSug fail");
			msg = manager.handler.obtainMessage(18);
		}
		
		msg.obj = tag;
		msg.arg1 = cityId;
		
		// Ownership is checked against suggestThread, not searchThread.
		if(this.isAlive() && manager.suggestThread == this) {
			manager.suggestions = suggestions;
			manager.handler.sendMessage(msg);
		}
	}
}
