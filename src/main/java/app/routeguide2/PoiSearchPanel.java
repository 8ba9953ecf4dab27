/*
 * Lets the user pick a map point during guidance and apply it as a via point or as the end point,
 * depending on GuideSettings.pendingId. The constructor inflates the panel view and the picker
 * widget into the container and wires the clear and commit buttons. While the panel is shown, map
 * events arrive through eventListener. A tap places the widget at the touched coordinates and sets
 * searchPending. A later map event or the commit button then hands the widget's point to
 * GuideController. release detaches the view and unregisters the listener.
 */
package app.routeguide2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.f_2;
import com.baidu.navisdk.model.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.evvonix.ooshopclient.R;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.mode.NaviLogger;
import app.navmap.MapEventCodes;
import app.navmap.MapManager;
import app.resource.ResourceUtil;
import app.guide.model.GuideSettings;

public class PoiSearchPanel extends PanelBase implements View.OnClickListener {
	private ViewGroup container;
	private View child;
	private Activity activity;
	/**
	 * Owned by this panel; the view returned by d() is added to the container next to child.
	 */
	private com.baidu.navisdk.ui.routeguide.subview.widget.b_2 poiPickerWidget;
	private RelativeLayout bgLayout;
	private TextView cancelText;
	private ImageButton clearButton;
	private ImageButton commitButton;

	/**
	 * Becomes true on the first map tap and is not reset in this class; until then
	 * retryPendingPick ignores the commit button.
	 */
	private boolean searchPending = false;

	/**
	 * Added to MapManager on each onShow and removed only in release, so it stays registered
	 * across onHide.
	 */
	private MapEventCodes eventListener = new PoiEventListener(this);

	public PoiSearchPanel(Activity activity, ViewGroup container,
			GuideCallback listener) {
		this.activity = activity;
		this.callback = listener;

		this.container = container;
		// Kept in child so that onShow, onHide and release can change its visibility or remove it.
		child = ResourceUtil.inflate(activity,
				R.layout.abc_list_menu_item_icon, null);
		this.container.addView(child);

		poiPickerWidget = new com.baidu.navisdk.ui.routeguide.subview.widget.b_2(activity);
		poiPickerWidget.a(false);
		poiPickerWidget.a(MapManager.getInstance().getController());
		this.container.addView(poiPickerWidget.d());

		bgLayout = (RelativeLayout) this.container
				.findViewById(R.color.color_bg_layout);
		cancelText = (TextView) this.container
				.findViewById(R.color.bg_btn_cancel_color);
		clearButton = (ImageButton) this.container
				.findViewById(R.color.color_red);
		// The clear button returns to navigation; the commit button retries applying the picked
		// point.
		clearButton.setOnClickListener(new BackClickListener(this));
		commitButton = (ImageButton) this.container
				.findViewById(R.color.color_black);
		commitButton.setOnClickListener(new ConfirmClickListener(this));
	}

	void handleSingleClick(MotionEvent arg) {
		m_2.a("RouteGuide", "handleSingleClick START");
		// Raw screen pixel coordinates of the tap are truncated to ints before being converted to
		// a map position.
		com.baidu.nplatform.comapi.basestruct.b_2 pt = MapManager.getInstance().getLatLngAt((int) arg.getX(),
				(int) arg.getY());
		j_2 temp = (j_2) f_2.a().b("RoutePlanModel");

		temp.o().setFrom(4);

		String indicatorTip = ResourceUtil.getResources().getString(
				R.dimen.indicator_right_padding);

		// The tip text follows pendingId: 1 and 2 each select their own string, and any other
		// value keeps the default loaded above.
		if (GuideSettings.pendingId == 1) {
			indicatorTip = ResourceUtil.getResources().getString(
					R.dimen.indicator_corner_radius);
		} else if (GuideSettings.pendingId ==2) {
			indicatorTip = ResourceUtil.getResources().getString(
					R.dimen.indicator_internal_padding);
		}

		if (poiPickerWidget != null) {
			poiPickerWidget.a(pt, indicatorTip, null, 0, true,
					null);
		}

		// Only from here on does the commit button reach applyPickedPoint through
		// retryPendingPick.
		searchPending = true;
	}

	@Override
	public void onClick(View v) {
	}

	final void applyPickedPoint() {
		m_2.a("RouteGuide", "BNPoiSearcherObserver");

		// Nothing is applied unless the widget's b() returns true. c() runs before the point is
		// read. pendingId 1 adds the point as a via point, 2 makes it the end point, and any other
		// value drops it.
		if (poiPickerWidget != null && poiPickerWidget.b() == true) {
			poiPickerWidget.c();

			com.baidu.nplatform.comapi.basestruct.b_2 point = poiPickerWidget.a();

			switch (GuideSettings.pendingId) {
			case 1:
				GuideController.getInstance().addViaPoint(point);
				m_2.a("RouteGuide", "PICK_VIA_POINT");
				break;
			case 2:
				GuideController.getInstance().setEndPoint(point);
				m_2.a("RouteGuide", "PICK_END_POINT ");
				break;
			default:
				break;
			}
		}
	}

	public void applyTheme(boolean darkTheme) {
		// Returns before any change if any of the four views was not found in the container, so a
		// theme is never applied to only some of them.
		if (clearButton == null || commitButton == null || bgLayout == null
				|| cancelText == null) {
			return;
		}

		// The dark branch uses text color 0xFF333333 and the _015 backgrounds. The light branch
		// uses 0xFFB2BDC1, the _000 backgrounds and a different clear-button icon.
		if (darkTheme) {
			cancelText.setTextColor(0xFF333333);
			clearButton.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015));
			clearButton.setImageDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_ic_clear_mtrl_alpha));
			commitButton.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015));
			bgLayout.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015));
		} else {
			cancelText.setTextColor(0xFFB2BDC1);
			clearButton.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
			clearButton
					.setImageDrawable(ResourceUtil.getResources().getDrawable(
							R.drawable.abc_ic_commit_search_api_mtrl_alpha));
			commitButton.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
			bgLayout.setBackgroundDrawable(ResourceUtil.getResources()
					.getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
		}
	}

	@Override
	protected void onHide() {
		super.onHide();

		if (child != null) {
			child.setVisibility(View.INVISIBLE);
		}

		// Sets map mode 3 as the counterpart of mode 4 from onShow; eventListener stays registered
		// after this.
		MapController2.getInstance().setMapMode(3);
	}

	public void release() {
		// child is set to null after removal, so a second release skips removeView, and later
		// onShow or onHide calls leave visibility alone.
		if (container != null && child != null) {
			container.removeView(child);
			child = null;
		}

		MapManager.getInstance().removeListener(eventListener);
	}

	@Override
	protected void onShow() {
		super.onShow();

		// Each show adds eventListener again, while only release removes it.
		MapManager.getInstance().addListener(eventListener);

		if (child != null) {
			child.setVisibility(View.VISIBLE);
		}

		MapController2.getInstance().setMapMode(4);
	}

	public void handleBackClick() {
		NaviLogger.getInstance().logEvent("[返回]按钮点击");

		// The route is planned before navigation starts. The widget is closed afterwards only if
		// its b() returns true.
		GuideManager.getInstance().planRoute();
		GuideManager.getInstance().startNavigation();

		if (poiPickerWidget != null && poiPickerWidget.b() == true) {
			poiPickerWidget.c();
		}
	}

	final void retryPendingPick() {
		// Without an earlier map tap the commit button does nothing, so no point is applied before
		// one was placed.
		if (searchPending) {
			applyPickedPoint();
		}
	}
}
