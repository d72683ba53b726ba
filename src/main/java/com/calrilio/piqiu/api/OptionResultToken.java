package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.OpetionResult;
import com.google.gson.reflect.TypeToken;

class OptionResultToken extends TypeToken<OpetionResult> {
	
}
