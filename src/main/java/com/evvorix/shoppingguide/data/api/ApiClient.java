/*
 * Runs HTTP GET requests off the main thread and hands their results back on it. get builds the
 * URL from the api_base_url string resource, the path and an encoded query. It queues the call on
 * a single-thread executor, decodes the UTF-8 body with Gson into the requested type, and posts
 * onSuccess or onFailure to the main looper. loadImage uses the same request helper but runs on
 * its own two-thread pool, so image downloads never wait behind API calls. request turns any
 * status of 400 or above into an IOException that carries the response body.
 */
package com.evvorix.shoppingguide.data.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1159556.R;
import com.evvorix.shoppingguide.util.common.LogUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 接口请求：在后台线程用HttpURLConnection请求API服务器，Gson解析成bean，结果回到主线程。
 * 请求依次执行，结果按请求的顺序回调，后发的请求的结果不会被先发的覆盖
 */
public class ApiClient {

    /**
     * 请求结果，两个方法都在主线程回调
     */
    public interface Callback<T> {
        /**
         * Receives whatever Gson produced, which is null when the body is empty or the JSON
         * literal null.
         */
        void onSuccess(T data);

        /**
         * message is the exception's toString, so it starts with the exception class name, e.g. an
         * IOException whose text begins with HTTP 404 for an error response.
         */
        void onFailure(String message);
    }

    /**
     * A single thread runs requests one at a time in submission order, which keeps the callbacks
     * in that order too.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * 图片另用线程下载，不耽误接口请求
     */
    private static final ExecutorService imageExecutor = Executors.newFixedThreadPool(2);
    /**
     * Gson instances are thread-safe, so this one is shared by every background task.
     */
    private static final Gson gson = new Gson();

    /**
     * GET base_url + path，参数params，结果解析为type
     */
    public static <T> void get(Context context, final String path, final Map<String, String> params,
                               final Type type, final Callback<T> callback) {
        // Read on the calling thread before queuing, so the background task never touches the
        // context.
        final String baseUrl = context.getString(R.string.api_base_url);
        // Bound to the main looper so callbacks reach the UI thread whichever thread get was
        // called on.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: path api/favorites with params {token=a b} requests base_url +
                    // api/favorites?token=a+b. Network, HTTP-status and JSON errors all fall into
                    // the catch below.
                    final T data = gson.fromJson(new String(request(baseUrl + path + query(params)), StandardCharsets.UTF_8), type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * 后台下载图片并显示在imageView中
     */
    public static void loadImage(final ImageView imageView, final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        imageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed HTTP status throws here as well, so it is only logged and the view
                    // keeps its current image.
                    byte[] bytes = request(url);
                    // decodeByteArray returns null for bytes that are not an image, and setting a
                    // null bitmap clears the view.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.log("ApiClient_loadImage-error-->" + e);
                }
            }
        });
    }

    /**
     * Builds ?k1=v1&k2=v2 with keys and values URL-encoded as UTF-8, in the map's iteration order.
     * A null or empty map gives "", and values must not be null.
     */
    private static String query(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The first pair gets '?' because the builder is still empty at that point, and
                // every later pair gets '&'.
                builder.append(builder.length() == 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static byte[] request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 5 s to connect and 10 s per read; a timeout throws an IOException subclass.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Error statuses keep their body on getErrorStream, which may be null when there is no
            // body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            // Throws only after reading, so the message carries the server's error body, e.g.
            // "HTTP 500 " followed by that text.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + out.toString("UTF-8"));
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
