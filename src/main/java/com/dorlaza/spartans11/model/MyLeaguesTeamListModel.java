/*
 * Read-only pair of strings that Gson fills from one JSON object; either is null if its key is
 * missing.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyLeaguesTeamListModel {
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("boardTeamKey")
    private String boardTeamKey;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBoardTeamKey() {
        return boardTeamKey;
    }
}
