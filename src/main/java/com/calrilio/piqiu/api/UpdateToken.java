/*
 * Gson type token for the Update object from getVersionCode.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.bean.Update;
import com.google.gson.reflect.TypeToken;

class UpdateToken extends TypeToken<Update> {

}
