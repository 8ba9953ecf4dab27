/*
 * Applies the price rules to postageEdit instead of the base price field.
 */
package com.evvonix.ooshopclient.product;

/**
 * The postage input, with the rules of PriceTextWatcher.
 */
class PostageTextWatcher extends PriceTextWatcher {
	PostageTextWatcher(PublishProductActivity activity) {
		super(activity.postageEdit);
	}
}
