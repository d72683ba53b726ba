/*
 * Gson type token for the UserGivedPrice object from getUserRecentGivePrice.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.UserGivedPrice;
import com.google.gson.reflect.TypeToken;

class UserGivedPriceToken extends TypeToken<UserGivedPrice> {
	
}
