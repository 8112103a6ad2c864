/*
 * Maps the response envelope for the match list, holding only status and a result list of
 * MatchesListModel. Gson skips keys it has no field for, so any error text in the response is
 * dropped here.
 */
package com.dorlaza.spartans11.model.matcheslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchesMainModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private ArrayList<MatchesListModel> result;

    public String getStatus() {
        return status;
    }

    public ArrayList<MatchesListModel> getResult() {
        return result;
    }
}
