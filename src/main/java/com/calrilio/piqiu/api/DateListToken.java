/*
 * Gson type token for the list of date strings from getMonthBoundary.
 */
package com.calrilio.piqiu.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DateListToken extends TypeToken<ArrayList<String>>{}
