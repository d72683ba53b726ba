package com.calrilio.piqiu.util;

/**
 * A count together with a total amount.
 */
public class AmountEntry {
	
	public int count; 
	public double amount;
	
	public AmountEntry(int count, double amount) {
		this.count = count;
		this.amount = amount;
	}

}
