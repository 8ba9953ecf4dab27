/*
 * Singleton front end for the native POI engine. Synchronous queries go straight to the engine,
 * while the startAsync methods run one search at a time on worker threads. Each start method
 * refuses when a search is in progress or a required argument is null or blank. Otherwise it
 * cancels leftovers, sets searching, announces EVENT_SEARCH_START and starts a worker. Workers
 * fill searchResults, suggestions or reverseGeoResult and post to the handler, which reads these
 * fields, clears searching and notifies observers.
 */
package poisearch;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.search.BaseSearchController;
import com.baidu.navisdk.model.datastruct.c_2;
import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import navi.core.PoiSearch;

public class PoiSearchManager extends BaseSearchController {
	private static PoiSearchManager instance = null;
	
	/**
	 * Created lazily on the first call; later calls return the same manager, and with it the same
	 * engine, lists and handler.
	 */
	public static PoiSearchManager getInstance() {
		if(null == instance) {
			instance = new PoiSearchManager();
		}
		return instance;
	}
	
	
	private PoiSearchManager() {
		searchEngine = new PoiSearch();
		searchResults = new ArrayList<j_2>();
		suggestions = new ArrayList<String>();
	}
	
	public int searchWithFilters(int id, int scope, int max, ArrayList<Integer> filters, ArrayList<j_2> results) {
		return searchEngine.searchSubPoi(id, scope, max, filters, results);
	}

	public int fetchDistricts(int id, ArrayList<c_2> districts) {
		return searchEngine.getChildDistrict(id, districts);
	}

	public int getCityIdByName(String name) {
		return searchEngine.parseDistrictIdFromKey(name);
	}

	public c_2 getDistrictByPoint(b_2 point, int id) {
		m_2.a("PoiSearch", "getDistrictByPoint");
		return searchEngine.getDistrictByPoint(point, id);
	}
	
	public void queryPoisAtPoint(b_2 point, ArrayList<j_2> results) {
		searchEngine.sortPoisByDistance(point, results);
	}

	public boolean startAsyncCatalogSearch(int catalog, i_2 filter, int keyword, int cityId) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		// A null filter is refused, and while searching is true a second start returns false
		// instead of replacing the running search; callers must cancel first.
		if(null != filter && false == searching) {
			// Called even though searching is false, so stale thread references and any queued
			// message are dropped before the new search sets the flag; otherwise a leftover
			// message would be taken as this search's result.
			cancelSearch();
			
			searching = true;
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog");
			
			// The start of every POI search is reported under the name-search type
			PoiSearchTypes.SearchResult initialResult = new PoiSearchTypes.SearchResult();
			// catalog, 0 and cityId fill the same positions the worker later reports as obj, arg1
			// and arg2, so start and result events can be matched.
			initialResult.payload = catalog;
			initialResult.pageNum = 0;
			initialResult.pageSize = cityId;
			notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			
			searchThread = new CatalogSearchThread(this, catalog, filter, keyword, cityId);
			searchThread.start();
			
			isSearchStarted = true;
		}
		return isSearchStarted;
	}


	public boolean startAsyncCatalogSearchWithCity(int catalog, int cityOption, i_2 filter, int keyword, int cityId) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		if(null != filter && false == searching) {
			cancelSearch();
			
			searching = true;
			m_2.a("PoiSearch", "asynSpaceSearchByCatalog");
			
			PoiSearchTypes.SearchResult initialResult = new PoiSearchTypes.SearchResult();
			initialResult.payload = catalog;
			initialResult.pageNum = cityOption;
			initialResult.pageSize = cityId;
			notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			
			// cityOption becomes the thread's cityId and cityId its pageSize, matching the start
			// event. For example, (7, 131, f, 2, 10) starts with payload 7, pageNum 131 and
			// pageSize 10, and the result message carries the same three values.
			searchThread = new CatalogRegionSearchThread(this, catalog, cityOption, filter, keyword, cityId);
			searchThread.start();
			
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	
	
	
	
	public boolean startAsyncInputSuggestion(String query, int cityId) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		// A query of only spaces is refused. The trimmed text is searched, while the raw query
		// travels as the tag, so observers see exactly what they passed.
		if(null != query && query.trim().length() > 0 && false == searching) {
			cancelSearch();
			
			searching = true;
			m_2.a("PoiSearch", "asynGetInputSug");
			PoiSearchTypes.SuggestResult initialResult = new PoiSearchTypes.SuggestResult();
			initialResult.keyword = query;
			initialResult.cityId = cityId;
			notifyObservers(PoiSearchTypes.SUGGESTION_SEARCH, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			
			suggestThread = new SuggestionThread(this, query.trim(), cityId, query);
			suggestThread.start();
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	public boolean startAsyncNameSearch(String name, int cityId, int keyword, int page) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		if(null != name && name.trim().length() > 0 && false == searching) {
			cancelSearch();
			
			searching = true;
			m_2.a("PoiSearch", "asynNameSearchByKey");
			
			PoiSearchTypes.SearchResult initialResult = new PoiSearchTypes.SearchResult();
			initialResult.payload = name;
			initialResult.pageNum = cityId;
			initialResult.pageSize = page;
			notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			searchThread = new NameSearchThread(this, name.trim(), cityId, keyword, page, name);
			searchThread.start();
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	public boolean startAsyncKeywordSpaceSearch(String keyword, int cityId, i_2 filter, int page, int radius) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		if(null != keyword && null != filter && keyword.trim().length() > 0 && false == searching) {
			cancelSearch();
			searching = true;
			
			m_2.a("PoiSearch", "asynSpaceSearchByKey");
			
			PoiSearchTypes.SearchResult initialResult = new PoiSearchTypes.SearchResult();
			initialResult.payload = keyword;
			initialResult.pageNum = cityId;
			initialResult.pageSize = radius;
			notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			
			// radius becomes the thread's keywordRadius and page its keywordIndex. The start
			// event's pageNum and pageSize are cityId and radius, the same values the result
			// message carries.
			searchThread = new KeywordRegionSearchThread(this, keyword.trim(), cityId, filter, page, radius, keyword);
			searchThread.start();
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	public boolean startAsyncKeywordSpaceSearchNoCity(String keyword, i_2 filter, int page, int radius) {
		boolean isSearchStarted;
		
		isSearchStarted = false;
		
		if(null != keyword && null != filter && keyword.trim().length() > 0 && false == searching) {
			cancelSearch();
			searching = true;
			
			m_2.a("PoiSearch", "asynSpaceSearchByKey");
			
			PoiSearchTypes.SearchResult initialResult = new PoiSearchTypes.SearchResult();
			initialResult.payload = keyword;
			initialResult.pageNum = 0;
			initialResult.pageSize = radius;
			notifyObservers(PoiSearchTypes.SEARCH_NAME, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			
			searchThread = new KeywordSpaceSearchThread(this, keyword.trim(), filter, page, radius, keyword);
			searchThread.start();
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	public boolean checkPoiPoint(b_2 point) {
		return searchEngine.updatePoiCache(point);
	}

	public boolean startAsyncPoiByPoint(b_2 point, int keyword) {
		boolean isSearchStarted;
		isSearchStarted = false;
		
		if(null != point && false == searching) {
			cancelSearch();
			
			searching = true;
			m_2.a("PoiSearch", "asynGetPoiByPoint");
			
			PoiSearchTypes.ReverseGeoResult initialResult = new PoiSearchTypes.ReverseGeoResult();
			initialResult.point = point;
			initialResult.radius = keyword;
			notifyObservers(PoiSearchTypes.REVERSE_GEO_SEARCH, PoiSearchTypes.EVENT_SEARCH_START, initialResult);
			reverseGeoThread = new ReverseGeoSearchThread(this, point, keyword);
			reverseGeoThread.start();
			
			isSearchStarted = true;
		}
		return isSearchStarted;
	}

	public c_2 getLastDistrict() {
		return searchEngine.getTopDistrict();
	}

	public c_2 getDistrictById(int id) {
		return searchEngine.getParentDistrict(id);
	}

	public c_2 getCityDistrict(int id) {
		return searchEngine.getDistrictById(id);
	}

	public boolean hasResults() {
		return searchEngine.clearPoiCache();
	}
	
	public boolean hasMoreResults() {
		return searchEngine.clearBkgCache();
	}
	
	/**
	 * Returns the result of the last cancelQuery, or false when no worker was alive. cancelQuery
	 * runs once per live thread. All three references are nulled, searching is cleared and any
	 * messages already queued on the handler are removed.
	 */
	public boolean cancelSearch() {
		boolean hasSuccessed;
		hasSuccessed = false;
		
		if(null != searchThread && searchThread.isAlive()) {
			hasSuccessed = searchEngine.cancelQuery();
			searchThread.interrupt();

		}
		// Nulled even while the thread still runs, so its own reference check fails and it will
		// not post a result.
		searchThread = null;
		
		if(null != suggestThread && suggestThread.isAlive()) {
			hasSuccessed = searchEngine.cancelQuery();
			suggestThread.interrupt();
		}
		suggestThread = null;
		
		if(null != reverseGeoThread && reverseGeoThread.isAlive()) {
			hasSuccessed = searchEngine.cancelQuery();
			reverseGeoThread.interrupt();
		}
		reverseGeoThread = null;
		// Removes results already posted but not yet handled; with searching also cleared, a
		// message that slips in later is ignored by the handler.
		handler.removeCallbacksAndMessages(null);
		searching = false;
		return hasSuccessed;
	}

	public boolean removeCity(int id) {
		return searchEngine.releaseSugSubSystem(id);
	}

	public boolean isCityCodeValid(int id) {
		return searchEngine.isCreateSuccess(id);
	}

	public boolean isRegionValid(int cityId, int region) {
		return searchEngine.initSugSubSystem(cityId, region);
	}

	public boolean loadPoiList(ArrayList<j_2> pois) {
		return searchEngine.updatePoiCacheFromList(pois);
	}

	public boolean checkPointList(ArrayList<b_2> points, int id) {
		return searchEngine.updateBkgCache(points, id);
	}

	public boolean searchByPointNames(ArrayList<b_2> points, ArrayList<String> from, ArrayList<String> to) {
		return searchEngine.updateFavPoiCache(points, from, to);
	}
	
	/**
	 * The worker currently allowed to report; each POI worker compares itself with this before
	 * posting, and cancelSearch nulls it.
	 */
	Thread searchThread;
	/**
	 * Shared between worker and handler: a worker clears and fills it, and the handler copies it
	 * into the observer's result and clears it again.
	 */
	ArrayList<j_2> searchResults;
	
	Thread suggestThread;
	ArrayList<String> suggestions;
	
	Thread reverseGeoThread;
	/**
	 * Set by the current reverse-geo worker and reset to null by the handler after it builds the
	 * success result.
	 */
	j_2 reverseGeoResult;
	
	PoiSearch searchEngine;
	/**
	 * True from a successful start until the handler processes a result or cancelSearch runs; it
	 * blocks new starts and gates every handler case.
	 */
	boolean searching;
	/**
	 * Built with Handler's no-argument constructor, so it binds to the Looper of the thread that
	 * first calls getInstance; that thread needs a Looper, and all results are handled there.
	 */
	@SuppressLint("HandlerLeak") Handler handler = new PoiSearchHandler(this);
}
