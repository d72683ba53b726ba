/*
 * Keeps one AsyncHttpClient per host name, created on the first request to that host and reused
 * for the life of the process.
 */
package com.calrilio.piqiu.api;

import com.loopj.android.http.AsyncHttpClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

class HttpClientPool {

    private static Map<String, AsyncHttpClient> clients = new HashMap<String, AsyncHttpClient>();

    public static AsyncHttpClient getClient(String host) {
        AsyncHttpClient client = null;
        if (clients.containsKey(host)) {
            client = clients.get(host);
        } else {
            client = new AsyncHttpClient();
            // A single-thread executor makes requests to the same host run one after another.
            client.setThreadPool(Executors.newSingleThreadExecutor());
            client.setTimeout(15000);
            // Headers are fixed when the client is created, so a later locale change does not
            // reach a cached host.
            client.addHeader("Accept-Language", Locale.getDefault().toString());
            client.addHeader("Host", host);
            client.addHeader("Connection", "Keep-Alive");
            clients.put(host, client);
        }

        return client;
    }

}
