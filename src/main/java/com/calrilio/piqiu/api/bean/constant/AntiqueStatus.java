package com.calrilio.piqiu.api.bean.constant;

/**
 * Lifecycle codes for an antique listing; values 6 and 7 both mean trading has ended.
 */
public interface AntiqueStatus {
	/** 下架 */
	int UNSHELVES = 1;

	/** 审核中 */
	int AUDITING = 2;

	/** 审核未通过 */
	int AUDIT_NOT = 3;

	/** 上架 */
	int ONSHELVES = 4;

	/** 已售出 */
	int OUTSHELVES = 5;

	/** 交易结束(库存为0) */
	int SALES_EMPTY = 6;

	/** 交易结束(到期) */
	int SALES_END = 7;

}
