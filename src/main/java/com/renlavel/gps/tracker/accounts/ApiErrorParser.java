/*
 * Turns the error body of a failed Retrofit response into an APIErrorModel, using the converter of
 * the shared ApiClient.retrofit instance. When that conversion throws for any reason, it returns
 * an empty model instead.
 */
package com.renlavel.gps.tracker.accounts;

import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.model.APIErrorModel;

import java.lang.annotation.Annotation;

public class ApiErrorParser {
    public static APIErrorModel parseError(retrofit2.Response<?> response) {

        retrofit2.Converter<okhttp3.ResponseBody, Object> converter =
                ApiClient.retrofit.responseBodyConverter(APIErrorModel.class, new Annotation[0]);

        try {
            return (APIErrorModel) converter.convert(response.errorBody());
        } catch (Exception e) {
            // Safe fallback
            return new APIErrorModel();
        }
    }
}
