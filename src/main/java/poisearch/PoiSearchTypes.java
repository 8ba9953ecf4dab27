/*
 * Constants and result holders for observer notifications: each pairs a search type (1–5) with a
 * start, success or failure event and one of the result classes below.
 */
package poisearch;

import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;
import app.search.SearchCallback;

public interface PoiSearchTypes extends SearchCallback {
	public static final int SEARCH_NAME           = 1;
	public static final int SEARCH_SPACE_KEY      = 2;
	public static final int SEARCH_SPACE_CATALOG  = 3;
	public static final int SUGGESTION_SEARCH     = 4;
	public static final int REVERSE_GEO_SEARCH    = 5;
	
	public static final int EVENT_SEARCH_START    = 0x101;
	public static final int EVENT_SEARCH_SUCCESS  = 0x102;
	public static final int EVENT_SEARCH_FAILED   = 0x103;

	
	public static class SearchResult {
		public int pageSize;
		public int pageNum;
		/**
		 * payload holds the untrimmed name or keyword for text searches and a boxed catalog int
		 * for catalog searches; results is null in start and failure events.
		 */
		public Object payload;
		public ArrayList<j_2> results;
	}
	
	public static class ReverseGeoResult {
		public b_2 point;
		public int radius;
		public j_2 poi;
	}
	
	public static class SuggestResult {
		public String keyword;
		public int cityId;
		public ArrayList<String> suggestions;
	}
}
