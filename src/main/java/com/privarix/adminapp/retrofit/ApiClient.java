/*
 * Builds the Retrofit service lazily, on first use, and then returns the same instance to every
 * caller. Two converter factories are registered, and Retrofit asks them in registration order,
 * taking the first converter that is not null. The nested factory claims only org.json.JSONObject
 * bodies, so Gson handles every other request and reply type.
 */
package com.privarix.adminapp.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one RetroApis service. Every method it serves names an absolute URL, so the base URL
 * only completes the builder.
 */
public class ApiClient {

    private static RetroApis service;

    /**
     * synchronized so two threads calling at the same moment cannot each build a service; after
     * the first call the stored field is returned.
     */
    public static synchronized RetroApis getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetroApis.devUrl)
                    .addConverterFactory(new JSONObjectConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(RetroApis.class);
        }
        return service;
    }

    /**
     * Writes and reads org.json.JSONObject bodies as the plain JSON objects they hold. Gson alone
     * would write JSONObject's private field and read nothing back.
     */
    private static class JSONObjectConverterFactory extends Converter.Factory {

        private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only the exact JSONObject class matches. A subclass or any other type gets null, so
            // Retrofit moves on to Gson.
            if (type != JSONObject.class) {
                return null;
            }
            return new Converter<ResponseBody, JSONObject>() {
                @Override
                public JSONObject convert(ResponseBody value) throws IOException {
                    try {
                        // value.string() reads the whole body into memory. A body that is not a
                        // JSON object, such as an array or empty text, raises JSONException. It is
                        // rethrown as IOException so Retrofit hands it to the call's failure
                        // callback like a network error.
                        return new JSONObject(value.string());
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != JSONObject.class) {
                return null;
            }
            return new Converter<JSONObject, RequestBody>() {
                @Override
                public RequestBody convert(JSONObject value) {
                    // Sends toString(), the compact JSON text of the object, as application/json
                    // in UTF-8.
                    return RequestBody.create(JSON, value.toString());
                }
            };
        }
    }
}
