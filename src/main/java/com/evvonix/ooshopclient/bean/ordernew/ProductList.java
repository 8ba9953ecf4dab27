/*
 * Describes one product line of an order: name, price, quantity and image path, all as strings
 * with plain accessors.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;

/**
 *  订单详情->商品列表
 *
 */
public class ProductList implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 卖价 */
    private String sellprice;

    /** 商品名称 */
    private String name;

    /** 数量 */
    private String amount;

    /** 图片 */
    private String  imagePath;

    /**
     * The quantity is a string; callers must parse it before counting, and a null or non-numeric
     * value fails at that point.
     */
    public String getAmount() {
        return amount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

}
