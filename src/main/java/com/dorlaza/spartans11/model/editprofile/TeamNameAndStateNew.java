/*
 * Maps one entry of the team name lookup as Gson reads team_name and state_name. The state comes
 * back as a name, not as the id that the update request sends.
 */
package com.dorlaza.spartans11.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamNameAndStateNew {
    @Expose
    @SerializedName("team_name")
    private String team_name;
    @Expose
    @SerializedName("state_name")
    private String state_name;

    public String getTeam_name() {
        return team_name;
    }

    public String getState_name() {
        return state_name;
    }
}
