package com.dorlaza.spartans11.helper;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * One Volley request queue for the app. Requests carry a tag so that a screen can cancel them.
 */
public class VolleyHelper {

    private static VolleyHelper volleyHelper;
    private final RequestQueue requestQueue;

    private VolleyHelper(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static VolleyHelper getInstance(Context context) {
        if (volleyHelper == null) {
            volleyHelper = new VolleyHelper(context);
        }
        return volleyHelper;
    }

    /**
     * The parameters every POST to the api carries: the api key. Callers may add their own.
     */
    public HashMap<String, String> getPostParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", Api.getInstance().apiKey);
        return params;
    }

    /**
     * Sends params as form fields. On an error, errorResponse is the body the server sent, or null
     * when there was none.
     */
    public void addVolleyRequestListeners(String url, int method, final HashMap<String, String> params,
                                          final VolleyHelperInterface listener, String tag) {
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                listener.onError(networkResponse == null ? null : new String(networkResponse.data), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setTag(tag);
        requestQueue.add(request);
    }

    public void cancelRequest(String tag) {
        requestQueue.cancelAll(tag);
    }

    public interface VolleyHelperInterface {
        void onSuccess(String response);

        void onError(String errorResponse, VolleyError error);
    }
}
