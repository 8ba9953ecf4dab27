/*
 * Deletes one brand image from the shared static list in PublishData and asks the adapter to
 * redraw.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

import com.evvonix.ooshopclient.product.publish.PublishData;

/**
 * Removes entry position from PublishData.brandPaths.
 */
class BrandImageDeleteListener implements View.OnClickListener {
	final PublishProductActivity.BrandImageAdapter adapter;
	/**
	 * Fixed at construction; after a removal it points at the right entry only if the adapter
	 * makes fresh listeners when it redraws.
	 */
	private final int position;

	BrandImageDeleteListener(PublishProductActivity.BrandImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PublishData.brandPaths.remove(position);
		adapter.notifyDataSetChanged();
	}
}
