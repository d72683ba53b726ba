/*
 * Turns an amount in yuan into display text, switching to units of ten thousand from 10000 up.
 */
package com.calrilio.piqiu.util;

public class MoneyFormatter {
    private static String[] unitNames = new String[]{
        "", "拾", "佰", "仟",  //0-3
        "万", "拾万", "佰万", "仟万", //4-7
        "亿", "拾亿", "佰亿", "仟亿", "万亿" //8-12
    };
	
	/**
	 * 格式化价格，单位为（万｜亿）
	 * @param starMoneyF 起步价
	 * @param accuracy 精度，小数点后精度为 accuracy
	 * @return 格式化后的价格
	 */
	public static Object formatMoneyUnit(long starMoneyF, Integer accuracy) {
		Object obj;
		// Zero or negative amounts come back as a Long, not a String.
		if (starMoneyF <= 0L) {
			obj = starMoneyF;
        } else if (starMoneyF < 10000L) {
			obj = starMoneyF + "元";
		} else {
			// For example 15000 gives "1.5万", or "1.50万" when accuracy is 2.
			double wanYuan = (double) starMoneyF / 10000d;
			if(accuracy != null) {
				String fmtF = String.format("%."+accuracy+"f", wanYuan);
				obj =fmtF + "万";
			}else{
				obj = wanYuan + "万";
			}
		}

		return obj;
	}
}
