package com.dorlaza.spartans11.retrofit;

/**
 * Client for the /rest/ calls of ApiService (mail alerts).
 */
public class RestService2 {

    public static <S> S createService(Class<S> serviceClass) {
        return JavaRestServiceLogin.createService(serviceClass);
    }
}
