/*
 * Downloads a file over HTTP into the app's private files area and reports progress, success or
 * failure to a listener. One shared OkHttpClient serves every download through the lazily created
 * instance from get(). download() enqueues the request and returns at once. The response is then
 * written from the network thread in 2048-byte chunks, with progress reported in percent.
 */
package com.zenmetia.butianji.yjqmky.util;

import android.net.Uri;

import com.zenmetia.butianji.yjqmky.global.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Saves url into the app's files dir under saveDir, named after the url's last path segment.
     * The listener is called on OkHttp's thread.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(MyApplication.context.getFilesDir(), saveDir);
                dir.mkdirs();
                // The file is named after the url's last path segment, without any query: for
                // .../files/app.apk?v=2 the name is app.apk, and an existing file of that name is
                // overwritten.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                byte[] buf = new byte[2048];
                int len;
                // try-with-resources closes both streams, on error too, before the listener hears
                // the result.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // contentLength() is -1 when the server sends no length; then no progress is
                    // reported, only the final result.
                    long total = response.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying in long before dividing keeps precision: 2048 of 4096
                            // bytes gives 2048*100/4096 = 50.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
