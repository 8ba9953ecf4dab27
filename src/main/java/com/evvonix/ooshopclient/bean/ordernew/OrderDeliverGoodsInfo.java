/*
 * Holds the logistics record of a delivered order: logistics name, logistics number, company name
 * and a date, all as strings with plain accessors.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;

/**
 *  订单详情->配送->配送信息->物流信息
 *
 */
public class OrderDeliverGoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 物流名称 */
    private String logisticsName;

    /** 物流单号 */
    private String logisticsNo;

    /** 物流公司 */
    private String name;

    /** 日期 */
    private String date;

    /**
     * The date is kept as an unparsed string, so its format is whatever the setter received.
     */
    public String getDate() {
        return date;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    /**
     * Unlike Data, which keeps the company in logisticsId, this class keeps it in name.
     */
    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
