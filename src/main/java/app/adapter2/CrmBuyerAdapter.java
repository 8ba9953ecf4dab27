/*
 * Feeds a list view with buyer rows. Each row shows a name, a labelled phone and creation time, an
 * avatar loaded through the supplied BitmapUtils, and a short vision summary built from the left
 * and right eye readings. Callers pass data with setItems and switch between selection mode and
 * arrow mode with setCheckMode, and both calls redraw the list. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView sets every visible state again on each call.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerListDataItem;
import com.evvonix.ooshopclient.view.circle.CircularImage;

import java.util.List;

/**
 * 客户Adapter
 * 
 */
@SuppressLint("UseSparseArrays")
public class CrmBuyerAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<VcmBuyerListDataItem> items;
	private BitmapUtils bitmapUtils;
	// 是不是 能够 选择
	private boolean checkable = false;
	// 是不是 被 选择
	private boolean checked = false;

	/**
	 * The inflater is made from the context once and reused for every row, and bitmapUtils is kept
	 * for every avatar load.
	 */
	public CrmBuyerAdapter(Context context, BitmapUtils bitmapUtils) {
		this.context = context;
		this.bitmapUtils = bitmapUtils;
		this.inflater = LayoutInflater.from(this.context);
		
	}

	/**
	 * Keeps the passed list itself and redraws. A null list is allowed and gives an empty list,
	 * since getCount then returns 0.
	 */
	public void setItems(List<VcmBuyerListDataItem> items){
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * //设置是否 能够 选择 、 选择状态
	 * @param checkable
	 * @param checked
	 */
	public void setCheckMode(boolean checkable, boolean checked) {
		// Both flags apply to the whole list. When checked is true, every row shows the selected
		// icon and background, with no per-row choice.
		this.checkable = checkable;
		this.checked = checked;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift when the list content changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled view already carries its holder in the tag, so the findViewById lookups only
		// run when a new row is inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_crm, parent, false);

			holder = new ViewHolder();
			holder.typeText = (TextView) convertView
					.findViewById(R.id.tv_item_crm_type);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.tv_item_crm_phone);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_item_crm_date);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_item_crm_name);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.iv_item_crm_arraw);
			holder.checkedIcon = (ImageView) convertView
					.findViewById(R.id.iv_item_crm_selected);
			holder.avatar = (CircularImage) convertView
					.findViewById(R.id.ci_item_crm_icon);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each branch sets the icon, its visibility and the background, because a recycled view
		// may still show the other mode's state.
		if (checkable) { // 可选择模式
			holder.checkedIcon.setVisibility(View.VISIBLE);
			if (checked) { // 被选择
				holder.checkedIcon.setImageResource(R.drawable.awwew2133);
				convertView.setBackgroundColor(Color.parseColor("#f0f0f0"));
			} else {
				holder.checkedIcon.setImageResource(R.drawable.awe123123);
				// #00000000 has zero alpha, so the row background is transparent.
				convertView.setBackgroundColor(Color.parseColor("#00000000"));

			}
			holder.arrowIcon.setVisibility(View.GONE);
		} else {
			convertView.setBackgroundColor(Color.parseColor("#00000000"));
			holder.checkedIcon.setImageResource(R.drawable.awe123123);
			holder.checkedIcon.setVisibility(View.GONE);
			holder.arrowIcon.setVisibility(View.VISIBLE);
		}

		// The date and phone get fixed labels in front. A null value shows as the text null
		// through string concatenation.
		holder.dateText.setText("验光时间 : " + items.get(position).getCreateTime());
		holder.nameText.setText(items.get(position).getNick_name());
		holder.phoneText.setText("联系方式 : " + items.get(position).getPhone());

		// The placeholder and failure images are set on the shared BitmapUtils right before each
		// display call.
		bitmapUtils.configDefaultLoadingImage(R.drawable.oo_mall_circle);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.oo_mall_circle);
		bitmapUtils.display(holder.avatar, items.get(position).getImgurl());

		StringBuffer sblt = new StringBuffer();
		StringBuffer sbrt = new StringBuffer();
		String le_sph = items.get(position).getLe_sph();
		String le_cyl = items.get(position).getLe_cyl();
		String le_va = items.get(position).getLe_va();
		String re_sph = items.get(position).getRe_sph();
		String re_cyl = items.get(position).getRe_cyl();
		String re_va = items.get(position).getRe_va();

		// Sphere sets the type by sign. A plus value other than +0.00 adds 远视 (far-sighted), and a
		// minus value other than -0.00 adds 近视 (near-sighted). A value with neither sign adds
		// nothing.
		if (!TextUtils.isEmpty(le_sph)) {
			if (le_sph.contains("+") && !le_sph.equals("+0.00")) {
				sblt.append("远视");
			} else if (le_sph.contains("-") && !le_sph.equals("-0.00")) {
				sblt.append("近视");
			}
		}
		// Cylinder and reading values add 散光 and 老花 unless they contain 0.00 or equal 无. For
		// example, -0.75 adds 散光, while 0.00 adds nothing.
		if (!TextUtils.isEmpty(le_cyl)) {
			if (!le_cyl.contains("0.00") && !le_cyl.equals("无")) {
				sblt.append("散光");
			}
		}
		if (!TextUtils.isEmpty(le_va)) {
			if (!le_va.contains("0.00") && !le_va.equals("无")) {
				sblt.append("老花");
			}
		}
		// The right eye repeats the same three checks into sbrt, so both buffers follow one rule
		// set.
		if (!TextUtils.isEmpty(re_sph)) {
			if (re_sph.contains("+") && !re_sph.equals("+0.00")) {
				sbrt.append("远视");
			} else if (re_sph.contains("-") && !re_sph.equals("-0.00")) {
				sbrt.append("近视");
			}
		}
		if (!TextUtils.isEmpty(re_cyl)) {
			if (!re_cyl.contains("0.00") && !re_cyl.equals("无")) {
				sbrt.append("散光");
			}
		}
		if (!TextUtils.isEmpty(re_va)) {
			if (!re_va.contains("0.00") && !re_va.equals("无")) {
				sbrt.append("老花");
			}
		}
		// With both eyes set the text is "left/right", for example 近视散光/近视. With one eye set it is
		// prefixed 左眼 or 右眼. With neither, typeText is cleared.
		if (sblt != null && sblt.length() > 0) {
			if (sbrt != null && sbrt.length() > 0) {
				holder.typeText.setText(sblt.toString() + "/"
						+ sbrt.toString());
			} else {
				holder.typeText.setText("左眼" + sblt.toString());
			}
		} else {
			if (sbrt != null && sbrt.length() > 0) {
				holder.typeText.setText("右眼" + sbrt.toString());
			} else {
				holder.typeText.setText("");
			}
		}
		return convertView;
	}

	static class ViewHolder {
		TextView typeText;
		TextView phoneText;
		TextView dateText;
		TextView nameText;
		ImageView checkedIcon;
		ImageView arrowIcon;
		CircularImage avatar;
	}

}
