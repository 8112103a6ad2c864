/*
 * Holds one prize-list row read by Gson. prize_structure, uid and leagueid bind through
 * @SerializedName, while winAmount and rankStage bind by field name under Gson's default naming.
 * No field has @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would leave
 * every field null.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.SerializedName;

public class PrizeListModel {
    @SerializedName("prize_structure")
    private String prize_structure;
    private String winAmount;

    public String getPrize_structure() {
        return prize_structure;
    }

    public void setPrize_structure(String prize_structure) {
        this.prize_structure = prize_structure;
    }

    private String rankStage;
    @SerializedName("uid")
    private String uid;


    public String getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public String getRankStage() {
        return rankStage;
    }

    public void setRankStage(String rankStage) {
        this.rankStage = rankStage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLeagueid() {
        return leagueid;
    }

    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    @SerializedName("leagueid")
    private String leagueid;
}
