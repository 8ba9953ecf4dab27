package com.evvonix.ooshopclient.bean.crm;

import com.evvonix.ooshopclient.bean.cashier.Glass;

/**
 * One glass record of a buyer: the same fields as an order's prescription.
 */
public class VcmBuyerGlassDataItem extends Glass {
}
