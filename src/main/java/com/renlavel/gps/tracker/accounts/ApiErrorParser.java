package com.renlavel.gps.tracker.accounts;

import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.model.APIErrorModel;

import java.lang.annotation.Annotation;

public class ApiErrorParser {
    /**
     * Any failure while converting the error body gives back an empty APIErrorModel, never null
     * and never an exception.
     */
    public static APIErrorModel parseError(j.l<?> response) {

        j.e_2 converter =
                ApiClient.retrofit.k(APIErrorModel.class, new Annotation[0]);

        try {
            return (APIErrorModel) converter.a(response.c());
        } catch (Exception e) {
            // Safe fallback
            return new APIErrorModel();
        }
    }
}
