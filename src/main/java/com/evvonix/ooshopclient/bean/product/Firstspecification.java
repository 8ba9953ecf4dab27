/*
 * Has no fields beyond its serialization ID, so no property given to it is kept.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;

/**
 * First specification of a ProductStyle; nothing reads its fields.
 */
public class Firstspecification implements Serializable {
	private static final long serialVersionUID = 1L;
}
