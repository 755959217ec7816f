package com.zenmetia.butianji.yjqmky.global;

import com.zenmetia.butianji.yjqmky.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method, url) and its answer (code, body). The body is peeked, so the caller
 * can still read it.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.e(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.e(TAG, response.code() + " " + request.url() + "\n" + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
