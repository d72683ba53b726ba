/*
 * Gson type token for the AuthCodeResult returned when a verify code is requested.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.auth.AuthCodeResult;
import com.google.gson.reflect.TypeToken;

class AuthCodeResultToken extends TypeToken<AuthCodeResult> {

}
