package com.dorlaza.spartans11.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }

    /**
     * Nested without a modifier, so it is visible only within this retrofit package.
     */
    interface TokenManager {

        boolean hasToken();

        String getToken();

        void clearToken();

        String refreshToken();

    }

}
