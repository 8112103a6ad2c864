/*
 * Write-only request body: nine string setters fill the fields, and Gson writes each non-null one
 * under its @SerializedName key.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for joinTeam. camelCase keys go to /Spartans/team/joinTeam, the snake_case
 * ones to the legacy jointoleague call; each caller sets only its own set.
 */
public class JoinModel {
    /**
     * If a caller sets both key families, both appear in the body, since nothing here clears the
     * other set.
     */
    @Expose
    @SerializedName("contestId")
    private String contestId;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    @Expose
    @SerializedName("matchId")
    private String matchId;
    /**
     * teamId and team_id are different keys; setting one never fills the other, so the caller must
     * use the setter matching its endpoint.
     */
    @Expose
    @SerializedName("teamId")
    private String teamId;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * Snake_case fields keep their key spelling in both the field and the setter name; for
     * example, setFixture_id writes "fixture_id".
     */
    @Expose
    @SerializedName("fixture_id")
    private String fixture_id;
    @Expose
    @SerializedName("league_id")
    private String league_id;
    @Expose
    @SerializedName("team_id")
    private String team_id;
    @Expose
    @SerializedName("team_display_name")
    private String team_display_name;

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFixture_id(String fixture_id) {
        this.fixture_id = fixture_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_display_name(String team_display_name) {
        this.team_display_name = team_display_name;
    }
}
