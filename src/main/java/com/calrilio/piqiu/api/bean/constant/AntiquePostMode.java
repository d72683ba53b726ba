package com.calrilio.piqiu.api.bean.constant;

/**
 * 文玩包邮方式
 */
public interface AntiquePostMode {
	/** 快递 */
	 int EXPRESS = 1;
	
	/** 上门自取 */
	 int OFFLINE_TAKE = 2;
}
