package com.dorlaza.spartans11.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the team name / state update. countryId carries the chosen stateId.
 */
public class TeamNameAndState {
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("countryId")
    private String countryId;

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
