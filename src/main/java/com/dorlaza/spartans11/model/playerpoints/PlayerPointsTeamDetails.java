/*
 * Holds one team's details for a match, all as Strings: the match short name, a live_in value,
 * team and api ids, full and short names, and logo and flag sources. No field has @SerializedName,
 * so a Gson mapping uses these underscore field names as the JSON keys. Renaming a field therefore
 * changes the key it binds to.
 */
package com.dorlaza.spartans11.model.playerpoints;

public class PlayerPointsTeamDetails {

private String match_short_name;
private String live_in;
private String team_id;
private String api_id;
private String team_name;
private String team_short_name;
private String logo_src;
private String flag_src;

public String getMatch_short_name() {
return match_short_name;
}

public void setMatch_short_name(String match_short_name) {
this.match_short_name = match_short_name;
}

public String getLive_in() {
return live_in;
}

public void setLive_in(String live_in) {
this.live_in = live_in;
}

public String getTeam_id() {
return team_id;
}

public void setTeam_id(String team_id) {
this.team_id = team_id;
}

public String getApi_id() {
return api_id;
}

public void setApi_id(String api_id) {
this.api_id = api_id;
}

public String getTeam_name() {
return team_name;
}

public void setTeam_name(String team_name) {
this.team_name = team_name;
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

public String getFlag_src() {
return flag_src;
}

public void setFlag_src(String flag_src) {
this.flag_src = flag_src;
}

}
