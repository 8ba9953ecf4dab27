/*
 * Builds the route guide overlay from an inflated layout, adds it to the given container and sends
 * taps on its views through onClick. Each of four search boxes decodes a catalog code from a
 * string-array resource and calls searchAroundSpace, which starts an asynchronous PoiSearchManager
 * catalog search. SearchEventListener receives the outcome and calls back into
 * updateBackgroundLayer and into the package-visible fields searchCount, searchReady and
 * shareButton. onPoiSelected shows a tapped result in the detail item, and a click on that item
 * adds the result as a via point. The guiding flag, set by startGuide and cleared by exitGuide,
 * decides whether the gray exit view or the route info view shows, and destroy detaches the view
 * and unregisters the search listener.
 */
package app.routeguide2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.f_2;
import com.baidu.navisdk.model.h_2;
import com.baidu.navisdk.model.datastruct.i_2;
import com.baidu.navisdk.model.datastruct.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.r_2;
import com.baidu.navisdk.util.common.v_2;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.evvonix.ooshopclient.R;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.mode.NaviLogger;
import app.navmap.MapManager;
import app.routeplan.RoutePlanner;
import app.toast.ToastUtil;
import app.resource.ResourceUtil;
import poisearch.PoiSearchManager;
import poisearch.PoiSearchTypes;

import java.util.ArrayList;

public class RouteGuidePanel extends PanelBase
                       implements View.OnClickListener {

    private View rootView;
    
    /**
     * Package-visible so SearchEventListener can pass it to r_2.e and ToastUtil.
     */
    Activity activity;
    private ViewGroup container;

    private LinearLayout routeInfoLayout;
    private TextView routeInfoTitle;
    
    private LinearLayout searchResultLayout;
    private RelativeLayout searchResultBox;
    private ImageView searchResultIcon;
    private TextView searchResultLabel;
    private RelativeLayout encodeLayout;
    private ImageView helpIcon;
    private TextView helpText;
    private RelativeLayout resultImageBorder;
    private ImageView resultMinorIcon;
    private TextView resultPointsText;
    private RelativeLayout resultLayout;
    private ImageView headerIcon;
    private TextView headerText;
    private View[] contentViews;
    
    private RelativeLayout listItemLayout;
    private TextView snippetText;
    private TextView shareText;
    private ImageView pageNumberText;
    
    private LinearLayout grayLayout;
    /**
     * Starts invisible and not clickable; SearchEventListener makes it clickable and sets its icon
     * after a successful search, and setShareButtonVisible controls its visibility.
     */
    ImageButton shareButton;
    
    /**
     * Hex catalog codes for the four search boxes, indexed by searchType; onClick puts 0x in front
     * of an entry before decoding it.
     */
    private String[] defaultSearchNames;
    private String[] alternateSearchNames;
    /**
     * -1 until a search box is clicked, then 0 to 3; it is passed to checkPointList, and the value
     * 3 widens the search radius.
     */
    private int searchType = -1;
    /**
     * Decoded catalog code of the last clicked box; SearchEventListener reuses it with
     * searchCenter for its online retry.
     */
    int searchCatalog;
    /**
     * Null until the first searchAroundSpace call; moveMapToPois reads it, so results can only be
     * drawn after a search has been started here.
     */
    i_2 searchCenter;
    /**
     * Counts successful searches and is incremented by SearchEventListener; while it is 0, the
     * search starts from GuideController's current position.
     */
    int searchCount = 0;
    
    /**
     * Set true by SearchEventListener after a successful search; restoreSearch reruns the search
     * only when it is true.
     */
    boolean searchReady;

    /**
     * True between startGuide and exitGuide; it chooses which of grayLayout and routeInfoLayout
     * setToggleVisibility shows.
     */
    private boolean guiding = false;
    
    /**
     * Order matters here: setToggleVisibility returns early unless grayLayout and routeInfoLayout
     * are already found, and setShareIcon needs shareButton, so the lookups come first. The search
     * listener already exists when it is registered, because its field initializer runs before
     * this body.
     */
    public RouteGuidePanel(final Activity activity, ViewGroup container, GuideCallback callback){
        this.activity = activity;
        this.callback = callback;
        this.container = container;
        
        rootView = ResourceUtil.inflate(activity, R.layout.abc_list_menu_item_layout, null);

        routeInfoLayout = (LinearLayout) rootView.findViewById(R.color.color_home_center_default);
        routeInfoTitle = (TextView) rootView.findViewById(R.color.bg_edit_hint);
        searchResultLayout = (LinearLayout) rootView.findViewById(R.color.color_bg_gray);
        searchResultBox = (RelativeLayout) rootView.findViewById(R.color.color_data_request);
        searchResultIcon = (ImageView) rootView.findViewById(R.color.color_half_transparent);
        searchResultLabel = (TextView) rootView.findViewById(R.color.bg_color);
        encodeLayout = (RelativeLayout) rootView.findViewById(R.color.encode_view);
        helpIcon = (ImageView) rootView.findViewById(R.color.help_button_view);
        helpText = (TextView) rootView.findViewById(R.color.help_view);
        resultImageBorder = (RelativeLayout) rootView.findViewById(R.color.result_image_border);
        resultMinorIcon = (ImageView) rootView.findViewById(R.color.result_minor_text);
        resultPointsText = (TextView) rootView.findViewById(R.color.result_points);
        resultLayout = (RelativeLayout) rootView.findViewById(R.color.result_view);
        headerIcon = (ImageView) rootView.findViewById(R.color.sbc_header_text);
        headerText = (TextView) rootView.findViewById(R.color.sbc_header_view);
        
        // Three views that applyTheme recolors as a group; each may be null and is checked there.
        contentViews = new View[3];
        contentViews[0] = rootView.findViewById(R.color.contents_text);
        contentViews[1] = rootView.findViewById(R.color.possible_result_points);
        contentViews[2] = rootView.findViewById(R.color.result_text);
        
        listItemLayout = (RelativeLayout) rootView.findViewById(R.color.sbc_list_item);
        snippetText = (TextView)rootView.findViewById(R.color.sbc_snippet_text);
        shareText = (TextView)rootView.findViewById(R.color.share_text);
        pageNumberText = (ImageView) rootView.findViewById(R.color.sbc_page_number_text);
        
        grayLayout = (LinearLayout) rootView.findViewById(R.color.color_gray);
        
        // The POI detail item stays hidden until onPoiSelected shows it.
        listItemLayout.setVisibility(View.GONE);
        // Not guiding at start, so the route info view shows and the gray view is invisible.
        setToggleVisibility(false);
        
        shareButton = (ImageButton)rootView.findViewById(R.color.share_view);
        // Stays hidden and unclickable until SearchEventListener handles a successful search.
        shareButton.setVisibility(View.INVISIBLE);
        shareButton.setClickable(false);
        setShareIcon(R.drawable.set_icon_finance);
        shareButton.setOnClickListener(new GuideButtonClickListener(this));

        defaultSearchNames = ResourceUtil.getResources().getStringArray(R.integer.abc_config_activityDefaultDur  );
        alternateSearchNames = ResourceUtil.getResources().getStringArray(R.integer.abc_config_activityShortDur);
        
        // All eight views share this panel's onClick, which dispatches on the view id; the share
        // button has its own listener.
        routeInfoLayout.setOnClickListener(this);
        searchResultBox.setOnClickListener(this);
        encodeLayout.setOnClickListener(this);
        resultImageBorder.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
        pageNumberText.setOnClickListener(this);
        listItemLayout.setOnClickListener(this);
        grayLayout.setOnClickListener(this);
        
        // Paired with removeListener in destroy.
        PoiSearchManager.getInstance().addListener(spaceSearchListener);
        
        searchReady = false;
        
        // Attached last, so the view joins the container only after all lookups, listeners and
        // initial visibilities are set.
        this.container.addView(rootView);
    }

    
    /**
     * SearchEventListener calls this with the result list. With results, it gathers each entry's g
     * into points, passes them to checkPointList with the current searchType, enables and shows
     * layer 4 through MapManager, then recenters the map. With no results, checkPointList gets the
     * empty list, layer 4 is hidden through MapController2, and the map does not move.
     */
    void updateBackgroundLayer(ArrayList<j_2> list){
        m_2.a("RouteGuide", "updateBkgLayer()");

        ArrayList<b_2> points = new ArrayList<b_2>();
        points.clear();
        if (0 == list.size()) {
            PoiSearchManager.getInstance().checkPointList(points, searchType);
            PoiSearchManager.getInstance().hasMoreResults();
            MapController2.getInstance().setLayerVisible(4, false);
            return;
        }
        else{
            // Keeps the result order, so index n in points matches index n in list.
            for(j_2 aPoi : list){
                points.add(aPoi.g);
            }
        }

        MapManager.getInstance().setLayerEnabledById(4, true);
        PoiSearchManager.getInstance().checkPointList(points, searchType);

        MapManager.getInstance().setLayerVisible(4);
        
        moveMapToPois(list);
    }
    
    /**
     * Centers on searchCenter rather than on any single result and animates over 500 ms. Fields d
     * and e receive the MCx and MCy values that JNITools.LL2MC returns for the scaled coordinates,
     * and field a is set to 15.0F, which onPoiSelected does not do.
     */
    private void moveMapToPois(ArrayList<j_2> pois){
        c_2 mapStatus = MapController2.getInstance().getMapStatus();
        if (mapStatus != null) {
            // coordinates are stored scaled by 100000
            double l1, l2;
            // For example, a stored value of 11639745 becomes 116.39745; b() feeds the first LL2MC
            // argument and a() the second.
            l1 = (double)searchCenter.a.b()/100000;
            l2 = (double)searchCenter.a.a()/100000;
            Bundle b = JNITools.LL2MC(l1, l2);
            mapStatus.d = b.getInt("MCx");
            mapStatus.e = b.getInt("MCy");
            mapStatus.a = 15.0F;
            mapStatus.b = 1;
            mapStatus.c = 0;
            mapStatus.i = 0L;
            mapStatus.j = 0L;
        }
        MapController2.getInstance().animateMapStatus(mapStatus, 500);
    }
    
    /**
     * Exactly one of the two views is visible: grayLayout, whose click calls exitGuide, while
     * guiding, otherwise routeInfoLayout, whose click calls onBackClick. INVISIBLE rather than
     * GONE keeps each view's space in the layout, and nothing happens if either view is missing.
     */
    private void setToggleVisibility(boolean guiding){
        if(grayLayout == null || routeInfoLayout == null){
            return;
        }
        if(guiding){
            grayLayout.setVisibility(View.VISIBLE);
            routeInfoLayout.setVisibility(View.INVISIBLE);
        }
        else{
            grayLayout.setVisibility(View.INVISIBLE);
            routeInfoLayout.setVisibility(View.VISIBLE);
        }
    }
    
    
    /**
     * Hides any shown detail item, shows the loading dialog, cancels the previous search, builds
     * searchCenter from a start point and a radius, then starts an asynchronous catalog search.
     * When the start succeeds the dialog stays up for SearchEventListener to dismiss; the other
     * exits here dismiss it themselves.
     */
    private void searchAroundSpace() {
        
        if(listItemLayout != null){
            listItemLayout.setVisibility(View.GONE);
        }
        
        GuideManager.getInstance().showLoadingDialog(ResourceUtil.getResources().getString(R.dimen.abc_action_bar_navigation_padding_start_material));
        PoiSearchManager.getInstance().cancelSearch();
        
        b_2 pt = new b_2();
        int top = v_2.a(activity);
        // The first search (searchCount 0) prefers GuideController's current position and falls
        // back to the getLatLngAt point when pt.c() is false. Later searches always use
        // getLatLngAt, taken at half of v_2.f and half of v_2.e minus v_2.a.
        if(0 == searchCount) {
            pt = GuideController.getInstance().getCurrentPosition();
            if(!pt.c()){
                pt = MapManager.getInstance().getLatLngAt(
                        v_2.f(activity)/2, (v_2.e(activity)-top)/2);
            }
        }
        else{
            pt = MapManager.getInstance().getLatLngAt(
                    v_2.f(activity)/2, (v_2.e(activity)-top)/2);
        }
        // searchType 3 uses 60000; every other value, including the initial -1, uses 5000.
        int radius = searchType == 3 ? 60000 : 5000;
        searchCenter = new i_2(pt, radius);
        
        boolean isSupportLocalSearch = PoiSearchManager.getInstance().isCityCodeValid(0);

        m_2.a("RouteGuide", "searchSpace. isSupportLocalSearch = " + isSupportLocalSearch);
        int node; 
 
        // node is 0 when isCityCodeValid(0) is true and 1 otherwise; it selects the page size
        // below and is passed as the last argument of the search.
        if (isSupportLocalSearch) {
            m_2.a("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
            node = 0;
        } else {
            m_2.a("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
            node = 1;
        }
        
        // Page size is 100 with node 0 and 20 with node 1.
        int pageSize = 0;
        if(node == 0){
            pageSize = 100;
        }
        else if(node == 1){
            pageSize = 20; 
        }		    
		
        // Only the node 1 path checks r_2.e. When that check is false, no search starts, a toast
        // shows and the dialog is dismissed; SearchEventListener's failure branch uses the same
        // message string.
        if (!r_2.e(activity) && node == 1) {
            ToastUtil.show(activity, ResourceUtil.getResources().getString(R.dimen.abc_action_bar_content_inset_material));
            GuideManager.getInstance().dismissLoadingDialog();
        } 
        else {
            m_2.a("RouteGuide", "searchSpace by catalog:" + +searchCatalog + " center:" + searchCenter + " in netMode:" + node);

            // On a false return the dialog is dismissed here; on true it is left for
            // SearchEventListener.
            boolean result = PoiSearchManager.getInstance().startAsyncCatalogSearch(searchCatalog, searchCenter, pageSize, node);
            if(!result){
                GuideManager.getInstance().dismissLoadingDialog();
                return;
            }
        }
    }
    
    /**
     * Set by onPoiSelected and passed to addViaPoint when the detail item is clicked.
     */
    private j_2 selectedPoi;
    /**
     * Only logs when GuideController rejects the point; panel state is unchanged either way.
     */
    private void addViaPointToRoute(){
        
        if(!GuideController.getInstance().addViaPoint(selectedPoi)){
            m_2.a("RouteGuide", "addViaPtToCalcRoute Failed");
        }
    }
    
    private void clearRouteData() {
        RoutePlanner.getInstance().isRouteReady();
    }
    
    /**
     * Reached from the gray view's click, or from onBackClick while guiding. It asks GuideManager
     * to plan a route and then start navigation, in that order, and then clears guiding. It writes
     * the same log entry as onBackClick's other branch.
     */
    private void exitGuide() {
        
        NaviLogger.getInstance().log("[返回]按钮点击");
        
        GuideManager.getInstance().planRoute();
        GuideManager.getInstance().startNavigation();
        
        guiding = false;
    }

    /**
     * Needs shareButton, so it works only after the constructor has found it; SearchEventListener
     * calls it after a successful search.
     */
    public void setShareIcon(int iconId) {
        shareButton.setImageDrawable(ResourceUtil.getResources().getDrawable(iconId));
    }
    
    /**
     * Hides with GONE, unlike the constructor's INVISIBLE, so the hidden button gives up its
     * layout space.
     */
    public void setShareButtonVisible(boolean share) {
        if (shareButton != null) {
            if (share) {
                shareButton.setVisibility(View.VISIBLE);
            } else {
                shareButton.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Looks up the result at markIndex in the PoiSearchModel list, recenters the map on it over
     * 300 ms, then fills and shows the detail item with the result's c field. With 3 results,
     * indexes 0 to 2 pass the check and 3 returns early.
     */
    public void onPoiSelected(int markIndex) {
        m_2.a("RouteGuide", "poiIndex = " + markIndex);
        
        h_2 model = (h_2) f_2.a().b("PoiSearchModel");
        selectedPoi = new j_2();
        if(model.d() == null || markIndex > model.d().size() -1){
            return;
        }
        selectedPoi = (j_2) model.d().get(markIndex);
        c_2 mapStatus = MapController2.getInstance().getMapStatus();
        // Same conversion as moveMapToPois, but field a is left as it was, so the current value of
        // a is kept.
        if (mapStatus != null) {
            double l1, l2;
            l1 = (double)selectedPoi.g.b()/100000;
            l2 = (double)selectedPoi.g.a()/100000;
            Bundle b = JNITools.LL2MC(l1, l2);
            mapStatus.d = b.getInt("MCx");
            mapStatus.e = b.getInt("MCy");
            mapStatus.b = 1;
            mapStatus.c = 0;
            mapStatus.i = 0L;
            mapStatus.j = 0L;
        }
        MapController2.getInstance().animateMapStatus(mapStatus, 300);
        
        listItemLayout.setVisibility(View.VISIBLE);
        // Reapplies the current guiding state to the two toggle views.
        setToggleVisibility(guiding);
        pageNumberText.setVisibility(View.VISIBLE);
		shareText.setText(selectedPoi.c);
    }
    
    /**
     * Returns without change if any listed view is null. Otherwise dayMode picks one of two
     * drawables or colors for each view. Text colors use one day color and one night color, except
     * that snippetText has its own night color and shareText has its own pair.
     */
    public void applyTheme(boolean dayMode) {
        if(routeInfoLayout == null || shareButton == null 
                || shareButton == null || searchResultLayout == null || listItemLayout == null 
                || searchResultLabel == null || helpText == null || headerText == null 
                || resultPointsText == null || snippetText == null || shareText == null || routeInfoTitle == null){
            return;
        }
        
        routeInfoLayout.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_015) : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
        shareButton.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015)
                        : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
        if(shareButton.isClickable()){
            shareButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.shalou)
                    : ResourceUtil.getResources().getDrawable(R.drawable.set_icon_finance));
        }
        else{
            shareButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.shalou)
                    : ResourceUtil.getResources().getDrawable(R.drawable.set_icon_finance));
        }
        searchResultLayout.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_015) : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
        listItemLayout.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.abc_btn_radio_to_on_mtrl_015) : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
        searchResultBox.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.bg_cashier_wx_default) : ResourceUtil.getResources().getDrawable(R.drawable.bg_cashier_wx_press));
        encodeLayout.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.bg_cashier_wx_default) : ResourceUtil.getResources().getDrawable(R.drawable.bg_cashier_wx_press));
        resultLayout.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.bg_cashier_wx_default) : ResourceUtil.getResources().getDrawable(R.drawable.bg_cashier_wx_press));
        resultImageBorder.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.bg_cashier_wx_default) : ResourceUtil.getResources().getDrawable(R.drawable.bg_cashier_wx_press));
        
        int textColor_d = 0xff3f484b;
        int textColor_n = 0xff88969e;
        int snippetColor_n = 0xff7d8487;
		int itemTitleColor_d = 0xff333333;
        int itemTitleColor_n = 0xffb2ddc1;
        searchResultLabel.setTextColor(dayMode ? textColor_d : textColor_n);
        helpText.setTextColor(dayMode ? textColor_d : textColor_n);
        headerText.setTextColor(dayMode ? textColor_d : textColor_n);
        resultPointsText.setTextColor(dayMode ? textColor_d : textColor_n);
        snippetText.setTextColor(dayMode ? textColor_d : snippetColor_n);
		shareText.setTextColor(dayMode ? itemTitleColor_d : itemTitleColor_n);
        
        helpIcon.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.success_applyinoo) : ResourceUtil.getResources().getDrawable(R.drawable.splash_pic));
        searchResultIcon.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.search) : ResourceUtil.getResources().getDrawable(R.drawable.scan_code));
        resultMinorIcon.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.selector_right_shift_tab) : ResourceUtil.getResources().getDrawable(R.drawable.selector_left_shift_tab));
        headerIcon.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.shangpinleim222u) : ResourceUtil.getResources().getDrawable(R.drawable.shang_mini));
        
        routeInfoTitle.setTextColor(dayMode ? textColor_d : textColor_n);
        // Entries are checked one by one because each constructor lookup may have returned null.
        for (int i = 0; i < contentViews.length; i++) {
            if(contentViews[i] != null){
                contentViews[i].setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.plugin_camera_no_pictures)
                                : ResourceUtil.getResources().getDrawable(R.drawable.point_selector));
            }
        }
    }
    
    /**
     * Hides only the root view; after destroy it is null, and just the superclass step runs.
     */
    @Override
    protected void onHide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        super.onHide();
    }
    
    /**
     * Detaches the view once and drops the reference, so later onShow and onHide skip it; the
     * search listener is unregistered on every call.
     */
    public void destroy() {
        if (container != null && rootView != null) {
            container.removeView(rootView);
            rootView = null;
        }
        PoiSearchManager.getInstance().removeListener(spaceSearchListener);
    }

    /**
     * Shows only the root view; after destroy only the superclass step runs.
     */
    @Override
    protected void onShow() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
        super.onShow();
    }
    
    /**
     * Reruns a search with the last searchCatalog and searchType, but only after a search has
     * succeeded; searchAroundSpace takes a new start point instead of reusing the earlier
     * searchCenter.
     */
    public void restoreSearch() {
        if(searchReady){
            searchAroundSpace();
        }
    }
    
    /**
     * Sets guiding before toggling so the gray view shows. It then sets map mode 3 and, through
     * MapController2, turns layers 3 and 4 on and layer 14 off.
     */
    public void startGuide() {
        guiding = true;
        setToggleVisibility(guiding);
        clearRouteData();
        MapController2.getInstance().setMapMode(3);        
        MapController2.getInstance().setLayerEnabled(3,true);
        MapController2.getInstance().setLayerEnabled(4,true);
        MapController2.getInstance().setLayerEnabled(14,false);
    }
    
    /**
     * While not guiding, a back press only writes the log entry.
     */
    public void onBackClick(){
        if(guiding){
            exitGuide();
        }
        else{
            NaviLogger.getInstance().log("[返回]按钮点击");
        }
    }
    
    /**
     * Initialized as a field, so it exists before the constructor body registers it.
     */
    private PoiSearchTypes spaceSearchListener = new SearchEventListener(this);

    /**
     * Dispatches by view id. Each of the four search views sets searchCatalog from its
     * defaultSearchNames entry and sets searchType to 0, 1, 2 or 3 before searching; for example,
     * an entry "1F" decodes as 0x1F, which is 31.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.color.color_home_center_default == id) {
            onBackClick();
        } else if (R.color.color_data_request == id){
            searchCatalog = Integer.decode("0x" + defaultSearchNames[0]);
            searchType = 0;
            searchAroundSpace();
        } else if(R.color.encode_view == id){
            searchCatalog = Integer.decode("0x" + defaultSearchNames[1]);
            searchType = 1;
            searchAroundSpace();
        } else if(R.color.result_image_border == id){
            searchCatalog = Integer.decode("0x" + defaultSearchNames[2]);
            searchType = 2;
            searchAroundSpace();
        } else if(R.color.result_view == id){
            searchCatalog = Integer.decode("0x" + defaultSearchNames[3]);
            searchType = 3;
            searchAroundSpace();
        } else if(R.color.sbc_page_number_text == id){
            // Closes the detail item without changing selectedPoi.
            listItemLayout.setVisibility(View.GONE);
        }else if(R.color.sbc_list_item == id){
            addViaPointToRoute();
        }else if(R.color.color_gray == id){
            exitGuide();
        }
    }

}
