package com.evvonix.ooshopclient.utils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 小票格式化工具类
 *
 */
public class ReceiptFormatUtil {
	private final static int LINE_WIDTH = 32;
	private final static String SEPARATOR = "$";
	/**
	 * Shared by all methods and emptied at the start of each, so output never carries over from an
	 * earlier call.
	 */
	private static StringBuffer buffer = new StringBuffer();

	/**
	 * Returns the widest entry in GB2312 bytes, or 0 for an empty array; entries go through
	 * toString, so a null entry throws.
	 */
	private static int maxByteWidth(Object[] words) {
		int maxByteLength = 0;
		for (Object word : words) {
			int byteLength = byteLength(word.toString());
			if (byteLength > maxByteLength) {
				maxByteLength = byteLength;
			}
		}
		return maxByteLength;
	}

	public static String centerText(String text) {
		buffer.delete(0, buffer.length());
		int textByte = byteLength(text);
		// Half the leftover bytes go on the left and none on the right: the 4-byte text 合计 gets
		// (32 - 4) / 2 = 14 spaces, and text wider than 32 bytes gives a negative count and no
		// padding.
		int rightBlankByte = (LINE_WIDTH - textByte) / 2;
		for (int i = 0; i < rightBlankByte; i++) {
			buffer.append(" ");
		}
		buffer.append(text);
		return buffer.toString();
	}

    /**
     * 格式化key,value对
     */
	public static String formatKeyValues(
			LinkedHashMap<String, String> map) {
		buffer.delete(0, buffer.length());
		// The full-width colon is 2 bytes, so each key is padded until its colon starts at byte
		// 15: key 总价 (4 bytes) gets 15 - 4 = 11 spaces. Entries are appended back to back with no
		// line break.
		int centerLeftBlank = (LINE_WIDTH - byteLength("：")) / 2;
		Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> next = iterator.next();
			for (int i = 0; i < centerLeftBlank - byteLength(next.getKey()); i++) {
				buffer.append(" ");
			}
			buffer.append(next.getKey() + "：" + next.getValue());
		}
		return buffer.toString();
	}

    /**
     * 格式化两列的表格数据，左列为map1，右列为map2
     */
	public static String formatTable(
			LinkedHashMap<String, String> map1,
			LinkedHashMap<String, String> map2) {
		buffer.delete(0, buffer.length());
		// Left keys are right-aligned to the widest map1 key, and right entries pair with map2
		// keys by position in insertion order.
		int maxMap1KeyByteWidth = maxByteWidth(map1.keySet().toArray());
		int maxMap2ValueByteWidth = maxByteWidth(map2.values().toArray());
		Object[] map2Key = map2.keySet().toArray();
		int i = 0;
		Set<Entry<String, String>> set = map1.entrySet();// 获取map所有条目
		Iterator<Entry<String, String>> iterator = set.iterator();// 迭代器
		while (iterator.hasNext()) {
			Entry<String, String> next = iterator.next();
			String nextKey = next.getKey();
			String nextValue = next.getValue();
			// 开头空白填充
			for (int j = 0; j < maxMap1KeyByteWidth
					- byteLength(nextKey); j++) {
				buffer.append(" ");
			}
			// 拼接key,value
			String leftLine = nextKey + "：" + nextValue;
			buffer.append(leftLine);

			// Only left rows that have a map2 entry at the same position get a right part; map2
			// entries beyond map1's size are not printed.
			if (i <= map2Key.length - 1) {
				// Padding plus key always fill exactly maxMap1KeyByteWidth, so the bytes used so
				// far are that width plus the colon and the value.
				int consumedByteWidth = maxMap1KeyByteWidth
						+ byteLength("：" + nextValue);
				String rightKey = map2Key[i] + "：";
				// Reserves room for the right key, its colon and the widest map2 value: with value
				// "10", consumed is 4 + 2 + 2 = 8, right key 折扣： (6) plus a 3-byte widest value is
				// 9, leaving 32 - 8 - 9 = 15 spaces.
				int rightKeyLength = byteLength(rightKey)
						+ maxMap2ValueByteWidth;
				String rightValue = map2.get(map2Key[i]);
				// 右对齐空白填充
				for (int j = 0; j < LINE_WIDTH - consumedByteWidth
						- rightKeyLength; j++) {
					buffer.append(" ");
				}
				buffer.append(rightKey + rightValue);
				i++;
			}
		}
		return buffer.toString();
	}

	/**
	 * 返回字符串字节长度(GB2312)
	 */
	private static int byteLength(String text) {
		// Two bytes per Chinese character and one per ASCII character; every width in this class
		// is counted in these units.
		return text.getBytes(Charset.forName("GB2312")).length;
	}

	/**
	 * 根据订单数据生成小票格式
	 * 含"$"的明细行依次为菜名、数量、单价；不含"$"的行按其字节宽度重复填满一行
	 *
	 * @param orderMap 订单明细 key为类别(为空字符串时不打印)，value为订单明细列表
	 */
	public static String formatOrderReceipt(LinkedHashMap<String, LinkedList<String>> orderMap) {
		buffer.delete(0, buffer.length());
		List<String> procNameList = new ArrayList<String>();
		List<String> priceList = new ArrayList<String>();
		Set<Entry<String, LinkedList<String>>> typeSet = orderMap.entrySet();
		Iterator<Entry<String, LinkedList<String>>> entryIterator = typeSet.iterator();
		// 收集菜名和单价
		while (entryIterator.hasNext()) {
			Entry<String, LinkedList<String>> entry = entryIterator.next();
			List<String> list = entry.getValue();
			Iterator<String> iterator = list.iterator();
			while (iterator.hasNext()) {
				String line = iterator.next();
				// Precondition: a line containing "$" must split into at least three parts, or
				// reading index 2 throws ArrayIndexOutOfBoundsException.
				if (line.contains(SEPARATOR)) {
					// The separator is put inside [] because a bare $ in a regex is the
					// end-of-input anchor; a line made only of $ splits into an empty array and is
					// skipped.
					String[] lineParas = line.split("[" + SEPARATOR + "]");
					if (lineParas != null && lineParas.length != 0) {
						procNameList.add(lineParas[0]);
						priceList.add(lineParas[2]);
					}
				}
			}
		}
		int maxProcByteWidth = maxByteWidth(procNameList.toArray());// 菜名
		int maxPriceByteWidth = maxByteWidth(priceList.toArray());// 单价
		// The title's width includes its newline byte, so the price column is always at least 5
		// bytes wide.
		String priceTitle = "单价\n";
		int priceTitleLength = byteLength(priceTitle);
		if (maxPriceByteWidth < priceTitleLength) {
			maxPriceByteWidth = priceTitleLength;
		}
		int nameEndCenterIndentWidth = (maxProcByteWidth - byteLength("菜名")) / 2;
		for (int i = 0; i < nameEndCenterIndentWidth; i++) {
			buffer.append(" ");
		}
		buffer.append("菜名");
		// Example: widest name 12 bytes and price column 5 bytes give the name title (12 - 4) / 2
		// = 4 spaces and amountCenterIndenWidth (32 - 12 - 5 - 4) / 2 = 5, so 9 spaces precede 数量
		// at bytes 17 to 20 and 5 spaces precede 单价 at byte 26.
		int amountCenterIndenWidth = (LINE_WIDTH - maxProcByteWidth - maxPriceByteWidth - byteLength("数量")) / 2;
		for (int i = 0; i < amountCenterIndenWidth + nameEndCenterIndentWidth; i++) {
			buffer.append(" ");
		}
		buffer.append("数量");
		int priceCenterIndentWidth = (maxPriceByteWidth - byteLength("单价\n")) / 2;
		for (int i = 0; i < amountCenterIndenWidth + priceCenterIndentWidth; i++) {
			buffer.append(" ");
		}
		buffer.append("单价\n");
		// 第二次遍历
		Set<Entry<String, LinkedList<String>>> secondTypeSet = orderMap.entrySet();
		Iterator<Entry<String, LinkedList<String>>> secondEntryIterator = secondTypeSet.iterator();
		while (secondEntryIterator.hasNext()) {
			Entry<String, LinkedList<String>> entry = secondEntryIterator.next();
			// An empty category key prints no heading line, only its items.
			if (!"".equals(entry.getKey())) {
				buffer.append(entry.getKey() + "\n");
			}
			List<String> orderInfoList = entry.getValue();
			Iterator<String> orderInfoIterator = orderInfoList.iterator();
			while (orderInfoIterator.hasNext()) {
				String orderInfoPara = orderInfoIterator.next();
				if (orderInfoPara.contains(SEPARATOR)) {
					String[] lineParas = orderInfoPara.split("[" + SEPARATOR + "]");
					if (lineParas != null && lineParas.length != 0) {
						// 菜名
						buffer.append(lineParas[0]);
						// 数量
						int amountLeftIndentWidth = maxProcByteWidth - byteLength(lineParas[0]) + amountCenterIndenWidth + byteLength("数量") / 2 - 1;
						// Continuing the example, an 8-byte name gets 12 - 8 + 5 + 2 - 1 = 10
						// spaces, which places the quantity at byte 18, under the 数量 title.
						for (int i = 0; i < amountLeftIndentWidth; i++) {
							buffer.append(" ");
						}
						buffer.append(lineParas[1]);
						// 单价
						int priceLeftIndentWidth = byteLength("数量") / 2 + amountCenterIndenWidth + 1 - byteLength(lineParas[1]) + priceCenterIndentWidth;
						// A 1-byte quantity then gets 2 + 5 + 1 - 1 + 0 = 7 spaces, so the price
						// starts at byte 26, lined up with 单价.
						for (int i = 0; i < priceLeftIndentWidth; i++) {
							buffer.append(" ");
						}
						buffer.append(lineParas[2] + "\n");
					}
				} else {
					// 无分隔符的行重复填满一行
					for (int i = 0; byteLength(orderInfoPara) > 0 && i < LINE_WIDTH / byteLength(orderInfoPara) - byteLength("\n"); i++) {
						buffer.append(orderInfoPara);
					}
					buffer.append("\n");
				}
			}
		}
		return buffer.toString();
	}
}
