/*
 * Builds request URLs from a configurable template and sends every request as a POST through a
 * per-host client, with the signing fields added by RequestSigner.
 */
package com.calrilio.piqiu.api;

import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {


    public static String getBaseUrl() {
        // The template must hold one %s, which buildUrl replaces with the endpoint path. The
        // system property overrides the built-in default.
        return System.getProperty("api.base.url", "https://api.auction.example/%s");
    }
    
    public static String buildUrl(String path){
    	return String.format(getBaseUrl(), path);
    }
    

    /**
     * Sends a signed POST with an empty map, so only the common fields from RequestSigner reach
     * the server.
     */
    public static void get(String path,AsyncHttpResponseHandler handler) {
        postSigned(path, new HashMap<String, Object>(), handler);
    }



    public static void post(String url, RequestParams params,AsyncHttpResponseHandler handler) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // The client is looked up by the URL's host, so all requests to one host share its
        // executor and headers.
        AsyncHttpClient client = HttpClientPool.getClient(host);
        client.post(url, params,handler);
    }

    public static void postSigned(String path, Map<String, Object> params,AsyncHttpResponseHandler handler) {
        String url = buildUrl(path);
        post(url, RequestSigner.buildParams(params), handler);
    }
}
