/*
 * Receives PoiSearchManager events for RouteGuidePanel and acts only on module 3, where event 258
 * is a completed search and 259 a failed one; in both cases data is cast to SearchResult. On
 * success it draws the results through the panel, dismisses the loading dialog and marks the panel
 * ready. On failure it either starts another, online search or shows a message.
 */
package app.routeguide2;

import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.r_2;
import com.evvonix.ooshopclient.R;

import app.control.GuideManager;
import app.base.MessageData;
import app.toast.ToastUtil;
import app.resource.ResourceUtil;
import poisearch.PoiSearchManager;
import poisearch.PoiSearchTypes;

class SearchEventListener implements PoiSearchTypes {

    /**
     * The panel's package-visible fields are written directly through this reference, so they must
     * stay non-private.
     */
    final RouteGuidePanel outerPanel;

    SearchEventListener(RouteGuidePanel panel){
        outerPanel = panel;
    }

    @Override
    public void onEvent(MessageData msg, int module, int event, Object data) {
        m_2.a("RouteGuide", "event:" + event);
        if (3 == module) {
            switch (event) {
            case 258:{
                m_2.a("RouteGuide", "searchSpace. asynSpaceSearchByCatalog success, netmode = " + ((SearchResult) data).pageSize);
                
                String str = "";
                if (((SearchResult) data).results.size() > 0) {
                    str = ResourceUtil.getResources().getString(R.dimen.abc_action_bar_icon_vertical_padding_material)
                        + ((SearchResult) data).results.size() + ResourceUtil.getResources().getString(R.dimen.abc_action_bar_subtitle_top_margin_material);
                } else{
                    str = ResourceUtil.getResources().getString(R.dimen.abc_action_bar_overflow_padding_end_material);
                }
                
                // Results are drawn before the dialog closes; updateBackgroundLayer reads
                // searchCenter, which searchAroundSpace set.
                outerPanel.updateBackgroundLayer(((SearchResult) data).results);
                
                GuideManager.getInstance().dismissLoadingDialog();
                outerPanel.setShareIcon(R.drawable.shalou);
                // searchReady lets restoreSearch rerun, and the incremented searchCount makes the
                // next search start from the getLatLngAt point instead of the current position.
                outerPanel.searchReady = true;
                outerPanel.shareButton.setClickable(true);
                outerPanel.searchCount++;
                break;
            }

            case 259:{
                m_2.a("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed, netmode = " + ((SearchResult) data).pageSize);
                // A pageSize of 0 leads to a retry with page size 20 and node 1, the values
                // searchAroundSpace uses for node 1, but only when r_2.e is true; otherwise
                // searchAroundSpace's message shows. Any other pageSize shows a different message.
                // The dialog stays open only if the retry starts.
                if (((SearchResult) data).pageSize == 0) {
                    if (!r_2.e(outerPanel.activity)) {
                        ToastUtil.show(outerPanel.activity, ResourceUtil.getResources().getString(R.dimen.abc_action_bar_content_inset_material));
                        GuideManager.getInstance().dismissLoadingDialog();
                    } else {
                        m_2.a("RouteGuide", "searchSpace. asynSpaceSearchByCatalog try ONLINE");
                        boolean result = PoiSearchManager.getInstance().startAsyncCatalogSearch(outerPanel.searchCatalog, outerPanel.searchCenter, 20, 1);
                        if(!result){
                            GuideManager.getInstance().dismissLoadingDialog();
                        }
                    }
                } else {
                    m_2.a("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
                    ToastUtil.show(outerPanel.activity, ResourceUtil.getResources().getString(R.dimen.abc_action_bar_default_padding_material));
                    GuideManager.getInstance().dismissLoadingDialog();
                }
                break;
            }

            default:
                break;
            }
        }
    }

}
