/*
 * Assembles the JSON body for saving a team from match, season and team identifiers, total
 * credits, game type and the chosen playersList. The class is write-only: callers fill it through
 * setters and hand it to Gson, which writes each non-null field under its serialized key.
 */
package com.dorlaza.spartans11.model.createteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for createAndJoinTeam and createTeam. contestId, contestType and teamId are
 * set only on some paths; Gson leaves unset fields out.
 */
public class CreateTeamModelPost {
    @Expose
    @SerializedName("contestId")
    private String contestId;
    /**
     * If teamId is left null, the key is absent from the body altogether rather than sent empty.
     */
    @Expose
    @SerializedName("teamId")
    private String teamId;
    @Expose
    @SerializedName("activeFlag")
    private String activeFlag;
    @Expose
    @SerializedName("team1")
    private String team1;
    @Expose
    @SerializedName("team2")
    private String team2;
    @Expose
    @SerializedName("requestFrom")
    private String requestFrom;
    /**
     * totalCredits is text, so the credit figure goes out exactly as the caller formatted it,
     * quoted in the JSON.
     */
    @Expose
    @SerializedName("totalCredits")
    private String totalCredits;
    @Expose
    @SerializedName("gameType")
    private String gameType;
    @Expose
    @SerializedName("matchId")
    private String matchId;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    @Expose
    @SerializedName("contestType")
    private String contestType;
    /**
     * setPlayersList stores the caller's list by reference without copying it. Any change to that
     * list after the call but before serialization therefore shows up in the body.
     */
    @Expose
    @SerializedName("playersList")
    private ArrayList<PlayerModel> playersList;

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public void setTotalCredits(String totalCredits) {
        this.totalCredits = totalCredits;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public void setPlayersList(ArrayList<PlayerModel> playersList) {
        this.playersList = playersList;
    }
}
