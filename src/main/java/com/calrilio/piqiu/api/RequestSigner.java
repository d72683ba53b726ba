/*
 * Adds the common request fields and a signature, then copies the map into loopj RequestParams.
 * The signature covers every value in the map at that moment, including timestamp and from but not
 * sign itself, so a field added afterwards would not be covered.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.util.Md5Utils;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class RequestSigner {

    private static String emptyValue = "";

    public static RequestParams buildParams(Map<String,Object> params) {
        // getVersionCode passes null, and the empty map still gets the three common fields.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        // Writes into the caller's own map, so the map passed in gains timestamp, from and sign.
        // The timestamp is in whole seconds.
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("from", 1);
        // sign has to be computed after timestamp and from are in the map. It is put last so that
        // it is not part of its own input.
        params.put("sign", computeSign(params));
        
        Set<Map.Entry<String, Object>> set = params.entrySet();
        RequestParams requestParams = new RequestParams();
        for(Map.Entry<String, Object> entry : set){
        	requestParams.put(entry.getKey(), entry.getValue());
        }
        
        return requestParams;
    }

    // 按键名排序后拼接所有参数值，取 md5，再加盐取一次 md5
    private static String computeSign(Map<String,Object> params) {
        // For {mobile=138, from=1, timestamp=100} the keys sort to from, mobile, timestamp and the
        // joined string is 1138100. Only values are joined, not keys, and a null value appends the
        // text null.
        Set<String> keys = params.keySet();
        TreeSet<String> set = new TreeSet<String>();
        set.addAll(keys);
        Iterator<String> it = set.iterator();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            String key = it.next();
            builder.append(params.get(key));
        }
        String code = builder.toString();
        String md5 = Md5Utils.md5(code);
        // The first digest is hashed again with a fixed salt appended.
        return Md5Utils.md5(md5 + "SIGN_SALT_PLACEHOLDER");
    }

}
