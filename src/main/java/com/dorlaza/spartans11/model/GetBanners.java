package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope whose "result" is a list of this same class, one per banner.
 */
public class GetBanners {
    @Expose
    @SerializedName("result")
    private ArrayList<GetBanners> result;
    @Expose
    @SerializedName("bannerUrl")
    private String bannerUrl;

    public ArrayList<GetBanners> getResult() {
        return result;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
