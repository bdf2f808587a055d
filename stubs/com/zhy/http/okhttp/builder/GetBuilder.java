// Stand-in for zhy okhttputils (GetBuilder), written for this project.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request: the url plus query parameters. */
public class GetBuilder {

    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public RequestCall build() {
        // The id is always 0 and no headers can be set.
        return new RequestCall(mUrl, mParams, 0);
    }
}
