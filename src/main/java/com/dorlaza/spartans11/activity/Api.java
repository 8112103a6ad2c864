/*
 * Declares a Retrofit POST that sends the given model as the JSON-converted request body to a
 * relative checksum path and returns the checksum result.
 */
package com.dorlaza.spartans11.activity;

import com.dorlaza.spartans11.constants.PaytmCheckSum;
import com.dorlaza.spartans11.model.PaytmNewModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api
{
    String BASE_URL = "https://backend.example:9095/";

    @POST("Spartans/paytm/checksum")
    Call<PaytmCheckSum> getChecksum(@Body PaytmNewModel checkSum);

}
