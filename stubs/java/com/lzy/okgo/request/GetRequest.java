/* Stand-in for OkGo's GET request: params go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build(okhttp3.Request.Builder builder, HttpUrl url) {
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
