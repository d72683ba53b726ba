/*
 * Gson type token for a single Antique, used by the statistics endpoint.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.Antique;
import com.google.gson.reflect.TypeToken;

class AntiqueToken extends TypeToken<Antique>{}
