package com.evvonix.ooshopclient.activity.customer.home.bean;

import com.evvonix.ooshopclient.bean.ComBeanData;

/**
 * Response envelope of the customer pay-info call.
 */
public class BaseBean extends ComBeanData {
}
