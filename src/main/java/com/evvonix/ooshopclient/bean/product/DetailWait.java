/*
 * Holds nine String properties describing a product detail entry, with plain getters and setters
 * and no checks. It matches ProductDetailWait field for field except for the extra small_image_id.
 * The two classes are not related by inheritance, so code written for one cannot take the other.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;

public class DetailWait implements Serializable{

	private static final long serialVersionUID = 1L;
    /**
     * All nine fields start as null, and sellprice and store are text, so callers must parse them
     * before doing arithmetic.
     */
    private String detalcode,detalid,id,name,product_id,product_type_code,sellprice,small_image_id,store;

	public String getDetalcode() {
		return detalcode;
	}

	public String getDetalid() {
		return detalid;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_type_code() {
		return product_type_code;
	}

	public String getSellprice() {
		return sellprice;
	}

	public String getSmall_image_id() {
		return small_image_id;
	}

	public String getStore() {
		return store;
	}

	public void setDetalcode(String detalcode) {
		this.detalcode = detalcode;
	}

	public void setDetalid(String detalid) {
		this.detalid = detalid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProduct_id(String productId) {
		product_id = productId;
	}

	public void setProduct_type_code(String productTypeCode) {
		product_type_code = productTypeCode;
	}

	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}

	public void setSmall_image_id(String smallImageId) {
		small_image_id = smallImageId;
	}

	public void setStore(String store) {
		this.store = store;
	}
    
    
}
