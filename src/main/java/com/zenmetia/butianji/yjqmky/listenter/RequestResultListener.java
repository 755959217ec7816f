/*
 * Callback contract that hands an HTTP response back together with the request code that produced
 * it.
 */
package com.zenmetia.butianji.yjqmky.listenter;

import okhttp3.Response;

public interface RequestResultListener {
    void onSuccess(int requestCode, okhttp3.Response response);
}
