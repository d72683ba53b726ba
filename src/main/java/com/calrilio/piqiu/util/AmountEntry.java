package com.calrilio.piqiu.util;

/**
 * A bid event: the antique's id and the amount bid on it.
 */
public class AmountEntry {
	
	public int antiqueId;
	public double amount;
	
	public AmountEntry(int antiqueId, double amount) {
		this.antiqueId = antiqueId;
		this.amount = amount;
	}

}
