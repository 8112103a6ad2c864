/*
 * Maps one leaderboard row read by Gson, naming a user team with its match, season, fixture and
 * league, and keeping rank, score and winnings as text. Because rank and score are strings, any
 * ordering or arithmetic needs parsing first, since text order differs from numeric order: "10"
 * sorts before "9" as text.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard row. The list adapter also adds an empty instance as its loading footer.
 */
public class Alluserleagues {
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("matchId")
    private String matchId;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    /**
     * userTeamId and teamId come from distinct keys, and this class does not relate one to the
     * other.
     */
    @Expose
    @SerializedName("userTeamId")
    private String userTeamId;
    @Expose
    @SerializedName("userTeamName")
    private String userTeamName;
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("winningAmount")
    private String winningAmount;
    @Expose
    @SerializedName("fixtureId")
    private String fixtureId;
    @Expose
    @SerializedName("leagueId")
    private String leagueId;
    @Expose
    @SerializedName("teamId")
    private String teamId;
    /**
     * userTeamName and team_display_name are also separate keys, and either may be null
     * independently, so code choosing a label must pick which one to show.
     */
    @Expose
    @SerializedName("team_display_name")
    private String team_display_name;

    public String getUid() {
        return uid;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getUserTeamId() {
        return userTeamId;
    }

    public String getUserTeamName() {
        return userTeamName;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeam_display_name() {
        return team_display_name;
    }
}
