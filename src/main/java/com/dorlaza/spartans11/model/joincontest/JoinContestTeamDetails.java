/*
 * Holds one team's details as read into the "teams" and "teams_score" lists of ContestLeagueModel.
 * No field is annotated, so Gson fills each one only when the JSON key equals the field name, such
 * as "team_short_name" or "logo_src", and leaves the rest null. All values are Strings.
 */
package com.dorlaza.spartans11.model.joincontest;

public class JoinContestTeamDetails {
    private String team_id;
    private String team_short_name;
    private String score_bar_wk;
    /**
     * overs, batting_order and logo_src are text as received, and callers parse them if needed.
     */
    private String overs, batting_order, logo_src;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getScore_bar_wk() {
        return score_bar_wk;
    }

    public void setScore_bar_wk(String score_bar_wk) {
        this.score_bar_wk = score_bar_wk;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getBatting_order() {
        return batting_order;
    }

    public void setBatting_order(String batting_order) {
        this.batting_order = batting_order;
    }

    public String getTeam_short_name() {
        return team_short_name;
    }

    public void setTeam_short_name(String team_short_name) {
        this.team_short_name = team_short_name;
    }

    public String getLogo_src() {
        return logo_src;
    }

    public void setLogo_src(String logo_src) {
        this.logo_src = logo_src;
    }
}
