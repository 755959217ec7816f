/*
 * Sends HTTP requests for the app with OkHttp and hands successful responses to a
 * RequestResultListener on the activity's UI thread. Each public method first checks connectivity
 * through checkNetwork, may show a LoadingDialog, and reloads the stored token into the shared
 * mToken field. It then builds a new OkHttpClient with a header interceptor and a LogInterceptor
 * and enqueues the call asynchronously. Relative paths are joined to Constants.BaseURL, while the
 * WithoutBaseUrl variants take a full URL. Only status 200 reaches the listener; other statuses
 * and errors thrown by the listener close the response and show a toast.
 */
package com.zenmetia.butianji.yjqmky.global;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenmetia.butianji.yjqmky.listenter.RequestResultListener;
import com.zenmetia.butianji.yjqmky.ui.dialog.LoadingDialog;
import com.zenmetia.butianji.yjqmky.util.LogUtil;
import com.zenmetia.butianji.yjqmky.util.SpUtils;
import com.zenmetia.butianji.yjqmky.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    /**
     * Shared by every request method: each call overwrites it with the value stored under
     * Constants.TOKEN, or null if none is stored. The interceptors read it when a request is
     * actually sent, so they see whatever value the most recent call loaded.
     */
    private static String mToken = null;//当前用户凭证

    public static void post(String url, Activity activity, Map<String, String> params, final RequestResultListener requestResultListener) {

        // With no network the method returns before any dialog or request, and the listener is
        // never called, so the caller gets no callback at all.
        if (!checkNetwork(activity)) return;

        // The dialog is dismissed in both onFailure and onResponse, so it stays up until the call
        // either fails or answers.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                // alreadyHasAuthorizationHeader answers false for every request, so this branch
                // runs whenever a token is stored; it re-sets User-Agent to
                // MyApplication.userAgent. With no stored token the request passes through
                // unchanged.
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", MyApplication.userAgent)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        // Application interceptors run in the order they are added, so LogInterceptor sees the
        // request after the header interceptor has changed it. A fresh client is built on every
        // call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        FormBody.Builder formBody = new FormBody.Builder();

        // Each map entry becomes one URL-encoded form field, and params must not be null. Every
        // key and value is also written to the log.
        for (Map.Entry<String, String> param : params.entrySet()) {
            formBody.add(param.getKey(), param.getValue());
            LogUtil.e(param.getKey() + "-------", param.getValue());
        }

        RequestBody requestBody = formBody.build();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(Constants.BaseURL + url).post(requestBody).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent)
                .build();

        final Call call = okHttpClient.newCall(request);

        // enqueue returns at once and runs the request on OkHttp's own threads. Both callbacks
        // therefore run off the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls this for connection errors, timeouts and cancellation. The listener
                // is not told, so the caller learns of the failure only through the toast.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Switches to the UI thread before touching the dialog or the listener, so
                // onSuccess may update views directly.
                activity.runOnUiThread(() -> {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // Only status 200 counts as success. Any other code, including other 2xx codes
                    // such as 204, is closed here and its reason phrase is shown, e.g. "Not Found"
                    // for 404.
                    if (response.code() == 200) {
                        try {
                            // The response is handed over open and is not closed here on success,
                            // so reading and closing its body is left to the listener. If
                            // onSuccess throws, the response is closed and the generic
                            // busy-network toast is shown instead.
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }

    /**
     * Answers false for every request, so whether an interceptor changes a request depends only on
     * mToken being non-null.
     */
    private static boolean alreadyHasAuthorizationHeader(Request originalRequest) {
        return false;
    }

    /**
     * Uploads one file as a multipart form with no loading dialog. The type value is sent as a
     * plain text field beside the file.
     */
    public static void postFile(String url, Activity activity, String type, File file, final RequestResultListener requestResultListener) {

        if (!checkNetwork(activity)) return;

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                // Unlike the other methods, this interceptor sends the stored token itself, in a
                // header named by Constants.TOKEN. header() replaces any earlier value with that
                // name. Without a stored token the upload goes out with no token header.
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .header(Constants.TOKEN, mToken)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        // The file goes out as application/octet-stream under the part name "image". Its file name
        // is the current time in milliseconds followed by ".png", whatever the file's real name or
        // format.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", System.currentTimeMillis() + ".png", fileBody)
                .addFormDataPart("type", type)
                .build();

        Request request = new Request.Builder().url(Constants.BaseURL + url).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent).post(requestBody).build();

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Only the message is logged. This path shows no dialog, so there is none to
                // dismiss.
                LogUtil.e("IOException:", e.getMessage());
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                activity.runOnUiThread(() -> {

                    if (response.code() == 200) {
                        try {
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }

    /**
     * Sends a GET to Constants.BaseURL + url while a loading dialog is shown. The listener is
     * reached only for status 200.
     */
    public static void get(String url, Activity activity, final RequestResultListener requestResultListener) {

        if (!checkNetwork(activity)) return;

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", MyApplication.userAgent)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(Constants.BaseURL + url).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent).get().build();
        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                activity.runOnUiThread(() -> {
                    // Here the dialog is dismissed only while the activity is still alive; once
                    // the activity is destroyed, the dismiss step is skipped.
                    if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        try {
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }

    /**
     * Same request and result handling as get, but without a loading dialog, so a failure or a
     * non-200 result shows only a toast.
     */
    public static void getWithoutLoadingDialog(String url, Activity activity, final RequestResultListener requestResultListener) {

        if (!checkNetwork(activity)) return;

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", MyApplication.userAgent)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(Constants.BaseURL + url).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent).get().build();
        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                activity.runOnUiThread(() -> {

                    if (response.code() == 200) {
                        try {
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }

    /**
     * url is used as the complete address and Constants.BaseURL is not prepended, so it must
     * include scheme and host. Without http or https, Request.Builder.url throws.
     */
    public static void getWithoutBaseUrl(String url, Activity activity, final RequestResultListener requestResultListener) {

        if (!checkNetwork(activity)) return;

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", MyApplication.userAgent)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent).get().build();
        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                activity.runOnUiThread(() -> {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (response.code() == 200) {
                        try {
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }

    /** Tells the user and answers false when there is no usable network; the request is then not sent. */
    private static boolean checkNetwork(Activity activity) {
        // When the activity is null, destroyed or finishing, the check is skipped and true is
        // returned, so the caller still sends the request. Only a live activity with no active or
        // no available network gets false.
        if (!(activity == null || activity.isDestroyed() || activity.isFinishing())) {
            // Uses the application context held by MyApplication, which is set in its onCreate.
            ConnectivityManager connectMgr = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;

            if (connectMgr != null) {
                info = connectMgr.getActiveNetworkInfo();
            }

            // info is null when no network is active, e.g. in airplane mode, and also when the
            // connectivity service could not be obtained.
            if (info == null || !info.isAvailable()) {
                ToastUtils.showShortToastForCenter(activity, "您的网络已断开，请检查网络设置");
                return false;
            }
        }
        return true;
    }

    /**
     * Form POST to a complete address: it works the same as post, but url is used as given without
     * Constants.BaseURL.
     */
    public static void postWithoutBaseUrl(String url, Activity activity, Map<String, String> params, final RequestResultListener requestResultListener) {

        if (!checkNetwork(activity)) return;

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        mToken = SpUtils.getString(activity, Constants.TOKEN, null);

        Interceptor mTokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised;
                if (mToken != null && !alreadyHasAuthorizationHeader(originalRequest)) {
                    authorised = originalRequest.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", MyApplication.userAgent)
                            .build();
                } else {
                    authorised = originalRequest;
                }
                return chain.proceed(authorised);
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(mTokenInterceptor).addInterceptor(new LogInterceptor()).build();

        FormBody.Builder formBody = new FormBody.Builder();

        for (Map.Entry<String, String> param : params.entrySet()) {
            formBody.add(param.getKey(), param.getValue());
            LogUtil.e(param.getKey() + "-------", param.getValue());
        }

        RequestBody requestBody = formBody.build();

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).post(requestBody).removeHeader("User-Agent")
                .addHeader("User-Agent", MyApplication.userAgent).build();

        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                e.printStackTrace();
                ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                activity.runOnUiThread(() -> {

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (response.code() == 200) {
                        try {
                            requestResultListener.onSuccess(response.code(), response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.close();
                            ToastUtils.showShortToastForCenter(activity, "网络繁忙,请稍后重试");
                        }
                    } else {
                        response.close();
                        ToastUtils.showShortToastForCenter(activity, response.message());
                    }
                });
            }
        });
    }
}
