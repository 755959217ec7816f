package com.zenmetia.butianji.yjqmky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.zenmetia.butianji.yjqmky.global.Constants;
import com.zenmetia.butianji.yjqmky.server.StubServer;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The tests' way to the server stand-in, and a bounded wait for answers that arrive from okhttp's thread. */
public final class TestSupport {

    /** Order ids the tests' billing answers as paid; the stand-in itself never does. */
    public static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts a fresh stand-in (stopping the one before, and forgetting paid orders) and points
     * Constants.BaseURL at it. Call it once per test, before the screen under test starts.
     */
    public static synchronized StubServer server() {
        if (server != null) server.stop();
        PAID.clear();
        server = StubServer.start(new StubServer() {
            @Override
            protected boolean isPaid(String orderId) {
                return PAID.contains(orderId);
            }
        });
        Constants.BaseURL = server.url();
        return server;
    }

    /** Runs the main looper's due tasks until cond holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Asks the stand-in for a path, as the app does, and parses its answer. */
    public static <T> T get(String path, Class<T> type) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Constants.BaseURL + path).build()).execute()) {
            return new Gson().fromJson(r.body().string(), type);
        }
    }

    /** Binds a phone to an order on the stand-in, as a bind dialog would. */
    public static void bind(String orderId, String phone) throws IOException {
        new OkHttpClient().newCall(new Request.Builder().url(Constants.BaseURL + "/api/bind-identity")
                .post(new FormBody.Builder().add("order_id", orderId).add("phone", phone).build()).build()).execute().close();
    }
}
