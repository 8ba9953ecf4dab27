/*
 * Holds the same four string fields as ProductList (quantity, name, image path, sell price) but is
 * a separate type, and it is the element type of Data's orderZpList.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;

/**
 *  订单详情->商品列表
 *
 */
public class ProductZpList implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 数量 */
    private String amount;

    /** 商品名称 */
    private String name;

    /** 图片 */
    private String imagePath;

    /** 卖价 */
    private String sellprice;

    public String getAmount() {
        return amount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    /**
     * The price is a string, so totals such as price times amount need both values parsed first.
     */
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
