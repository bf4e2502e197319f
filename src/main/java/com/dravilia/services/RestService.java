/*
 * Builds Retrofit implementations of IDraviLiaAPI for several base URLs, all sharing one OkHttp
 * setup from client() and one Retrofit setup from create(). client() adds the Authorization header
 * from Constants.TOKEN on each request, read at request time so a later log-in applies to clients
 * already built. The Context variant adds a disk cache, and getSpaceUrlAPI wraps response bodies
 * to report download progress. enqueueWithRetry passes responses straight to the caller's
 * callback.
 */
package com.dravilia.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dravilia.constants.Constants;
import com.dravilia.services.notification.CallbackWithRetry;
import com.dravilia.services.notification.DownloadProgressListener;
import com.dravilia.services.notification.IDraviLiaAPI;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the backend, its analytics (MIS), file storage and YouTube
 * endpoints. Every request carries Constants.TOKEN as its Authorization header; callbacks run on
 * the main thread.
 */
public class RestService {

    /** Reads ISO-8601 dates through Gson's fallback parser. */
    private static final Gson gson = new Gson();
    /**
     * Built on the main looper, so the callbackExecutor in create() posts every enqueue callback
     * to the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static IDraviLiaAPI getCommonAPI() {
        return create(Constants.BASE_URL, client().build());
    }

    public static IDraviLiaAPI getCommonAPI(Context context) {
        // 10 * 1024 * 1024 bytes = 10 MiB under cacheDir/http; each call builds a new Cache over
        // the same folder.
        Cache cache = new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
        // As a network interceptor this rewrites fresh server responses so OkHttp stores them for
        // Constants.MAX_CACHE_AGE seconds; Vary: Authorization stops a cached answer from being
        // served to a request carrying a different token.
        return create(Constants.BASE_URL, client().cache(cache).addNetworkInterceptor(chain ->
                chain.proceed(chain.request()).newBuilder()
                        .header("Cache-Control", "public, max-age=" + Constants.MAX_CACHE_AGE)
                        .header("Vary", "Authorization").build()).build());
    }

    public static IDraviLiaAPI getMISAPI() {
        return create(Constants.MIS_URL, client().build());
    }

    public static IDraviLiaAPI getYoutubeAPI() {
        return create(Constants.YOUTUBE_URL, client().build());
    }

    public static IDraviLiaAPI getSpaceUrlAPI(String baseUrl, DownloadProgressListener listener) {
        return create(baseUrl, client().addNetworkInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // The body is wrapped before the caller reads it, so the listener hears of each chunk
            // as it is consumed, not when the headers arrive.
            return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
        }).build());
    }

    /**
     * Successful and error HTTP responses both go to callback.onResponse; only transport failures
     * go through CallbackWithRetry's two-argument onFailure, which receives the caller's callback.
     */
    public static <T> void enqueueWithRetry(Call<T> call, final Callback<T> callback) {
        call.enqueue(new CallbackWithRetry<T>(call) {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onFailure(t, callback);
            }
        });
    }

    private static OkHttpClient.Builder client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // A null or empty token sends the request without Authorization, as before log-in;
            // otherwise the token is sent exactly as stored, e.g. "Bearer abc".
            if (Constants.TOKEN != null && !Constants.TOKEN.isEmpty()) {
                request.header("Authorization", Constants.TOKEN);
            }
            return chain.proceed(request.build());
        });
    }

    private static IDraviLiaAPI create(String baseUrl, OkHttpClient client) {
        // Scalars comes before Gson because Retrofit uses the first converter that accepts a type,
        // so String and primitive bodies stay raw.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IDraviLiaAPI.class);
    }

    /**
     * Reports the bytes read of a download to its listener.
     */
    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        /**
         * Created on the first source() call and reused, so one running total covers the whole
         * body.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // -1 marks the end of the stream and is not added: reads of 8192, 8192 and
                        // then -1 report totals of 8192, 16384 and 16384, the last with done set.
                        total += read != -1 ? read : 0;
                        // OkHttp reports -1 as the length when the server sent none, and the
                        // listener then receives -1.
                        listener.update(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
