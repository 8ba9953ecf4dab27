/*
 * Holds eight String properties for one detail entry of a product, the element type of
 * ProductDataProductList's DetailWait list. It has the same fields as DetailWait minus
 * small_image_id and applies no conversion or checks. Every field is null until set, and prices
 * stay text.
 */
package com.evvonix.ooshopclient.bean.product;

import java.io.Serializable;

public class ProductDetailWait implements Serializable{

	private static final long serialVersionUID = 1L;
    /**
     * sellprice and store are text, so a caller comparing amounts or stock must parse them first
     * and handle null.
     */
    private String detalcode,detalid,id,name,product_id,product_type_code,sellprice,store;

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

	public void setStore(String store) {
		this.store = store;
	}
    
    
}
