package com.renlavel.gps.tracker.api;

import android.os.Handler;
import android.os.Looper;

import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit: Gson bodies, 60 s timeouts, and the saved token sent as a bearer
 * header with each request.
 */
public class ApiClient {
    public static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read per request: the service is built before the user logs in.
                    Request request = chain.request();
                    String token = Prefs.getToken();
                    if (token != null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.useAlternateApiUrl() ? IntentKeys.ALTERNATE_API_URL : IntentKeys.DEFAULT_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Android's default, named: Retrofit picks it only on Dalvik, not under Robolectric
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }
}
