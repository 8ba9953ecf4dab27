/*
 * Wraps one Firstspecification reference, which stays null until setFirstspecification is called
 * and is serialized along with this object.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;

public class ProductStyle implements Serializable{

	private static final long serialVersionUID = 1L;
	private Firstspecification firstspecification;

	public Firstspecification getFirstspecification() {
		return firstspecification;
	}

	public void setFirstspecification(Firstspecification firstspecification) {
		this.firstspecification = firstspecification;
	}
	
}
