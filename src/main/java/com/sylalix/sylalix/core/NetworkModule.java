/*
 * Supplies the network stack: an OkHttpClient that stamps headers on each request and has
 * 20-second read and connect timeouts, a Retrofit ApiService over that client with Gson and RxJava
 * call adapters, a RepositoryImpl over the service, and the io and Android main-thread schedulers.
 * The header interceptor reads Session on every request, so a login or logout changes the headers
 * sent without rebuilding the client. photoSize, by contrast, is fixed when the client is built.
 */
package com.sylalix.sylalix.core;

import android.text.TextUtils;

import com.sylalix.sylalix.network.ApiService;
import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.network.RepositoryImpl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkModule {
     ApiService createApiService(OkHttpClient okHttpClient) {
        final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        // The sylalix.baseUrl system property overrides the built-in default, and Retrofit rejects
        // a base URL that does not end in a slash.
        builder.baseUrl(System.getProperty("sylalix.baseUrl", "https://backend.example/"));
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(okHttpClient);
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create());
        return builder.build().create(ApiService.class);
     }
     Repository createRepository(ApiService apiService){
         return new RepositoryImpl(apiService);
     }
     rx.Scheduler provideAdapter(){
         return rx.schedulers.Schedulers.io();
     }

     rx.Scheduler provideSecondaryAdapter(){
         return rx.android.schedulers.AndroidSchedulers.mainThread();
     }

     OkHttpClient createHttpClient(
             final String photoSize,
             final Session session) {

    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Adds the API, photo size, language, platform and user/guest token headers to every request
    clientBuilder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();

            requestBuilder.header("X-api-token", "YOUR_API_TOKEN");
            requestBuilder.header("X-photo-size", photoSize);
            // If the session has no language key, getLanguageKey returns "tr" and writes it to
            // storage during this request.
            requestBuilder.header("X-language-key", session.getLanguageKey());

            requestBuilder.header("X-platform", "android");

            // A user token wins, and the guest token is sent only when the user token is empty.
            // When both are empty or null, neither header is sent.
            if (!TextUtils.isEmpty(session.getToken())) {
                requestBuilder.header("X-user-token", session.getToken());
            } else if (!TextUtils.isEmpty(session.getGuestId())) {
                requestBuilder.header("X-guest-token", session.getGuestId());
            }

            return chain.proceed(requestBuilder.build());
        }
    });

    clientBuilder.readTimeout(20, TimeUnit.SECONDS);
    clientBuilder.connectTimeout(20, TimeUnit.SECONDS);

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient okHttpClient = clientBuilder.build();

    return okHttpClient;
}
}
