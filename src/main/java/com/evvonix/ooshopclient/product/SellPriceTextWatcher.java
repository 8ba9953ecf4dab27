/*
 * Applies the price rules to sellPriceEdit instead of the base price field.
 */
package com.evvonix.ooshopclient.product;

/**
 * The sell price input, with the rules of PriceTextWatcher.
 */
class SellPriceTextWatcher extends PriceTextWatcher {
	SellPriceTextWatcher(PublishProductActivity activity) {
		super(activity.sellPriceEdit);
	}
}
