package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.constants.URLConstants;

/**
 * Client for the /spartans11-api/public/ calls of ApiService.
 */
public class RestService {

    /**
     * Thumbnails: BASE_URL_IMAGE + "thumb/" + key + ".jpg".
     */
    public static String BASE_URL_IMAGE = URLConstants.BASE_URL_IMAGE;

    public static <S> S createService(Class<S> serviceClass) {
        return JavaRestServiceLogin.createService(serviceClass);
    }
}
