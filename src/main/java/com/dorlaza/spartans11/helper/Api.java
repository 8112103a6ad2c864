/*
 * Holds the API key and the endpoint strings the app uses, all built when the single, lazily
 * created instance is constructed. Every URL but one hangs off a base host that falls back to a
 * fixed address when URLConstants.BASE_URL is empty; xmlUpdateUrl uses a second fixed host.
 */
package com.dorlaza.spartans11.helper;

import com.dorlaza.spartans11.constants.URLConstants;

public class Api {

     private static Api api;

    public final String apiKey= "API_KEY_PLACEHOLDER"   ;
    public final String xmlUpdateUrl = getHost2() + "aucstatus.xml";
    public final String gameList = getApi() + "game/allGames";

    public final String loginUrl = getApi() + "signup";
    /**
     * These four URLs are the bare base address with no path appended.
     */
    public final String fbRegisterUrl =  getApi() ;
    public final String googleRegisterUrl =  getApi() ;
    public final String forgotPasswordUrl =  getApi() ;
    public final String gameListUrl = getApi();

    private String getApi() {
        return getHost();
    }


    private static String getHost() {
        return URLConstants.BASE_URL.isEmpty() ? "https://www.app-api.example/api/public/" : URLConstants.BASE_URL + "api/public/";
    }

    private  String getHost2() {
        return "https://www.auction-host.example/";
    }


    public static Api getInstance() {
        if (api != null) {
            return api;
        }
        api = new Api();
        return api;
    }
}
