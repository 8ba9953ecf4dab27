/*
 * Serializable class with no fields or methods beyond its serialVersionUID.
 */
package com.evvonix.ooshopclient.bean.take;

import java.io.Serializable;

/**
 * 线下终端商家信息
 * 
 */
public class Vcmofflineshop implements Serializable {
	private static final long serialVersionUID = 1L;
}
