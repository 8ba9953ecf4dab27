package com.evvonix.ooshopclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import eu.a_2;
import eu.b_2;
import eu.c_2;

public class WXPayEntryActivity extends Activity implements b_2 {
	
	private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    
    private a_2 api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = c_2.a(this, "YOUR_WECHAT_APP_ID");
        
		api.a(getIntent(), this);
        
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Store the new intent so getIntent() matches the one just handled.
		setIntent(intent);
        api.a(intent, this);
	}

	@Override
	public void a(er.a_2 req) {
	}

	@Override
	public void a(er.b_2 resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp. a);
		Intent intent=new Intent();
	    intent.setAction("com.evvonix.ooyanjingweb.receiver.WXResultBroadCast");
	    // Limits delivery to receivers in this app.
	    intent.setPackage(getPackageName());
		  // A result is broadcast and the activity finished only when resp.a() is 5.
		  if (resp.a()== 5) {
			  // "0" and "-2" pass through; any other code, e.g. -3, is sent as "-1".
			  if(String.valueOf(resp. a).equals("0")){
				   intent.putExtra("wxPayResult", "0");
			  }else if(String.valueOf(resp. a).equals("-1")){
				   intent.putExtra("wxPayResult", "-1");
			  }else if(String.valueOf(resp. a).equals("-2")){
				   intent.putExtra("wxPayResult", "-2");
			  }else{
				   intent.putExtra("wxPayResult", "-1");
			  }   
		      sendBroadcast(intent);	
		      finish();
		}
	}
}
