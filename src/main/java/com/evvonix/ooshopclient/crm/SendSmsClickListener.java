/*
 * Collects the phone numbers of the checked buyers into one ";"-separated string and opens the SMS
 * composer addressed to them. If no buyer is checked, it shows a toast instead.
 */
package com.evvonix.ooshopclient.crm;

import android.content.Intent;
import android.view.View;

import com.evvonix.ooshopclient.utils.ToastUtils;

/**
 * 发送短信 点击事件
 *
 */
class SendSmsClickListener implements View.OnClickListener {
	final CrmFragment fragment;

	SendSmsClickListener(CrmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StringBuffer phoneNUm = new StringBuffer();
		if (fragment.checkedItems != null && fragment.checkedItems.size() > 0) {
			// checkedItems is walked by index, and keyAt gives the buyer position; entries stored
			// as false are skipped.
			for (int i = 0; i < fragment.checkedItems.size(); i++) {
				int key = fragment.checkedItems.keyAt(i);
				if(fragment.checkedItems.get(key)){
					phoneNUm.append(fragment.buyers.get(key).getPhone()).append(";");
				}
			}
		}
		if (phoneNUm == null || phoneNUm.length() <= 0) {
			ToastUtils.show("请选择客户发送短信", fragment.activity);
		} else {
			// Drops the trailing separator: with phones A and B the buffer holds "A;B;" and the
			// address becomes "A;B".
			String newPhone = phoneNUm.substring(0, phoneNUm.length() - 1);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("address", newPhone);
			intent.putExtra("sms_body", "");
			intent.setType("vnd.android-dir/mms-sms");
			fragment.activity.startActivity(intent);
		}
	}
}
