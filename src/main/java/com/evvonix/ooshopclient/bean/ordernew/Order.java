/*
 * Summarises one order for the order list with six string fields, each read and written through a
 * plain getter and setter.
 */
package com.evvonix.ooshopclient.bean.ordernew;

import java.io.Serializable;

/**
 * 订单首页->单个订单
 */
public class Order implements Serializable {

	/**
	 * Fixed at 1; keep it unchanged only while the field set stays compatible with stored
	 * serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/** 订单状态 */
    private String state;

    /** 买家昵称 */
    private String nick_name;

    /** 编号 */
    private String code;

    /** 订单id */
    private String order_id;

    /** 取货码 */
    private String pick_up_code;
    
    /** 下单时间  */
    private String create_time;

    public String getCode() {
        return code;
    }

    public String getCreate_time() {
		return create_time;
	}

	public String getNick_name() {
        return nick_name;
    }

    /**
     * Named order_id here while Data uses orderId, and create_time here while Data uses
     * create_date; the two classes are unrelated types, so matching values are not linked.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getPick_up_code() {
        return pick_up_code;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPick_up_code(String pick_up_code) {
        this.pick_up_code = pick_up_code;
    }

    public void setState(String state) {
        this.state = state;
    }
}
