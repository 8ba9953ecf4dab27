/*
 * Deletes one color from the shared static PublishData.colors list and has the adapter redraw the
 * grid.
 */
package com.evvonix.ooshopclient.product;

import android.view.View;

import com.evvonix.ooshopclient.product.publish.PublishData;

/**
 * Removes entry position from PublishData.colors.
 */
class ColorDeleteListener implements View.OnClickListener {
	final PublishProductActivity.ColorGridAdapter adapter;
	/**
	 * Fixed when the listener is made, so it matches the right color only if listeners are rebuilt
	 * with the grid after each removal.
	 */
	private final int position;

	ColorDeleteListener(PublishProductActivity.ColorGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PublishData.colors.remove(position);
		adapter.notifyDataSetChanged();
	}
}
