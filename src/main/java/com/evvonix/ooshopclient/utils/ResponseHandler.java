/*
 * Interprets the common response envelope from the server. Each method parses the JSON into
 * ComBeanData and returns a status string for the caller to branch on. Code "003" with success
 * false ends the session: it blanks the saved value and the in-memory token, then opens the login
 * screen. Code "002" with success false shows the server's message. Anything else, including JSON
 * that parses to null, returns "001". The three methods differ only in where the "002" message
 * appears and in whether open activities are finished first.
 */
package com.evvonix.ooshopclient.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.app.ExitApplication;
import com.evvonix.ooshopclient.bean.ComBeanData;
import com.evvonix.ooshopclient.view.MyListView;

import com.evvonix.ooshopclient.session.UserSession;

public class ResponseHandler {
	/**
	 * 接口返回信息处理
	 */
	// 直接用Toast显示相关返回信息
	public static String parseResponse(String jsonStr, Activity activity) {
		ComBeanData combeandata = JSON.parseObject(jsonStr, ComBeanData.class);
		ExitApplication ex = ExitApplication.getInstance();
		if (combeandata != null) {
			if (combeandata.getCode().equals("003")
					&& combeandata.isSuccess() == false) {
				ToastUtils.show(combeandata.getMsg(), activity);
				// Blanks key "s" in the "save" preferences file and clears the in-memory token
				// before the login screen opens.
				SharedPrefsUtil.clearString(activity, "save", "s");
				UserSession.token = "";
				Intent intent = new Intent(activity, LoginNew1Activity.class);
				// ExitApplication finishes the activities it tracks before the login activity is
				// started from the current one.
				ex.finishAll();
				activity.startActivity(intent);
				return "003";
			} else if (combeandata.getCode().equals("002")
					&& combeandata.isSuccess() == false) {
				ToastUtils.show(combeandata.getMsg(), activity);
				return "002";
			}
		}
		return "001";

	}

	// 消息提示在指定的TextView显示
	public static String parseResponseWithScroll(String jsonStr,
			Activity activity, TextView errorTV, ScrollView dataSV) {
		ComBeanData combeandata = JSON.parseObject(jsonStr, ComBeanData.class);
		ExitApplication ex = ExitApplication.getInstance();
		if (combeandata != null) {
			if (combeandata.getCode().equals("003")
					&& combeandata.isSuccess() == false) {
				ToastUtils.show(combeandata.getMsg(), activity);
				SharedPrefsUtil.clearString(activity, "save", "s");
				UserSession.token = "";
				Intent intent = new Intent(activity, LoginNew1Activity.class);
				ex.finishAll();
				activity.startActivity(intent);
				return "003";
			} else if (combeandata.getCode().equals("002")
					&& combeandata.isSuccess() == false) {
				// Hides the content and shows the message in errorTV instead of a Toast; either
				// view may be null and is then skipped.
				if(dataSV!=null){
					dataSV.setVisibility(View.GONE);
				}
				if(errorTV!=null){
					errorTV.setVisibility(View.VISIBLE);
					errorTV.setText(combeandata.getMsg());
				}
				return "002";
			}
		}
		return "001";

	}
	//消息提示在指定的TextView显示
		public static String parseResponseWithList(String jsonStr,
				Activity activity, TextView errorTV, MyListView listView) {
			ComBeanData combeandata = JSON.parseObject(jsonStr, ComBeanData.class);
			if (combeandata != null) {
				if (combeandata.getCode().equals("003")
						&& combeandata.isSuccess() == false) {
					ToastUtils.show(combeandata.getMsg(), activity);
					SharedPrefsUtil.clearString(activity, "save", "s");
					UserSession.token = "";
					// Unlike the other two methods, this one does not finish open activities
					// before starting login.
					Intent intent = new Intent(activity, LoginNew1Activity.class);
					activity.startActivity(intent);
					return "003";
				} else if (combeandata.getCode().equals("002")
						&& combeandata.isSuccess() == false) {
					if(listView!=null){
						listView.setVisibility(View.GONE);
					}
					if(errorTV!=null){
						errorTV.setVisibility(View.VISIBLE);
						errorTV.setText(combeandata.getMsg());
					}
					return "002";
				}
			}
			return "001";

		}
}
