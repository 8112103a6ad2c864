/*
 * Wraps the JSON key "teams" as a list of TeamListNew for Gson. Because it is Serializable,
 * sending it through Java serialization also needs each TeamListNew element to serialize.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamListModel implements Serializable {
    @SerializedName("teams")
    ArrayList<TeamListNew> teamListNews;

    public ArrayList<TeamListNew> getTeamListNews() {
        return teamListNews;
    }

    public void setTeamListNews(ArrayList<TeamListNew> teamListNews) {
        this.teamListNews = teamListNews;
    }
}
