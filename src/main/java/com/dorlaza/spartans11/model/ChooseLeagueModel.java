/*
 * Gson reads one contest entry into this read-only holder; each getter returns the raw string for
 * its key, or null when the reply lacks that key.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contest of a match. All values are strings; callers parse sizes, counts and
 * amounts themselves.
 */
public class ChooseLeagueModel {
    /**
     * id and contestId are separate keys, so a reply may fill one without the other.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("contestId")
    private String contestId;
    @Expose
    @SerializedName("contestSize")
    private String contestSize;
    @Expose
    @SerializedName("contestSizeType")
    private String contestSizeType;
    /**
     * entryFee and fee are distinct keys read independently; neither getter falls back to the
     * other.
     */
    @Expose
    @SerializedName("entryFee")
    private String entryFee;
    @Expose
    @SerializedName("fee")
    private String fee;
    @Expose
    @SerializedName("firstWinnerMoney")
    private String firstWinnerMoney;
    /**
     * Stored as text: a reply sending 5 as a JSON number is still read as "5", since Gson turns
     * numbers into strings for String fields.
     */
    @Expose
    @SerializedName("leftTeams")
    private String leftTeams;
    @Expose
    @SerializedName("prize")
    private String prize;
    @Expose
    @SerializedName("totalWinners")
    private String totalWinners;
    @Expose
    @SerializedName("totalWinnings")
    private String totalWinnings;
    /**
     * Null, not zero, when the key is missing.
     */
    @Expose
    @SerializedName("userContestJoinedTeamsCount")
    private String userContestJoinedTeamsCount;

    public String getId() {
        return id;
    }

    public String getContestId() {
        return contestId;
    }

    public String getContestSize() {
        return contestSize;
    }

    public String getContestSizeType() {
        return contestSizeType;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public String getFee() {
        return fee;
    }

    public String getFirstWinnerMoney() {
        return firstWinnerMoney;
    }

    public String getLeftTeams() {
        return leftTeams;
    }

    public String getPrize() {
        return prize;
    }

    public String getTotalWinners() {
        return totalWinners;
    }

    public String getTotalWinnings() {
        return totalWinnings;
    }

    public String getUserContestJoinedTeamsCount() {
        return userContestJoinedTeamsCount;
    }
}
