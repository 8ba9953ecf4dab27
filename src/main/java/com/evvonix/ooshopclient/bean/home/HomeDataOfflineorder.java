/*
 * Serializable set of eight int fields with upper-case names, each with its own getter and setter
 * and no logic between them.
 */
package com.evvonix.ooshopclient.bean.home;

import java.io.Serializable;

public class HomeDataOfflineorder implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * All eight default to 0, so an unset value and a real 0 cannot be told apart.
	 */
	private int TOPICKUP;
	private int TREAT;
	private int WAITBUYERDELIVER;
	private int WAITCANCELPAYMENT;
	private int WAITDELIVER;
	private int WAITREPAYOK;
	private int WAITSHOPCONFIRM;
	private int WAITSHOPRECEP;
	
	/**
	 * These names start with two capitals, so JavaBeans introspection keeps them unchanged:
	 * getTOPICKUP maps to the property TOPICKUP, not tOPICKUP.
	 */
	public int getTOPICKUP() {
		return TOPICKUP;
	}
	public int getTREAT() {
		return TREAT;
	}
	public int getWAITBUYERDELIVER() {
		return WAITBUYERDELIVER;
	}
	public int getWAITCANCELPAYMENT() {
		return WAITCANCELPAYMENT;
	}
	public int getWAITDELIVER() {
		return WAITDELIVER;
	}
	public int getWAITREPAYOK() {
		return WAITREPAYOK;
	}
	public int getWAITSHOPCONFIRM() {
		return WAITSHOPCONFIRM;
	}
	public int getWAITSHOPRECEP() {
		return WAITSHOPRECEP;
	}
	/**
	 * Setter parameters differ from the fields only in the case of the first letter, so the
	 * assignment without this still targets the field.
	 */
	public void setTOPICKUP(int tOPICKUP) {
		TOPICKUP = tOPICKUP;
	}
	public void setTREAT(int tREAT) {
		TREAT = tREAT;
	}
	public void setWAITBUYERDELIVER(int wAITBUYERDELIVER) {
		WAITBUYERDELIVER = wAITBUYERDELIVER;
	}
	public void setWAITCANCELPAYMENT(int wAITCANCELPAYMENT) {
		WAITCANCELPAYMENT = wAITCANCELPAYMENT;
	}
	public void setWAITDELIVER(int wAITDELIVER) {
		WAITDELIVER = wAITDELIVER;
	}
	public void setWAITREPAYOK(int wAITREPAYOK) {
		WAITREPAYOK = wAITREPAYOK;
	}
	public void setWAITSHOPCONFIRM(int wAITSHOPCONFIRM) {
		WAITSHOPCONFIRM = wAITSHOPCONFIRM;
	}
	public void setWAITSHOPRECEP(int wAITSHOPRECEP) {
		WAITSHOPRECEP = wAITSHOPRECEP;
	}
	
	

	
}
