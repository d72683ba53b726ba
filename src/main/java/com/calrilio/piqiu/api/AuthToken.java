/*
 * Gson type token for the Auth object parsed from a successful verify-code check.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.auth.Auth;
import com.google.gson.reflect.TypeToken;

class AuthToken extends TypeToken<Auth> {

}
