/*
 * Answers one connectivity question, from the system's ConnectivityManager, before callers start a
 * request.
 */
package com.dorlaza.spartans11.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isInNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null and the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
