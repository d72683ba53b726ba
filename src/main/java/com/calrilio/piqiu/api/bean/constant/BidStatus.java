package com.calrilio.piqiu.api.bean.constant;

/**
 * Auction status codes, used as switch cases in StatusViewHelper.setStatusTextAndIcon.
 */
public interface BidStatus {

	/** 竞拍中 */
	int AUCTIONING = 1;

	/** 再次竞拍 */
	int REAUCTIONING = 2;

	/** 竞拍成功 */
	int SUCCESS_AUCTION = 3;

	/** 竞拍失败 */
	int FAILURE_AUCTION = 4;

	/** 未开始竞拍 */
	int UNSTART_AUCTION = 5;

}
