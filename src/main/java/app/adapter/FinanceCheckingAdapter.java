/*
 * Lists finance checking bills, one row per bill, showing its date, its final amount and a
 * settlement label, with row backgrounds alternating between two colours. The caller supplies
 * bills through setBills, which also asks the attached list to redraw. getView then reads the bill
 * at each position and reuses row views through a holder stored on the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.bean.finance.FinanceCheckingDataBills;

import java.util.List;

public class FinanceCheckingAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    /**
     * Null until setBills is called; getCount treats null as zero rows, so the list shows nothing
     * before data arrives.
     */
    List<FinanceCheckingDataBills> bills;	

	public FinanceCheckingAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	
	public void setBills(List<FinanceCheckingDataBills> bills) {
		this.bills = bills;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return bills == null ? 0:bills.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		FinanceViewHolder holder;
		// A fresh row is inflated and its three text views are looked up once; a recycled row gets
		// its existing holder back from the tag, which skips the lookups.
		if(convertView == null){
			holder = new FinanceViewHolder();
			convertView = inflater.inflate(R.layout.item_finance_checking, null);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.waitPay = (TextView) convertView.findViewById(R.id.tv_wait_pay);
			convertView.setTag(holder);
		}else{
			holder = (FinanceViewHolder)convertView.getTag();
		}
		holder.date.setText(bills.get(position).getDate());
		holder.amount.setText(bills.get(position).getFinalAmount());
		// Status "apply" shows the unsettled label and "pass" shows the settled one; any other
		// status leaves the label and colour the recycled row last had.
		if("apply".equals(bills.get(position).getStatus())){
			holder.waitPay.setText("未结算");
			holder.waitPay.setTextColor(Color.parseColor("#fc3634"));
		}else if("pass".equals(bills.get(position).getStatus())){
			holder.waitPay.setText("已结算");
			holder.waitPay.setTextColor(Color.parseColor("#999999"));
		}
		// Even positions get a white background and odd ones a light grey, so position 3 is grey
		// and the rows come out striped.
		if(position%2 == 0){
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		}else{
			convertView.setBackgroundColor(Color.parseColor("#f2f2f2"));
		}
		return convertView;
	}
	
	static class FinanceViewHolder{
		TextView amount;
		TextView date;
		TextView waitPay;
	}

}
