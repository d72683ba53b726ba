/*
 * Receives the extracted HTML and the image URLs HtmlParseTask collected.
 */
package com.calrilio.piqiu.util;

import java.util.List;

/**
 * 回调
 *
 */
public interface ResultCallback {
	
	public void onResult(String result, List<String> imageUrls);

}
