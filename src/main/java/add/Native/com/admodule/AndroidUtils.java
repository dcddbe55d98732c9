/*
 * Builds the Retrofit service for the app server, makes a new session key per request, and decodes
 * byte arrays to text.
 */
package add.Native.com.admodule;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * Helpers of AddShow. The server's base URL is the setting {@link #SERVER_URL} (a system
 * property; runs and tests point it at the stand-in on 127.0.0.1); without it, the base URL
 * held in Constants.
 */
public class AndroidUtils {
    /**
     * Name of the system property that callAPI reads. When it is set, it overrides the base URL
     * decoded from Constants.
     */
    public static final String SERVER_URL = "belvera.server.url";

    /**
     * A fresh secret for each request: it keys the payload and goes out in the session header.
     */
    public static String newSessionKey() {
        // A random UUID string, so every request gets a new key. Nothing here stores it.
        return UUID.randomUUID().toString();
    }

    /**
     * The service on the server's base URL; isSecond picks Constants.BASE_URL_1 over
     * Constants.BASE_URL when the setting is absent. Replies reach the listener on the main thread.
     */
    public static ApiInterface callAPI(boolean isSecond) {
        // The bytes from Constants are only the default, so a set property wins for both values of
        // isSecond. A new Retrofit is built on every call.
        String baseUrl = System.getProperty(SERVER_URL, ap3ply34It(isSecond ? Constants.BASE_URL_1 : Constants.BASE_URL));
        // Retrofit delivers replies through the callback executor, so posting them to a
        // main-looper handler lets listeners touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        handler.post(runnable);
                    }
                })
                .build()
                .create(ApiInterface.class);
    }

    /**
     * The bytes as the text they are (UTF-8).
     */
    public static String ap3ply34It(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
