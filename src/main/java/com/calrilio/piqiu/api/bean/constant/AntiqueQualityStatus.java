package com.calrilio.piqiu.api.bean.constant;

/**
 * 文玩品质状态
 */
public interface AntiqueQualityStatus {
	/** 完美品相 */
	int PERFECT = 1;

	/** 品相瑕疵 */
	int DEFECTS = 2;

	/** 残缺不全（不影响佩戴） */
	int LACK = 3;

	/** 碎裂 */
	int FRAGMENTS = 4;
}
