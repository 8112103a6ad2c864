/*
 * Gson reads a reply with a status string and a result list of PrizeListModel entries; getResult()
 * returns null when that key is absent.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrizeListResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private ArrayList<PrizeListModel> result;

    public String getStatus() {
        return status;
    }

    public ArrayList<PrizeListModel> getResult() {
        return result;
    }
}
