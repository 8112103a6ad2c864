package com.dorlaza.spartans11.retrofit;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The session token that login saves in "prefs" under "authkey", read from the running
        // application on each request and sent as the "authkey" header when present.
        Request request = chain.request();
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            String token = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("authkey", null);
            if (token != null) {
                request = request.newBuilder().header("authkey", token).build();
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        return chain.proceed(request);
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
