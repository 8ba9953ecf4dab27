/*
 * Deletes one picture from the shared static PublishData.imagePaths list and has the adapter
 * redraw the grid.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

import com.evvonix.ooshopclient.product.publish.PublishData;

/**
 * Removes entry position from PublishData.imagePaths.
 */
class ImageGridDeleteListener implements View.OnClickListener {
	final PublishProductActivity.ImageGridAdapter adapter;
	/**
	 * Fixed at construction, so it names the right picture only if listeners are made anew after
	 * each redraw.
	 */
	private final int position;

	ImageGridDeleteListener(PublishProductActivity.ImageGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PublishData.imagePaths.remove(position);
		adapter.notifyDataSetChanged();
	}
}
