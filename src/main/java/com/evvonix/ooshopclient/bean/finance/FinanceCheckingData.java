/*
 * Wraps a list of FinanceCheckingDataBills; the no-arg constructor leaves bills null, so readers
 * should check before iterating.
 */
package com.evvonix.ooshopclient.bean.finance;

import java.util.List;

public class FinanceCheckingData {
	private List<FinanceCheckingDataBills> bills;

	public FinanceCheckingData() {
	}

	/**
	 * Keeps the passed list reference itself, not a copy, so later changes to that list show
	 * through getBills.
	 */
	public FinanceCheckingData(List<FinanceCheckingDataBills> bills) {
		super();
		this.bills = bills;
	}

	public List<FinanceCheckingDataBills> getBills() {
		return bills;
	}

	public void setBills(List<FinanceCheckingDataBills> bills) {
		this.bills = bills;
	}
	
}
