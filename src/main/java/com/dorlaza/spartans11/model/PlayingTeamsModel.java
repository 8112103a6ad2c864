/*
 * Wraps the JSON key "playing_teams" for Gson as a list of TeamSelectionTeamDetailsModel; the
 * field is package-private, and the list stays null when the key is absent.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayingTeamsModel {
    @Expose
    @SerializedName("playing_teams")
    ArrayList<TeamSelectionTeamDetailsModel> playing_teams;

    public ArrayList<TeamSelectionTeamDetailsModel> getPlaying_teams() {
        return playing_teams;
    }

    public void setPlaying_teams(ArrayList<TeamSelectionTeamDetailsModel> playing_teams) {
        this.playing_teams = playing_teams;
    }
}
