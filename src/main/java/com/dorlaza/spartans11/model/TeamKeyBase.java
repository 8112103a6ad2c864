/*
 * Holds a Gson response with a String array under "already_teams" and a list of TeamKeysModel
 * under "user_team_lists". Both stay null when their keys are absent, and the getters hand back
 * the stored array and list themselves.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamKeyBase  {

    @Expose
    @SerializedName("already_teams")
    private String[] already_teams;

    public String[] getAlready_teams() {
        return already_teams;
    }

    public void setAlready_teams(String[] already_teams) {
        this.already_teams = already_teams;
    }

    public ArrayList<TeamKeysModel> getUser_team_lists() {
        return user_team_lists;
    }

    public void setUser_team_lists(ArrayList<TeamKeysModel> user_team_lists) {
        this.user_team_lists = user_team_lists;
    }

    @Expose
    @SerializedName("user_team_lists")
    ArrayList<TeamKeysModel> user_team_lists;
}
