/*
 * Gson type token for the Antique list returned by getAntiqueInfo.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.Antique;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DailyAntiqueListToken extends TypeToken<ArrayList<Antique>> {
}
