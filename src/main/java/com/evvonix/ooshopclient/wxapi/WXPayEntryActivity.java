/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to the IWXAPI,
 * which calls back into onReq or onResp. onResp turns the response's error code into a wxPayResult
 * string extra and broadcasts it, limited to this app's package, on the WXResultBroadCast action.
 */
package com.evvonix.ooshopclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	// The api must exist before handleIntent is called, and onNewIntent reuses this instance.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        
		api.handleIntent(getIntent(), this);
        
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Updated so that later getIntent calls return the newest intent rather than the one that
		// first launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		Intent intent=new Intent();
	    intent.setAction("com.evvonix.ooyanjingweb.receiver.WXResultBroadCast");
	    // Limiting the broadcast to this package keeps the result inside the app.
	    intent.setPackage(getPackageName());
		  // A result is broadcast and the activity finished only when resp.getType() is 5.
		  if (resp.getType()== 5) {
			  if(String.valueOf(resp.errCode).equals("0")){
				   intent.putExtra("wxPayResult", "0");
			  }else if(String.valueOf(resp.errCode).equals("-1")){
				   intent.putExtra("wxPayResult", "-1");
			  }else if(String.valueOf(resp.errCode).equals("-2")){
				   intent.putExtra("wxPayResult", "-2");
			  }else{
				   // Any code other than 0 and -2 is reported as "-1".
				   intent.putExtra("wxPayResult", "-1");
			  }   
		      sendBroadcast(intent);	
		      // Because finish is called only here, other response types leave the activity open.
		      finish();
		}
	}
}
