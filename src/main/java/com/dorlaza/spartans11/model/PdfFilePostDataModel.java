/*
 * One class serves as both request and reply: setters fill the three id keys for the outgoing
 * JSON, and getters expose status and the nested Result after Gson reads the reply.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Posted with contestId, matchId and seasonId set; the reply is read into the same type,
 * which then holds status and result.imageUrl.
 */
public class PdfFilePostDataModel {
    @Expose
    @SerializedName("contestId")
    private String contestId;
    @Expose
    @SerializedName("matchId")
    private String matchId;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Null if the reply has no "result", so check it before calling getImageUrl(). In the outgoing
     * body it stays null and, by Gson's default, is left out.
     */
    @Expose
    @SerializedName("result")
    private Result result;

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
