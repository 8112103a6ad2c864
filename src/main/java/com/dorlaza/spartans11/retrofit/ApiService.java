/*
 * Declares the Retrofit HTTP endpoints the app calls. Each method only describes a request; the
 * Call it returns does nothing until the caller runs execute() or enqueue(). The
 * /spartans11-api/public/ methods send one @Body object through the configured converter. Most
 * /rest/ methods are @Multipart forms whose @Part names are the server's field keys and must match
 * exactly. Paths that begin with a slash resolve from the host root of the base URL, and a path
 * without one resolves under the base URL's own path.
 */
package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.model.ChooseLeaguePostDataModel;
import com.dorlaza.spartans11.model.CreateTeamModel;
import com.dorlaza.spartans11.model.ForgotPasswordPostData;
import com.dorlaza.spartans11.model.GetVerifyDetails;
import com.dorlaza.spartans11.model.JoinModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
import com.dorlaza.spartans11.model.MainModel;
import com.dorlaza.spartans11.model.MyLeaguesPostData;
import com.dorlaza.spartans11.model.MyLeaguesRestResponse;
import com.dorlaza.spartans11.model.PrizeListModel;
import com.dorlaza.spartans11.model.PrizeListResponse;
import com.dorlaza.spartans11.model.Team;
import com.dorlaza.spartans11.model.TeamNew;
import com.dorlaza.spartans11.model.TeamSelectionPostModel;
import com.dorlaza.spartans11.model.TeamsKeyData;
import com.dorlaza.spartans11.model.TrackReferalMainModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.editprofile.EditProfileMainModel;
import com.dorlaza.spartans11.model.editprofile.EditProfilePostData;
import com.dorlaza.spartans11.model.editprofile.EditProfileUpdatePostData;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndState;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndStateResponseNew;
import com.dorlaza.spartans11.model.joincontest.JoinContestMainModel;
import com.dorlaza.spartans11.model.joincontest.JoinContestPostData;
import com.dorlaza.spartans11.model.leaderboardresponse.LeaderboardResponse;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsMainModel;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsPostDataModel;
import com.dorlaza.spartans11.model.playersresponse.PlayersResponse;
import com.dorlaza.spartans11.model.teamsresponse.TeamsResponse;
import com.dorlaza.spartans11.model.verifyaccount.MobileVerification;
import com.dorlaza.spartans11.model.verifyaccount.VerifyAccountPostData;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the methods have no
 * bodies. Overloads such as the two forgotPassword signatures are chosen at the call site by their
 * argument types.
 */
public interface ApiService {
    //LOG IN
    @POST("/spartans11-api/public/signin")
    Call<LogInRestResponseModel> signin(@Body User user);

    //SIGN UP
    @POST("/spartans11-api/public/signup")
    Call<RestResponse> signup(@Body User user);

    //SIGN OUT
    @POST("/spartans11-api/public/signout")
    Call<RestResponse> signout(@Body AccountBalancePostData accountBalancePostData);

    //VERIFY MOBILE NUMBER
    @POST("/spartans11-api/public/verifyotp")
    Call<RestResponse> verifyOtp(@Body MobileVerification mobileVerification);

    //GET OTP CALL
    @POST("/spartans11-api/public/getotp")
    Call<RestResponse> getMobileVerification(@Body MobileVerification mobileVerification);

    //MY LEAGUE
    @POST("/spartans11-api/public/myleagues")
    Call<MyLeaguesRestResponse> myLeagues(@Body MyLeaguesPostData myLeaguesPostData);

    //CREATE TEAM
    @POST("/spartans11-api/public/addteam")
    Call<RestResponse2> cretaeTeam(@Body CreateTeamModel createTeamModel);

    //JOIN TEAM
    @POST("/spartans11-api/public/jointoleague")
    Call<RestResponse> joinTeam(@Body JoinModel joinModel);

    //GET TEAM
    @POST("/spartans11-api/public/getteams")
    Call<TeamsResponse> getTeams(@Body TeamSelectionPostModel teamSelectionPostModel);

    /**
     * Posts to the same getteams path as getTeams, but with a Team body and a TeamNew reply. The
     * method you call decides which request and response shapes are used.
     */
    @POST("/spartans11-api/public/getteams")
    Call<TeamNew> getTeamList(@Body Team teamSelectionPostModel);

    /**
     * The teamselection path is used only here. The method named teamSelection posts to
     * addteamdata instead.
     */
    @POST("/spartans11-api/public/teamselection")
    Call<TeamsKeyData> getUserTeamListKeys(@Body Team teamSelectionPostModel);

    //ADD TEAM DATA FOR THE TEAM SELECTION
    @POST("/spartans11-api/public/addteamdata")
    Call<RestResponse> teamSelection(@Body TeamSelectionPostModel postModel);

    //SERVER CALL FOR FIXTURES
    @GET("/spartans11-api/public/fixtures")
    Call<MainModel> getFixtures();

    //SERVER CALL FOR FIXTURES LEAGUE
    @POST("/spartans11-api/public/fixtureleague")
    Call<RestResponse> chooseLeague(@Body ChooseLeaguePostDataModel postModel);

    //SERVER CALL FOR PDF DOWNLOAD
    @GET("/index/pdfdownload/{leagueid}/{fixtureid}")
    Call<RestResponse> downloadPdf(@Path("leagueid") String leagueid, @Path("fixtureid") String fixtureid);


    //SERVER CALL FOR PLAYER INFO
    @POST("/spartans11-api/public/playerinfo")
    Call<PlayersResponse> getPlayerDetails(@Body TeamSelectionPostModel postDataModel);


    //SERVER CALL FOR GET PRIZES
    @POST("/spartans11-api/public/getprizedetails")
    Call<PrizeListResponse> getPrizeList(@Body PrizeListModel postDataModel);


    //SERVER CALL FOR JOIN CONTEST CHECK
    @POST("/spartans11-api/public/getmatchsummary")
    Call<JoinContestMainModel> getContestChecking(@Body JoinContestPostData joinContestPostData);

    //CHANGE PASSWORD
    @POST("/spartans11-api/public/changepassword")
    Call<RestResponse> changePassword(@Body ChangePasswordPostData joinContestPostData);

    //VERIFY ACCOUNT
    @POST("/spartans11-api/public/verifyaccount")
    Call<RestResponse> postVerifyaccount(@Body VerifyAccountPostData verifyAccountPostData);

    //GET BALANCE
    @POST("/spartans11-api/public/getbalance")
    Call<RestResponse> getBalance(@Body AccountBalancePostData postData);

    //FORGOT PASSWORD
    @POST("/spartans11-api/public/forgotpassword")
    Call<RestResponse> forgotPassword(@Body ForgotPasswordPostData postData);

    //FORGOT PASSWORD
    @POST("/spartans11-api/public/forgotpassword")
    Call<RestResponse> newforgotPassword(@Body ForgotPasswordPostData postData);

    //MY LEADER BOARD
    @POST("/spartans11-api/public/leaderboard")
    Call<LeaderboardResponse> myLeaderBoard(@Body TeamSelectionPostModel postData);

    //EDIT PROFILE DATA
    @POST("/spartans11-api/public/editprofiledata")
    Call<EditProfileMainModel> getEditProfileData(@Body EditProfilePostData postData);

    //EDIT PROFILE UPDATE DATA
    @POST("/spartans11-api/public/editprofile")
    Call<RestResponse> editProfileUpdateData(@Body EditProfileUpdatePostData postData);

    //SAVING TEAM NAME AND STATE NAME
    @POST("/spartans11-api/public/setteamnameandstate")
    Call<RestResponse> postTeamNameandStateName(@Body TeamNameAndState postData);

    //GET TEAM NAME AND STATE NAME
    @POST("/spartans11-api/public/getteamnameandstate")
    Call<TeamNameAndStateResponseNew> getTeamNameAndState(@Body EditProfilePostData postData);

    //POST GET PLAYER POINTS
    @POST("/spartans11-api/public/getfp")
    Call<PlayerPointsMainModel> getPlayerPoints(@Body PlayerPointsPostDataModel postData);

    //POST GET PLAYERS FOR TEAM
    @POST("/spartans11-api/public/getplayersforteam")
    Call<PlayerPointsMainModel> getPlayerForTeam(@Body PlayerPointsPostDataModel postData);

    //POST GET NOTIFICATIONS FOR THE USER
    @POST("/spartans11-api/public/")
    Call<RestResponse> getNotifications(@Body AccountBalancePostData postData);

    //POST TRACK REFERAL
    @POST("/spartans11-api/public/trackreferal")
    Call<TrackReferalMainModel> getTrackreferal(@Body EditProfilePostData postData);

    @POST("/rest/getAds")
    Call<RestResponse> getBanners(@Body ChangePasswordPostData joinContestPostData);

    /**
     * Sends two text parts, to and template. The caller builds each one as a RequestBody, usually
     * with a plain-text media type.
     */
    @Multipart
    @POST("/rest/sendEmail")
    Call<RestResponse> signUpAlert(@Part("to") RequestBody to, @Part("template") RequestBody template);

    /**
     * Overloads the JSON forgotPassword(ForgotPasswordPostData). Passing two RequestBody arguments
     * selects this multipart version, which hits the same sendEmail path with the same parts as
     * signUpAlert.
     */
    @Multipart
    @POST("/rest/sendEmail")
    Call<RestResponse> forgotPassword(@Part("to") RequestBody to, @Part("template") RequestBody template);

    /**
     * Adds a messageData part before to and template. Parts are matched by their annotation names,
     * not by parameter order.
     */
    @Multipart
    @POST("/rest/sendEmail")
    Call<RestResponse> joinLeagueMailAlert(@Part("messageData") RequestBody data, @Part("to") RequestBody to, @Part("template") RequestBody template);

    /**
     * Its path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root. It sends fifteen text parts: uid plus fourteen uppercase gateway
     * result fields. Each part name must keep its exact case.
     */
    @Multipart
    @POST("rest/add_paytm_funds")
    Call<RestResponse> postPaytmFunds(@Part("uid") RequestBody userId, @Part("STATUS") RequestBody STATUS, @Part("CHECKSUMHASH") RequestBody CHECKSUMHASH, @Part("BANKNAME") RequestBody BANKNAME, @Part("ORDERID") RequestBody ORDERID, @Part("TXNAMOUNT") RequestBody TXNAMOUNT, @Part("TXNDATE") RequestBody TXNDATE, @Part("MID") RequestBody MID, @Part("TXNID") RequestBody TXNID, @Part("RESPCODE") RequestBody RESPCODE, @Part("PAYMENTMODE") RequestBody PAYMENTMODE, @Part("BANKTXNID") RequestBody BANKTXNID, @Part("CURRENCY") RequestBody CURRENCY, @Part("GATEWAYNAME") RequestBody GATEWAYNAME, @Part("RESPMSG") RequestBody RESPMSG);

    /**
     * The picture goes as a RequestBody text part named user_profile_pic, not as a
     * MultipartBody.Part file.
     */
    @Multipart
    @POST("/rest/change_avatars")
    Call<RestResponse> postAvthar(@Part("uid") RequestBody userId, @Part("user_profile_pic") RequestBody user_profile_pic);

    /**
     * Registers a push token with four text parts: user_id, device_id, push_token and platform.
     */
    @Multipart
    @POST("/rest/save_push_id")
    Call<RestResponse> savePush(@Part("user_id") RequestBody userId, @Part("device_id") RequestBody device_id, @Part("push_token")                                      RequestBody push_token, @Part("platform") RequestBody platform);

    /**
     * The user id part here is named userid. Other /rest/ calls use uid or user_id, so each
     * endpoint's key has to be copied exactly.
     */
    @Multipart
    @POST("/rest/save_withdraw_amount")
    Call<RestResponse> withDrawAmount(@Part("userid") RequestBody userid, @Part("requestAmount") RequestBody requestAmount);

    @Multipart
    @POST("/rest/verify_bank")
    Call<RestResponse> postVerifyBank(@Part MultipartBody.Part bankProof, @Part("uid") int uid, @Part("ac_namber") RequestBody acNumber, @Part("ifsc_code") RequestBody                 ifscCode, @Part("bank_name") RequestBody bankName, @Part("bank_branch") RequestBody bankBranch);

    /**
     * The date goes as a single dob part here, unlike the three date keys in
     * VerifyAccountPostData. The image part again names itself.
     */
    @Multipart
    @POST("/rest/verify_pan")
    Call<RestResponse> postVerifyPan(@Part MultipartBody.Part pancardImage, @Part("uid") int uid, @Part("name") RequestBody fullName, @Part("pancard_no") RequestBody                           pancardNo, @Part("dob") RequestBody dob, @Part("state_list") RequestBody stateList);

    /**
     * The reply is a top-level JSON array, read straight into an ArrayList of GetVerifyDetails.
     * The only part sent is the int uid.
     */
    @Multipart
    @POST("/rest/get_account_verify")
    Call<ArrayList<GetVerifyDetails>> getVerfiyDetails(@Part("uid") int uid);

    /**
     * The limit value is wrapped in a RequestBody, so the caller converts a number to text before
     * making the call.
     */
    @Multipart
    @POST("/rest/getNotifications")
    Call<RestResponse> getNotificationsList(@Part("limit") RequestBody limit);


}
