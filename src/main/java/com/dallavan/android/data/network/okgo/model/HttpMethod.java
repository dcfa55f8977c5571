package com.dallavan.android.data.network.okgo.model;

/**
 * The HTTP methods a request can be sent with.
 */
public enum HttpMethod {
    GET,
    POST
}
