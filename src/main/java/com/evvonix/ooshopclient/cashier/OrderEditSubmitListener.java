/*
 * Validates the order edit form, then starts submission. It requires an order type and a
 * productId, and it works out the chosen spec's id and name. It then shows a progress dialog and
 * calls submitOrder; OrderGenerateCallback closes that dialog.
 */
package com.evvonix.ooshopclient.cashier;

import android.text.TextUtils;
import android.view.View;

import com.evvonix.ooshopclient.bean.product.ProductDetailWait;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.util.List;

class OrderEditSubmitListener implements View.OnClickListener {
	final CashierOrderEditActivity activity;

	OrderEditSubmitListener(CashierOrderEditActivity cashierOrderEditActivity) {
		activity = cashierOrderEditActivity;
	}

	@Override
	public void onClick(View v) {
		String goodId = "";
		String goodName = "";
		if (TextUtils.isEmpty(activity.orderTypeText.getText().toString())) {
			ToastUtils.showToast("请选择订单类型", activity);
			return;
		}
		if (TextUtils.isEmpty(activity.productId)) {
			ToastUtils.showToast("请添加商品", activity);
			return;
		}

		// If selectedProduct or its spec list is null, the order is submitted with goodId and
		// goodName both empty.
		if (activity.selectedProduct != null
				&& activity.selectedProduct.getDetailWait() != null) {
			List<ProductDetailWait> list = activity.selectedProduct
					.getDetailWait();
			// When no spec was tapped: two or more specs stop with a toast, exactly one spec is
			// taken from index 0, and none leaves both values empty.
			if (activity.selectedSpecIndex < 0) {
				if (list.size() > 1) {
					ToastUtils.showToast("请选择商品类型", activity);
					return;
				} else if (list.size() == 1) {
					goodId = activity.selectedProduct.getDetailWait().get(0).getDetalid();
					goodName = activity.selectedProduct.getDetailWait().get(0).getName();
				}
			} else {
				goodId = activity.selectedProduct
						.getDetailWait()
						.get(activity.selectedSpecIndex).getDetalid();
				goodName = activity.selectedProduct
						.getDetailWait()
						.get(activity.selectedSpecIndex).getName();
			}
		}

		ProgressDialogUtils.showProgressDialog(activity, "");
		activity.submitOrder(activity.productId, goodId, goodName);
	}

}
