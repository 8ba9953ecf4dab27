/*
 * Shows up to three assist icons, each in a circular progress slot, driven by bundles passed to
 * handleBundle with an update type of show (1), update (2) or hide (3). assistList holds one entry
 * per shown type, and list index i is the entry drawn in progressViews[i]; every operation finds a
 * type's slot through indexOfType. The constructor registers an AssistStateHandler with VMsg and
 * release removes it, so release has to be called once the view is no longer used. The close
 * button, hint, context, listener and handler are package-level fields because the small listener
 * and handler classes act on them directly.
 */
package app.routeguide2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.control.GuideManager;
import app.guide.model.GuideSettings;
import app.guide.view.RoadIconNames;
import app.message.MessageHandler;
import app.resource.ResourceUtil;
import com.baidu.navisdk.ui.routeguide.subview.widget.CircleProgressImageView;
import com.baidu.navisdk.util.common.m_2;
import com.baidu.navisdk.util.common.v_2;
import com.baidu.navisdk.vi.VMsg;
import com.evvonix.ooshopclient.R;

import java.util.ArrayList;

public class AssistIconView extends PanelBase {
	/**
	 * Layout ids of the three progress slots, in slot order; the constructor and the size checks
	 * all assume exactly three.
	 */
	private static final int[] assistProgressIds =
			{
					R.id.bnav_assist_circle_progress_img_lighnavi_0,
					R.id.bnav_assist_circle_progress_img_lighnavi_1,
					R.id.bnav_assist_circle_progress_img_lighnavi_2
			};

	/**
	 * Filled by the constructor with one entry per assistIcons index, so typeIconsPrimary must be
	 * at least as long as assistIcons or construction throws.
	 */
	private SparseIntArray iconMap;
	private View anchorView;
	private RelativeLayout container;
	private CircleProgressImageView[] progressViews;
	/**
	 * At most three entries with distinct types; a show for a type already present reuses its slot
	 * instead of adding a duplicate.
	 */
	private ArrayList<AssistEntry> assistList;
	Context context;
	AssistListener listener;
	ImageView closeButton;
	ImageView hintView;

	/**
	 * Runs delayed hides: what 1 hides the close button and what 2 hides the hint (see
	 * AssistHideHandler).
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new AssistHideHandler(this);

	/**
	 * Registered with VMsg in the constructor and removed in release; messages 4142 and 4144 show
	 * and hide the close button.
	 */
	private MessageHandler messageListener = new AssistStateHandler(this);

	public interface AssistListener {

		/**
		 * 点击关闭按钮时回调
		 */
		void onClose();
	}

	/**
	 * Every child is looked up in mainView, so mainView must already contain the three progress
	 * slots, the close button and the hint, or the setVisibility calls throw; all of them start
	 * hidden.
	 */
	public AssistIconView(Context context, View mainView, GuideCallback callback) {
		this.context = context;
		VMsg.a(messageListener);
		int iconResLen = AssistIconRes.assistIcons.length;
		iconMap = new SparseIntArray(iconResLen);
		for (int i = 0; i < iconResLen; i++) {
			iconMap.put(i, AssistIconRes.typeIconsPrimary[i]);
		}
		assistList = new ArrayList<>(3);
		container = (RelativeLayout) mainView.findViewById(R.color.status_text);
		anchorView = mainView.findViewById(R.id.bnav_rg_assist_view_lighnavi);
		progressViews = new CircleProgressImageView[3];
		for (int i = 0; i < progressViews.length; i++) {
			progressViews[i] =
					(CircleProgressImageView) mainView.findViewById(assistProgressIds[i]);
			progressViews[i].setVisibility(View.GONE);

		}
		closeButton = (ImageView) mainView.findViewById(R.id.bnav_rg_assist_view_close_btn);
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new AssistCloseClickListener(this));

		hintView = (ImageView) mainView.findViewById(R.id.bnav_rg_assist_view_hint);
		hintView.setVisibility(View.GONE);
		hintView.setOnTouchListener(new AssistHintTouchListener(this));

		this.callback = callback;
	}

	@Override
	public void show() {
		// The visibility is changed and logged only when it actually differs, so repeated calls do
		// nothing.
		if (anchorView.getVisibility() != View.VISIBLE) {
			m_2.a("RouteGuide", "AssistantIconUpdate show");
			anchorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hide() {
		if (anchorView.getVisibility() == View.VISIBLE) {
			m_2.a("RouteGuide", "AssistantIconUpdate hide");
			anchorView.setVisibility(View.GONE);
		}
	}

	/**
	 * Drops every entry and hides all three slots; the anchor view, close button and hint keep
	 * their current state.
	 */
	public void clearAssist() {
		assistList.clear();
		m_2.a("RouteGuide", "AssistantIconUpdate Clear");
		for (int i = 0; i < progressViews.length; i++) {
			progressViews[i].setVisibility(View.GONE);
		}
	}


	/**
	 * 更新某个辅助功能对应的view的进度
	 */
	private void updateProgress(int assistType, int processValue) {
		// Only a type that is already shown is updated; an unknown type gives -1 and is ignored.
		// Example: with types [3, 8] shown, updateProgress(8, 40) sets slot 1 to 40 and stores 40
		// for later redraws.
		int idx = indexOfType(assistType);
		if (idx > -1 && idx < progressViews.length && idx < assistList.size()) {
			assistList.get(idx).assistType = assistType;
			assistList.get(idx).progress = processValue;
			progressViews[idx].a(processValue);
		}
	}

	/**
	 * 检查某个功能类型是否显示，返回其位置，未显示时为-1
	 */
	private int indexOfType(int assistType) {
		// Linear scan that returns the first match, or -1 when the type is not shown.
		int ret = -1;
		for (int i = 0; i < assistList.size(); i++) {
			if (assistList.get(i).assistType == assistType) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * 根据辅助功能原始资源显示
	 */
	private int iconResForType(int assistType, int speedLimit) {
		// Types 0, 4, 5, 6 and 13 use speedLimit as an index into a RoadIconNames table to pick an
		// icon variant, so speedLimit must be in that table's range. Every other type indexes
		// assistIcons directly by its type number.
		int iconRes = 0;
		if (assistType == 0) {
			iconRes = AssistIconRes.assistIconsType0[RoadIconNames.assistType0Index[speedLimit]];
		} else if (assistType == 4) {
			iconRes = AssistIconRes.assistIconsType4[RoadIconNames.assistType4Index[speedLimit]];
		} else if (assistType == 5) {
			iconRes = AssistIconRes.assistIconsType5[RoadIconNames.assistType5Index[speedLimit]];
		} else if (assistType == 6) {
			iconRes = AssistIconRes.assistIconsType6[RoadIconNames.assistType6Index[speedLimit]];
		} else if (assistType == 13) {
			iconRes = AssistIconRes.assistIconsType13[RoadIconNames.assistType13Index[speedLimit]];
		} else {
			iconRes = AssistIconRes.assistIcons[assistType];
		}
		return iconRes;
	}

	/**
	 * 显示指定图标编号的服务工具View
	 */
	private void updateAssistView(int iconRes, int position, int assistType, int speedLimit) {
		// A position beyond the third slot is logged and ignored.
		if (position >= progressViews.length) {
			m_2.a("RouteGuide", "set assist view failed!");
			return;
		}
		m_2.a("RouteGuide",
				"AssistantIconUpdate resid: " + iconRes + " index:" + position);
		CircleProgressImageView pView = progressViews[position];
		// Resets progress to 0 so a reused slot starts empty.
		pView.a(0);
		pView.setVisibility(View.VISIBLE);
		// Type 8 shows speedLimit divided by 1000 as text, so 60000 is shown as "60"; every other
		// type clears the text.
		if (assistType == 8) {
			pView.a(speedLimit / 1000 + "");
		} else {
			pView.a(null);
		}
		pView.setImageDrawable(ResourceUtil.getResources().getDrawable(iconRes));
	}

	/**
	 * 显示辅助功能View
	 */
	private void showAssistInfo(int resId, int assistType, int speedLimit) {
		int size = assistList.size();
		m_2.a("RouteGuide", "recieveShowInfo  size=" + size);
		if (size == 0) // 如果长度为0，说明此时显示的数据肯定没有，直接添加即可
		{
			updateAssistView(resId, 0, assistType, speedLimit);
			AssistEntry info = new AssistEntry();
			info.assistType = assistType;
			info.speedLimit = speedLimit;
			assistList.add(info);
		} else {
			int idx = indexOfType(assistType);
			// 相同的辅助功能类型已经显示
			if (idx != -1) {
				updateAssistView(resId, idx, assistType, speedLimit);
				assistList.get(idx).assistType = assistType;
				assistList.get(idx).speedLimit = speedLimit;
			} else { // 尚未显示此类型的功能，若显示区满，则看哪个显示要被替换，否则直接显示
				// When all three slots are full, the new type replaces the first entry with a
				// larger type number, so lower numbers take priority. Example: with [2, 5, 9]
				// shown, type 4 replaces slot 1 (type 5), while type 10 replaces nothing and is
				// dropped.
				if (size >= 3) {
					boolean isShow = false;
					for (int i = 0; i < assistList.size(); i++) {
						if (assistType < assistList.get(i).assistType) {
							updateAssistView(resId, i, assistType, speedLimit);
							assistList.get(i).assistType = assistType;
							assistList.get(i).speedLimit = speedLimit;
							isShow = true;
							break;
						}
					}
					if (!isShow) { // 新数据未能替换已显示的项，故没显示
						return;
					}
				} else {
					// With fewer than three shown, the next free slot index equals the current
					// size, so the new entry is drawn there and appended.
					updateAssistView(resId, size, assistType, speedLimit);
					AssistEntry info = new AssistEntry();
					info.assistType = assistType;
					info.speedLimit = speedLimit;
					assistList.add(info);
				}
			}
		}
	}

	/**
	 * 更新辅助功能显示progress
	 */
	private void onUpdate(int resId, int assistType, int speedLimit) {
		// resId is not used; the speedLimit argument is passed on as the progress value.
		updateProgress(assistType, speedLimit);
	}

	/**
	 * 隐藏辅助功能View
	 */
	private void hideAssistInfo(int resId, int assistType, int speedLimit) {
		// Hiding takes two calls. If the slot's progress is not yet 100, it is set to 100 and a
		// what-2 message carrying the same type and speed is posted to GuideManager's handler
		// after 50 ms. The entry is removed only once progress already reads 100.
		int idx = indexOfType(assistType);
		if (idx != -1) {
			// progress未到100
			if (progressViews[idx].b() != 100) {
				progressViews[idx].a(100);
				Message handlerMsg = GuideManager.getInstance().handler.obtainMessage(
						2, assistType, speedLimit);
				GuideManager.getInstance().handler.sendMessageDelayed(handlerMsg, 50L);
			} else {
				// 删除
				assistList.remove(idx);
				progressViews[idx].a(100);
				progressViews[idx].setVisibility(View.GONE);
				// Removal moves later entries down one index, so each remaining entry is redrawn
				// into its new slot. Example: removing slot 0 of [2, 5, 9] draws 5 in slot 0 and 9
				// in slot 1, and slot 2 is then hidden below.
				if (!assistList.isEmpty()) // 仍有显示项，进行调整
				{
					if (assistList.size() <= 3) // 正常隐藏
					{
						for (int i = 0; i < assistList.size(); i++) {
							// On redraw, only type 0 keeps a speed-dependent icon, taken from the
							// refresh index table; all other types, including 4, 5, 6 and 13, get
							// their plain assistIcons entry.
							if (assistList.get(i).assistType == 0) {
								resId = AssistIconRes.assistIconsType0[RoadIconNames.assistType0RefreshIndex[assistList.get(
										i).speedLimit]];
							} else {
								resId = AssistIconRes.assistIcons[assistList.get(i).assistType];
							}
							progressViews[i]
									.setImageDrawable(ResourceUtil.getResources().getDrawable(resId));
							if (assistList.get(i).assistType == 8) {
								progressViews[i].a(
										assistList.get(i).speedLimit / 1000
												+ "");
							} else {
								progressViews[i].a("");
							}
							// Restores the progress that updateProgress stored, since the slot may
							// have held another entry before.
							progressViews[i].a(assistList.get(i).progress);
							progressViews[i].setVisibility(View.VISIBLE);
						}
					}
					if (assistList.size() != 3) // 当显示内容小于3个时，隐藏自适应调整
					{
						int size = assistList.size();
						// Hides the trailing slots left unused after the shift, from index size up
						// to 2.
						for (int i = size; i < 3; i++) {
							m_2.a("RouteGuide",
									"AssistantIconUpdate recieveHideInfo resid: " + resId + " mAssistProgressView" + i);
							progressViews[i].setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	/**
	 * 根据不同指令类型，显示不同界面样式
	 *
	 * @param updateType 1 显示，2 更新，3 隐藏
	 * @param speedLimit 如果是关于车速的数值，需乘以1000，之后的数值为用户实际期望传递的数值
	 */
	private void dispatchUpdate(int updateType, int assistType, int speedLimit) {
		// Unknown update types are ignored. Only show looks up an icon resource; hide and update
		// start with 0.
		int resId;
		switch (updateType) {
			case 3:
				resId = 0;
				m_2.a("RouteGuide",
						"AssistantIconUpdate UPDATE_TYPE_HIDE! nAssistType:" + assistType + ",nSpeed:" + speedLimit);
				hideAssistInfo(resId, assistType, speedLimit);
				break;
			case 2:
				resId = 0;
				m_2.a("RouteGuide",
						"AssistantIconUpdate UPDATE_TYPE_UPDATE! nAssistType:" + assistType + ",nSpeed:" + speedLimit);
				onUpdate(resId, assistType, speedLimit);
				break;
			case 1:
				resId = iconResForType(assistType, speedLimit);
				m_2.a("RouteGuide",
						"AssistantIconUpdate UPDATE_TYPE_SHOW! nAssistType:" + assistType + ",nSpeed:" + speedLimit);
				showAssistInfo(resId, assistType, speedLimit);
				break;
			default:
				break;
		}
	}

	/**
	 * Bundle.getInt returns 0 for a missing key, so a bundle without "updatetype" does nothing.
	 */
	public void handleBundle(Bundle data) {
		int updateType = data.getInt("updatetype");
		int assistType = data.getInt("assisttype");
		int nSpeed = data.getInt("speed");
		dispatchUpdate(updateType, assistType, nSpeed);
	}

	/**
	 * 根据设置，更新自身布局
	 */
	public void updateLayoutForConfig(Configuration config) {
		// Leaves the layout unchanged while any slot or the close button is missing.
		for (int i = 0; i < progressViews.length; i++) {
			if (progressViews[i] == null) {
				return;
			}
		}
		if (closeButton == null) {
			return;
		}
		// In guideMode 1 the close button sits below the anchor view with a left margin. In any
		// other mode it sits to the right of the anchor and below the container, with a top margin
		// instead.
		if (GuideSettings.guideMode == 1) {
			RelativeLayout.LayoutParams params =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = v_2.a(context, 14);
			params.addRule(RelativeLayout.BELOW, anchorView.getId());
			closeButton.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = v_2.a(context, 0);
			params.topMargin = v_2.a(context, 20);
			params.addRule(RelativeLayout.RIGHT_OF, anchorView.getId());
			params.addRule(RelativeLayout.BELOW, container.getId());
			closeButton.setLayoutParams(params);
		}
	}

	/**
	 * Removes the message listener that the constructor registered.
	 */
	public void release() {
		VMsg.b(messageListener);
	}

	public void setListener(AssistListener listener) {
		this.listener = listener;
	}

	/**
	 * Ordering, equality and the hash use only assistType, so two entries with the same type are
	 * equal even when their speed or progress differ.
	 */
	private static class AssistEntry implements Comparable {
		public int assistType; // 服务工具类型
		public int speedLimit; // 限速的数值
		public int progress; // 进度 0-100

		public int compareByType(AssistEntry b) {
			int result = assistType - b.assistType;
			if (result > 0)
				return 1;
			else if (result < 0) return -1;
			return 0;
		}


		@Override
		public int compareTo(Object another) {
			return compareByType((AssistEntry) another);
		}


		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;
			AssistEntry other = (AssistEntry) obj;
			if (assistType != other.assistType) return false;
			return true;
		}


		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + assistType;
			return result;
		}


		@Override
		public String toString() {
			StringBuilder building = new StringBuilder();
			building.append("AssistType: ").append(assistType).append(" SpeedLimit: ").append(
					speedLimit);
			return building.toString();
		}
	}

	/**
	 * Debug dump: each entry's type and speed, then each slot's a() value and visibility.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("assist array list= " + assistList.size() + "[");
		for(AssistEntry entry : assistList) {
			sb.append("(" + entry.assistType + "," + entry.speedLimit + ")");
		}
		sb.append("]");
		sb.append("text view = [");
		for (CircleProgressImageView pgv : progressViews) {
			sb.append("("+pgv.a()+", "+pgv.getVisibility()+")");
		}
		sb.append("]");
		return sb.toString();
	}
}
