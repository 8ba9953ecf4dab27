/*
 * Holds one entry of a return's operation log as four plain strings: the operator, the retention
 * operator, a remark and a time. Charback keeps a list of these entries.
 */
package com.evvonix.ooshopclient.bean.refund;

import java.io.Serializable;

/**
 * 操作记录
 */
public class BackDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/** name:挽留操作人 */
	private String name;
	/** cause:备注 */
	private String cause;
	/** oprName:操作人 */
	private String oprName;
	/** create_date:操作时间 */
	private String create_date;

	public String getCause() {
		return cause;
	}

	/**
	 * The time stays a raw string, so callers must parse it themselves.
	 */
	public String getCreate_date() {
		return create_date;
	}

	public String getName() {
		return name;
	}

	public String getOprName() {
		return oprName;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOprName(String oprName) {
		this.oprName = oprName;
	}

}
