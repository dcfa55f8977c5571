package com.dallavan.android.data.network.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers in insertion order; putting a name again replaces its value.
 */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }
}
