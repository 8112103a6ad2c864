package com.dorlaza.spartans11.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.dorlaza.spartans11.activity.Api;
import com.dorlaza.spartans11.constants.URLConstants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client for the calls made before login (login, sign-up, OTP, forgot and reset password). It
 * sends no session token.
 */
public class JavaRestServiceLogin {

    public static <S> S createService(Class<S> serviceClass) {
        return builder().build().create(serviceClass);
    }

    /**
     * Shared by every REST factory. The base URL is URLConstants.BASE_URL, read on each call, or
     * Api.BASE_URL while that is empty. Callbacks run on the main thread, as Retrofit does on a
     * device.
     */
    static Retrofit.Builder builder() {
        return new Retrofit.Builder()
                .baseUrl(URLConstants.BASE_URL.isEmpty() ? Api.BASE_URL : URLConstants.BASE_URL)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create());
    }
}
