/*
 * Holds one page of order details: a total count and the list of Data items.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情->新订单
 *
 */
public class NewData implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 总数 */
    private int total;

    /** 具体订单 */
    private List<Data> items;

    public List<Data> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    /**
     * Total is stored apart from items, so it need not equal the list's size.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
