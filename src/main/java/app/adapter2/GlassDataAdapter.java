/*
 * Shows one row per glasses record. Each row has a title, a creation time, left and right values
 * for sphere, cylinder, axis and reading, and two values from getPd and getRe_bc. setGlasses
 * replaces the list and redraws, and getView fills a recycled row through a ViewHolder held in the
 * view tag.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.crm.VcmBuyerGlassDataItem;

import java.util.List;

public class GlassDataAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<VcmBuyerGlassDataItem> glasses;

	public GlassDataAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Keeps the given list and redraws. A null list gives zero rows through getCount.
	 */
	public void setGlasses(List<VcmBuyerGlassDataItem> glasses){
		this.glasses = glasses;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return glasses == null ? 0 : glasses.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Lookups run only when a row is inflated. A recycled view brings its holder back through
		// getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_yg__detail_data, parent, false);

			holder.customerText = (TextView) convertView.findViewById(R.id.tv_customer_data);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_yg_date);
			holder.leSphText = (TextView) convertView.findViewById(R.id.tv_left_ssd_data);
			holder.reSphText = (TextView) convertView.findViewById(R.id.tv_right_ssd_data);
			holder.leCylText = (TextView) convertView.findViewById(R.id.tv_as_left_data);
			holder.reCylText = (TextView) convertView.findViewById(R.id.tv_as_right_data);
			holder.leAxisText = (TextView) convertView.findViewById(R.id.tv_zw_left_data);
			holder.reAxisText = (TextView) convertView.findViewById(R.id.tv_zw_right_data);
			holder.pdText = (TextView) convertView.findViewById(R.id.tv_tj_left_data);
			holder.reBcText = (TextView) convertView.findViewById(R.id.tv_tj_right_data);
			holder.leVaText = (TextView) convertView.findViewById(R.id.tv_lh_left_data);
			holder.reVaText = (TextView) convertView.findViewById(R.id.tv_lh_right_data);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An empty or null getEadd falls back to the fixed label 配镜数据 (glasses data), so the title
		// line is never blank.
		if (!TextUtils.isEmpty(glasses.get(position).getEadd())) {
			holder.customerText.setText(glasses.get(position).getEadd());
		} else {
			holder.customerText.setText("配镜数据 ");
		}

		// The other fields are shown as given, with no formatting. Every field is set on each
		// bind, so a recycled row keeps none of its old text.
		holder.dateText.setText(glasses.get(position).getCreateTime());
		holder.leSphText.setText(glasses.get(position).getLe_sph());
		holder.reSphText.setText(glasses.get(position).getRe_sph());
		holder.leCylText.setText(glasses.get(position).getLe_cyl());
		holder.reCylText.setText(glasses.get(position).getRe_cyl());
		holder.leAxisText.setText(glasses.get(position).getLe_ax());
		holder.reAxisText.setText(glasses.get(position).getRe_ax());
		// getPd goes into the view tv_tj_left_data and getRe_bc into tv_tj_right_data, which are
		// the left and right slots of the same pair.
		holder.pdText.setText(glasses.get(position).getPd());
		holder.reBcText.setText(glasses.get(position).getRe_bc());
		holder.leVaText.setText(glasses.get(position).getLe_va());
		holder.reVaText.setText(glasses.get(position).getRe_va());
		return convertView;
	}

	/**
	 * This class is not static, so each holder keeps a reference to its adapter.
	 */
	class ViewHolder {
		TextView customerText;
		TextView dateText;
		TextView leSphText;
		TextView reSphText;
		TextView leCylText;
		TextView reCylText;
		TextView leAxisText;
		TextView reAxisText;
		TextView pdText;
		TextView reBcText;
		TextView leVaText;
		TextView reVaText;
	}

}
