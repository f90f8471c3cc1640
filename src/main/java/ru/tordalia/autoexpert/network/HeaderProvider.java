package ru.tordalia.autoexpert.network;

import android.support.v4.util.ArrayMap;

/**
 * The headers that go with a request made outside the API client (a PDF download): the device
 * headers the API client sends as well.
 */
public final class HeaderProvider {

    private static final HeaderProvider INSTANCE = new HeaderProvider();

    private HeaderProvider() {
    }

    public static HeaderProvider getInstance() {
        return INSTANCE;
    }

    public ArrayMap<String, String> getHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("AE-device-type", "android");
        headers.put("AE-Version-type", "pro");
        return headers;
    }
}
