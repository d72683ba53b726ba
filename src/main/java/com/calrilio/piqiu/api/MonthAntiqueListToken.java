/*
 * Gson type token for the MonthAntique list from getMonthAntiques.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.MonthAntique;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MonthAntiqueListToken extends TypeToken<ArrayList<MonthAntique>> {

}
