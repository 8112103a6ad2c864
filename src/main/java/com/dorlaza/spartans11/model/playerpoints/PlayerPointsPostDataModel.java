/*
 * Request body for the player-points calls. ApiService.getPlayerPoints and getPlayerForTeam post
 * it as their @Body, and the Gson annotations give the JSON keys leadid, teamid, userid, seriesid
 * and fixtureid. Every id is a String, so it goes over the wire as text. If Gson serializes it
 * with default settings, any field left null is left out of the request.
 */
package com.dorlaza.spartans11.model.playerpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerPointsPostDataModel {

@SerializedName("leagueid")
@Expose
private String leagueid;
@SerializedName("teamid")
@Expose
private String teamid;
@SerializedName("userid")
@Expose
private String userid;
@SerializedName("seriesid")
@Expose
private String seriesid;
@SerializedName("fixtureid")
@Expose
private String fixtureid;

public String getLeagueid() {
return leagueid;
}

public void setLeagueid(String leagueid) {
this.leagueid = leagueid;
}

public String getTeamid() {
return teamid;
}

public void setTeamid(String teamid) {
this.teamid = teamid;
}

public String getUserid() {
return userid;
}

public void setUserid(String userid) {
this.userid = userid;
}

public String getSeriesid() {
return seriesid;
}

public void setSeriesid(String seriesid) {
this.seriesid = seriesid;
}

public String getFixtureid() {
return fixtureid;
}

public void setFixtureid(String fixtureid) {
this.fixtureid = fixtureid;
}

}
