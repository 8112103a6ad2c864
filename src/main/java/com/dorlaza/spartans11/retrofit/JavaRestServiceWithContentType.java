package com.dorlaza.spartans11.retrofit;

/**
 * Client for the Paytm checksum call, whose path is relative to the base URL's path. It sends the
 * session token like the logged-in calls; the Gson converter sends the body as application/json.
 */
public class JavaRestServiceWithContentType {

    public static <S> S createService(Class<S> serviceClass) {
        return JavaRestServiceWithoutContentType.createService(serviceClass);
    }
}
