/*
 * Reverse-geocodes a latitude and longitude into an address through a Retrofit service built once
 * in the static initializer. fetchAddress logs and records the query, turns both coordinates into
 * strings and passes the resulting call to enqueueAddress. enqueueAddress maps the outcome onto
 * one AddressCallback: a body that has a display name, null with no exception, or null with an
 * ApiException when the request itself fails.
 */
package com.renlavel.gps.tracker.api;

import android.os.Handler;
import android.os.Looper;

import com.renlavel.gps.tracker.accounts.AnalyticsEvents;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.AddressCallback;
import com.renlavel.gps.tracker.model.AddressResponseModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AddressClient {
    /**
     * Replaced on every createService call, so it holds whichever Retrofit instance was built
     * last.
     */
    public static Retrofit retrofit;
    private static Retrofit.Builder builder;
    private static OkHttpClient.Builder httpClient;
    private static HttpLoggingInterceptor logging;
    public static GeocodeService geocodeService;

    static {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // logging is assigned before createService runs because createService attaches this shared
        // interceptor to each client it builds; BODY level logs full requests and responses, query
        // parameters included.
        logging = loggingInterceptor;
        geocodeService = createService(GeocodeService.class);
    }

    public interface GeocodeService {
        @GET("reverse.php?key=YOUR_MAPQUEST_API_KEY&format=json")
        Call<AddressResponseModel> reverseGeocode(@Query("lat") String lat, @Query("lon") String lon);
    }

    /**
     * Builds a fresh OkHttp client with 60-second connect and read timeouts and a fresh Retrofit
     * instance on every call, overwriting the shared static builders.
     */
    public static <S> S createService(Class<S> serviceClass) {
        httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        builder = new Retrofit.Builder();
        // The tracker.address.url system property overrides the base URL; otherwise the default is
        // used, and the relative reverse.php path resolves against it.
        builder.baseUrl(System.getProperty("tracker.address.url", "https://open.mapquestapi.com/nominatim/v1/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit callbacks are posted to a Handler on the main looper, so AddressCallback runs
        // on the UI thread.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
        }
        builder.client(httpClient.build());
        retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public <T extends AddressResponseModel> void enqueueAddress(Call<T> call, final AddressCallback callback, Double lat, Double lon) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only a successful response whose body carries a display name counts as an
                // address. A non-success status or a missing name yields (null, null), which
                // differs from a transport failure, since that carries an exception.
                if (response.isSuccessful() && response.body().getDisplay_name() != null) {
                    AddressCallback addressCallback = callback;
                    if (addressCallback != null) {
                        addressCallback.onApiResponse(response.body(), null);
                    }
                } else callback.onApiResponse(null, null);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Logger.logInfo("ttt---" + t);
                if (callback != null) {
                    callback.onApiResponse(null, new ApiException(t, null));
                }
            }
        });
    }

    public void fetchAddress(Double lat, Double lon, AddressCallback callback) {
        Logger.logInfo("get address form map quest----");
        AnalyticsEvents.logAddressMapQuery();
        // String concatenation turns each Double into its decimal text, so 12.97 becomes "12.97";
        // a null coordinate would be sent as the text "null".
        enqueueAddress(geocodeService.reverseGeocode("" + lat, "" + lon), callback, lat, lon);
    }
}
