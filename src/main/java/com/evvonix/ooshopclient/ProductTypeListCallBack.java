/*
 * Receives the product-type answer and parses it with fastjson. Only when the code is "001" and a
 * data array is present does it turn the array into ProductTypeList objects and hand them to the
 * activity's helper, which saves the types and then their brands. Every other answer, and every
 * error, leaves the local catalogue as it was.
 */
package com.evvonix.ooshopclient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvonix.ooshopclient.bean.brand.ProductTypeList;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * Stores the product types and their brands (E1) in the local catalogue.
 */
class ProductTypeListCallBack extends RequestCallBack<String> {

    final SplashActivity activity;

    ProductTypeListCallBack(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject obj = JSON.parseObject(responseInfo.result);
            JSONArray data = obj == null ? null : obj.getJSONArray("data");
            // A null parse result or a missing data array skips the save; obj is only read for its
            // code once data is known to be non-null.
            if (data != null && "001".equals(obj.getString("code"))) {
                List<ProductTypeList> types = data.toJavaList(ProductTypeList.class);
                // Types are saved before brands, and both calls get the same list, because the
                // brands travel nested inside each type.
                activity.helper.saveProductTypes(types);
                activity.helper.saveBrands(types);
            }
        } catch (Exception e) {
            // Parse and save errors are printed and swallowed, so nothing is rethrown into the
            // HTTP library's callback.
            e.printStackTrace();
        }
    }

    /**
     * A failed request does nothing, and the catalogue saved earlier stays in use.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }
}
