package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.constants.URLConstants;

import okhttp3.OkHttpClient;

/**
 * Client for the logged-in calls. TokenInterceptor adds the session token to each request.
 */
public class JavaRestServiceWithoutContentType {

    /**
     * Player photos: BASE_URL_IMAGE + playerKey + ".jpg".
     */
    public static String BASE_URL_IMAGE = URLConstants.BASE_URL_IMAGE;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new TokenInterceptor())
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        return JavaRestServiceLogin.builder().client(client).build().create(serviceClass);
    }
}
