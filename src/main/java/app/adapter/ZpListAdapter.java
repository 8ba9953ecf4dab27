/*
 * Hands an order's gift list to the setItems of WaitingZpProductAdapter, so the inherited
 * image-and-name rows show it.
 */
package app.adapter;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;
import com.evvonix.ooshopclient.bean.ordernew.ProductZpList;

import java.util.List;

/**
 * Gift (赠品) rows of an order: the image-and-name rows of WaitingZpProductAdapter.
 */
public class ZpListAdapter extends WaitingZpProductAdapter {

    public ZpListAdapter(Context context, BitmapUtils bitmapUtils) {
        super(context, bitmapUtils);
    }

    /** The int the callers pass (always 1) selects nothing here. */
    public void setProductList(List<ProductZpList> products, int type) {
        // Only the list reaches the superclass; BitmapUtils was already passed on in the
        // constructor.
        setItems(products);
    }
}
