/*
 * Receives the result messages posted by the search workers and turns each into an observer
 * notification on the handler's own thread. The message code selects the search kind and outcome:
 * 1/2 name, 3/4 keyword, 5/6 catalog, 17/18 suggestion, 35/36 reverse geocoding. Success cases
 * hand the manager's shared result to the model, copy it into a fresh result object, then reset
 * it. Every case first tests and clears manager.searching, so a message arriving after the flag
 * was cleared by an earlier message or by cancelSearch is dropped.
 */
package poisearch;

import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.model.f_2;
import com.baidu.navisdk.model.h_2;
import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;

class PoiSearchHandler extends Handler {
	PoiSearchManager manager;
	
	PoiSearchHandler(PoiSearchManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		PoiSearchTypes.SearchResult info;
		PoiSearchTypes.SuggestResult sugInfo;
		PoiSearchTypes.ReverseGeoResult rgresult;
		
		// Looked up on every message; when it is null, results still reach observers but are not
		// handed to the model.
		h_2 model = (h_2) f_2.a().b("PoiSearchModel");
		
		switch (msg.what) {
			case 17:
				m_2.a("PoiSearch", "MSG_SUG_SUCC");
				
				if(manager.searching) {
					// The flag is cleared before notifying, so an observer that starts a new
					// search from its callback is not refused by the searching check.
					manager.searching = false;
					if(null != model) {
						model.b(manager.suggestions);
					}
					
					sugInfo = new PoiSearchTypes.SuggestResult();
					sugInfo.keyword = (String) msg.obj;
					sugInfo.cityId  = msg.arg1;
					sugInfo.suggestions = new ArrayList<String>();
					// Observers receive this copy; the manager's list is cleared right after, so
					// the next suggestion run starts empty and the copy is unaffected.
					sugInfo.suggestions.addAll(manager.suggestions);
					manager.suggestions.clear();
					m_2.a("PoiSearch", "MSG_SUG_SUCC notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SUGGESTION_SEARCH, PoiSearchTypes.EVENT_SEARCH_SUCCESS, sugInfo);
				}
				break;
			
			case 18:
				m_2.a("PoiSearch", "MSG_SUG_FAIL");
				
				if(manager.searching) {
					manager.searching = false;
					// On failure, suggestions stays null, so observers must check it before
					// reading.
					sugInfo = new PoiSearchTypes.SuggestResult();
					sugInfo.keyword = (String) msg.obj;
					sugInfo.cityId  = msg.arg1;
					m_2.a("PoiSearch", "MSG_SUG_FAIL notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SUGGESTION_SEARCH, PoiSearchTypes.EVENT_SEARCH_FAILED, sugInfo);
				}
				break;
			
			case 1:
				m_2.a("PoiSearch", "MSG_NAME_SEARCH_SUCC");
				if(manager.searching) {
					manager.searching = false;
					
					if(null != model) {
						model.a(manager.searchResults);
					}
					
					info = new PoiSearchTypes.SearchResult();
					info.payload = msg.obj;
					// arg1 holds the city id for city-based searches (0 for point searches),
					// reported here under pageNum.
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					info.results = new ArrayList<j_2>();
					info.results.addAll(manager.searchResults);
					// Clearing here, not in the worker, leaves the list empty for the next search
					// while info.results keeps its own copy.
					manager.searchResults.clear();
					m_2.a("PoiSearch", "MSG_NAME_SEARCH_SUCC notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_SUCCESS, info);
				}
				break;
			
			case 2:
				m_2.a("PoiSearch", "MSG_NAME_SEARCH_FAIL");
				if(manager.searching) {
					manager.searching = false;
					// Failure results carry only the request fields; results is left null.
					info = new PoiSearchTypes.SearchResult();
					info.payload = msg.obj;
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					m_2.a("PoiSearch", "MSG_NAME_SEARCH_FAIL notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_FAILED, info);
				}
				break;
			
			case 3:
				m_2.a("PoiSearch", "MSG_SPACE_KEY_SEARCH_SUCC");
				if(manager.searching) {
					manager.searching = false;
					
					if(null != model) {
						model.a(manager.searchResults);
					}
					
					info = new PoiSearchTypes.SearchResult();
					// payload is the untrimmed keyword the caller passed, sent as the message tag.
					info.payload = msg.obj;
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					info.results = new ArrayList<j_2>();
					info.results.addAll(manager.searchResults);
					manager.searchResults.clear();
					m_2.a("PoiSearch", "MSG_SPACE_KEY_SEARCH_SUCC notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_SPACE_KEY, PoiSearchTypes.EVENT_SEARCH_SUCCESS, info);
				}
				break;
			
			case 4:
				m_2.a("PoiSearch", "MSG_SPACE_KEY_SEARCH_FAIL");
				if(manager.searching) {
					manager.searching = false;
					info = new PoiSearchTypes.SearchResult();
					info.payload = msg.obj;
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					m_2.a("PoiSearch", "MSG_SPACE_KEY_SEARCH_FAIL notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_SPACE_KEY, PoiSearchTypes.EVENT_SEARCH_FAILED, info);
				}
				break;
			
			case 5:
				m_2.a("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_SUCC");
				if(manager.searching) {
					manager.searching = false;
					
					if(null != model) {
						model.a(manager.searchResults);
					}
					
					info = new PoiSearchTypes.SearchResult();
					// For catalog searches, payload is the catalog number, boxed from the int the
					// worker put in obj.
					info.payload = msg.obj;
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					info.results = new ArrayList<j_2>();
					info.results.addAll(manager.searchResults);
					manager.searchResults.clear();
					m_2.a("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_SUCC notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_SPACE_CATALOG, PoiSearchTypes.EVENT_SEARCH_SUCCESS, info);
				}
				break;
			
			case 6:
				m_2.a("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_FAIL");
				if(manager.searching) {
					manager.searching = false;
					info = new PoiSearchTypes.SearchResult();
					info.payload = msg.obj;
					info.pageNum = msg.arg1;
					info.pageSize = msg.arg2;
					m_2.a("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_FAIL notifyObservers");
					manager.notifyObservers(PoiSearchTypes.SEARCH_SPACE_CATALOG, PoiSearchTypes.EVENT_SEARCH_FAILED, info);
				}
				break;
			
			case 35:
				m_2.a("PoiSearch", "MSG_ANTI_GEO_POI_SUCC");
				
				if(manager.searching) {
					manager.searching = false;
					
					if(null != model) {
						model.a(manager.reverseGeoResult);
					}
					
					rgresult = new PoiSearchTypes.ReverseGeoResult();
					// obj is the point the request was made for, and arg1 is the radius value
					// given at start.
					rgresult.point  = (b_2) msg.obj;
					rgresult.radius = msg.arg1;
					// The observer gets a new j_2 built from the stored result, and the manager
					// field is reset to null, leaving it empty for the next reverse lookup.
					rgresult.poi    = new j_2(manager.reverseGeoResult);
					manager.reverseGeoResult = null;
					m_2.a("PoiSearch", "MSG_ANTI_GEO_POI_SUCC notifyObservers");
					manager.notifyObservers(PoiSearchTypes.REVERSE_GEO_SEARCH, PoiSearchTypes.EVENT_SEARCH_SUCCESS, rgresult);
				}
				break;
			
			case 36:
				m_2.a("PoiSearch", "MSG_ANTI_GEO_POI_FAIL");
				if(manager.searching) {
					manager.searching = false;
					
					rgresult = new PoiSearchTypes.ReverseGeoResult();
					// Only point and radius are filled; poi stays null on failure.
					rgresult.point = (b_2) msg.obj;
					rgresult.radius = msg.arg1;
					m_2.a("PoiSearch", "MSG_ANTI_GEO_POI_FAIL notifyObservers");
					manager.notifyObservers(PoiSearchTypes.REVERSE_GEO_SEARCH, PoiSearchTypes.EVENT_SEARCH_FAILED, rgresult);
				}
				break;
		}
	}
}
