package com.dorlaza.spartans11.constants;

import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class WebServices {

    /**
     * Blocking multipart POST of every key of jsonObject as a form field, plus the file at filePath
     * as part "file" when filePath is not empty. Returns the response body, or null on failure.
     * Call it off the main thread.
     */
    public static String WebMultiPartResponse(JSONObject jsonObject, String url, String filePath) {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                body.addFormDataPart(key, jsonObject.getString(key));
            }
            if (!filePath.isEmpty()) {
                File file = new File(filePath);
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            Request request = new Request.Builder().url(url).post(body.build()).build();
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
