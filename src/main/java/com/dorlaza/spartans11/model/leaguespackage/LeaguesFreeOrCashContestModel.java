/*
 * Groups a user's team and contest counts with two lists of ChooseLeagueModel entries, one for
 * free contests and one for cash contests. Gson decodes these from the keys named below.
 */
package com.dorlaza.spartans11.model.leaguespackage;

import com.dorlaza.spartans11.model.ChooseLeagueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaguesFreeOrCashContestModel {

    @Expose
    @SerializedName("userTeamCount")
    private String userTeamCount;

    @Expose
    @SerializedName("userContestCount")
    private String userContestCount;

    /**
     * Null when the key is missing from the payload, and an empty list when the payload sends [].
     * Callers that loop over it should handle both cases.
     */
    @Expose
    @SerializedName("freeContests")
    private ArrayList<ChooseLeagueModel> freeContests;

    @Expose
    @SerializedName("cashContests")
    private ArrayList<ChooseLeagueModel> cashContests;

    public String getUserTeamCount() {
        return userTeamCount;
    }

    public void setUserTeamCount(String userTeamCount) {
        this.userTeamCount = userTeamCount;
    }

    public String getUserContestCount() {
        return userContestCount;
    }

    public void setUserContestCount(String userContestCount) {
        this.userContestCount = userContestCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * model.
     */
    public ArrayList<ChooseLeagueModel> getFreeContests() {
        return freeContests;
    }

    public void setFreeContests(ArrayList<ChooseLeagueModel> freeContests) {
        this.freeContests = freeContests;
    }

    public ArrayList<ChooseLeagueModel> getCashContests() {
        return cashContests;
    }

    public void setCashContests(ArrayList<ChooseLeagueModel> cashContests) {
        this.cashContests = cashContests;
    }
}
