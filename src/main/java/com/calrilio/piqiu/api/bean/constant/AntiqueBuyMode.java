/*
 * Integer codes for whether an antique's price is negotiable.
 */
package com.calrilio.piqiu.api.bean.constant;

public interface AntiqueBuyMode {
	/** 非议价 */
	int BARGAININGNO = 1;
	/** 议价 */
	int BARGAINING = 2;
}
