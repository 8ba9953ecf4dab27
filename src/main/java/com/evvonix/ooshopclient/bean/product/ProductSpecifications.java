/*
 * Holds three text fields, but only name has a getter; id and pid can be set and not read back, so
 * code using this type sees just the name.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;

/**
 * Specification of a product row (id, name, parent id).
 */
public class ProductSpecifications implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String pid;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
