/*
 * Describes one saved team as returned in JSON: captain and vice-captain IDs, a team ID, up to
 * eleven players under the numbered keys "0" to "10", and a playerDetails list. A second set of
 * camel-case fields, such as captainName, captainId and teamId, binds by field name. A payload
 * using "team_id" therefore fills teamid, while one using "teamId" fills teamId, and neither
 * getter sees the other's value.
 */
package com.dorlaza.spartans11.model;

import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no serialVersionUID, so Java computes one from the class shape, and changing
 * fields breaks reading instances written before the change. Writing an instance throws
 * NotSerializableException if a non-null PlayerInfo or PlayersDetailsListModel value is not itself
 * Serializable.
 */
public class TeamListNew implements Serializable {
    @Expose
    @SerializedName("cap_pid")
    private String capid;
    @Expose
    @SerializedName("vcap_pid")
    private String vcapid;
    /**
     * Key "team_id" binds here; the unannotated teamId field further down is separate and binds
     * only to key "teamId".
     */
    @Expose
    @SerializedName("team_id")
    private String teamid;
    /**
     * Players sit under numeric object keys rather than a JSON array: key "0" fills lsit, "1"
     * fills lsit1, and so on up to "10" for lsit10. A missing key leaves that slot null, so a team
     * with fewer than eleven players has null slots instead of a shorter list.
     */
    @Expose
    @SerializedName("0")
    PlayerInfo lsit;
    @Expose
    @SerializedName("1")
    PlayerInfo lsit1;
    @Expose
    @SerializedName("2")
    PlayerInfo lsit2;
    @Expose
    @SerializedName("3")
    PlayerInfo lsit3;
    @Expose
    @SerializedName("4")
    PlayerInfo lsit4;
    @Expose
    @SerializedName("5")
    PlayerInfo lsit5;
    @Expose
    @SerializedName("6")
    PlayerInfo lsit6;
    @Expose
    @SerializedName("7")
    PlayerInfo lsit7;
    @Expose
    @SerializedName("8")
    PlayerInfo lsit8;
    @Expose
    @SerializedName("9")
    PlayerInfo lsit9;
    @Expose
    @SerializedName("10")
    PlayerInfo lsit10;

    public PlayerInfo getLsit1() {
        return lsit1;
    }

    public void setLsit1(PlayerInfo lsit1) {
        this.lsit1 = lsit1;
    }

    public PlayerInfo getLsit2() {
        return lsit2;
    }

    public void setLsit2(PlayerInfo lsit2) {
        this.lsit2 = lsit2;
    }

    public PlayerInfo getLsit3() {
        return lsit3;
    }

    public void setLsit3(PlayerInfo lsit3) {
        this.lsit3 = lsit3;
    }

    public PlayerInfo getLsit4() {
        return lsit4;
    }

    public void setLsit4(PlayerInfo lsit4) {
        this.lsit4 = lsit4;
    }

    public PlayerInfo getLsit5() {
        return lsit5;
    }

    public void setLsit5(PlayerInfo lsit5) {
        this.lsit5 = lsit5;
    }

    public PlayerInfo getLsit6() {
        return lsit6;
    }

    public void setLsit6(PlayerInfo lsit6) {
        this.lsit6 = lsit6;
    }

    public PlayerInfo getLsit7() {
        return lsit7;
    }

    public void setLsit7(PlayerInfo lsit7) {
        this.lsit7 = lsit7;
    }

    public PlayerInfo getLsit8() {
        return lsit8;
    }

    public void setLsit8(PlayerInfo lsit8) {
        this.lsit8 = lsit8;
    }

    public PlayerInfo getLsit9() {
        return lsit9;
    }

    public void setLsit9(PlayerInfo lsit9) {
        this.lsit9 = lsit9;
    }

    public PlayerInfo getLsit10() {
        return lsit10;
    }

    public void setLsit10(PlayerInfo lsit10) {
        this.lsit10 = lsit10;
    }

    public String getCapid() {
        return capid;
    }

    public void setCapid(String capid) {
        this.capid = capid;
    }

    public String getVcapid() {
        return vcapid;
    }

    public void setVcapid(String vcapid) {
        this.vcapid = vcapid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    private String captainName;
    private String viceCaptainName;
    private String activeFlag;
    private String contestJoinFlag;
    private String team;
    /**
     * captainId and viceCaptainId are distinct from capid and vcapid above, which bind to
     * "cap_pid" and "vcap_pid".
     */
    private String captainId;
    private String viceCaptainId;
    private String teamId;

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getViceCaptainName() {
        return viceCaptainName;
    }

    public void setViceCaptainName(String viceCaptainName) {
        this.viceCaptainName = viceCaptainName;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getContestJoinFlag() {
        return contestJoinFlag;
    }

    public void setContestJoinFlag(String contestJoinFlag) {
        this.contestJoinFlag = contestJoinFlag;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCaptainId() {
        return captainId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public String getViceCaptainId() {
        return viceCaptainId;
    }

    public void setViceCaptainId(String viceCaptainId) {
        this.viceCaptainId = viceCaptainId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public ArrayList<PlayersDetailsListModel> getPlayerDetails() {
        return playerDetails;
    }

    public void setPlayerDetails(ArrayList<PlayersDetailsListModel> playerDetails) {
        this.playerDetails = playerDetails;
    }

    /**
     * Comes from key "playerDetails" as a list, separate from the eleven numbered slots; Gson
     * fills whichever of the two the payload carries.
     */
    @Expose
    @SerializedName("playerDetails")
    private ArrayList<PlayersDetailsListModel> playerDetails;

    /**
     * lsit is slot "0"; its accessors sit apart from those of slots 1 to 10 but return and store
     * the field in the same way.
     */
    public PlayerInfo getLsit() {
        return lsit;
    }

    public void setLsit(PlayerInfo lsit) {
        this.lsit = lsit;
    }
}
