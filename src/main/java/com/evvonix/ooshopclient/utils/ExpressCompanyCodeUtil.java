/*
 * Maps a courier company's display name to a tracking code by testing substrings in a fixed order.
 */
package com.evvonix.ooshopclient.utils;

public class ExpressCompanyCodeUtil {
	/**
	 * 根据快递公司名称获取查询快递代码
	 */

	public static String getCompanyCode(String company) {
		String code;
		// The first substring found wins, so "邮政EMS" yields "ems" before the "邮政" test is reached;
		// a null name throws NullPointerException.
		if (company.contains("圆通")) { // 圆通速递
			code = "yuantong";
		} else if (company.contains("韵达")) { // 韵达快递
			code = "yunda";
		} else if (company.contains("汇通")) { // 百世汇通
			code = "huitongkuaidi";
		} else if (company.contains("中通")) { // 中通速递
			code = "zhongtong";
		} else if (company.contains("顺丰")) { // 顺丰速运
			code = "shunfeng";
		} else if (company.contains("EMS")) { // 邮政EMS
			code = "ems";
		} else if (company.contains("宅急送")) { // 宅急送
			code = "zhaijisong";
		} else if (company.contains("天天")) { // 天天快递
			code = "tiantian";
		} else if (company.contains("全峰")) { // 全峰快递
			code = "quanfengkuaidi";
		} else if (company.contains("优速")) { // 优速物流
			code = "youshuwuliu";
		} else if (company.contains("如风达")) { // 如风达
			code = "rufengda";
		} else if (company.contains("邮政")) { // 中国邮政
			code = "youzhengguonei"; 
		} else{
			// Any name that matches none of the tests gets this fallback code.
			code = "unknow";
		}
		return code;
	}
}
