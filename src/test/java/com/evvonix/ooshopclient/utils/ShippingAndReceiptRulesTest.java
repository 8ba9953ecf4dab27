package com.evvonix.ooshopclient.utils;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import org.junit.Test;

/** The rules that shipping and receipt printing rest on. */
public class ShippingAndReceiptRulesTest {

    @Test
    public void courierNameGivesItsCodeEmsBeforePost() {
        assertEquals("shunfeng", ExpressCompanyCodeUtil.getCompanyCode("顺丰速运"));
        // 邮政EMS also contains 邮政, so getting ems shows that EMS is matched before the post office.
        assertEquals("ems", ExpressCompanyCodeUtil.getCompanyCode("邮政EMS"));
        assertEquals("youzhengguonei", ExpressCompanyCodeUtil.getCompanyCode("中国邮政"));
        assertEquals("unknow", ExpressCompanyCodeUtil.getCompanyCode("某某快递"));
    }

    @Test
    public void receiptLinesCountChineseAsTwoColumnsOfThirtyTwo() {
        // 明视眼镜 takes 8 columns, so (32 - 8) / 2 = 12 spaces come before it.
        assertEquals("            明视眼镜", ReceiptFormatUtil.centerText("明视眼镜"));
        LinkedHashMap<String, String> rows = new LinkedHashMap<String, String>();
        rows.put("单号", "6001");
        // 单号：6001 takes 3 × 2 + 4 = 10 columns, the full-width colon counting as two, giving (32 -
        // 10) / 2 = 11 leading spaces.
        assertEquals("           单号：6001", ReceiptFormatUtil.formatKeyValues(rows));
    }
}
