/*
 * Translates an order status code from the server into the Chinese label shown to users, using
 * exact, case-sensitive comparisons tried from top to bottom.
 */
package com.evvonix.ooshopclient.utils;

public class OrderStatusUtil {
	public static String getOrderStatusText(String orderStatus) {
		// Stays null when no branch matches, so an unknown code returns null.
		String Status = null;

		// Calling equals on the argument means a null status throws NullPointerException instead
		// of returning null.
		if (orderStatus.equals("WAITPAYMENT")) {
			Status = "等待付款";
		} else if (orderStatus.equals("TOPICKUP")) {
			Status = "待自取";
		} else if (orderStatus.equals("WAITDELIVER")) {
			Status = "待发货";
		} else if (orderStatus.equals("THEUSERTOBESHIPPED")) {
			Status = "用户待收货";
		} else if (orderStatus.equals("THECOMPLETIONOFORDERS")) {
			Status = "订单完成";
		} else if (orderStatus.equals("EVALUATETHE")) {
			Status = "已评价";
		} else if (orderStatus.equals("INORDERTOCLOSE")) {
			Status = "订单关闭";
		} else if (orderStatus.equals("HAVETOPAY")) {
			Status = "已付款";
		} else if (orderStatus.equals("WAITCANCELPAYMENT")) {
			Status = "商家处理退款";
		} else if (orderStatus.equals("REFUNEDPAYMENT")) {
			Status = "商家拒绝退款";
		} else if (orderStatus.equals("WAITREPAYOK")) {
			Status = "待退款";
		} else if (orderStatus.equals("REPAYGOODSSUCCESS")) {
			Status = "退货成功";
		} else if (orderStatus.equals("REPAYGOODFAIT")) {
			Status = "退货失败";
		} else if (orderStatus.equals("REFUNEDREPAYOK")) {
			Status = "拒绝退款";
		} else if (orderStatus.equals("REFUNEDREPAYGOODS")) {
			Status = "拒绝退货";
		} else if (orderStatus.equals("WAITSHOPCONFIRM")) {
			Status = "待商家确认退货";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		} else if (orderStatus.equals("WAITSHOPRECEP")) {
			Status = "待商家确认收货";
		} else if (orderStatus.equals("WAITXXPFMONEY")) {
			Status = "待先行赔付(退款)";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待先行赔付(退款)";
		} else if (orderStatus.equals("WAITXXPF")) {
			Status = "待先行赔付";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		} else if (orderStatus.equals("WAITXXPFGOODS")) {
			Status = "待先行赔付(退货)";
		} else if (orderStatus.equals("REPAYOK")) {
			Status = "退款完成";
		} else if (orderStatus.equals("DELIVERED")) {
			Status = "已发货";
		} else if (orderStatus.equals("RECEIVED")) {
			Status = "已收货";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		} else if (orderStatus.equals("HASBEENCREATED")) {
			Status = "已自取";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		} else if (orderStatus.equals("WAITBUYERDELIVER")) {
			Status = "待买家退货";
		}

		return Status;
	}

}
