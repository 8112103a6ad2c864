/*
 * Holds the app's shared, mutable state in one lazily created GlobalData instance. Screens call
 * getInstance() to reach it, write values through setters and read them later through getters, so
 * a value set on one screen is seen by every later reader of the same instance. Each accessor only
 * reads or assigns a field, with no validation, parsing or copying, so a getter returns exactly
 * what its setter last received, null included. The one exception is the int overload of
 * setUserReferralAmount, which widens its argument to double. The stored values cover login
 * responses, selected match, team, contest and league identifiers, match and team lists, wallet
 * amounts and form fields, and they live in memory only.
 */
package com.dorlaza.spartans11.constants;

import com.dorlaza.spartans11.model.LeagueMatchesModel;
import com.dorlaza.spartans11.model.LogInDetailsModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
import com.dorlaza.spartans11.model.MatchFixturesModel;
import com.dorlaza.spartans11.model.TeamKeysModel;
import com.dorlaza.spartans11.model.TeamListNew;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.dorlaza.spartans11.model.createteam.PlayersDetailsListModel;
import com.dorlaza.spartans11.model.leaderboardresponse.Alluserleagues;
import com.dorlaza.spartans11.model.matcheslist.MatchesListModel;
import com.dorlaza.spartans11.model.playersresponse.PlayerInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The constructor is the implicit public one, so new GlobalData() is allowed. Only the object held
 * in the static globalData field is shared, though, and a separately built instance starts with
 * its own default values that no other caller sees.
 */
public class GlobalData {
    private String gametitle;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stored and returned exactly as given. A later setAuthKey call overwrites the previous key
     * outright, and passing null leaves the field null.
     */
    private String authKey;
    private String seriesid;
    private String matchname;

    private Alluserleagues alluserleagues;
    private String seasonKey;
    /**
     * matchId, fixureid and matchKey are three separate fields with no link between them. Setting
     * one leaves the others unchanged, so a caller must set the exact field that the reading
     * screen's getter uses.
     */
    private String matchId;
    private String fixureid;
    private String matchKey;
    private String contestType;
    private String livein;
    private String typeofJoin;
    /**
     * isClick, chooseLeagueisClick and addTeamClick are independent String flags. Because they are
     * Strings rather than booleans, they start null, and readers must compare string values rather
     * than test a truth value.
     */
    private String isClick;
    /**
     * Kept as text, unlike the double wallet amounts below, so any arithmetic on the fee needs the
     * caller to parse it first and to handle null.
     */
    private String fee;
    /**
     * Three independent pairs name the two sides of a match: teamName1/teamName2,
     * firstTeamName/secondTeamName and teamOne/teamtwo. There are also two logo pairs,
     * teamOneLogo/teamTwoLogo and logoOne/logoTwo. No setter copies into another pair, so a reader
     * of one pair sees null until that exact pair has been set.
     */
    private String teamName1;
    private String teamName2;
    private String firstTeamName;
    private String secondTeamName;
    private String teamtwo;
    private String teamOne;
    private String teamOneLogo;
    private String teamTwoLogo;
    private String logoOne;
    private String logoTwo;
    private String cashContestorFreeContest;
    private String league;
    private String userTeamId;
    private TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel;
    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * directly, bypassing the accessors.
     */
    ArrayList<PlayerInfo> finalSelectedListToEdit;
    private String teamName;
    private String typeOfEdit;
    /**
     * seasonId and seasonKey are unrelated fields, each with its own accessors, and setting one
     * never fills in the other.
     */
    private String seasonId;
    private String teamid;
    private String leagueid;
    private String stateName;
    private String activityComingFrom;

    /**
     * All four amounts start at the Java default of 0.0. A getter called before any setter
     * therefore returns 0.0, which looks the same as a real zero balance.
     */
    private double totalBalance,unutilizedAmount,userWinningAmount,userReferralAmount;

    /**
     * These four field names begin with a capital letter, so three of their setters assign without
     * this. The exception is setRCpass: its parameter has exactly the field's name, and removing
     * this. there would assign the parameter to itself and leave the field null.
     */
    private String Rusername;
    private String Remail;
    private String Rpass;
    private String RCpass;

    private String matchStartDate;

    private String contestId;

    private String addTeamClick;
    /**
     * captainId and viceCaptainInd are separate from capId and viceCapId, declared further down.
     * Each pair has its own accessors, and writing one pair does not change the other.
     */
    private String captainId;
    private String viceCaptainInd;

    private String teamCount;

    public String getActivityComingFrom() {
        return activityComingFrom;
    }

    public void setActivityComingFrom(String activityComingFrom) {
        this.activityComingFrom = activityComingFrom;
    }

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getTeamName1() {
        return teamName1;
    }

    public void setTeamName1(String teamName1) {
        this.teamName1 = teamName1;
    }

    public String getTeamName2() {
        return teamName2;
    }

    public void setTeamName2(String teamName2) {
        this.teamName2 = teamName2;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * userid, uId (declared further down) and id are three unrelated fields. Each has its own
     * accessors and none updates the others. Java allows the declaration to follow the methods
     * that use it.
     */
    private String userid;

    public String getFixureid() {
        return fixureid;
    }

    public void setFixureid(String fixureid) {
        this.fixureid = fixureid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getLeagueid() {
        return leagueid;
    }

    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    /**
     * Returns the current shared instance as it is, without creating one. It therefore yields null
     * until getInstance() or setGlobalData() with a non-null value has run.
     */
    public static GlobalData getGlobalData() {
        return globalData;
    }

    /**
     * Replaces the shared instance for every later caller of getInstance() and getGlobalData().
     * Passing null makes the next getInstance() call build a fresh GlobalData with default values,
     * so nothing held by the old instance is reachable through them any more.
     */
    public static void setGlobalData(GlobalData globalData) {
        GlobalData.globalData = globalData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getMatchname() {
        return matchname;
    }

    public void setMatchname(String matchname) {
        this.matchname = matchname;
    }

    public Alluserleagues getAlluserleagues() {
        return alluserleagues;
    }

    public void setAlluserleagues(Alluserleagues alluserleagues) {
        this.alluserleagues = alluserleagues;
    }

    public String getSeasonKey() {
        return seasonKey;
    }

    public void setSeasonKey(String seasonKey) {
        this.seasonKey = seasonKey;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public String getTypeofJoin() {
        return typeofJoin;
    }

    public void setTypeofJoin(String typeofJoin) {
        this.typeofJoin = typeofJoin;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getLivein() {
        return livein;
    }

    public void setLivein(String livein) {
        this.livein = livein;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getFirstTeamName() {
        return firstTeamName;
    }

    public void setFirstTeamName(String firstTeamName) {
        this.firstTeamName = firstTeamName;
    }

    public String getSecondTeamName() {
        return secondTeamName;
    }

    public void setSecondTeamName(String secondTeamName) {
        this.secondTeamName = secondTeamName;
    }

    public String getCashContestorFreeContest() {
        return cashContestorFreeContest;
    }

    public void setCashContestorFreeContest(String cashContestorFreeContest) {
        this.cashContestorFreeContest = cashContestorFreeContest;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public String getTeamtwo() {
        return teamtwo;
    }

    public void setTeamtwo(String teamtwo) {
        this.teamtwo = teamtwo;
    }

    public String getLogoOne() {
        return logoOne;
    }

    public void setLogoOne(String logoOne) {
        this.logoOne = logoOne;
    }

    public String getLogoTwo() {
        return logoTwo;
    }

    public void setLogoTwo(String logoTwo) {
        this.logoTwo = logoTwo;
    }

    public String getGametitle() {
        return gametitle;
    }

    public void setGametitle(String gametitle) {
        this.gametitle = gametitle;
    }

    public TeamSelectionTeamDetailsModel getTeamSelectionTeamDetailsModel() {
        return teamSelectionTeamDetailsModel;
    }

    public void setTeamSelectionTeamDetailsModel(TeamSelectionTeamDetailsModel teamSelectionTeamDetailsModel) {
        this.teamSelectionTeamDetailsModel = teamSelectionTeamDetailsModel;
    }

    /**
     * Returns the stored list itself, not a copy. Changes one caller makes to it are therefore
     * seen by every other caller of this getter.
     */
    public ArrayList<PlayerInfo> getFinalSelectedListToEdit() {
        return finalSelectedListToEdit;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that same list also
     * show up here without another set call.
     */
    public void setFinalSelectedListToEdit(ArrayList<PlayerInfo> finalSelectedListToEdit) {
        this.finalSelectedListToEdit = finalSelectedListToEdit;
    }

    public String getCapId() {
        return capId;
    }

    public void setCapId(String capId) {
        this.capId = capId;
    }

    public String getViceCapId() {
        return viceCapId;
    }

    public void setViceCapId(String viceCapId) {
        this.viceCapId = viceCapId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    private String capId;
    private String viceCapId;


    /**
     * Backing field for the shared instance. Being static, it starts as null and is shared by
     * every caller of getInstance() and getGlobalData().
     */
    private static GlobalData globalData;

    public String getTypeOfEdit() {
        return typeOfEdit;
    }

    public void setTypeOfEdit(String typeOfEdit) {
        this.typeOfEdit = typeOfEdit;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getUnutilizedAmount() {
        return unutilizedAmount;
    }

    public void setUnutilizedAmount(double unutilizedAmount) {
        this.unutilizedAmount = unutilizedAmount;
    }

    public double getUserWinningAmount() {
        return userWinningAmount;
    }

    public void setUserWinningAmount(double userWinningAmount) {
        this.userWinningAmount = userWinningAmount;
    }

    public double getUserReferralAmount() {
        return userReferralAmount;
    }

    public void setUserReferralAmount(double userReferralAmount) {
        this.userReferralAmount = userReferralAmount;
    }

    /**
     * Java picks this overload for int arguments and widens the value to double. For example,
     * setUserReferralAmount(5) stores 5.0, the same result as calling the double overload with
     * 5.0.
     */
    public void setUserReferralAmount(int userReferralAmount) {
        this.userReferralAmount = userReferralAmount;

    }

/**
 * These match lists start null rather than empty, so code reading one before it is set must handle
 * null. There are three families, MatchFixturesModel, MatchesListModel and LeagueMatchesModel,
 * each with upcoming, live and finished lists, and every list is set independently.
 */
private ArrayList<MatchFixturesModel> upcomingMatchesList=null;
private ArrayList<MatchFixturesModel> liveMatchesList=null;
private ArrayList<MatchesListModel> upcomingMatchesArrayList=null;
private ArrayList<MatchesListModel> liveMatchesArrayList=null;
private ArrayList<MatchesListModel> finishedMatchesArrayList=null;
private ArrayList<MatchFixturesModel> finishedMatchesList=null;
private ArrayList<LeagueMatchesModel> leagueLiveMatchesList=null;
private ArrayList<LeagueMatchesModel> leagueUpcomingMatchesList=null;
private ArrayList<LeagueMatchesModel> leaguefinishedMatchesList=null;

/**
 * Distinct from the single teamSelectionTeamDetailsModel field above. Setting the list does not
 * set the single model, and setting the model does not add it to the list.
 */
private ArrayList<TeamSelectionTeamDetailsModel> teamSelectionTeamDetailsModels = null;
/**
 * logInDetailsModel and logInRestResponseModel (declared further down) are independent. Storing
 * one login result does not fill in the other.
 */
private LogInDetailsModel logInDetailsModel;

    private ArrayList<PlayersDetailsListModel> playerDetailsList;


    private String typeOfFragment;

    public String getTypeOfFragment() {
        return typeOfFragment;
    }

    public void setTypeOfFragment(String typeOfFragment) {
        this.typeOfFragment = typeOfFragment;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    private String uId;

    public String getUserTeamId() {
        return userTeamId;
    }

    public void setUserTeamId(String userTeamId) {
        this.userTeamId = userTeamId;
    }

    public LogInRestResponseModel getLogInRestResponseModel() {
        return logInRestResponseModel;
    }

    public void setLogInRestResponseModel(LogInRestResponseModel logInRestResponseModel) {
        this.logInRestResponseModel = logInRestResponseModel;
    }

    private LogInRestResponseModel logInRestResponseModel;

    public LogInDetailsModel getLogInDetailsModel() {
        return logInDetailsModel;
    }

    public void setLogInDetailsModel(LogInDetailsModel logInDetailsModel) {
        this.logInDetailsModel = logInDetailsModel;
    }


    public String getRusername() {
        return Rusername;
    }

    public void setRusername(String rusername) {
        Rusername = rusername;
    }

    public String getRemail() {
        return Remail;
    }

    public void setRemail(String remail) {
        Remail = remail;
    }

    public String getRpass() {
        return Rpass;
    }

    public void setRpass(String rpass) {
        Rpass = rpass;
    }

    public String getRCpass() {
        return RCpass;
    }

    public void setRCpass(String RCpass) {
        this.RCpass = RCpass;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }



    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getMatchStartDate() {
        return matchStartDate;
    }

    public void setMatchStartDate(String matchStartDate) {
        this.matchStartDate = matchStartDate;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getAddTeamClick() {
        return addTeamClick;
    }

    public void setAddTeamClick(String addTeamClick) {
        this.addTeamClick = addTeamClick;
    }

    public String getCaptainId() {
        return captainId;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public String getViceCaptainInd() {
        return viceCaptainInd;
    }

    public void setViceCaptainInd(String viceCaptainInd) {
        this.viceCaptainInd = viceCaptainInd;
    }

    public String getTeamOneLogo() {
        return teamOneLogo;
    }

    public void setTeamOneLogo(String teamOneLogo) {
        this.teamOneLogo = teamOneLogo;
    }

    public String getTeamTwoLogo() {
        return teamTwoLogo;
    }

    public void setTeamTwoLogo(String teamTwoLogo) {
        this.teamTwoLogo = teamTwoLogo;
    }

    public String getTypeOfGame() {
        return typeOfGame;
    }

    public void setTypeOfGame(String typeOfGame) {
        this.typeOfGame = typeOfGame;
    }

    private String teamShortName;
    /**
     * typeOfGame starts as "1", so getTypeOfGame() returns "1" until a setter runs. Passing null
     * to the setter replaces that default with null rather than restoring it.
     */
    private String typeOfGame="1";

    public ArrayList<PlayersDetailsListModel> getPlayerDetailsList() {
        return playerDetailsList;
    }

    public void setPlayerDetailsList(ArrayList<PlayersDetailsListModel> playerDetailsList) {
        this.playerDetailsList = playerDetailsList;
    }

    public ArrayList<MatchFixturesModel> getUpcomingMatchesList() {
        return upcomingMatchesList;
    }

    public void setUpcomingMatchesList(ArrayList<MatchFixturesModel> upcomingMatchesList) {
        this.upcomingMatchesList = upcomingMatchesList;
    }

    public ArrayList<MatchesListModel> getUpcomingMatchesArrayList() {
        return upcomingMatchesArrayList;
    }

    public void setUpcomingMatchesArrayList(ArrayList<MatchesListModel> upcomingMatchesArrayList) {
        this.upcomingMatchesArrayList = upcomingMatchesArrayList;
    }

    public ArrayList<MatchesListModel> getLiveMatchesArrayList() {
        return liveMatchesArrayList;
    }

    public void setLiveMatchesArrayList(ArrayList<MatchesListModel> liveMatchesArrayList) {
        this.liveMatchesArrayList = liveMatchesArrayList;
    }

    public ArrayList<MatchesListModel> getFinishedMatchesArrayList() {
        return finishedMatchesArrayList;
    }

    public void setFinishedMatchesArrayList(ArrayList<MatchesListModel> finishedMatchesArrayList) {
        this.finishedMatchesArrayList = finishedMatchesArrayList;
    }

    public ArrayList<MatchFixturesModel> getLiveMatchesList() {
        return liveMatchesList;
    }

    public void setLiveMatchesList(ArrayList<MatchFixturesModel> liveMatchesList) {
        this.liveMatchesList = liveMatchesList;
    }

    public ArrayList<MatchFixturesModel> getFinishedMatchesList() {
        return finishedMatchesList;
    }

    public void setFinishedMatchesList(ArrayList<MatchFixturesModel> finishedMatchesList) {
        this.finishedMatchesList = finishedMatchesList;
    }

    public ArrayList<LeagueMatchesModel> getLeagueLiveMatchesList() {
        return leagueLiveMatchesList;
    }

    public void setLeagueLiveMatchesList(ArrayList<LeagueMatchesModel> leagueLiveMatchesList) {
        this.leagueLiveMatchesList = leagueLiveMatchesList;
    }

    public ArrayList<LeagueMatchesModel> getLeagueUpcomingMatchesList() {
        return leagueUpcomingMatchesList;
    }

    public void setLeagueUpcomingMatchesList(ArrayList<LeagueMatchesModel> leagueUpcomingMatchesList) {
        this.leagueUpcomingMatchesList = leagueUpcomingMatchesList;
    }

    public ArrayList<LeagueMatchesModel> getLeaguefinishedMatchesList() {
        return leaguefinishedMatchesList;
    }

    public void setLeaguefinishedMatchesList(ArrayList<LeagueMatchesModel> leaguefinishedMatchesList) {
        this.leaguefinishedMatchesList = leaguefinishedMatchesList;
    }

    public ArrayList<TeamSelectionTeamDetailsModel> getTeamSelectionTeamDetailsModels() {
        return teamSelectionTeamDetailsModels;
    }

    public void setTeamSelectionTeamDetailsModels(ArrayList<TeamSelectionTeamDetailsModel> teamSelectionTeamDetailsModels) {
        this.teamSelectionTeamDetailsModels = teamSelectionTeamDetailsModels;
    }

    public ArrayList<TeamKeysModel> getTeamKeysModelArrayList() {
        return teamKeysModelArrayList;
    }

    public void setTeamKeysModelArrayList(ArrayList<TeamKeysModel> teamKeysModelArrayList) {
        this.teamKeysModelArrayList = teamKeysModelArrayList;
    }

    private ArrayList<TeamKeysModel> teamKeysModelArrayList;

    public ArrayList<TeamListNew> getTeamArrayList() {
        return teamArrayList;
    }

    public void setTeamArrayList(ArrayList<TeamListNew> teamArrayList) {
        this.teamArrayList = teamArrayList;
    }

    ArrayList<TeamListNew> teamArrayList;

    public String getChooseLeagueisClick() {
        return chooseLeagueisClick;
    }

    public void setChooseLeagueisClick(String chooseLeagueisClick) {
        this.chooseLeagueisClick = chooseLeagueisClick;
    }

    private String chooseLeagueisClick;

    /**
     * live starts as "notlive", so getLive() returns a non-null value unless setLive(null) is
     * called. typeOfActivity has no default and starts null.
     */
    private String live="notlive";
    private String typeOfActivity;

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getTypeOfActivity() {
        return typeOfActivity;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTypeOfActivity(String typeOfActivity) {
        this.typeOfActivity = typeOfActivity;
    }

    /**
     * Builds the shared instance on the first call and returns that same object on later calls.
     * For example, the first call creates A and the second returns A. After setGlobalData(null),
     * the third call creates B with default values, and after setGlobalData(X) it returns X.
     */
    public static GlobalData getInstance(){
        if(globalData==null){
            globalData=new GlobalData();
        }
        return globalData;
    }

}
