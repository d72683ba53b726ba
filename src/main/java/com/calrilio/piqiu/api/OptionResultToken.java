/*
 * Gson type token whose type equals OptionResult.class, which JsonResponseHandler detects so it
 * can skip Gson.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.OptionResult;
import com.google.gson.reflect.TypeToken;

class OptionResultToken extends TypeToken<OptionResult> {
	
}
