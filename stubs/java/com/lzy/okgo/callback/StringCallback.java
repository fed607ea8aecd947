/* Stand-in for OkGo's StringCallback: the body as a string. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(Response response) throws Throwable {
        return convert.convertResponse(response);
    }
}
